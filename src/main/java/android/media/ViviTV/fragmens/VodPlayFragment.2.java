package android.media.ViviTV.fragmens;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.PackagePurchaseActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlaybackListener;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.VideoViewCallbacks;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TimerTask;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

import unnamed.AdSessionHandle;
import unnamed.ConfirmDialog;
import unnamed.DataSourceTask;
import unnamed.DateUtil;
import unnamed.DetailPanel;
import unnamed.Episode;
import unnamed.EpisodeDetail;
import unnamed.EpisodeSource;
import unnamed.ItemSelectListener;
import unnamed.MenuBinder;
import unnamed.OsdPopup;
import unnamed.PlayerConfig;
import unnamed.PlayerController;
import unnamed.PlaySettings;
import unnamed.PlaybackSpeed;
import unnamed.QualityPopup;
import unnamed.RecordManager;
import unnamed.ResourceTextHelper;
import unnamed.ScaleListener;
import unnamed.SeekGestureHandler;
import unnamed.SourceInfo;
import unnamed.SrtEntry;
import unnamed.StreamQuality;
import unnamed.UserAgentBuilder;
import unnamed.VodOperationWindow;

/**
 * VOD点播播放主fragment
 */
public class VodPlayFragment extends Fragment implements VideoViewCallbacks.OnPlayListener, VideoViewCallbacks.OnCompletionListener, VideoViewCallbacks.OnInfoListener, VideoViewCallbacks.OnErrorListener, VideoViewCallbacks.OnSeekListener, AdSessionHandle.OnAdStateListener, PlaybackListener.OnPlayerStateListener, PlaybackListener.OnPlayerEventListener, QualityPopup.QualityListener, ItemSelectListener.OnItemClickListener, ScaleListener.ScaleCallback, VideoViewCallbacks.InfoListener {

    public static final int MSG_PROGRESS = 6;
    public static final int MSG_HIDE_CONTROLS = 7;
    public static final int MSG_PREPARE_TIMEOUT = 10;
    public static final int MSG_RETRY = 11;
    public static final int MSG_SEEK = 12;
    public static final int MSG_UPDATE_SPEED = 13;
    public static final int MSG_SUBTITLE = 14;
    public static final int MSG_BUFFER = 15;
    public static final int MSG_AD_START = 16;
    public static final int MSG_AD_END = 17;
    public static final int MSG_ERROR = 18;

    public static final int MAX_RETRY_COUNT = 19;
    public static final int AD_CHECK_INTERVAL = 20;

    public static final int REQUEST_SOURCE = 233;
    public static final int REQUEST_SPEED = 244;
    public static final int REQUEST_LOGIN = 255;

    public static final int BUFFER_SIZE = 256;

    /**
     * Used as Message.what for subtitle text posted from PositionCheckTask.
     */
    public static final int SUBTITLE_MESSAGE = 12313;

    public static final int AD_DELAY_MS = 4000;
    public static final int RESULT_EXIT = 301;
    public static final int RESULT_PURCHASE = 304;

    public static int purchaseRequestCode = 1003;

    public static boolean adEnabled;

    public static String defaultSourceId = "0";

    public static final int STATE_LOADING = 1;

    public TordarelVideoView videoView;

    public TextView titleText;
    public TextView timeText;
    public TextView speedWordView;
    public TextView subtitleView;

    public RelativeLayout rootLayout;

    public EnhancedMarqueeTextView marqueeTextView;

    public PictureVideoAdView adView;

    public AudioManager.OnAudioFocusChangeListener audioFocusListener;

    public OsdPopup osdPopup;
    public MenuBinder menuBinder;
    public DetailPanel detailPanel;

    public String lastActionTag;
    public int gestureMode;
    public int gestureStep;
    public float gestureRange;

    public Episode currentEpisode;
    public PlaySettings pendingSeekRequest;

    public FrameLayout playerContainer;
    public FragmentManager fragmentManager;

    public ArrayList<Episode> sourceList;

    public EpisodeDetail episodeDetail;
    public SourceInfo.Group sourceGroup;

    public PositionCheckTask subtitleTask;
    public Map<Integer, SrtEntry> subtitleMap;

    public WindowManager windowManager;

    public int displayWidth;
    public int displayHeight;
    public float startX;

    public VodOperationWindow settingsPopup2;
    public ConfirmDialog alertDialog = null;

    public AudioManager audioManager;
    public int maxVolume;
    public VodRecode vodRecord;

    public Animation enterAnimation;
    public Animation exitAnimation;
    public Animation popupEnterAnimation;
    public Animation popupExitAnimation;
    public AnimationDrawable loadingAnimation;

    public long playStartTime;
    public String videoTitle;

    public CountDownTimer countDownTimer;
    public ItemSelectListener itemSelectListener;
    public ScaleListener scaleListener;
    public View controlsView;

    private void initViews()
    {
        rootLayout = rootView.findViewById(R.id.rl_main_vod_player_layout);

        // Inflated with no parent, so it is not attached to the layout here, and it starts
        // invisible.
        controlsView = LayoutInflater.from(getActivity()).inflate(R.layout.player_buf_pro, null);
        controlsView.setVisibility(View.INVISIBLE);

        videoView = rootView.findViewById(R.id.vod_player_videoView);
        videoView.setDecoderType(MainApp.decoderType);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnSeekCompleteListener(this);
        videoView.setLayoutUseParentSize(layoutUseParent);

        PlayerConfig config = PlayerConfig.getInstance();
        // Each buffer bound falls back to the VideoViewCallbacks default when the config has no
        // value.
        videoView.setVodExoMaxBufferMs(config.getVodExoMaxBufferMs(VideoViewCallbacks.DEFAULT_MAX_BUFFER_MS));
        videoView.setVodExoMinBufferMs(config.getVodExoMinBufferMs(VideoViewCallbacks.DEFAULT_MIN_BUFFER_MS));
        videoView.setVodExoBufferForPlayBackMs(config.getVodExoBufferForPlayBackMs(VideoViewCallbacks.DEFAULT_BUFFER_FOR_PLAYBACK_MS));
        videoView.setVodExoBufferForPlayBackAfterReBufferMs(config
                .getVodExoBufferForPlayBackAfterReBufferMs(VideoViewCallbacks.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS));
        videoView.setExoExtRenderMode(config.getExoExtRenderMode());
        videoView.setOnPlayerEventListener(this);

        // The custom user agent is built from the app name and version only when the flag is set;
        // otherwise the view keeps its own.
        if (MainApp.customUserAgentEnabled) {
            String ua = UserAgentBuilder.build(
                    android.media.ViviTV.utils.DeviceInfo.getAppName(),
                    android.media.ViviTV.utils.DeviceInfo.getAppVersion());
            videoView.setUserAgent(ua);
        }

        showVideoView();

        initPlayer();

        titleText = rootView.findViewById(R.id.vod_player_real_speed);
        timeText = rootView.findViewById(R.id.vod_player_speed_danwei);
        speedWordView = rootView.findViewById(R.id.vod_player_speed_wenzi);
        subtitleView = rootView.findViewById(R.id.vod_player_srt_tv);
        applyTrackSettings();

        contentView = rootView.findViewById(R.id.vod_player_top_view);
        contentView.setVisibility(View.VISIBLE);

        int vodPlayerScalSize = getResources().getDimensionPixelSize(R.dimen.vodPlayer_scalSize);

        nameText =new TextView(getActivity());
        nameText.setTextColor(Color.WHITE);
        nameText.setTextSize(vodPlayerScalSize);
        nameText.setGravity(Gravity.CENTER);

        loadingView = rootView.findViewById(R.id.loading_view);
        backgroundImage = rootView.findViewById(R.id.buffering_img);
        bufferingTitle = rootView.findViewById(R.id.buffering_title);

        // The buffering image drawable must be an AnimationDrawable, or this cast throws.
        loadingAnimation2 = (AnimationDrawable) backgroundImage.getDrawable();
        initCoverPopup();

        marqueeTextView = rootView.findViewById(R.id.tv_content_layout_subtitle_ad);
        adView = rootView.findViewById(R.id.ad_view_layout_vod_player);
        adImage = rootView.findViewById(R.id.iv_pause_ad_layout_vod_player);
        adImageView = rootView.findViewById(R.id.iv_left_top_ad_layout_vod_player);
        adImageView.setVisibility(View.INVISIBLE);
        // Touches on the ad view go through the same gesture path as the player.
        adView.setOnTouchListener(adTouchListener);

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This listener fires on every layout pass. The height check keeps it from
                // resizing the popup each time. Only a change in height triggers it; a change in
                // width alone does not.
                if (getSettingsPopup(VodPlayFragment.this).getHeight()
                        != rootView.getHeight()) {
                    resizeSettingsPopup(rootView.getWidth(), rootView.getHeight());
                }
            }
        });

        coverImage = rootView.findViewById(R.id.vod_player_maskView);
        coverImage.setVisibility(View.INVISIBLE);
        // The larger seek step and cap apply only when the flag is set; otherwise the handler
        // keeps its own values.
        if(MainApp.longSeekEnabled) {
            seekGestureHandler.setSeekStep(15000);
            seekGestureHandler.setMaxSeekStep(60000);
        }
    }

    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Returning false while gestures are disabled lets the event reach other handlers.
            if (!gestureEnabled) {
                return false;
            }
            return handleTouch(event);

        }
    };

    public View.OnTouchListener adTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return touchListener.onTouch(v, event);
        }
    };

    public PlaySettings gestureState = new PlaySettings();

    public interface BackPressHandler {
        boolean onBackPressed();
    }

    /**
     * Posts the subtitle line that covers the current playback position.
     */
    public class PositionCheckTask extends TimerTask {
        public PositionCheckTask() {}

        @Override
        public void run() {

            // The task runs on the timer thread and does nothing while the static flag read by
            // isActive2 is false. Text reaches the UI only through uiHandler.
            if (!isActive2()) {
                return;
            }

            try {
                int position = player.getCurrentPosition();

                // The first entry whose range holds the position wins, so overlapping entries
                // resolve in the map's iteration order. The bounds are strict: a position exactly
                // at begin or end matches nothing.
                for (Integer key : subtitleMap.keySet()) {
                    SrtEntry srtEntry = subtitleMap.get(key);

                    Message msg = Message.obtain();
                    msg.what = SUBTITLE_MESSAGE;
                    if (position > srtEntry.getBeginTime() && position < srtEntry.getEndTime()) {
                        // The message is posted only when the body differs from currentUrl2, which
                        // avoids repeat posts of the same text on every tick.
                        if (!srtEntry.getBody().equals(currentUrl2)) {
                            msg.obj = srtEntry.getBody();
                            uiHandler.sendMessage(msg);
                        }
                        // The method returns on the first match even when nothing was sent, so
                        // later entries are never checked on that tick.
                        return;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * adEnabled is static, so this flag is shared by every instance and also gates every
     * PositionCheckTask.
     */
    public static boolean setTimerEnabled(boolean active) {
        adEnabled = active;
        return adEnabled;
    }

    public static void hideSpeedPanel(VodPlayFragment dg) {
        dg.release();
    }

    public static boolean checkItem(VodPlayFragment dg, Episode item) {
        return dg.isValidSource(item);
    }

    public static void refreshVideoList(VodPlayFragment dg) {
        dg.showSpeedPopup();
    }

    public static void refreshButtonLabel(VodPlayFragment dg) {
        dg.showVideoView();
    }

    public static void refreshSelection(VodPlayFragment dg) {
        dg.hideVideoView();
    }

    public static void refreshControls(VodPlayFragment dg) {
        dg.cancelCountDown();
    }

    public static void hideLoading(VodPlayFragment dg) {
        dg.loadVodDetailAsync();
    }

    public static void showLoading(VodPlayFragment dg) {
        dg.showAdIfAvailable();
    }

    public static void refreshSubtitle(VodPlayFragment dg) {
        dg.dismissControlsAndRefresh();
    }

    public static void refreshSpeedState(VodPlayFragment dg) {
        dg.checkSourceAndPlay();
    }

    public static boolean isActive2() {
        return adEnabled;
    }

    public static boolean isSeekingAllowed(VodPlayFragment dg) {
        return dg.isPlayAllowed();
    }

    public static void setMaskVisible(VodPlayFragment dg, boolean visible) {
        dg.setAdVisible(visible);
    }

    public static void applyItems(VodPlayFragment dg, ArrayList<Episode> sources) {
        dg.applyUrlList(sources);
    }

    public static void applyHistory(VodPlayFragment dg, ArrayList<Episode> sources) {
        dg.applyPlayerUrls(sources);
    }

    public static void applyList(VodPlayFragment dg, ArrayList<Episode> sources) {
        dg.applyResolutions(sources);
    }

    /**
     * Post-increment: returns adCount as it was before the increment. Example: 0 is returned and
     * adCount becomes 1.
     */
    public static int nextRetry(VodPlayFragment dg) {
        return dg.adCount++;
    }

    public static void setMaskAlpha(VodPlayFragment dg, int value) {
        dg.applyMaskAlpha(value);
    }

    /**
     * The setters below store the value on the fragment and return that same value, so calls can
     * be chained into expressions.
     */
    public static boolean setSeeking(VodPlayFragment dg, boolean seeking) {
        dg.errorHandled = seeking;
        return seeking;
    }

    public static void setPauseAdView(VodPlayFragment dg, RatioImageView imageView) {
        dg.showAdImage(imageView);
    }

    public static long getPlayStartTime(VodPlayFragment dg) {
        return dg.playStartTime;
    }

    public static boolean setPositionValid(VodPlayFragment dg, boolean valid) {
        dg.positionValid = valid;
        return valid;
    }

    public static long setPlayStartTime(VodPlayFragment dg, long time) {
        dg.playStartTime = time;
        return time;
    }

    public static HashMap<String, String> getCacheMap(VodPlayFragment dg) {
        return dg.cacheMap;
    }

    public static String sourceUrlOf(VodPlayFragment dg, Episode item) {
        return dg.getSourceUrl(item);
    }

    public static TextView getSpeedWordView(VodPlayFragment dg) {
        return dg.speedWordView;
    }

    public static TextView getTitleText(VodPlayFragment dg) {
        return dg.titleText;
    }

    public static TextView getTimeText(VodPlayFragment dg) {
        return dg.timeText;
    }

    public static ImageView getCoverImage(VodPlayFragment dg) {
        return dg.coverImage;
    }

    public static PlayerController getPlayer(VodPlayFragment dg) {
        return dg.player;
    }

    public static Map<String, String> fetchHeaders(VodPlayFragment dg, String url) {
        return dg.fetchHeadersFor(url);
    }

    public static int getCurrentIndex(VodPlayFragment dg) {
        return dg.currentIndex;
    }

    public static int getCurrentSourceIndex(VodPlayFragment dg) {
        return dg.currentSourceIndex;
    }

    public static boolean isGestureEnabled(VodPlayFragment dg) {
        return dg.gestureEnabled;
    }

    public static int setCurrentSourceIndex(VodPlayFragment dg, int index) {
        dg.currentSourceIndex = index;
        return index;
    }

    public static Dialog getDialog(VodPlayFragment dg) {
        return dg.dialog;
    }

    public static SeekGestureHandler getSeekGestureHandler(VodPlayFragment dg) {
        return dg.seekGestureHandler;
    }

    /**
     * Post-decrement: returns the index before it is lowered. Example: 2 is returned and the index
     * becomes 1.
     */
    public static int decrementSourceIndex(VodPlayFragment dg) {
        return dg.currentSourceIndex--;
    }

    public static int getDefaultSourceIndex(VodPlayFragment dg) {
        return dg.defaultSourceIndex;
    }

    public static EnhancedMarqueeTextView getMarqueeTextView(VodPlayFragment dg) {
        return dg.marqueeTextView;
    }

    public static int getAspectMode(VodPlayFragment dg) {
        return dg.aspectMode;
    }

    public static int setDefaultSourceIndex(VodPlayFragment dg, int index) {
        dg.defaultSourceIndex = index;
        return index;
    }

    public static ConfirmDialog getAlertDialog(VodPlayFragment dg) {
        return dg.alertDialog;
    }

    public static String getCurrentUrl(VodPlayFragment dg) {
        return dg.currentUrl;
    }

    public static RecordManager getEpisodeAdapter(VodPlayFragment dg) {
        return dg.episodeAdapter;
    }

    public static TextView getNameText(VodPlayFragment dg) {
        return dg.nameText;
    }

    public static String setCurrentUrl(VodPlayFragment dg, String url) {
        dg.currentUrl = url;
        return url;
    }

    public static RecordManager setEpisodeAdapter(VodPlayFragment dg, RecordManager adapter) {
        dg.episodeAdapter = adapter;
        return adapter;
    }

    public static WindowManager getWindowManager(VodPlayFragment dg) {
        return dg.windowManager;
    }

    public static Map<Integer, SrtEntry> getSubtitleMap(VodPlayFragment dg) {
        return dg.subtitleMap;
    }

    public static boolean isErrorHandled(VodPlayFragment dg) {
        return dg.errorHandled;
    }

    public static Map<Integer, SrtEntry> setSubtitleMap(VodPlayFragment dg, Map<Integer, SrtEntry> map) {
        dg.subtitleMap = map;
        return map;
    }

    public static PlaybackSpeed getPlaybackSpeed(VodPlayFragment dg) {
        return dg.playbackSpeed;
    }

    public static OsdPopup getOsdPopup(VodPlayFragment dg) {
        return dg.osdPopup;
    }

    public static View.OnTouchListener getTouchListener(VodPlayFragment dg) {
        return dg.touchListener;
    }

    public static Episode getPendingSource(VodPlayFragment dg) {
        return dg.pendingSource;
    }

    public static PositionCheckTask getSubtitleTask(VodPlayFragment dg) {
        return dg.subtitleTask;
    }

    public static Episode setPendingSource(VodPlayFragment dg, Episode item) {
        dg.pendingSource = item;
        return item;
    }

    public static PositionCheckTask setSubtitleTask(VodPlayFragment dg, PositionCheckTask task) {
        dg.subtitleTask = task;
        return task;
    }

    public static ImageView getAdImageView(VodPlayFragment dg) {
        return dg.adImageView;
    }

    public static Episode getCurrentEpisode(VodPlayFragment dg) {
        return dg.currentEpisode;
    }

    public static PlaySettings getGestureState(VodPlayFragment dg) {
        return dg.gestureState;
    }

    public static VodRecode getVodRecord(VodPlayFragment dg) {
        return dg.vodRecord;
    }

    public static Episode setCurrentEpisode(VodPlayFragment dg, Episode item) {
        dg.currentEpisode = item;
        return item;
    }

    /**
     * Builds two fixed test sources.
     */
    @NonNull
    public static SourceInfo.Group buildTestSources() {
        // The group takes the static defaultSourceId, so changing that field also changes the id
        // of this test group.
        SourceInfo.Group group = new SourceInfo.Group(defaultSourceId);
        ArrayList<Episode> list = new ArrayList<>();
        Episode torrent = new Episode();
        torrent.type = 7;
        // Both test sources share the same StreamQuality.SD value, assigned here and reused below.
        torrent.url = "http://media.example/public/video/p2p/nexus_test.torrent";
        StreamQuality quality = torrent.quality = StreamQuality.SD;
        torrent.name = "";
        torrent.extra = "";
        Episode nexus = new Episode();
        // Type 4 is the type buildSourceIdList keeps when MainApp.p2pEnabled is set, so this entry
        // passes that filter and the type 7 entry does not.
        nexus.type = 4;
        nexus.url = "http://media.example/public/video/p2p/1080p.mp4.nxs";
        nexus.quality = quality;
        nexus.name = "";
        nexus.extra = "";
        list.add(torrent);
        list.add(nexus);
        group.sources = list;
        return group;
    }

    /**
     * Joins a random window of matching sources with "|" and URL-encodes the result.
     */
    public static String buildSourceIdList(ArrayList<Episode> list) {
        // A null list gives "" without reading the config; an empty list also ends as "" after
        // encoding.
        if (list == null) {
            return "";
        }
        // The config value caps how many URLs are joined, with 5 passed in as the default.
        int maxCount = PlayerConfig.getInstance().getMaxSourceCount(5);
        ArrayList<Episode> candidates = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            Episode item = list.get(index);
            boolean p2pEnabled = MainApp.p2pEnabled;
            // Type 4 entries are kept only when p2p is enabled, and type 2 only when it is
            // disabled. Every other type is dropped, so a list without matches yields an empty
            // string.
            if (p2pEnabled && item.getType() == 4) {
                candidates.add(item);
            }
            if (!p2pEnabled && item.getType() == 2) {
                candidates.add(item);
            }
        }
        ArrayList<Episode> selected = new ArrayList<>();
        boolean picked = false;
        // Only lists longer than maxCount are trimmed. Example: 8 candidates, maxCount 5, start 6
        // gives rotated = [6,7,0,1,2,3,4,5] and selected = items 6,7,0,1,2.
        if (candidates.size() > maxCount) {
            try {
                // A random start rotates the list so that different calls pick different windows.
                // If nextInt returns Integer.MIN_VALUE, Math.abs leaves it negative, start becomes
                // negative, subList throws, and the catch falls back to every candidate.
                int start = Math.abs(new Random().nextInt()) % candidates.size();
                ArrayList<Episode> rotated = new ArrayList<>();
                rotated.addAll(candidates.subList(start, candidates.size()));
                rotated.addAll(candidates.subList(0, start));
                selected.addAll(rotated.subList(0, maxCount));
                picked = true;
            } catch (Exception ignored) {}
        }
        if (!picked) {
            selected.addAll(candidates);
        }
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < selected.size(); index++) {
            builder.append(selected.get(index).getUrl());
            if (index != selected.size() - 1) {
                builder.append("|");
            }
        }
        // The "|" separators are encoded as well, so the receiver must decode before splitting.
        // With three URLs the raw string is "a|b|c".
        return URLEncoder.encode(builder.toString());
    }

    private Map<String, String> fetchHeadersFor(String url) {
        return MediaEncHelper.get(getActivity()).getHeaders(url);
    }

    /**
     * Reminds the user when the trial expires within seven days.
     */
    private void checkTrialExpiry()
    {
        // No dialog is built without user info or while the activity is finishing, since a dialog
        // cannot be shown on a closing window.
        if (MainApp.userInfo == null || getActivity().isFinishing()) {
            return;
        }

        SimpleDateFormat formatter =
                new SimpleDateFormat("yyyy-MM-dd");
        String nowTime = formatter.format(new Date());
        String expireDateStr = MainApp.userInfo.getExpireDate();
        long delta = DateUtil.daysBetween(
                nowTime, expireDateStr);

        // The reminder shows for any delta of 7 or less, which includes zero and negative values
        // once the expiry date has passed.
        if (delta > 7) {
            return;
        }
        String msg = String.format(
                ResourceTextHelper.getString(this, R.string.try_to_see_reminder_of_expiration_time),
                delta);
        new ConfirmDialog.Builder(getActivity())
                .setTitle(R.string.title_dialog_default)
                .setContent(msg)
                .setPositiveText(R.string.ok)
                .setOnPositiveClick(new ConfirmDialog.ConfirmCallback(){
                    @Override
                    public void onConfirm(ConfirmDialog dialog, View view) {
                        try {
                            // An account id shorter than 3 characters, or a null id, throws here.
                            // The catch then falls through to the purchase screen.
                            if (MainApp.getAccountId().substring(0, 3).equals("099")) {
                                // For accounts starting with "099" the player activity is finished
                                // and settings open with focusIndex 0; no purchase result is
                                // requested on this path.
                                getActivity().finish();
                                Intent intent = new Intent(
                                        getActivity(),
                                        SettingFragmentActivity.class);
                                intent.putExtra("focusIndex", 0);
                                getActivity().startActivity(intent);
                                return;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Intent intent = new Intent(getActivity(),
                                PackagePurchaseActivity.class);
                        // The result comes back to this fragment under purchaseRequestCode, which
                        // is static and not final.
                        VodPlayFragment.this.startActivityForResult(intent,
                                purchaseRequestCode);
                    }
                }).build().show();
    }

    /**
     * The source, aspect and speed indexes all start at 2.
     */
    public int currentSourceIndex = 2;
    public int defaultSourceIndex = 2;

    public int aspectMode = 2;
    public int speedLevel = 2;
    public PlaybackSpeed playbackSpeed = PlaybackSpeed.SPEED_ONE;

    public boolean allowSeek = true;
    public boolean allowPause = true;
    public boolean gestureArmed = true;

    public AsyncTask asyncTask;

    public ImageView adImageView;
    public ImageView coverImage;
    public RatioImageView adImage;

    public boolean autoPlay = true;
    public DataSourceTask dataSourceTask = null;
    public boolean errorHandled = false;
    public Episode pendingSource = null;

    public boolean layoutUseParent = false;

    public PlaySettings heartbeatTimer;
    public View contentView;

    public String currentUrl;
    /**
     * Starts empty so the equals check in PositionCheckTask works before any subtitle is shown.
     */
    public String currentUrl2 = "";
    public TextView nameText;

    public View rootView;
    public PlayerController player;
    public QualityPopup dialogPl2;
    public AnimationDrawable loadingAnimation2;
    public boolean gestureEnabled = true;
    public int adCount = 0;
    public boolean autoPlayNext = true;

    public int currentIndex;
    public ConfirmDialog forbiddenDialog;
    public long lastPosition;
    public boolean isDismissing = false;
    public PlaybackListener playerListener;

    public EpisodeSource vodDetailApi;

    public RecordManager episodeAdapter;
    public Dialog dialog = null;

    public long bufferStart = 0L;

    public String errorMessage = "";
    public boolean positionValid = true;

    public boolean interactive = false;

    public View loadingView;
    public ImageView backgroundImage;
    public TextView bufferingTitle;

    public ArrayList<Episode> cachedEpisodes = new ArrayList<>();

    public boolean controlsVisible2 = true;

    public HashMap<String, String> cacheMap = new HashMap<>();

    public float brightness;

    public StreamQuality sharpness;

}
