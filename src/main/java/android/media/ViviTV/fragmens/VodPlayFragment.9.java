package android.media.ViviTV.fragmens;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlayerMenuPopup;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.VideoViewCallbacks;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import cn.tordarel.baselibrary.utils.SafePopupWindow;
import cn.tordarel.p2ptrans.PPTransUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;
import unnamed.AdBreakPlayer;
import unnamed.AdCacheManager;
import unnamed.AdPlayState;
import unnamed.AdSessionHandle;
import unnamed.ConfirmDialog;
import unnamed.ControlsHelper;
import unnamed.DetailPanel;
import unnamed.Episode;
import unnamed.Episode2;
import unnamed.EpisodeGridAdapter;
import unnamed.EpisodeItem;
import unnamed.EpisodeListAdapter;
import unnamed.EpisodeListPanel;
import unnamed.EpisodeSource;
import unnamed.ItemSelectListener;
import unnamed.MenuBinder;
import unnamed.MidRollAdScheduler;
import unnamed.OptionsPopup;
import unnamed.PlaySettings;
import unnamed.PlaybackSpeed;
import unnamed.PlayerController;
import unnamed.PostRollAd;
import unnamed.QualityPopup;
import unnamed.RecordManager;
import unnamed.ScaleListener;
import unnamed.SettingsPopup;
import unnamed.SrtEntry;
import unnamed.StatsReporter;
import unnamed.StreamQuality;
import unnamed.VodOperationWindow;

public class VodPlayFragment extends Fragment implements
        VideoViewCallbacks.OnPlayListener, VideoViewCallbacks.CompletionListener, VideoViewCallbacks.InfoListener,
        VideoViewCallbacks.ErrorListener, VideoViewCallbacks.OnSeekListener, AdSessionHandle.OnAdStateListener,
        PlayerMenuPopup.OnPlayerStateListener, PlayerMenuPopup.OnPlayerEventListener, QualityPopup.QualityListener,
        ItemSelectListener.OnItemClickListener, ScaleListener.OnScaleListener, VideoViewCallbacks.OnInfoListener {

    /** Posts the subtitle text whose time range covers the current playback position. */
    public class PositionCheckTask extends TimerTask {

        public PositionCheckTask() {
        }

        @Override
        public void run() {
            // Nothing is posted while isActive2() returns false; the task simply waits for its
            // next run.
            if (!VodPlayFragment.isActive2()) {
                return;
            }
            try {
                // Each run walks every subtitle entry, so the cost grows with the size of
                // subtitleMap.
                int currentPosition = player.getCurrentPosition();
                for (Integer num : subtitleMap.keySet()) {
                    SrtEntry srt = subtitleMap.get(num);
                    Message message = Message.obtain();
                    message.what = 12313;
                    // Both bounds are exclusive, so a position exactly at an entry's start or end
                    // matches nothing and posts no text.
                    if (currentPosition > srt.getStart() && currentPosition < srt.getEnd()) {
                        // Text is posted only when it differs from currentUrl2. Either way the
                        // scan stops at the first entry that covers the position.
                        if (!srt.getText().equals(currentUrl2)) {
                            message.obj = srt.getText();
                            uiHandler.sendMessage(message);
                            return;
                        }
                        return;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface PlaybackListener {
        void onLoadingChanged(boolean isLoading);

        void onEpisodeSelected(int index);

        void onDismissed();
    }

    /**
     * Each stage carries a numeric code from 101 to 106 in val.
     */
    public enum PlayStage {
        LOAD_VOD_DETAIL(101),
        VIDEO_PLAYER(102),
        RETRIEVE_URL(103),
        LOCAL_PARSE(104),
        NO_URL(105),
        VIDEO_PLAYER_TIMEOUT_ERROR(106);
        
        int val;

        private PlayStage(int val) {
            this.val = val;
        }
    }

    public interface PlayCheck {
        boolean check();
    }

    /** Dialog for choosing an episode, with the episodes split into pages. */
    public class EpisodeChooseDialog extends Dialog implements View.OnFocusChangeListener {
        public boolean isArtMode;
        public int initialIndex;
        public EpisodeGridAdapter gridAdapter;
        public EpisodeListAdapter listAdapter;
        public ListView listView;
        public GridView gridView;
        public ArrayList<List<EpisodeItem>> episodeGroups;
        public Context context;
        public RadioGroup radioGroup;
        public ArrayList<String> pageLabels;
        public int pageSize;
        public int pageIndex;


        public EpisodeChooseDialog(Context context, List<EpisodeItem> episodes, boolean isArtMode, int initialIndex) {
            super(context, R.style.MyDialog);
            this.context = context;
            this.isArtMode = isArtMode;
            this.initialIndex = initialIndex;

            LinearLayout root = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.player_choose_set, null);
            Resources res = getContext().getResources();
            int width = res.getDimensionPixelSize(R.dimen.choose_set_width);
            int height = res.getDimensionPixelSize(R.dimen.choose_set_height);
            root.setMinimumWidth(width);
            root.setMinimumHeight(height);
            setContentView(root);
            radioGroup = root.findViewById(R.id.player_choose_table);


            if (isArtMode) {
                this.pageSize = 20;
                ViewStub artStub = root.findViewById(R.id.player_choose_art);
                artStub.inflate();
                listView = artStub.findViewById(R.id.player_choose_art_list);
            } else {
                this.pageSize = 30;
                ViewStub tvStub = root.findViewById(R.id.player_choose_tv);
                tvStub.inflate();
                gridView = tvStub.findViewById(R.id.player_choose_tv_gridView);
            }
            // Both views are looked up again from root. The one whose stub was not inflated comes
            // back null, and setupAdapters relies on that null to pick the grid or the list path.
            gridView = root.findViewById(R.id.player_choose_tv_gridView);
            listView = root.findViewById(R.id.player_choose_art_list);
            splitEpisodes(episodes);
            buildPageButtons();
            setupAdapters();
        }

        /**
         * Splits the episodes into pages of pageSize and makes a label for each page. With 45
         * episodes and pageSize 20, this gives 3 pages labelled "1 - 20", "21 - 40" and "41 - 45".
         * An empty list gives no pages and no labels.
         */
        public final void splitEpisodes(List<EpisodeItem> episodeItems) {
            int remainder = episodeItems.size() % pageSize;
            int pages = episodeItems.size() / pageSize;
            if (remainder != 0) {
                pages++;
            }
            episodeGroups = new ArrayList<>();
            pageLabels = new ArrayList<>();
            int i = 0;
            while (i < pages) {
                List<EpisodeItem> group;
                ArrayList<String> arrayList;
                StringBuilder sb;
                // Only the last page can be short, and only when the size is not an exact multiple
                // of pageSize.
                if (i < pages - 1 || remainder == 0) {
                    // Each group is a subList view of the caller's list, not a separate copy.
                    group = episodeItems.subList(i * pageSize, pageSize * (i + 1));
                    arrayList = pageLabels;
                    sb = new StringBuilder();
                    sb.append(i * pageSize + 1);
                    sb.append(" - ");
                    sb.append(pageSize * (i + 1));
                } else {
                    group = episodeItems.subList(i * pageSize, (i * pageSize) + remainder);
                    arrayList = pageLabels;
                    sb = new StringBuilder();
                    sb.append((i * pageSize) + 1);
                    sb.append(" - ");
                    sb.append((i * pageSize) + remainder);
                }

                arrayList.add(sb.toString());
                episodeGroups.add(group);
                i++;
            }
        }

        /**
         * Adds one radio button per page label, then selects the page and the item for
         * initialIndex. initialIndex must be below the episode count, or no button exists at
         * pageIndex.
         */
        public final void buildPageButtons() {
            if (pageLabels != null && !pageLabels.isEmpty()) {
                int marginRight = context.getResources().getDimensionPixelSize(R.dimen.vodPlayLayout_menurb_right);
                int textSize = context.getResources().getDimensionPixelSize(R.dimen.vodPlayLayout_menurb_fontSize);
                int size = pageLabels.size();
                for (int i = 0; i < size; i++) {
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.vediodetail_rb, null);
                    radioButton.setBackgroundResource(R.drawable.video_details_btn10_selector);
                    radioButton.setFocusable(true);
                    // 17 is Gravity.CENTER.
                    radioButton.setGravity(17);
                    radioButton.setRight(marginRight);
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.color.transparent, 0);
                    radioButton.setText(pageLabels.get(i));
                    radioButton.setTextSize(0, textSize);
                    radioGroup.addView(radioButton);
                }

                // Example: with initialIndex 47 and pageSize 20, page 2 is checked and row 7
                // within it is selected.
                pageIndex = initialIndex / pageSize;
                radioGroup.check(radioGroup.getChildAt(pageIndex).getId());
                if (isArtMode) {
                    listView.setSelection(initialIndex % pageSize);
                } else {
                    gridView.setSelection(initialIndex % pageSize);
                }

            }

        }

        /**
         * Wires the adapter and listeners for whichever of gridView or listView is non-null. Both
         * views start on page pageIndex.
         */
        public final void setupAdapters() {

            if (gridView != null) {
                gridView.setSelector(new ColorDrawable(0));
                this.gridAdapter = new EpisodeGridAdapter(this.context, episodeGroups.get(pageIndex), pageIndex);
                gridView.setAdapter(gridAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // The clicked position counts from the start of the page, so the page
                        // offset is added to get the episode index. Example: page 1, position 4,
                        // pageSize 30 gives index 34.
                        VodPlayFragment.getVodRecord(VodPlayFragment.this).setEpisodeIndex(pageIndex * pageSize + position);
                        uiHandler.sendMessage(uiHandler.obtainMessage(7, vodRecord.getSourceIndex(), vodRecord.getEpisodeIndex()));
                        // The position is cleared so the newly chosen episode is recorded as
                        // starting from the beginning.
                        vodRecord.setPositon(0);
                        dismiss();
                    }
                });
                gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Any selection change restarts the 30-second delay for message 16. While
                        // the user keeps moving, that message is pushed back.
                        VodPlayFragment.getHandler(VodPlayFragment.this).removeMessages(16);
                        uiHandler.sendEmptyMessageDelayed(16, 30000L);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            } else {
                this.listAdapter = new EpisodeListAdapter(this.context, episodeGroups.get(pageIndex), pageIndex);
                listView.setAdapter(listAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        VodPlayFragment.getVodRecord(VodPlayFragment.this).setEpisodeIndex(pageIndex * pageSize + position);
                        uiHandler.sendMessage(uiHandler.obtainMessage(7, vodRecord.getSourceIndex(), vodRecord.getEpisodeIndex()));
                        vodRecord.setPositon(0);
                        dismiss();
                    }
                });
                listView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        VodPlayFragment.getHandler(VodPlayFragment.this).removeMessages(16);
                        uiHandler.sendEmptyMessageDelayed(16, 30000L);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }
            View view;

            if (gridView != null) {
                view = gridView;
            } else {
                view = listView;
            }
            view.setOnFocusChangeListener(this);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int i) {
                    // The page index is the checked button's position among the group's children,
                    // so buttons must stay in label order.
                    pageIndex = radioGroup.indexOfChild(radioGroup.findViewById(i));
                    if (gridView != null) {
                        // The grid adapter also receives the page index; the list adapter receives
                        // only the items.
                        gridAdapter.setData(episodeGroups.get(pageIndex), pageIndex);
                    } else {
                        listAdapter.setData(episodeGroups.get(pageIndex));
                    }
                }
            });
            radioGroup.setOnFocusChangeListener(this);
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Focus changes restart the same 30-second delay as item selection.
            VodPlayFragment.getHandler(VodPlayFragment.this).removeMessages(16);
            uiHandler.sendEmptyMessageDelayed(16, 30000L);
        }
    }


    /**
     * Static, so it is shared across instances. onDestroy resets it to false.
     */
    public static boolean adEnabled;
    public static int purchaseRequestCode = 1003;
    public static final int REQUEST_LOGIN = 255;
    public static final int BUFFER_SIZE = 256;
    /**
     * Static and shared across instances; onDestroy resets it to 0.
     */
    public static int lastSourceIndex;
    public SafePopupWindow controlPopup;
    public TextView speedWordView;
    public AdBreakPlayer adLoader;
    public AdPlayState preRollAd;
    public MidRollAdScheduler midRollAd;
    public AdPlayState adTracker;
    public AdBreakPlayer adBreakPlayer;
    public Episode episodeSource;
    public AdPlayState adCarousel;
    public PostRollAd postRollAd;
    public RatioImageView adImage;
    public EpisodeListPanel subtitlePopup;
    public PlaySettings timer;
    public Map<Integer, SrtEntry> subtitleMap;
    public boolean initialized;
    public VodOperationWindow controlPopup2;

    /*整个播放页面的根*/
    public View rootView;

    public float brightness;
    public TordarelVideoView videoView;
    public float savedBrightness;
    public QualityPopup adPopup;
    public FrameLayout playerContainer;
    public ScaleListener playlistDialog;
    public FragmentManager fragmentManager;
    public View overlayView;
    public PlayerController player;
    public OptionsPopup optionsPopup;
    public ImageView coverImage;
    public MenuBinder progressController;
    public CountDownTimer countDownTimer;
    public EpisodeSource dataSource;
    public VodRecode vodRecord;
    public Animation fadeAnimation;
    public Animation fadeOutAnim;
    public StreamQuality sharpness;
    public int currentStreamId;
    public RecordManager episodeAdapter;
    public long lastPosition;
    public TextView nameText;
    public long lastPlayTime;
    public Episode2 currentEpisode2;
    public PositionCheckTask subtitleTask;
    public WindowManager.LayoutParams overlayParams;
    public WindowManager windowManager;
    public SettingsPopup settingsPopup;
    public ControlsHelper controlsHelper;
    public int displayWidth;
    public int displayHeight;
    public PlayerMenuPopup seekDialog;
    public PlaySettings heartbeatTimer;
    public PlaybackSpeed speed = PlaybackSpeed.SPEED_ONE;
    public ConfirmDialog alertDialog = null;
    public DetailPanel sourceSelector = null;
    public boolean autoPlay = true;
    /** When set, the playback position is not saved to the play record on pause. */
    public boolean skipRecordSave = false;
    public boolean controlsVisible = true;
    public PlaySettings gestureState = new PlaySettings();
    public String currentUrl2 = "";
    public Dialog dialog = null;
    public boolean playbackStarted = false;
    public long bufferStart = 0L;
    public String errorMessage = "";
    public boolean positionValid = true;
    public HashMap<String, String> cacheMap = new HashMap<>();
    public Runnable hideRunnable;


    /**
     * Loads the episode at the record's current index and starts playback only once loading calls
     * back.
     */
    public final void playCurrentEpisode() {
        loadEpisode(vodRecord.getEpisodeIndex(), new Runnable() {
            @Override
            public void run() {
                VodPlayFragment.startPlayback(VodPlayFragment.this);
            }
        });
    }


    public void requestRootFocus() {
        this.rootView.requestFocus();
    }


    /**
     * Does nothing unless initialized is set. It resumes the player, closes the menus and clears
     * the flag, so a second call is a no-op.
     */
    public final void hideMenu(boolean needCallback) {
        if (!initialized) {
            return;
        }

        player.start();

        // An exception from dismissing is printed and ignored so the rest of the teardown still
        // runs.
        try {
            controlPopup.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (progressController != null) {
            progressController.dismiss();
        }

        initialized = false;
    }


    public final void showSeekBar() {
        if (controlPopup2 != null) {
            controlPopup2.setFocusTarget(VodOperationWindow.FocusTarget.SEEK_BAR);
        }

        showControlsIfHidden();
    }

    public final void cancelCountDown() {
        // The timer is read into a local and the field is cleared after cancelling, so calling
        // this twice is harmless.
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
            countDownTimer = null;
        }

    }

    /**
     * Runs PPTransUtils.stopAll on MainApp.taskExecutor. When z is true, the caller blocks until
     * it finishes. onDestroy passes false, so teardown does not wait.
     */
    public final void stopP2pTasks(boolean z) {
        AsyncTask executeOnExecutor = new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                PPTransUtils.stopAll();
                return Boolean.TRUE;
            }
        }.executeOnExecutor(MainApp.taskExecutor, new Void[0]);
        if (z) {
            try {
                executeOnExecutor.get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }


    /**
     * A source counts only when both source and url are non-null and non-empty.
     */
    public final boolean isValidSource(Episode episode) {
        return (episode.source == null || episode.url == null || episode.source.equals("") || episode.url.equals(""))
                ? false : true;
    }

    /**
     * Only entries whose content passes isMp4Url are downloaded and given a cache path. A null or
     * empty list does nothing.
     */
    public final void cacheAds(List<MultimediaAdInfo> list) {
        if (list != null && list.size() != 0) {
            for (MultimediaAdInfo info : list) {
                if (isMp4Url(info.getContent())) {
                    AdCacheManager.getInstance(getActivity()).download(info.getContent());
                    info.setCacheUrl(AdCacheManager.getInstance(getActivity()).getCachePath(info.getContent()));
                }
            }
        }
    }

    public final void hideCoverImage() {
        adImage.setVisibility(View.GONE);
        // The transparent drawable replaces the shown image so the hidden view no longer holds it.
        adImage.setImageResource(R.drawable.drawable_transparent);
        player.start();
    }


    public int getEpisodeCount() {
        // Assumes the record's source index is within dataSource.sources.
        return this.dataSource.sources.get(this.vodRecord.getSourceIndex()).episodes.size();
    }

    public final void showVideoView() {
        // Code elsewhere drives playback through player, so it must point at videoView before the
        // video is used.
        player = videoView;
        videoView.setVisibility(View.VISIBLE);
    }

    public final void hideVideoView() {
        videoView.setVisibility(View.INVISIBLE);
    }

    /**
     * With no post-roll ad, the action runs at once, or loadVodDetail runs if action is null.
     */
    public final void runAfterAdCheck(Runnable action) {
        if (postRollAd == null) {
            if (action != null) {
                action.run();
            } else {
                loadVodDetail();
            }
            return;
        }

        PlayCheck checker = null;
        if (this.getActivity() instanceof PlayCheck) {
            checker = (PlayCheck) this.getActivity();
        }

        // The post-roll plays only when the position is valid, the activity implements PlayCheck
        // and approves, and the ad is ready. In that case action is not run from here.
        if (positionValid && checker != null && checker.check() && postRollAd.isReady()) {
            playPostRollAds();
            return;
        }

        prepareThenRun(action);
    }


    public String getVodName() {
        return this.dataSource.vodName;
    }

    public VodPlayFragment() {
        // Built once per instance so the same Runnable can be posted and removed later.
        hideRunnable = () -> hideOverlayIfVisible();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        this.playbackStarted = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A result with no data is ignored. Otherwise the "result" extra is kept in errorMessage
        // before loadAfterLogin runs.
        if (requestCode == purchaseRequestCode && result != null) {
            this.errorMessage = result.getStringExtra("result");
            this.loadAfterLogin(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.currentEpisode2 = MainApp.episodeInfo;
        sharpness = StreamQuality.getSharp(MainApp.sharpType);
        this.episodeAdapter = RecordManager.getInstance(getActivity());

        this.windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        this.overlayParams = new WindowManager.LayoutParams();
        // The overlay sits in the top-right corner, inset 50 px across and 80 px down.
        this.overlayParams.gravity = Gravity.RIGHT | Gravity.TOP;
        this.overlayParams.x = 50;
        this.overlayParams.y = 80;
        this.overlayParams.format = PixelFormat.TRANSPARENT;
        this.overlayParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.overlayParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // These flags keep the overlay from taking key or touch input away from the player
        // underneath.
        this.overlayParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        this.sourceSelector = new DetailPanel(getActivity());
        this.displayWidth = MainApp.getScreenWidth();
        this.displayHeight = MainApp.getScreenHeight();

        this.autoPlay = MainApp.isAutoPlay();
        this.controlsHelper = new ControlsHelper(getActivity());

        startPlaybackTimers();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        // The setup steps below run in this order. playCurrentEpisode comes last because it reads
        // vodRecord, so whatever sets vodRecord must run before it.
        this.rootView = inflater.inflate(R.layout.vod_player_layout, null);
        if (controlsVisible) {
            this.rootView.requestFocus();
        }
        initTouchListeners();
        initViews();
        initAudioAndViews();
        loadBundleArgs();
        initPopups();
        playCurrentEpisode();
        return this.rootView;
    }



    @Override
    public void onDestroy() {
        this.playbackStarted = false;
        MainApp.resetPlayState();
        if (timer != null) {
            timer.cancel();
        }
        // Passing false means onDestroy does not wait for the P2P tasks to stop.
        stopP2pTasks(false);
        AdSessionHandle.release(this.adLoader);
        AdSessionHandle.release(this.preRollAd);
        AdSessionHandle.release(this.adCarousel);
        AdSessionHandle.release(this.midRollAd);
        AdSessionHandle.release(this.adTracker);
        AdSessionHandle.release(adBreakPlayer);

        if (this.adPopup != null && this.adPopup.isShowing()) {
            this.adPopup.dismiss();
        }
        if (this.playlistDialog != null && this.playlistDialog.isShowing()) {
            this.playlistDialog.dismiss();
        }

        Log.i("VodPlayFragment", "onDestroy");
        if (this.subtitleTask != null) this.subtitleTask.cancel();
        adEnabled = false;
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
        setStopped(Boolean.TRUE);
        speedWordView.setVisibility(View.INVISIBLE);
        MainApp.setPlaying(false);
        // removeView throws for a view that is not attached, so nameText is removed only if it has
        // a parent.
        if (nameText.getParent() != null) {
            windowManager.removeView(nameText);
        }
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        // The static fields are reset here so the next instance starts from the first source with
        // ads off.
        lastSourceIndex = 0;
        if (controlPopup != null && controlPopup.isShowing()) {
            controlPopup.dismiss();
        }
        if (seekDialog != null && seekDialog.isShowing()) {
            seekDialog.dismiss();
        }
        if (progressController != null && progressController.isShowing()) {
            progressController.dismiss();
        }
        if (optionsPopup != null && optionsPopup.isShowing()) {
            optionsPopup.dismiss();
        }
        if (subtitlePopup != null && subtitlePopup.isShowing()) {
            subtitlePopup.dismiss();
        }
        if (settingsPopup != null && settingsPopup.isShowing()) {
            settingsPopup.dismiss();
        }

        releaseResources();
        requestAudioFocus(false);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        this.playbackStarted = false;

        super.onDetach();
    }

    @Override
    public void onPause() {

        super.onPause();

        // Position and record are saved only if the player was playing at pause time.
        if (player.isPlaying()) {
            player.pause();

            if (!skipRecordSave) {
                vodRecord.setPositon(player.getCurrentPosition());
                // Clearing the crash time marks this pause as a normal stop.
                vodRecord.setCrashTime(0L);
            }
            try {
                if (!skipRecordSave) {
                    episodeAdapter.save(vodRecord, Boolean.TRUE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        AdSessionHandle.setPaused(this.adLoader, true);
        AdSessionHandle.setPaused(this.adTracker, true);


        // The "end" event is reported on every pause, whether or not playback was running.
        StatsReporter.getInstance().report(dataSource.getId(), "end");


    }

    @Override
    public void onResume() {


        // Playback resumes on every resume, even if it was not playing when the fragment paused.
        player.start();
        super.onResume();


        AdSessionHandle.setPaused(this.adLoader, false);
        AdSessionHandle.setPaused(this.adTracker, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTrafficJamDialog();

    }
}
