package android.media.ViviTV.fragmens;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlaybackListener;
import android.media.ViviTV.player.widget.VideoViewCallbacks;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import cn.tordarel.baselibrary.utils.SafePopupWindow;

import com.alibaba.fastjson.JSON;
import java.util.ArrayList;
import java.util.Locale;
import org.json.JSONObject;
import unnamed.AdCountdown;
import unnamed.AdPlaylist;
import unnamed.AdSessionHandle;
import unnamed.ApiConfig;
import unnamed.BufferingTracker;
import unnamed.ConfirmDialog;
import unnamed.ControlsHelper;
import unnamed.CustomToast;
import unnamed.DetailLoader;
import unnamed.DetailPanel;
import unnamed.Episode;
import unnamed.EpisodeListPanel;
import unnamed.EpisodeSource;
import unnamed.ErrorCodeUtils;
import unnamed.ErrorHandler;
import unnamed.ErrorResponse;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.MenuBinder;
import unnamed.OsdPopup;
import unnamed.PlayStatistics;
import unnamed.PlaySettings;
import unnamed.PlaybackMonitor;
import unnamed.PlayerController;
import unnamed.PlayerSurface;
import unnamed.PrefsStore;
import unnamed.RecordManager;
import unnamed.ScaleListener;
import unnamed.SourceInfo;
import unnamed.SourcePopup;
import unnamed.SubtitleSettings;
import unnamed.SubtitleStyles;
import unnamed.VodOperationWindow;

public class VodPlayFragment extends Fragment implements VideoViewCallbacks.OnPlayListener, VideoViewCallbacks.CompletionListener, VideoViewCallbacks.InfoListener, VideoViewCallbacks.ErrorListener, VideoViewCallbacks.OnSeekListener, ControlsHelper.OnAdStateListener, PlaybackListener.OnPlayerStateListener, PlaybackListener.OnPlayerEventListener, AdSessionHandle.QualityListener, PlaybackMonitor.OnItemClickListener, ScaleListener.Callback, VideoViewCallbacks.OnInfoListener {
    public static final int MAX_RETRY_COUNT = 19;
    public static final int REQUEST_CODE_PLAYER = 305;
    public static long PLAY_TOTAL_TIME = 360000L;
    public static String CURRENT_VOD_URL = "0";
    public static int sharedState;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_ERROR = 3;
    public ImageView pauseIcon;
    public SafePopupWindow controlPopup;
    public TextView nameText;
    public TextView timeText;
    public TextView titleText;
    public RelativeLayout rootLayout;
    public SourceInfo playerInfo;
    public PictureVideoAdView adView;
    public Episode currentEpisode;
    public AdPlaylist adPlaylist;
    public EpisodeListPanel episodeListPanel;
    public String subtitleUrl;
    public TextView subtitleView;
    public VodOperationWindow operationWindow;
    public boolean isTrial;
    public View anchorView;
    public OsdPopup osdPopup;
    public float brightnessLevel;
    public FrameLayout container;
    public FragmentManager fragmentManager;
    public View bufferingView;
    public PlayerSurface player;
    public AdCountdown adCountdown;
    public ImageView coverImage;
    public MenuBinder menuBinder;
    public EpisodeSource dataSource;
    public Animation fadeInAnim;
    public PlaybackMonitor playbackMonitor;
    public VodRecode vodRecord;
    public Animation fadeOutAnim;
    public int currentIndex;
    public AnimationDrawable loadingAnimation;
    public RecordManager recordManager;
    public long startTime;
    public TextView infoText;
    public long pauseTime;
    public PositionCheckTask positionCheckTask;
    public View controlsView;
    public int seekPosition;
    public ArrayList<Episode> sourceList;
    public WindowManager windowManager;
    public SourcePopup sourcePopup;
    public PlayStatistics playStatistics;
    public ArrayList<String> subtitleUrls;
    public View overlayView;
    public int displayWidth;
    public ImageView backgroundImage;
    public int displayHeight;
    public TextView bufferingTitle;
    public PlaybackListener playbackListener;
    public AnimationDrawable loadingAnimation2;
    public PlaySettings playSettings;
    public View loadingLayout;
    public ConfirmDialog alterDialog = null;
    public DetailPanel detailPanel = null;
    /**
     * Retries reset currentSourceIndex to defaultSourceIndex. Both start at 2.
     */
    public int defaultSourceIndex = 2;
    public int maxReconnectCount = 2;
    /**
     * A manual retry refills this counter from maxReconnectCount once it reaches 0.
     */
    public int reconnectCount = 2;
    public int currentSourceIndex = 2;
    public boolean autoPlay = true;
    public boolean autoPlayEnabled = true;
    public SubtitleSettings subtitleSettings = null;
    public boolean useSourceInfo = false;
    public boolean isSwitching = false;
    public Episode pendingSource = null;
    public boolean seekEnabled = true;
    public boolean useSystemBrightness = true;
    public String lastPlayUrl = "";
    public Dialog dialog = null;
    public boolean playbackStarted = false;
    public boolean errorHandled = false;
    @Deprecated
    public int retryTimes = 0;
    public boolean isDismissing = false;
    public ArrayList<Episode> candidateSources = new ArrayList<>();
    public boolean shouldShowNextHint = true;
    public Runnable resetNextHintRunnable = new Runnable() {
        @Override
        public void run() {
            VodPlayFragment.setShouldShowNextHint(VodPlayFragment.this, true);
        }
    };
    public Runnable dismissPopupRunnable = new Runnable() {
        @Override
        public void run() {
            // The popup may not exist yet when this delayed runnable fires.
            if (VodPlayFragment.getControlPopup(VodPlayFragment.this) != null) {
                VodPlayFragment.this.controlPopup.dismiss();
            }
        }
    };
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returning false when touch is disabled lets the event reach other handlers.
            if (!VodPlayFragment.isTouchEnabled(VodPlayFragment.this)) {
                return false;
            }
            return VodPlayFragment.this.handleTouch(event);
        }
    };

    /**
     * Each stage carries a fixed code from 101 to 106. reportLoadStage sends that code, not the
     * ordinal, as arg2.
     */
    public enum PlayStage {
        LOAD_VOD_DETAIL(101),
        VIDEO_PLAYER(102),
        RETRIEVE_URL(103),
        LOCAL_PARSE(104),
        NO_URL(105),
        VIDEO_PLAYER_TIMEOUT_ERROR(106);

        int val;

        PlayStage(int val) {
            this.val = val;
        }
    }

    public static TextView getTitleText(VodPlayFragment fragment) {
        return fragment.titleText;
    }

    public static Handler getUiHandler(VodPlayFragment fragment) {
        return fragment.uiHandler;
    }

    public static Runnable getLoadRunnable(VodPlayFragment fragment) {
        return fragment.loadRunnable;
    }

    /**
     * Setters return the value they store, so they can be used inside an expression.
     */
    public static int setRetryTimes(VodPlayFragment fragment, int times) {
        fragment.retryTimes = times;
        return times;
    }

    public static VodOperationWindow getOperationWindow(VodPlayFragment fragment) {
        return fragment.operationWindow;
    }

    public static void callUpdatePlayState(VodPlayFragment fragment, boolean flag) {
        fragment.updatePlayState(flag);
    }

    public static int getDisplayHeight(VodPlayFragment fragment) {
        return fragment.displayHeight;
    }

    /**
     * 包装为代理任务，重定向 https 并设置 referer
     */
    public static final String buildPlayUrl(String url) {
        // Empty or null input returns "" without wrapping, so callers can test the result with
        // isEmpty.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The task tells the proxy to redirect https through the mapped host and to send the given
        // referer.
        return MainApp.wrapTask(url,
                "<task><ver>0</ver><type>0</type><url_map_id>http://https-redirector/</url_map_id><referer>https://www.fuyin.tv/</referer></task>");
    }

    public static View getAnchorView(VodPlayFragment fragment) {
        return fragment.anchorView;
    }

    public static void callClearPlayState(VodPlayFragment fragment) {
        fragment.clearPlayState();
    }

    public static String getLastPlayUrl(VodPlayFragment fragment) {
        return fragment.lastPlayUrl;
    }

    public static void callHidePauseInfo(VodPlayFragment fragment) {
        fragment.hidePauseInfo();
    }

    public static ArrayList getSourceList(VodPlayFragment fragment) {
        return fragment.sourceList;
    }

    public static String setLastPlayUrl(VodPlayFragment fragment, String url) {
        fragment.lastPlayUrl = url;
        return url;
    }

    public static SafePopupWindow getControlPopup(VodPlayFragment fragment) {
        return fragment.controlPopup;
    }

    public static boolean isErrorHandled(VodPlayFragment fragment) {
        return fragment.errorHandled;
    }

    public static void callSetControlsVisible(VodPlayFragment fragment, boolean visible) {
        fragment.setControlsVisible(visible);
    }

    public static EpisodeSource getDataSource(VodPlayFragment fragment) {
        return fragment.dataSource;
    }

    public static View getControlsView(VodPlayFragment fragment) {
        return fragment.controlsView;
    }

    public static void callRefreshEpisodeState(VodPlayFragment fragment) {
        fragment.refreshEpisodeState();
    }

    public static MenuBinder getMenuBinder(VodPlayFragment fragment) {
        return fragment.menuBinder;
    }

    public static String callGetCurrentTitle(VodPlayFragment fragment) {
        return fragment.getCurrentTitle();
    }

    public static void callUpdateOverlay(VodPlayFragment fragment, boolean flag) {
        fragment.updateOverlay(flag);
    }

    public static EpisodeSource setDataSource(VodPlayFragment fragment, EpisodeSource source) {
        fragment.dataSource = source;
        return source;
    }

    public static void callHideControls(VodPlayFragment fragment) {
        fragment.hideControls();
    }

    public static boolean isSwitchingSource(VodPlayFragment fragment) {
        return fragment.isSwitching;
    }

    public static PlaybackMonitor getPlaybackMonitor(VodPlayFragment fragment) {
        return fragment.playbackMonitor;
    }

    public static void callShowControls(VodPlayFragment fragment) {
        fragment.showControls();
    }

    public static EpisodeListPanel getEpisodeListPanel(VodPlayFragment fragment) {
        return fragment.episodeListPanel;
    }

    public static String getCurrentVodUrl() {
        return CURRENT_VOD_URL;
    }

    public static void callContinuePlayback(VodPlayFragment fragment, Runnable runnable) {
        fragment.continuePlayback(runnable);
    }

    public static EpisodeListPanel setEpisodeListPanel(VodPlayFragment fragment, EpisodeListPanel panel) {
        fragment.episodeListPanel = panel;
        return panel;
    }

    public static String setStaticVodUrl(String url) {
        VodPlayFragment.CURRENT_VOD_URL = url;
        return url;
    }

    public static void callUpdateLoadingState(VodPlayFragment fragment, boolean flag) {
        fragment.updateLoadingState(flag);
    }

    public static String callGetEpisodeTitle(VodPlayFragment fragment) {
        return fragment.getEpisodeTitle();
    }

    public static View getBufferingView(VodPlayFragment fragment) {
        return fragment.bufferingView;
    }

    @Override
    public String formatSourceName(String name) {
        if (name != null) {
            Episode episode = currentEpisode;
            // The result is "" unless both the name and the current episode's source URL are
            // present.
            if (episode != null && episode.getSourceUrl() != null) {
                String sourceUrl = currentEpisode.getSourceUrl();
                Locale locale = Locale.CHINA;
                return String.format(locale, "%s(%s)", name,
                        sourceUrl.toLowerCase(locale).endsWith(".torrent") ? "BT" : getString(R.string.vod_mode_normal));
            }
        }
        return "";
    }

    /**
     * 播放器缓冲开始/结束的信息码
     */
    @Override
    public boolean onInfo(Object mediaPlayer, int what, int extra) {
        // Buffering start notifies the tracker before posting message 5. Buffering end posts
        // message 6 before notifying the tracker.
        if (what == -700001) {
            BufferingTracker.getInstance().onBufferingStart(mediaPlayer);
            uiHandler.sendEmptyMessage(5);
        } else if (what == -700002) {
            uiHandler.sendEmptyMessage(6);
            BufferingTracker.getInstance().onBufferingEnd(mediaPlayer);
        }
        // This is checked separately from the pair above and also posts message 6. The method
        // returns true for every code, including ones it ignores.
        if (what == -700005) {
            uiHandler.sendEmptyMessage(6);
        }
        return true;
    }

    /**
     * 向服务器查询该集是否允许播放，并获取广告信息
     */
    public final void checkPlayPermission(int episodeIndex, Runnable onDone) {
        // Without a data source there is nothing to ask about, and neither onDone nor the detail
        // load runs.
        if (dataSource == null) {
            return;
        }
        // When the check is off, onDone takes priority. Without it, the detail load starts
        // directly.
        if (!MainApp.playCheckEnabled) {
            if (onDone != null) {
                onDone.run();
            } else {
                loadVodDetail();
            }
            return;
        }
        new AsyncTask<Void, Integer, AdPlaylist>() {
            public int errorCode = 0;

            @Override
            public AdPlaylist doInBackground(Void... vs) {
                try {
                    String area = PrefsStore.getString(VodPlayFragment.this.getActivity(), "area");
                    ArrayList list = new ArrayList<>();
                    list.add(new Pair("version", "android"));
                    list.add(new Pair("area", area));
                    list.add(new Pair("type", VodPlayFragment.this.dataSource.getType()));
                    list.add(new Pair("subtype", VodPlayFragment.this.dataSource.getSubtype()));
                    list.add(new Pair("name", "media.title"));
                    list.add(new Pair("stream", "false"));
                    // The server expects a 1-based episode number, so index 0 is sent as "1".
                    list.add(new Pair("episode", String.valueOf(episodeIndex + 1)));
                    HttpResponse response = HttpClient.request(ApiConfig.getPlayCheckUrl(), list);
                    // The error code is read only when the response code is 1. It stays 0
                    // otherwise, and 0 then goes to isHandledError.
                    if (response != null && response.getCode() == 1) {
                        errorCode = JSON.parseObject(response.getBody(), ErrorResponse.class).getErrorCode();
                    }
                    if (response != null && response.isSuccess()) {
                        JSONObject object = new JSONObject(response.getData(null));
                        AdPlaylist playlist = new AdPlaylist();
                        playlist.parse(object);
                        return playlist;
                    }
                } catch (Exception e) {}
                return null;
            }

            @Override
            public void onPostExecute(AdPlaylist playlist) {
                // Results that arrive after the fragment is gone are dropped, so no dialog or
                // playback starts on a dead view.
                if (!VodPlayFragment.this.isFragmentAlive()) {
                    return;
                }
                // A handled server error stops here, before the playlist is looked at.
                // MainApp.skipErrorCheck bypasses this step.
                if (ErrorCodeUtils.isHandledError(errorCode) && !MainApp.skipErrorCheck) {
                    new ErrorHandler(VodPlayFragment.this.getActivity()).handle(errorCode, true);
                    return;
                }
                // A failed request, a non-success response or an exception all end up here. This
                // takes the same path as when the check is disabled.
                if (playlist == null) {
                    Runnable runnable = onDone;
                    if (runnable != null) {
                        runnable.run();
                    } else {
                        VodPlayFragment.this.loadVodDetail();
                    }
                    return;
                }
                VodPlayFragment fragment = VodPlayFragment.this;
                fragment.adPlaylist = playlist;
                // The forbidden dialog is shown only while the activity is not finishing. Either
                // way, playback does not continue.
                if (!fragment.isPlayAllowed() && !VodPlayFragment.this.getActivity().isFinishing()) {
                    VodPlayFragment.this.getForbiddenDialog().show();
                    return;
                }
                VodPlayFragment.this.showAdIfAvailable();
                VodPlayFragment.this.continuePlayback(onDone);
            }
        }.executeOnExecutor(MainApp.threadPool, new Void[0]);
    }

    public final void applySystemBrightness() {
        float brightness;
        try {
            // The system setting is 0..255 and the window expects 0..1. For example, 128 / 255 ≈
            // 0.50.
            brightness = Settings.System.getInt(getActivity().getContentResolver(), "screen_brightness") / 255.0F;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            // If the setting is missing, a dim 0.01 is used rather than leaving the window value
            // unchanged.
            brightness = 0.01F;
        }
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.screenBrightness = brightness;
        getActivity().getWindow().setAttributes(attributes);
        // This clears the flag, so later code sees the window brightness as set explicitly.
        useSystemBrightness = false;
    }

    public void seekToPosition(int position) {
        PlayerController control = player;
        if (control == null) {
            return;
        }
        int duration = control.getDuration();
        if (duration > 0 && position > 0) {
            if (position >= duration) {
                // Clamping keeps the seek off the very end. For example, duration 60000 and
                // position 70000 gives 55000. If duration is 5000 or less, the clamped value is
                // not positive and no seek happens.
                position = duration - 5000;
            }
            if (position > 0) {
                player.seekTo(position);
            }
        }
    }

    public final void playNextWithHint() {
        if (isNextBlocked()) {
            return;
        }
        // The first press only shows a hint and opens a 2000 ms window. A second press inside that
        // window plays the next episode. The runnable reopens the hint afterwards.
        if (shouldShowNextHint) {
            shouldShowNextHint = false;
            CustomToast toast = new CustomToast(getActivity());
            toast.setText(R.string.toast_nextset_hint);
            toast.setIcon(!MainApp.showToastIcon ? R.drawable.toast_shut : 0);
            toast.show();
            uiHandler.postDelayed(resetNextHintRunnable, 2000L);
        } else {
            playNextEpisode();
        }
    }

    public void startSubtitleLoad() {
        ArrayList<String> urls = this.subtitleUrls;
        // Only the first URL is loaded. Style settings are applied before the background load
        // starts.
        if (urls != null && urls.size() != 0) {
            applySubtitleSettings();
            subtitleUrl = this.subtitleUrls.get(0);
            MainApp.threadPool.execute(loadSubtitleRunnable);
        }
    }

    public void initPopups() {
        (adCountdown = new AdCountdown(getActivity(), player, uiHandler, true, adCallback)).setTouchable(true);
        VodOperationWindow window = operationWindow = new VodOperationWindow(getActivity(), player, playbackCallback);
        EpisodeSource source = dataSource;
        window.setSubtitle(source == null ? "" : source.getSubtitle());
        EpisodeSource source2 = dataSource;
        // A null subtitle flag is treated as "". Only the exact value "y" selects the alternate
        // layout.
        if (source2 != null && "y".equals(source2.getSubtitleFlag() != null ? dataSource.getSubtitleFlag() : "")) {
            operationWindow.setAlternateLayout(true);
        } else {
            operationWindow.setAlternateLayout(false);
        }
        VodOperationWindow window2 = operationWindow;
        window2.setVolumeBars(window2.getVolumeLevel());
        operationWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (VodPlayFragment.this.getActivity() != null) {
                    VodPlayFragment fragment = VodPlayFragment.this;
                    // Playback resumes on dismiss only after it has started once, and not while a
                    // dismissal is marked as in progress.
                    if (fragment.playbackStarted && !fragment.isDismissing) {
                        if (MainApp.autoResume && !fragment.player.isPlaying()) {
                            VodPlayFragment.this.player.start();
                        }
                        VodPlayFragment.this.operationWindow.hideCover();
                    }
                }
            }
        });
        operationWindow.setKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // The OSD key listener is looked up on every key, so a replaced listener takes
                // effect without re-registering.
                return VodPlayFragment.getOsdKeyListener(VodPlayFragment.this).onKey(view, keyCode, event);
            }
        });
        osdPopup = new OsdPopup(getActivity());
    }

    public void resizeOperationWindow(int width, int height) {
        // The window is dismissed before resizing. update() then applies the new width and height.
        operationWindow.dismiss();
        operationWindow.setWidth(width);
        operationWindow.setHeight(height);
        operationWindow.update();
    }

    public void resumeAutoPlay() {
        // When auto-play is disabled, neither the flag nor the subtitle list is touched.
        if (!autoPlayEnabled) {
            return;
        }
        autoPlay = true;
        MainApp.setPlayingFlag(true);
        loadSubtitleList();
    }

    public final void reportLoadStage(PlayStage stage) {
        Handler handler = this.uiHandler;
        if (handler == null) {
            return;
        }
        // A null handler means the stage is not reported at all. The stage code goes in arg2.
        Message message = handler.obtainMessage(13);
        message.arg2 = stage.val;
        this.uiHandler.sendMessage(message);
    }

    public void setToolbarVisible(boolean visible) {
        operationWindow.setToolbarVisible(visible);
    }

    /**
     * 获取播放地址
     */
    public final String getPlayUrl(Episode episode) {
        String url = episode.url;
        // Any URL containing ".m3u8" is returned as-is and skips both source resolution and the
        // referer.
        if (url != null && url.contains(".m3u8")) {
            return episode.url;
        }
        // A valid source is resolved by id and key. Otherwise the raw URL is passed with its
        // referer.
        return isValidSource(episode) ? MainApp.getUrlByMode(episode.sourceId, episode.sourceKey) : MainApp.getDirectUrl(episode.url, episode.referer);
    }

    public boolean isSeekEnabled() {
        return seekEnabled;
    }

    public final void loadVodDetail() {
        // An existing data source skips the network detail load.
        if (dataSource != null) {
            prepareSource();
            checkPasswordAndPlay();
            return;
        }
        // With neither a data source nor a record, nothing is loaded and no failure is reported.
        if (vodRecord == null) {
            return;
        }
        DetailLoader.load(getActivity(), vodRecord.getVodId(), null, new DetailLoader.Callback() {
            @Override
            public void onLoaded(EpisodeSource source) {
                VodPlayFragment.setDataSource(VodPlayFragment.this, source);
                VodPlayFragment.callOnDetailLoaded(VodPlayFragment.this);
                VodPlayFragment.this.checkPasswordAndPlay();
            }

            @Override
            public void onError(int errorCode) {
                if (ErrorCodeUtils.isHandledError(errorCode) && !MainApp.skipErrorCheck) {
                    new ErrorHandler(VodPlayFragment.this.getActivity()).handle(errorCode, true);
                    return;
                }
                VodPlayFragment.callReportFailure(VodPlayFragment.this, PlayStage.LOAD_VOD_DETAIL);
            }
        });
    }

    public void setErrorHandled(boolean handled) {
        errorHandled = handled;
    }

    public final void applySubtitleSettings() {
        SubtitleSettings settings = subtitleSettings;
        int offset;
        if (settings != null && settings.isCustom()) {
            int textSize = subtitleSettings.getTextSize();
            // A size of 0 or less keeps the current text size.
            if (textSize > 0) {
                setSubtitleTextSize(textSize);
            }
            int colorIndex = subtitleSettings.getColorIndex();
            int[][] colorSchemes = SubtitleStyles.COLOR_SCHEMES;
            // An index past the end of the scheme table leaves the colors unchanged.
            if (colorIndex < colorSchemes.length) {
                setSubtitleColors(colorSchemes[subtitleSettings.getColorIndex()]);
            }
            setSubtitlePosition(subtitleSettings.getPosition());
            offset = subtitleSettings.getOffset();
        } else {
            int textSize = MainApp.getSubtitleTextSize();
            int[] colors = MainApp.getSubtitleColors();
            int position = MainApp.getSubtitlePosition();
            setSubtitleTextSize(textSize);
            setSubtitleColors(colors);
            setSubtitlePosition(position);
            // Without custom settings the app-wide style is used and any timing offset is reset to
            // 0.
            offset = 0;
        }
        setSubtitleOffset(offset);
    }

    public final ArrayList<Episode> copySourceList() {
        ArrayList<Episode> list = new ArrayList<>();
        // Copying under the instance lock gives a consistent snapshot. It returns null, not an
        // empty list, when there is no source list.
        synchronized (this) {
            if (this.sourceList != null) {
                for (int i = 0; i < this.sourceList.size(); i++) {
                    Episode source = this.sourceList.get(i);
                    // Only name, url, index, referer, sourceKey and sourceId are carried into the
                    // copy.
                    Episode copy = new Episode();
                    copy.name = source.name;
                    copy.url = source.url;
                    copy.index = source.index;
                    copy.referer = source.referer;
                    copy.sourceKey = source.sourceKey;
                    copy.sourceId = source.sourceId;
                    list.add(copy);
                }
                return list;
            }
        }
        return null;
    }

    public boolean isEpisodePlayable(int index) {
        // The index is ignored. Every episode gets the same answer as isPlayAllowed().
        return isPlayAllowed();
    }

    public final void initTrafficJamDialog() {
        alterDialog = new ConfirmDialog(getActivity());
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity());
        builder.setTitle(R.string.traffic_jam);
        builder.setPositiveText(R.string.try_again);// 再试一次
        builder.setNegativeText(R.string.next_set);
        ConfirmDialog.ConfirmCallback retryCallback = new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onClick(ConfirmDialog confirmDialog, View view) {
                VodPlayFragment.getAlterDialog(VodPlayFragment.this).dismiss();
                VodPlayFragment fragment = VodPlayFragment.this;
                if (fragment.currentEpisode != null) {
                    // A retry always starts again from the default source index.
                    fragment.currentSourceIndex = fragment.defaultSourceIndex;
                    fragment.playerInfo = MainApp.getSourceInfo();
                    VodPlayFragment fragment1 = VodPlayFragment.this;
                    SourceInfo info;
                    Handler handler;
                    Object payload;
                    int what;
                    // The stored source URL is used only when no switch is in progress and the URL
                    // is non-empty. Otherwise the current episode is resent with message 12.
                    if (!fragment1.isSwitching && (info = fragment1.playerInfo) != null && !TextUtils.isEmpty(info.url)) {
                        VodPlayFragment fragment2 = VodPlayFragment.this;
                        fragment2.useSourceInfo = true;
                        fragment2.adCountdown.setActive(true);
                        VodPlayFragment fragment3 = VodPlayFragment.this;
                        fragment3.pendingSource = fragment3.currentEpisode;
                        handler = fragment3.uiHandler;
                        payload = fragment3.playerInfo.url;
                        what = 11;
                    } else {
                        VodPlayFragment fragment2 = VodPlayFragment.this;
                        fragment2.useSourceInfo = false;
                        fragment2.adCountdown.setActive(false);
                        VodPlayFragment fragment3 = VodPlayFragment.this;
                        // An exhausted reconnect budget is refilled, so a manual retry always gets
                        // the full count again.
                        if (fragment3.reconnectCount <= 0) {
                            fragment3.reconnectCount = fragment3.maxReconnectCount;
                        }
                        handler = fragment3.uiHandler;
                        payload = fragment3.currentEpisode;
                        what = 12;
                    }
                    handler.sendMessage(handler.obtainMessage(what, payload));
                } else {
                    // Without a current episode, the retry reruns the whole load instead.
                    MainApp.threadPool.execute(fragment.loadRunnable);
                }
            }
        };
        builder.params.positiveButtonClick = retryCallback;
        alterDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // Key 4 on action 0 is BACK pressed. It cancels the dialog and consumes the event.
                if (keyCode == 4 && event.getAction() == 0) {
                    VodPlayFragment.getAlterDialog(VodPlayFragment.this).cancel();
                    return true;
                }
                return false;
            }
        });
        ConfirmDialog.ConfirmCallback nextCallback = new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onClick(ConfirmDialog confirmDialog, View view) {
                VodPlayFragment.getAlterDialog(VodPlayFragment.this).cancel();
                // Play mode 1 shows the trial-end dialog instead of moving to the next episode.
                if (VodPlayFragment.this.dataSource.getPlayMode() == 1) {
                    VodPlayFragment.this.showTrialEndDialog();
                } else {
                    VodPlayFragment.this.playNextEpisode();
                }
            }
        };
        builder.params.negativeButtonClick = nextCallback;
        DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                VodPlayFragment.this.installBackKeyListener();
                View view = VodPlayFragment.this.alterDialog.getCustomView();
                if (view != null) {
                    EpisodeSource source = VodPlayFragment.this.dataSource;
                    // The custom view is shown (0) only for a series whose first group has more
                    // than one episode. Otherwise it is hidden (8).
                    if (source != null && source.hasSeries() && VodPlayFragment.this.dataSource.groups.get(0).episodes.size() > 1) {
                        view.setVisibility(0);
                    } else {
                        view.setVisibility(8);
                    }
                    view.requestFocus();
                }
            }
        };
        builder.params.showListener = showListener;
        alterDialog = builder.build();
    }

    public void setCanPlayNext(boolean flag) {
        autoPlay = flag;
    }

    public final void togglePause() {
        View view = adView;
        // Pause toggling is ignored while the ad view is visible (0).
        if (view != null && view.getVisibility() == 0) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            pauseIcon.setImageResource(R.drawable.osd_pause);
            // Gravity 17 centres the pause popup over the root layout.
            controlPopup.showAtLocation(rootLayout, 17, 0, 0);
            showPauseInfo();
        } else {
            hidePauseInfo();
            player.start();
            // A failure while dismissing is only logged. start() has already been called by then.
            try {
                controlPopup.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean canSeek() {
        PlayerController control = player;
        boolean result = false;
        if (control == null) {
            return false;
        }
        // Precedence makes this (forward && backward) || duration > 0. A positive duration alone
        // is enough to allow seeking.
        return control.canSeekForward() && player.canSeekBackward() || player.getDuration() > 0 ? true : result;
    }
}
