package android.media.ViviTV.fragmens;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlayerMenu;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.VideoViewCallbacks;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import cn.tordarel.p2ptrans.PPTransUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.TimerTask;

import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.AdPanel;
import unnamed.ControlPanel;
import unnamed.CustomToast;
import unnamed.DecodeRules;
import unnamed.DetailLoader;
import unnamed.Episode;
import unnamed.EpisodeItem;
import unnamed.EpisodePanel;
import unnamed.EpisodeQuery;
import unnamed.EpisodeSource;
import unnamed.LoadingTips;
import unnamed.NetworkUtils;
import unnamed.OptionLoader;
import unnamed.PlayConfig;
import unnamed.PlayErrorDialog;
import unnamed.PlayLog;
import unnamed.SafeHandler;
import unnamed.SafeTimer;
import unnamed.SourceGroup;
import unnamed.SourceNames;
import unnamed.SourcePanel;
import unnamed.SpeedMonitor;
import unnamed.SrtEntry;
import unnamed.StreamQuality;
import unnamed.TimeoutSettings;
import unnamed.UrlLoader;
import unnamed.VideoPlayerView;

/**
 * Plays VOD episodes and ads. Every playback step is driven by message codes on uiHandler, so
 * state changes happen on the handler thread.
 */
public class VodPlayFragment extends Fragment implements VideoViewCallbacks.OnPlayListener, VideoViewCallbacks.CompletionListener,
        VideoViewCallbacks.InfoListener, VideoViewCallbacks.ErrorListener, VideoViewCallbacks.OnSeekListener,
        AdManager.AdStateListener, PlayerMenu.SourceListener, PlayerMenu.SharpnessListener, UrlLoader.Callback,
        OptionLoader.Callback, SpeedMonitor.Callback, VideoViewCallbacks.OnTimeoutListener {

    // 字幕定时任务是否在运行
    public static boolean subtitleRunning;
    public static final int MSG_SUBTITLE = 14;
    public static final int AD_CHECK_INTERVAL = 20;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public TextView titleText;
    public TextView timeText;
    public PlayListener playListener;
    // 字幕
    public TextView subtitleView;
    public Episode currentEpisode;
    /**
     * Compared with currentEpisode in message 12 to tell a retry from a new episode.
     */
    public Episode lastPlayedSource;
    public String parseUrl;
    public Map<Integer, SrtEntry> subtitleMap;
    public AsyncTask asyncTask;
    public ControlPanel controlPanel;
    public TordarelVideoView videoView;  // 视频视图
    public float brightness;
    public UrlLoader urlLoader;
    public FrameLayout playerContainer;
    public FragmentManager fragmentManager;
    public View contentView;
    public VideoPlayerView player;
    public AdPanel adPanel;
    public ImageView coverImage;
    public EpisodeSource dataSource;
    public SourcePanel sourcePanel;
    public VodRecode vodRecord;
    public StreamQuality sharpness;
    public int playIndex;
    public EpisodePanel episodePanel;
    public TextView tipText;
    public long startTimestamp;
    public String currentUrl;
    public DetailLoader detailLoader;
    public SubtitleTask subtitleTask;
    public View loadingView;
    public WindowManager.LayoutParams overlayParams;
    public ArrayList<Episode> sourceList;
    public WindowManager windowManager;
    // 接近片尾的判断余量
    public int endOffset;
    public PlayerMenu playerMenu;
    public AnimationDrawable loadingAnimation;
    public SafeTimer timer;
    public View rootView;
    public PlayErrorDialog errorDialog = null;
    public AdLoader adLoader = null;
    /**
     * Replays of the same episode allowed per failure chain. playRetryLeft restarts from this
     * value.
     */
    public int maxPlayRetry = 2;
    public int maxUrlRetry = 2;
    /**
     * Checked in message 13 before the URL is fetched again.
     */
    public int urlRetryLeft = 2;
    public int playRetryLeft = 2;
    public boolean firstPlay = true;
    public EpisodeQuery episodeQuery = null;
    // 是否正在播放广告
    public boolean adPlaying = false;
    // 广告结束后要播放的地址
    public Episode pendingSource = null;
    public boolean resumeFromHistory = false;
    public int parseType = 2;
    public SafeTimer subtitleTimer = new SafeTimer();
    /**
     * Starts empty, so the first non-empty subtitle always counts as new.
     */
    public String lastSubtitle = "";
    public Dialog alertDialog = null;
    public boolean autoPlayOnError = false;
    @Deprecated
    public int lastPosition = 0;
    public long lastKeyTime = 0L;
    public boolean firstLoad = true;

    // 按播放进度查找并发送当前字幕
    public class SubtitleTask extends TimerTask {
        public SubtitleTask() {}

        @Override
        public void run() {
            // The static flag can stop output without cancelling the task.
            if (!VodPlayFragment.isSubtitleRunning()) {
                return;
            }
            try {
                int currentPosition = player.getCurrentPosition();
                for (Integer key : subtitleMap.keySet()) {
                    SrtEntry entry = subtitleMap.get(key);
                    Message message = Message.obtain();
                    message.what = 12313;
                    // Both bounds are exclusive. For an entry from 1000 to 3000, position 1000
                    // matches nothing and 1001 matches. The first match in the map's key order
                    // wins.
                    if (currentPosition > entry.getStart() && currentPosition < entry.getEnd()) {
                        // An unchanged text is not resent. The UI side checks lastSubtitle again,
                        // because this read happens on the timer thread.
                        if (!entry.getText().equals(lastSubtitle)) {
                            message.obj = entry.getText();
                            uiHandler.sendMessage(message);
                        }
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface PlayListener {
        void onPlayStateChanged(boolean playing);

        void onEpisodeChanged(int index);

        void onPlayExit();
    }

    /**
     * The val codes travel in message.arg2 of message 13 and choose the error text.
     */
    public enum PlayErrorType {
        LOAD_VOD_DETAIL(101),
        VIDEO_PLAYER(102),
        RETRIEVE_URL(103),
        LOCAL_PARSE(104),
        NO_URL(105),
        VIDEO_PLAYER_TIMEOUT_ERROR(106);

        int val;

        PlayErrorType(int val) {
            this.val = val;
        }
    }

    public Handler uiHandler = new SafeHandler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message message) {
            // Messages arriving after isAlive() turns false are dropped before any view is
            // touched.
            if (!isAlive()) {
                return;
            }
            super.handleMessage(message);
            switch (message.what) {
                case 5: {
                    // 显示加载界面
                    loadingView.setVisibility(View.VISIBLE);
                    String tip = getLoadingTip();
                    int tipRes = message.arg1;
                    // A nonzero arg1 selects a tip resource. 0 keeps the default loading tip.
                    if (tipRes != 0) {
                        tip = LoadingTips.getTip(VodPlayFragment.this, tipRes);
                    }
                    getLoadingView().setTip(tip);
                    updateLoadingTip(tip);
                    startLoadingAnimation();
                    startSpeedCheck();
                    updateControlBar(true);
                    return;
                }
                case 6: {
                    // 隐藏加载界面
                    loadingView.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    // Stops the speed runnable together with the loading view.
                    uiHandler.removeCallbacks(speedRunnable);
                    stopLoadingAnimation();
                    updateControlBar(true);
                    return;
                }
                case 7: {
                    // arg1 is the source index and arg2 the episode index. The listener is told
                    // before playback starts.
                    vodRecord.setSourceIndex(message.arg1);
                    vodRecord.setEpisodeIndex(message.arg2);
                    if (playListener != null) {
                        playListener.onEpisodeChanged(vodRecord.getEpisodeIndex());
                    }
                    playEpisode();
                    return;
                }
                case 10: {
                    // 切换播放源
                    vodRecord.setSourceIndex(message.arg1);
                    // The position is saved before switching so the new source resumes from the
                    // same point.
                    vodRecord.setPositon(player.getCurrentPosition());
                    SourceGroup source = dataSource.sources.get(vodRecord.getSourceIndex());
                    if (playerMenu != null) {
                        playerMenu.setSourceIndex(vodRecord.getSourceIndex());
                    }
                    if (sourcePanel != null) {
                        sourcePanel.setSourceName(SourceNames.getDisplayName(source.name));
                    }
                    ArrayList<EpisodeItem> episodes = dataSource.sources.get(vodRecord.getSourceIndex()).episodes;
                    // When the new source has fewer episodes, the index is clamped to its last
                    // one. For example, index 12 with 10 episodes becomes 9.
                    if (vodRecord.getEpisodeIndex() > episodes.size() - 1) {
                        CustomToast toast = new CustomToast(getActivity());
                        toast.setDuration(1);
                        toast.setMessage(getString(R.string.source_not_updated)
                                + vodRecord.getEpisodeIndex()
                                + getString(R.string.last_set));
                        toast.show();
                        vodRecord.setEpisodeIndex(episodes.size() - 1);
                    }
                    playEpisode();
                    showEpisodeInfo(false);
                    return;
                }
                case 11: {
                    // 播放广告
                    String adUrl = (String) message.obj;
                    Log.d("info", "play ad url:" + adUrl);
                    Log.e("VodPlayFragment", "MSG_PLAY_AD hard:" + MainApp.hardDecode);
                    // A null ad URL is ignored and nothing is started.
                    if (adUrl == null) {
                        return;
                    }
                    String url = wrapPlayUrl(adUrl);
                    player.setVideoURI(Uri.parse(url));
                    player.start();
                    uiHandler.sendEmptyMessage(5);
                    return;
                }
                case 12: {
                    // 播放指定地址
                    currentEpisode = (Episode) message.obj;
                    Log.d("info", "after the changed sharpness=" + sharpness);
                    Log.e("VodPlayFragment", "paly url = " + message.obj);
                    if (currentEpisode == null) {
                        return;
                    }
                    currentUrl = currentEpisode.getUrl();
                    PlayLog.getInstance().write("vod " + currentEpisode.getUrl());
                    if (playerMenu != null) {
                        playerMenu.dismiss();
                    }
                    showLoading(true);
                    if (asyncTask != null) {
                        asyncTask.cancel(true);
                        asyncTask = null;
                    }
                    // Hard decoding is reapplied only when the episode changes and the decode mode
                    // is 0. A retry of the same episode keeps whatever decode setting the earlier
                    // attempt left.
                    if ((lastPlayedSource == null || !currentEpisode.equals(lastPlayedSource)) && MainApp.getDecodeMode() == 0) {
                        MainApp.hardDecode = true;
                        player.setIsHardDecode(true);
                    }
                    String model = Build.MODEL;
                    if (!TextUtils.isEmpty(model) && "MIBOX3".equalsIgnoreCase(model.trim())) {
                        MainApp.hardDecode = false;
                        if (player instanceof TordarelVideoView) {
                            ((TordarelVideoView) player).setMediaCodecEnabled(true);
                        }
                        player.setIsHardDecode(MainApp.hardDecode);
                    } else {
                        String decodeMode = PlayConfig.getInstance().getDecodeMode(currentEpisode.getUrl());
                        // Only "soft" or "hard" from the per-URL config change the decode flag.
                        // Any other value keeps the current one.
                        if ("soft".equals(decodeMode)) {
                            MainApp.hardDecode = false;
                        } else if ("hard".equals(decodeMode)) {
                            MainApp.hardDecode = true;
                        }
                        videoView.setIsHardDecode(MainApp.hardDecode);
                    }
                    if (PlayConfig.getInstance().isLiveOptimized(currentEpisode.sourceName)) {
                        videoView.setLiveOptimizeEnabled(true);
                    }
                    if (!MainApp.hardDecode) {
                        videoView.setMediaCodecEnabled(true);
                    }
                    Log.e("VodPlayFragment", "MSG_PLAY hard:" + MainApp.hardDecode);
                    // A repeated message for the same episode object counts as a retry and keeps
                    // the remaining count. Only a different episode restarts it from maxPlayRetry.
                    if (lastPlayedSource == null || !currentEpisode.equals(lastPlayedSource)) {
                        playRetryLeft = maxPlayRetry;
                        Log.e("VodPlayFragment", "reset play retry count");
                    }
                    // A start position of 0 or less keeps the position already in the record. arg2
                    // equal to 15 marks a resume from history.
                    int startPosition = message.arg1;
                    if (startPosition > 0) {
                        vodRecord.setPositon(startPosition);
                    }
                    if (message.arg2 == 15) {
                        resumeFromHistory = true;
                    }
                    sharpness = currentEpisode.sharpness;
                    String playUrl;
                    if (currentEpisode.type == 7 && MainApp.isP2pAvailable()) {
                        // 种子播放
                        String torrentPath = getTorrentFilePath();
                        // Without a torrent path, the torrent service is stopped and playback
                        // moves to the next URL in sourceList.
                        if (TextUtils.isEmpty(torrentPath)) {
                            stopTorrentService();
                            playNextUrl(sourceList);
                            return;
                        }
                        currentEpisode.setLocalPath(torrentPath);
                        File file = new File(torrentPath);
                        // If the torrent file is not present locally, only the loading view is
                        // shown and the download starts. Playback does not begin in this pass.
                        if (!(currentEpisode.isLocal() && file.exists())) {
                            uiHandler.sendEmptyMessage(5);
                            downloadTorrent(currentEpisode);
                            return;
                        }
                        playUrl = PPTransUtils.getTorrentPlayUrl(torrentPath,
                                true, MainApp.p2pHost, MainApp.p2pPort);
                        startTorrentPlay(torrentPath, true);
                    } else {
                        int type = currentEpisode.type;
                        if (type == 5) {
                            playUrl = currentEpisode.getUrl();
                            if (playUrl != null) {
                                if (playUrl.contains("fuyin.tv")) {
                                    playUrl = VodPlayFragment.fixFuyinUrl(playUrl);
                                } else {
                                    playUrl.startsWith("https://");
                                }
                            }
                        } else if (type == 8) {
                            String url = currentEpisode.getUrl();
                            // Uses "&" when a query already exists, otherwise "?". For example,
                            // "a?x=1" becomes "a?x=1&rel=0".
                            playUrl = url.concat(url.contains("?") ? "&rel=0"
                                    : "?rel=0");
                        } else {
                            MediaEncHelper helper = MediaEncHelper.getInstance(getActivity());
                            if (PlayConfig.getInstance().isParallelUrl(currentEpisode.getUrl())) {
                                playUrl = helper.getLocalDownUrlWithParallelForVod(currentEpisode.getUrl(),
                                        2, false, false);
                            } else if (currentEpisode.getEncryptType() != 0) {
                                boolean cacheEnabled = PlayConfig.getInstance().isCacheEnabled();
                                playUrl = helper.getLocalDownUrlWithParallelForVod(currentEpisode.getUrl(),
                                        2, cacheEnabled);
                            } else if (!needsLocalProxy(currentEpisode)
                                    && (currentEpisode.getUrl() == null
                                    || !currentEpisode.getUrl().startsWith("https://"))) {
                                playUrl = currentEpisode.getUrl();
                            } else {
                                playUrl = getProxyUrl(currentEpisode);
                            }
                        }
                    }
                    if (currentEpisode.type == 8) {
                        controlPanel.setWebMode(true);
                        showWebPlayer();
                        // The web player takes its start point from the saved record, or 0 when
                        // there is none.
                        player.setStartMillSeconds(vodRecord == null ? 0L : vodRecord.getPositon());
                    } else {
                        controlPanel.setWebMode(false);
                        showVideoPlayer();
                    }
                    controlPanel.setPlayer(player);
                    controlPanel.setLocked(false);
                    // Falls back to 30000 for the play timeout when no setting overrides it.
                    player.setTimeoutDuration(TimeoutSettings.getInstance().getPlayTimeout(30000));
                    if (DecodeRules.forceSoftDecode(currentEpisode.sourceName)) {
                        player.setIsHardDecode(false);
                        coverImage.setVisibility(View.VISIBLE);
                    } else {
                        coverImage.setVisibility(View.INVISIBLE);
                    }
                    String finalUrl = wrapPlayUrl(playUrl);
                    if (player instanceof TordarelVideoView) {
                        ((TordarelVideoView) player).setEnableHlsVodOptimize(MainApp.hlsVodOptimize);
                    }
                    player.setVideoURI(Uri.parse(finalUrl),
                            VodPlayFragment.getRequestHeaders(VodPlayFragment.this, finalUrl));
                    player.start();
                    // This is set only after start(), so the next message 12 for this episode
                    // counts as a retry and does not reset decoding or the retry count.
                    lastPlayedSource = currentEpisode;
                    uiHandler.sendEmptyMessage(5);
                    startPlayTimer();
                    reportPlayStart();
                    return;
                }
                case 13: {
                    // 播放出错或结束
                    if (adPlaying) {
                        if (isAlive()) {
                            player.stopPlayback();
                            adPlaying = false;
                            adPanel.setAdVisible(false);
                            uiHandler.sendMessage(uiHandler.obtainMessage(12, pendingSource));
                        }
                        return;
                    }
                    MainApp.onPlayFailed();
                    // Retry order on failure: replay the same episode while playRetryLeft is at
                    // least 1, then fetch the URL again while urlRetryLeft is at least 1, then
                    // move a torrent episode on to the next URL, and only then auto-play the next
                    // episode or show the error dialog. With maxPlayRetry at 2, that allows two
                    // replays.
                    if (!adPlaying && currentEpisode != null && playRetryLeft >= 1) {
                        // Message 12 is queued before the decrement, but it runs later on this
                        // same thread, so it already sees the reduced count. Case 12 resets the
                        // count only for a different episode.
                        uiHandler.sendMessage(uiHandler.obtainMessage(12, currentEpisode));
                        VodPlayFragment.decreasePlayRetry(VodPlayFragment.this);
                        Log.e("VodPlayFragment",
                                "retry play, remain: " + playRetryLeft);
                        return;
                    }
                    if (urlRetryLeft >= 1) {
                        MainApp.executor.execute(retrieveUrlRunnable);
                        return;
                    }
                    if (playRetryLeft <= 0 && currentEpisode != null && currentEpisode.getType() == 7) {
                        showLoading(true);
                        stopTorrentService();
                        playNextUrl(sourceList);
                        return;
                    }
                    if (isAlive()) {
                        player.stopPlayback();
                        if (autoPlayOnError) {
                            CustomToast toast = new CustomToast(getActivity());
                            toast.setText(R.string.tip_auto_play_set_when_error);
                            toast.setIcon(R.drawable.toast_err);
                            toast.show();
                            playNext();
                            return;
                        }
                        // No dialog is shown while the activity is finishing.
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        if (!NetworkUtils.isConnected(getActivity())) {
                            errorDialog.setMessage(getActivity().getString(R.string.is_set_up_network));
                        } else {
                            // arg2 carries a PlayErrorType value. 0 shows the plain traffic-jam
                            // text, 103 no URL, 106 timeout, and 102 check URL. Any other code is
                            // appended, as in "text(104)".
                            int errorCode = message.arg2;
                            if (errorCode == 0) {
                                errorDialog.setMessage(getString(R.string.traffic_jam));
                            } else if (errorCode == PlayErrorType.RETRIEVE_URL.val) {
                                errorDialog.setMessage(getActivity().getString(R.string.play_error_not_url));
                            } else if (errorCode == PlayErrorType.VIDEO_PLAYER_TIMEOUT_ERROR.val) {
                                errorDialog.setMessage(getActivity().getString(R.string.play_error_time_out));
                            } else if (errorCode != PlayErrorType.VIDEO_PLAYER.val) {
                                errorDialog.setMessage(String.format(Locale.CHINA, "%s(%d)",
                                        getString(R.string.traffic_jam),
                                        message.arg2));
                            } else {
                                errorDialog.setMessage(getActivity().getString(R.string.play_error_check_url));
                            }
                        }
                        errorDialog.show();
                    }
                    return;
                }
                case 14:
                    if (tipText.getParent() != null) {
                        windowManager.removeView(tipText);
                    }
                    return;
                case 16:
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    return;
                case 17:
                    playNext();
                    return;
                case 18:
                    showPlayNextTip(Boolean.FALSE);
                    return;
                case 19:
                    lastPosition = player.getCurrentPosition();
                    return;
                case 20: {
                    // 检查是否接近片尾
                    if (player != null && player.isPlaying()) {
                        if (MainApp.skipEndingEnabled()) {
                            int currentPosition = player.getCurrentPosition();
                            int duration = player.getDuration();
                            // Skips the ending once the remaining time is within endOffset. For
                            // example, with a duration of 2700000, an endOffset of 120000 and a
                            // position of 2580000, it seeks to the end.
                            if (currentPosition + endOffset >= duration) {
                                player.seekTo(duration);
                            }
                        }
                        // The next-episode tip update runs on every check while playing, whether
                        // or not the ending is skipped.
                        uiHandler.sendEmptyMessage(18);
                    }
                    return;
                }
                case 233: {
                    // parseType is stored for every arg2 value, but only type 2 starts
                    // parseRunnable on obj.
                    if ((parseType = message.arg2) == 2) {
                        parseUrl = (String) message.obj;
                        MainApp.executor.execute(parseRunnable);
                    }
                    return;
                }
                case 255: {
                    // 启动字幕定时任务
                    if (MainApp.subtitleEnabled() && subtitleMap != null) {
                        VodPlayFragment.subtitleRunning = true;
                        // The previous task is cancelled so two tasks never post subtitles at
                        // once. The pending clear is dropped as well.
                        if (subtitleTask != null) {
                            subtitleTask.cancel();
                        }
                        uiHandler.removeMessages(787878);
                        subtitleTask = new SubtitleTask();
                        // The first lookup runs after 200 ms, then every 500 ms.
                        subtitleTimer.schedule(subtitleTask, 200L, 500L);
                        return;
                    }
                    // With subtitles disabled or no map loaded, any shown text is cleared.
                    subtitleView.setText("");
                    return;
                }
                case 301:
                    setMenuVisible(false);
                    return;
                case 304:
                    checkPlayTimeout();
                    return;
                case 12313: {
                    // 显示字幕
                    try {
                        String subtitle = (String) message.obj;
                        if (subtitle != null) {
                            if (!lastSubtitle.equals(subtitle)) {
                                // Html.fromHtml ignores raw newlines, so they are turned into
                                // <br/> to keep line breaks.
                                subtitleView.setText(Html.fromHtml(subtitle.replace("\n", "<br/>")));
                                lastSubtitle = subtitle;
                                uiHandler.removeMessages(787878);
                                // Each new line restarts a 2 s clear, so a line that stops
                                // matching disappears 2 s after it was shown.
                                uiHandler.sendEmptyMessageDelayed(787878, 2000L);
                            }
                            return;
                        }
                        subtitleView.setText("");
                        return;
                    } catch (Exception e) {
                        subtitleView.setText("");
                        e.printStackTrace();
                        return;
                    }
                }
                case 787878:
                    // 清除字幕
                    subtitleView.setText("");
                    return;
                default:
                    return;
            }
        }
    };
}
