package android.media.ViviTV.fragmens;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.VideoAlbumActivityBase;
import android.media.ViviTV.activity.VideoAlbumActivityV2;
import android.media.ViviTV.ad.model.BaseAdInfo;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.VodPlayer;
import android.media.ViviTV.player.PlaybackListener;
import android.media.ViviTV.player.widget.DecodeErrorChecker;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.VideoViewCallbacks;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import org.apache.commons.io.FilenameUtils;
import unnamed.AdImageLoader;
import unnamed.StreamQuality;
import unnamed.EpisodeListPanel;
import unnamed.DataSourceTask;
import unnamed.SubtitleParser;
import unnamed.CustomToast;
import unnamed.EpisodeGroup;
import unnamed.ResourceTextHelper;
import unnamed.IndexUtil;
import unnamed.ItemSelectListener;
import unnamed.Episode;
import unnamed.ControlsHelper;
import unnamed.AdSessionHandle;
import unnamed.QualityPopup;
import unnamed.SrtEntry;
import unnamed.HashUtil;
import unnamed.PlayerController;
import unnamed.AdOverlayRenderer;
import unnamed.SourcePopup;
import unnamed.Episode2;
import unnamed.AsyncLoader;
import unnamed.EpisodeItem;
import unnamed.PlaySource;
import unnamed.PlaySettings;
import unnamed.VideoRules;
import unnamed.AdPlaylist;
import unnamed.DetailPanel;
import unnamed.AdCountdown;
import unnamed.RecordManager;
import unnamed.VodOperationWindow;
import unnamed.EpisodeSource;
import unnamed.PlaybackTracker;
import unnamed.PlaybackSpeed;
import unnamed.ScaleListener;

public class VodPlayFragment extends Fragment implements VideoViewCallbacks.OnPlayListener, VideoViewCallbacks.CompletionListener, VideoViewCallbacks.InfoListener, VideoViewCallbacks.ErrorListener, VideoViewCallbacks.OnSeekListener, AdSessionHandle.OnAdStateListener, PlaybackListener.OnPlayerStateListener, PlaybackListener.OnPlayerEventListener, QualityPopup.QualityListener, ItemSelectListener.OnItemClickListener, ScaleListener.SpeedListener, VideoViewCallbacks.OnInfoListener {

    /**
     * Static, so shared by every instance of this fragment.
     */
    public static String currentSourceId = "0";
    public static int lastSourceIndex;
    public static final int STATE_LOADING = 1;
    public TextView titleText;
    public TextView hintTextView;
    public RelativeLayout rootLayout;
    public PictureVideoAdView adView;
    public Episode currentStream;
    public AdPlaylist adPlaylist;
    public ImageView adImageView;
    public EpisodeListPanel subtitlePopup;
    public PlaySettings progressTimer;
    public DetailPanel.Detail episodeInfo;
    public String lastActionTag;
    public TextView subtitleView;
    public VodOperationWindow controlPopup;
    public float savedBrightness;
    public QualityPopup qualityPopup;
    public FrameLayout playerContainer;
    public ScaleListener speedPopup;
    public FragmentManager fragmentManager;
    public View contentView;
    public PlayerController player;
    public AdCountdown adCountdown;
    public ImageView coverImage;
    public EpisodeSource dataSource;
    public VodRecode vodRecord;
    public StreamQuality currentQuality;
    public Animation fadeAnimation;
    public int displayWidth;
    public RecordManager recordManager;
    public long lastPlayTime;
    public long lastPos;
    public String currentPlayUrl;
    public Episode2 currentEpisode;
    public View rootView;
    public ArrayList<Episode> sourceList;
    public WindowManager windowManager;
    public SourcePopup sourcePopup;
    public ControlsHelper loadingDialog;
    public ArrayList<String> subtitleUrls;
    public View loadingView;
    public int lastPosition;
    public TextView loadingText;
    public PlaybackListener menuPopup;
    public AnimationDrawable loadingAnimation;
    public PlaySettings heartbeatTimer;
    public View controlsView;
    /**
     * New fragments start at normal speed; showSpeedPopup offers only these four speeds.
     */
    public PlaybackSpeed currentSpeed = PlaybackSpeed.SPEED_ONE;
    public DetailPanel detailLoader = null;
    /**
     * currentMode is reset to defaultMode whenever a new episode starts.
     */
    public int defaultMode = 2;
    public int currentMode = 2;
    public boolean autoLoadSubtitle = true;
    public DataSourceTask selectedSubtitle = null;
    public boolean decoderLocked = false;
    public PlaySettings subtitleTimer = new PlaySettings();
    public Dialog dialog = null;
    public ArrayList<Episode> cachedEpisodes = new ArrayList<>();
    public boolean detailLoadEnabled = true;
    public HashMap<String, String> passwordCache = new HashMap<>();

    /**
     * Posts the subtitle line that matches the current playback position.
     */
    public class PositionCheckTask extends TimerTask {

        public PositionCheckTask() {
        }

        @Override
        public void run() {
            // Posts only when the text differs from the one on screen, and stops at the first
            // matching entry. Both bounds are exclusive, so a position exactly on a start or end
            // time shows nothing new.
            if (!isSubtitleActive())
                return;

            try {
                int pos = VodPlayFragment.this.player.getCurrentPosition();

                for (Integer key : subtitleMap.keySet()) {
                    SrtEntry st = subtitleMap.get(key);
                    Message message = Message.obtain();
                    message.what = 12313;
                    if (pos > st.getStartTime() && pos < st.getEndTime()) {
                        if (!st.getText().equals(currentSubtitle)) {
                            message.obj = st.getText();
                            uiHandler.sendMessage(message);
                        }
                        break;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Each stage carries a numeric code from 101 to 106.
     */
    public enum PlayStage {
        LOAD_VOD_DETAIL(101),
        VIDEO_PLAYER(102),
        RETRIEVE_URL(103),
        LOCAL_PARSE(104),
        NO_URL(105),
        VIDEO_PLAYER_TIMEOUT_ERROR(106);

        int val;

        PlayStage(int i) {
            val = i;
        }
    }

    public interface BooleanCallback {
        boolean get();
    }

    /**
     * Asks for the video password when one is set, then starts playback.
     */
    public final void checkPasswordAndPlay() {
        if (dataSource == null) {
            CustomToast.makeResText(getActivity(), R.string.operation_failed, 0).show();
            return;
        }

        String password = dataSource.getPassword();
        if (TextUtils.isEmpty(password) || !MainApp.passwordCheckEnabled) {
            checkSourceAndPlay();
        } else if (password.equals(passwordCache.get(String.valueOf(dataSource.getVodId())))) {
            checkSourceAndPlay();
        } else {
            long vodId = dataSource.getNumericId();
            // A numeric id of 0 means none; the string id is used instead, and neither being
            // present aborts.
            String vid = vodId != 0L ? String.valueOf(vodId) : dataSource.getStringId();
            if (TextUtils.isEmpty(vid)) {
                CustomToast.makeText(getActivity(), getString(R.string.operation_failed) + ".", 0).show();
                return;
            }
            String id = HashUtil.hash(vid);
            // Locale.CHINA keeps the key's formatting independent of the device locale.
            String titleKey = String.format(Locale.CHINA, "vod_pv_%s_lc", id);
            PasswordVerifyFragment.show(getActivity(), titleKey, dataSource.getPassword(), new PasswordVerifyFragment.Callback() {
                @Override
                public void onClosed(boolean verified) {
                    // A cancelled prompt closes only the player and album screens; any other host
                    // activity stays open.
                    if (!verified && getActivity() != null) {
                        FragmentActivity activity = getActivity();
                        if (activity instanceof VodPlayer || activity instanceof VideoAlbumActivityBase || activity instanceof VideoAlbumActivityV2)
                            getActivity().finish();
                    }
                }

                @Override
                public void onVerified(PasswordVerifyFragment pvf) {
                    // Remembered so replaying the same vod in this fragment skips the prompt.
                    getPasswordCache(VodPlayFragment.this).put(String.valueOf(dataSource.getVodId()), dataSource.getPassword());
                    checkSourceAndPlay();
                }
            });
        }
    }

    public final void dismissControlsAndRefresh() {
        controlPopup.dismiss();
        // The quality popup opens only for the TordarelVideoView player.
        if (player instanceof TordarelVideoView) {
            showSortedEpisodes();
        }
    }

    @Override
    public boolean onError(Object mp, int what, int extra, long time) {
        PlaybackTracker.getInstance().onPlayerError(mp, what, extra, currentPlayUrl);
        // This code is reported to the tracker and then swallowed: the heartbeat keeps running and
        // no play stage is set.
        if (what == -38) {
            return true;
        }
        if (mp != null) {
            Log.e("VodPlayFragment",
                    "onError : player=" + mp.getClass().getSimpleName() + ",what = " + what + " , extra = " + extra);
        }
        MainApp.onPlaybackStopped();
        // Cancelled and nulled so later null checks see that no heartbeat is running.
        Timer timer = heartbeatTimer;
        if (timer != null) {
            timer.cancel();
            heartbeatTimer = null;
        }
        // In automatic decoder mode, try the other decoder on the next attempt
        if (MainApp.decoderMode == 0 && !decoderLocked) {
            String text;
            if (MainApp.hardDecode && DecodeErrorChecker.isHardwareDecodeError(what, extra)) {
                MainApp.hardDecode ^= true;
                text = "switch to soft";
                Log.e("VodPlayFragment", text);
            } else {
                boolean hardDecode = MainApp.hardDecode;
                if (!hardDecode) {
                    MainApp.hardDecode = !hardDecode;
                    text = "switch to hard";
                    Log.e("VodPlayFragment", text);
                }
            }
            player.setIsHardDecode(MainApp.hardDecode);
        }
        // Only -700004 and -700006 are reported as a timeout; every other code becomes the general
        // VIDEO_PLAYER stage.
        setPlayStage(what != -700004 && what != -700006 ? PlayStage.VIDEO_PLAYER : PlayStage.VIDEO_PLAYER_TIMEOUT_ERROR);
        return true;
    }

    public ControlsHelper getLoadingDialog() {
        return loadingDialog;
    }

    public final void playEpisodeFromSource() {
        // Clears the previous URL list before the new episode's streams are applied.
        applyUrlList(null);
        int episodePosition = dataSource.indexOfEpisode(vodRecord.getEpisodeIndex());
        if (episodePosition < 0) {
            return;
        }

        // A saved source index past the end of the source list falls back to the first source.
        if (vodRecord.getSourceIndex() >= dataSource.sources.size()) {
            vodRecord.setSourceIndex(0);
        }
        updateTitle(dataSource.sources.get(vodRecord.getSourceIndex()));
        currentMode = defaultMode;
        applyUrlList(dataSource.sources.get(vodRecord.getSourceIndex()).episodes.get(episodePosition).streams);
        lastActionTag = "b";
        ArrayList<Episode> lists = copySourceList();
        if (lists != null && lists.size() > 0) {
            applyPlayerUrls(lists);
            applyResolutions(lists);
        } else {
            // No cached stream list, so the streams are loaded on the shared executor instead.
            MainApp.executor.execute(loadVodRunnable);
        }
    }

    public final void showSortedEpisodes() {
        // The quality list is offered only while playing; entries are sorted ascending by their
        // index before display.
        if (sourceList == null || !player.isPlaying())
            return;

        ArrayList<StreamQuality> items = new ArrayList<>();
        for (Episode d : sourceList) {
            items.add(d.getQuality());
        }

        Collections.sort(items, new Comparator<StreamQuality>() {
            @Override
            public int compare(StreamQuality episode, StreamQuality t1) {
                return episode.getIndex() - t1.getIndex();
            }
        });

        showEpisodePopup(items);
    }

    public final DataSourceTask findSubtitleByName(ArrayList<DataSourceTask> tasks, String value) {
        for (int i = 0; i < tasks.size(); i++) {
            // First entry whose language code equals value wins; null when none matches. value
            // must not be null.
            if (value.equals(tasks.get(i).getLanguageCode())) {
                return tasks.get(i);
            }
        }

        return null;
    }

    public final void checkSourceAndPlay() {
        if (!(dataSource.hasEpisodes() && VideoRules.isPlayable(dataSource))) {
            showVipDialog();
            return;
        }

        // Free status is read from group 0; free-flag 1 or an unlocked item plays, anything else
        // shows the VIP dialog.
        EpisodeItem item = dataSource.getEpisodeItem(0, vodRecord.getEpisodeIndex());
        if (item == null) {
            CustomToast.makeText(getActivity(), "Not Video Set Found", 0).show();
            return;
        }
        if (item.getFreeFlag() == 1 || item.isUnlocked()) {
            playEpisodeFromSource();
        } else {
            showVipDialog();
        }
    }

    public final void showEpisodePopup(List<StreamQuality> items) {
        if (items == null || items.isEmpty()) {
            return;
        }

        (qualityPopup = new QualityPopup(getActivity())).setQualities(items);
        qualityPopup.setListener(this);
        qualityPopup.setSelectedQuality(currentQuality);
        qualityPopup.showAtLocation(rootLayout, Gravity.RIGHT | Gravity.TOP, 0, 0);
    }

    public int getControlState() {
        return controlPopup.getState();
    }

    public final void showAdIfAvailable() {
        if (adPlaylist == null)
            return;

        if (adPlaylist.hasAd()) {
            BaseAdInfo ad = adPlaylist.getAdInfo();
            AdImageLoader.applyLocation(ad.getLocation(), adImageView);
            // The same size is used for width and height, so the ad icon is square.
            int width = getResources().getDimensionPixelOffset(R.dimen.dimen_36dp_sw_320_dp);
            AdOverlayRenderer.render(adImageView, getActivity(), ad.getContent(), ad.getTransparency(), width, width);
        }
    }

    public void showSubtitlePopup(ArrayList<String> subtitles) {
        sourcePopup = null;
        (sourcePopup = new SourcePopup(getActivity(), uiHandler, popupListener)).setItems(subtitles);
        sourcePopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

    public ArrayList<String> getSubtitleUrls() {
        return subtitleUrls;
    }

    public final void loadVodDetailAsync() {
        if (dataSource == null || !dataSource.isLoaded())
            return;

        if (vodRecord == null)
            vodRecord = buildRecode();

        // With no detail yet and an empty cache, an empty placeholder detail with id "0" is
        // installed instead of a network load.
        if (episodeInfo == null && cachedEpisodes != null && cachedEpisodes.isEmpty()) {
            (episodeInfo = new DetailPanel.Detail("0")).setStreams(cachedEpisodes);
            return;
        }
        if (!detailLoadEnabled) {
            return;
        }
        new AsyncTask<Void, Integer, DetailPanel.Detail>() {

            @Override
            public DetailPanel.Detail doInBackground(Void... params) {
                try {
                    // Writes the static currentSourceId from the background thread, so every
                    // instance sees the id of the last load.
                    String sourceId = currentSourceId = getPlayerStatusText(VodPlayFragment.this);
                    return detailLoader.loadDetail(sourceId);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public void onPostExecute(DetailPanel.Detail detail) {
                // Results are dropped when the detail was cleared meanwhile or the vod id is 0; an
                // invalid detail only shows a toast.
                if (getVodDetailInfo(VodPlayFragment.this) != null && dataSource.getVodId() != 0) {
                    if (detail != null && detail.isValid()) {
                        episodeInfo = detail;
                        refreshEpisodeList(0);
                        return;
                    }
                    CustomToast.makeResText(getActivity(), R.string.this_video_can_not_play_try_others, 1).show();
                }
            }
        }.executeOnExecutor(MainApp.executor, new Void[0]);
    }

    public void toggleSubtitleMenu() {
        PopupWindow popup = menuPopup;
        if (popup != null && popup.isShowing()) {
            menuPopup.dismiss();
        }
        // lastSourceIndex is static and loadSubtitleList sets it to 1 before fetching. The first
        // call in any instance fetches; later calls reuse the popup, or show "no subtitle" when
        // the fetch found nothing.
        if (lastSourceIndex < 1) {
            loadSubtitleList();
        } else if (subtitlePopup != null) {
            subtitlePopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
        } else {
            CustomToast.makeText(getActivity(), getString(R.string.not_film_subtitle), 3000).show();
        }
    }

    @Override
    public void onInfo(VideoViewCallbacks mp, String what, String extra, Object o) {
        PlaybackTracker.getInstance().onPlayerInfo(mp, what, extra, o);
    }

    public void loadSubtitleList() {
        // Set before the finishing check, so even an aborted call counts as loaded for every
        // fragment instance.
        lastSourceIndex = 1;
        if (getActivity().isFinishing()) {
            return;
        }

        try {
            final ControlsHelper progressDialog = new ControlsHelper(getActivity());
            // In automatic mode the fetch is silent: no progress dialog, no popup and no error
            // toasts; it only preselects the track matching the app's subtitle language.
            if (!autoLoadSubtitle) {
                progressDialog.setMessage(getString(R.string.loading));
                progressDialog.show();
            }

            new AsyncLoader<>(new AsyncLoader.Task<ArrayList<DataSourceTask>>() {
                @Override
                public ArrayList<DataSourceTask> load() {
                    try {
                        return SubtitleParser.fetchSubtitles(getStaticVodUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
            }, new AsyncLoader.Callback<ArrayList<DataSourceTask>>() {
                @Override
                public void onResult(ArrayList<DataSourceTask> d) {
                    // The result may arrive after the activity has gone; nothing UI-related may
                    // run then.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    progressDialog.dismiss();
                    if (d != null && d.size() > 0) {
                        subtitlePopup = new EpisodeListPanel(getActivity(), d, uiHandler, dataSource.title, subtitleListener);
                        if (autoLoadSubtitle) {
                            selectedSubtitle = findSubtitleByName(d, String.valueOf(MainApp.getSubtitleLanguage()));
                            if (selectedSubtitle != null) {
                                subtitlePopup.setSelected(selectedSubtitle);
                                subtitlePopup.setAutoSelect(autoLoadSubtitle);
                            }
                        } else {
                            subtitlePopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
                        }
                    } else {
                        if (!autoLoadSubtitle) {
                            CustomToast.makeText(getActivity(), getString(R.string.not_subtitle), 3000).show();
                        }
                    }
                }
            }).executeOnExecutor(MainApp.executor, new Void[0]);
        } catch (Exception e) {
            if (!autoLoadSubtitle) {
                CustomToast.makeText(getActivity(), getString(R.string.network_error_load), 3000).show();
            }
            e.printStackTrace();
        }
    }

    public final void playPreviousEpisode() {
        // Type 0 sources have no episode navigation.
        if (dataSource == null || vodRecord == null || dataSource.getType() == 0) {
            return;
        }

        // Index 0 is the start of the list; the toast reads "first" or "last" depending on the
        // list order.
        if (vodRecord.getEpisodeIndex() <= 0) {
            CustomToast.makeResText(getActivity(), dataSource.getOrder() == 0 ? R.string.is_first_episode : R.string.is_last_episode, 0).show();
        } else {
            final int previousIndex = vodRecord.getEpisodeIndex() - 1;
            // Pre-roll ads run first; the episode switch happens in the callback, resetting the
            // position to 0 so the new episode starts from the beginning.
            playPreRollAds(new Runnable() {
                @Override
                public void run() {
                    getVodRecord(VodPlayFragment.this).setEpisodeIndex(previousIndex);
                    uiHandler.sendMessage(uiHandler.obtainMessage(7, vodRecord.getSourceIndex(), vodRecord.getEpisodeIndex()));
                    vodRecord.setPositon(0);
                    currentMode = defaultMode;
                }
            });
        }
    }

    public final void showSpeedPopup() {
        controlPopup.dismiss();
        speedPopup = new ScaleListener(getActivity());
        ArrayList<PlaybackSpeed> speeds = new ArrayList<>();
        speeds.add(PlaybackSpeed.SPEED_ONE);
        speeds.add(PlaybackSpeed.SPEED_ONE_POINT_FIVE);
        speeds.add(PlaybackSpeed.SPEED_ONE_POINT_SEVEN_FIVE);
        speeds.add(PlaybackSpeed.SPEED_TWO);
        speedPopup.setSpeeds(speeds);
        speedPopup.setListener(this);
        speedPopup.setSelectedSpeed(currentSpeed);
        speedPopup.showAtLocation(rootLayout, Gravity.RIGHT | Gravity.TOP, 0, 0);
    }

    /**
     * Path of the current stream's file inside the local video directory.
     */
    @NonNull
    public final String getLocalFilePath() {
        // Empty when nothing is playing; otherwise the cache directory, separator and the file
        // name from the URL path.
        Episode stream = currentStream;
        if (stream == null) {
            return "";
        }
        String fileName = FilenameUtils.p(Uri.parse(stream.getUrl()).getPath());
        String dir = MainApp.getInstance().getVideoCacheDir();
        return String.format(Locale.CHINA, "%s%s%s", dir, File.separator, fileName);
    }

    public void hideLoading() {
        // The inline overlay takes priority; the dialog is used only when there is no overlay
        // view.
        if (loadingView != null) {
            hideLoadingOverlay();
            return;
        }
        if (canShowLoadingDialog() && loadingDialog.isShowing()) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void showControls() {
        // Controls are not shown while the picture/video ad is visible.
        View view = adView;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            return;
        }
        showControlPopup(true);
    }

    @Override
    public void onSwitchStream(int operation) {
        // Needs at least two streams to switch between. A positive operation steps the index down
        // by one, a negative one up, within 0 to size-1; zero does nothing.
        if (sourceList == null || sourceList.size() <= 1) {
            return;
        }
        int index = indexOfCurrentSource();
        if (index == -1) {
            return;
        }
        if (operation > 0) {
            index = IndexUtil.step(0, sourceList.size() - 1, index, -1);
        } else if (operation < 0) {
            index = IndexUtil.step(0, sourceList.size() - 1, index, 1);
        } else {
            return;
        }
        Episode source = sourceList.get(index);
        uiHandler.sendMessage(uiHandler.obtainMessage(12, source));
    }

    @Override
    public boolean hasMultipleStreams() {
        return sourceList != null && sourceList.size() > 1;
    }

    /**
     * Stops the frame animation before hiding so it does not keep running off screen.
     */
    public final void hideLoadingOverlay() {
        if (loadingView == null) {
            return;
        }
        AnimationDrawable animation = loadingAnimation;
        if (animation != null && animation.isRunning()) {
            loadingAnimation.stop();
        }
        loadingView.setVisibility(View.GONE);
    }

    public final void showControlPopup(boolean isZoneTouched) {
        PopupWindow window = controlPopup;
        // Only opened when not already showing; type 7 streams get the special layout.
        if (window != null && !window.isShowing()) {
            controlPopup.setSpecialMode(currentStream != null && currentStream.getType() == 7);
            controlPopup.setTouchMode(isZoneTouched);
            controlPopup.showAtLocation(rootLayout, Gravity.LEFT | Gravity.TOP, 0, 0);
            if (adPlaylist != null && !TextUtils.isEmpty(adPlaylist.getAdText())) {
                controlPopup.showAd(adPlaylist.getAdText(), adPlaylist);
            }
        }
    }

    public final String getPlayingTitle() {
        // The loading text is returned until a title is found, including when the episode index
        // runs past the source's episodes.
        String title = ResourceTextHelper.getString(this, R.string.loading_tv);
        if (dataSource != null) {
            ArrayList<PlaySource> sources = dataSource.sources;
            if (sources != null) {
                PlaySource source = sources.get(vodRecord.getSourceIndex());
                if (vodRecord.getEpisodeIndex() >= source.episodes.size()) {
                    return title;
                }
                title = source.episodes.get(vodRecord.getEpisodeIndex()).name;
                int episodeIndex = vodRecord.getEpisodeIndex();
                String quarterlyName = vodRecord.getQuarterlyName();
                // A group item title overrides the episode name only when the index is within that
                // group. The named season is used when set, otherwise the first group.
                if (source.getGroups() != null && source.getGroups().size() > 0) {
                    if (quarterlyName != null && !quarterlyName.equals("")) {
                        // take the title from the group of the current season
                        for (int i = 0; i < source.getGroups().size(); i++) {
                            EpisodeGroup group = (EpisodeGroup) source.getGroups().get(i);
                            if (group.getName().equals(quarterlyName)) {
                                if (episodeIndex < group.getItems().size()) {
                                    List<EpisodeGroup.Item> items = group.getItems();
                                    title = items.get(episodeIndex).getTitle();
                                }
                                break;
                            }
                        }
                    } else {
                        EpisodeGroup group = (EpisodeGroup) source.getGroups().get(0);
                        if (episodeIndex < group.getItems().size()) {
                            List<EpisodeGroup.Item> items = group.getItems();
                            title = items.get(episodeIndex).getTitle();
                        }
                    }
                }
                // Bare numbers get the vod title in front: "3" becomes the title, two spaces, then
                // "3".
                if (TextUtils.isDigitsOnly(title)) {
                    return String.format("%s  %s", dataSource.title, title);
                }
            }
        }
        return title;
    }

    public void showLoading(String text) {
        if (loadingView != null) {
            showLoadingOverlay(text);
            return;
        }
        if (canShowLoadingDialog() && !loadingDialog.isShowing()) {
            try {
                // Any key on the dialog hides the loading indicator and consumes the key, so back
                // does not leave the screen.
                loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface di, int keyCode, KeyEvent event) {
                        hideLoading();
                        return true;
                    }
                });
                loadingDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
