/*
 * Plays one on-demand video in a fragment. It reads the video and its play record from the host
 * intent, then asks a server whether the episode may play and which ads go with it. Next it
 * resolves a stream URL for the wanted quality and plays it in a TordarelVideoView. Nearly every
 * state change goes through uiHandler messages: 7 starts an episode, 12 plays a resolved stream,
 * 13 works through failures and 5 and 6 show or hide the loading view. Ads run in AdSessionHandle
 * sessions started here, SRT subtitles are shown by a timer task, and keys and touch gestures map
 * to seeking, volume, brightness and the control bar. onCreateView must build the views, popups
 * and record before playCurrentEpisode starts the chain, and onDestroy cancels timers, ad sessions
 * and pending messages.
 */
package android.media.ViviTV.fragmens;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.PackagePurchaseActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.activity.VideoAlbumActivityBase;
import android.media.ViviTV.activity.VideoAlbumActivityV2;
import android.media.ViviTV.ad.model.BaseAdInfo;
import android.media.ViviTV.ad.model.MiddleAdInfo;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.media.ViviTV.ad.model.SubtitleAdInfo;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlayerMenuPopup;
import android.media.ViviTV.player.VodPlayer;
import android.media.ViviTV.player.widget.DecodeErrorChecker;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.VideoViewCallbacks;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.tordarel.DLBT.DLBT_DOWNLOAD_STATE;
import cn.tordarel.baselibrary.utils.SafePopupWindow;
import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.p2ptrans.PPTransUtils;
import com.alibaba.fastjson.JSON;
import com.alravo.sdk.AlraVo;
import com.squareup.picasso.Picasso;
import net.soulwolf.widget.ratiolayout.widget.RatioImageView;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.filefilter.FileFilterUtils;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import unnamed.AccelerationChecker;
import unnamed.ActiveBiz;
import unnamed.AdBreakListener;
import unnamed.AdBreakPlayer;
import unnamed.AdCacheManager;
import unnamed.AdCountdown;
import unnamed.AdEventListener;
import unnamed.AdImageLoader;
import unnamed.AdItem;
import unnamed.AdOverlayRenderer;
import unnamed.AdPlayState;
import unnamed.AdPlaylist;
import unnamed.AdSessionHandle;
import unnamed.AdStateListener;
import unnamed.ApiConfig;
import unnamed.AsyncLoader;
import unnamed.CodeErrorHandler;
import unnamed.ConfirmDialog;
import unnamed.CustomToast;
import unnamed.DataSourceTask;
import unnamed.DateUtil;
import unnamed.DecodeRules;
import unnamed.DetailLoader;
import unnamed.DetailPanel;
import unnamed.Episode;
import unnamed.ScaleMode;
import unnamed.EpisodeDetail;
import unnamed.EpisodeGridAdapter;
import unnamed.EpisodeGroup;
import unnamed.EpisodeListAdapter;
import unnamed.EpisodeListPanel;
import unnamed.EpisodePanel;
import unnamed.EpisodeQuery;
import unnamed.EpisodeSource;
import unnamed.ErrorResponse;
import unnamed.HashUtil;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.ImageAdSession;
import unnamed.IndexUtil;
import unnamed.IoUtils;
import unnamed.ItemSelectListener;
import unnamed.LabelHelper;
import unnamed.LoadingTips;
import unnamed.Logger;
import unnamed.MenuBinder;
import unnamed.NetworkUtil;
import unnamed.OperationWindowHelper;
import unnamed.OptionsPopup;
import unnamed.OsdPopup;
import unnamed.PlaySettings;
import unnamed.PlaySource;
import unnamed.PlayStatistics;
import unnamed.PlaybackSpeed;
import unnamed.PlaybackTracker;
import unnamed.PlayerConfig;
import unnamed.PositionProvider;
import unnamed.PostRollAd;
import unnamed.PreRollAd;
import unnamed.PrefsStore;
import unnamed.QualityPopup;
import unnamed.RecordManager;
import unnamed.ResourceTextHelper;
import unnamed.SafeHandler;
import unnamed.ScaleListener;
import unnamed.SeekGestureHandler;
import unnamed.SettingsPopup;
import unnamed.SourceInfo;
import unnamed.SourceNames;
import unnamed.SourcePanel;
import unnamed.SourcePopup;
import unnamed.SrtEntry;
import unnamed.StatsReporter;
import unnamed.StreamQuality;
import unnamed.SubtitleParser;
import unnamed.SubtitleSettings;
import unnamed.SubtitleStyles;
import unnamed.TextJoiner;
import unnamed.TimeFormatter;
import unnamed.TimeoutConfig;
import unnamed.TypefaceUtils;
import unnamed.UserAgentBuilder;
import unnamed.VideoRules;
import unnamed.VodOperationWindow;

/**
 * One instance plays one video. The player, the popups and the ad sessions call back into it
 * through the implemented listener interfaces. Most state sits in public fields, and the inner
 * callbacks reach the same fields through the static accessors below, which take the fragment as
 * an argument. So a value written in one callback is seen by every other path, and all handler
 * work happens on the main thread.
 */
public class VodPlayFragment extends Fragment implements VideoViewCallbacks.OnPlayListener, VideoViewCallbacks.CompletionListener,
        VideoViewCallbacks.InfoListener, VideoViewCallbacks.ErrorListener, VideoViewCallbacks.OnSeekListener,
        AdSessionHandle.OnAdStateListener, PlayerMenuPopup.OnPlayerStateListener, PlayerMenuPopup.OnPlayerEventListener,
        QualityPopup.QualityListener, ItemSelectListener.OnItemClickListener, ScaleListener.ScaleCallback,
        VideoViewCallbacks.OnInfoListener {

    // 字幕定时任务是否在运行
    public static boolean adEnabled;
    public static final int MSG_SUBTITLE = 14;
    public static final int AD_CHECK_INTERVAL = 20;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public TextView titleText;
    public TextView timeText;
    public PlaybackListener playListener;
    // 字幕
    public TextView subtitleView;
    /**
     * The stream that message 12 last started. Message 13 replays it, cacheTorrentFile re-sends it
     * once the torrent file is on disk, and the retry dialog plays it again.
     */
    public Episode currentEpisode;
    /**
     * Set after each start in message 12 and compared with the next stream. A different stream
     * refills the replay budget and, in automatic decode mode, starts again on hardware decoding.
     * A replay of the same stream keeps both as they were.
     */
    public Episode lastPlayedSource;
    /**
     * The stream-list address that message 233 hands to parseRunnable, which fetches it on
     * MainApp.executor.
     */
    public String parseUrl;
    /**
     * Parsed SRT cues, keyed by start time in milliseconds after the subtitle offset is applied.
     * It is null when no subtitle is loaded; message 255 then clears the text instead of starting
     * the cue task.
     */
    public Map<Integer, SrtEntry> subtitleMap;
    public AsyncTask asyncTask;
    public VodOperationWindow operationWindow;
    public TordarelVideoView videoView;  // 视频视图
    public float brightness;
    public QualityPopup urlLoader;
    public FrameLayout playerContainer;
    public FragmentManager fragmentManager;
    public View contentView;
    /**
     * Always the same object as videoView once showVideoView has run in initViews. All playback
     * calls go through this field.
     */
    public TordarelVideoView player;
    public ImageView coverImage;
    public EpisodeSource dataSource;
    public SourcePanel sourcePanel;
    public VodRecode vodRecord;
    public StreamQuality sharpness;
    public int playIndex;
    public EpisodePanel episodePanel;
    public TextView nameText;
    public long startTimestamp;
    public String currentUrl;
    public DetailPanel detailLoader = null;

    public PositionCheckTask subtitleTask;
    public View loadingView;
    public WindowManager.LayoutParams overlayParams;
    public ArrayList<Episode> sourceList;
    public WindowManager windowManager;
    // 接近片尾的判断余量
    public int endOffset;
    public PlayerMenuPopup playerMenu;
    public AnimationDrawable loadingAnimation;
    public Timer timer;
    public View rootView;
    public ConfirmDialog alertDialog = null;
    public AdBreakPlayer adLoader;
    /**
     * maxPlayRetry and playRetryLeft count replays of the same stream in message 13. maxUrlRetry
     * and urlRetryLeft limit fresh URL lookups through retrieveUrlRunnable, which decrements
     * urlRetryLeft once per run. Message 12 refills only playRetryLeft, and only when the stream
     * differs from the last one.
     */
    public int maxPlayRetry = 2;
    public int maxUrlRetry = 2;
    public int urlRetryLeft = 2;
    public int playRetryLeft = 2;
    public boolean firstPlay = true;
    public EpisodeQuery episodeQuery = null;
    // 是否正在播放广告
    public boolean adPlaying = false;
    // 广告结束后要播放的地址
    public Episode pendingSource = null;
    /**
     * Set when message 12 arrives with arg2 equal to 15.
     */
    public boolean resumeFromHistory = false;
    /**
     * Message 233 stores its arg2 here. The stream list is fetched only when that value is 2.
     */
    public int parseType = 2;
    /**
     * One Timer shared by successive PositionCheckTasks. Message 255 cancels the old task before
     * it schedules a new one, first after 200 ms and then every 500 ms.
     */
    public Timer subtitleTimer = new Timer();
    /**
     * Holds the subtitle text now on screen. Message 12313 and PositionCheckTask compare against
     * it, so the same cue is not drawn twice.
     */
    public String currentUrl2 = "";
    public boolean autoPlayOnError = false;
    /**
     * Written by message 19 with the player position at that moment.
     */
    public long lastPosition;
    public long lastKeyTime = 0L;
    public boolean firstLoad = true;

    /**
     * Serves every playback message on the main thread. The switch uses literal codes, and the
     * meaning of each code is given at its case. Worker threads and timers only send messages
     * here, so all view and player work stays on the main thread.
     */
    public Handler uiHandler = new SafeHandler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message message) {
            // isAlive needs playbackStarted, set in onActivityCreated, and a live activity that is
            // not finishing. Messages that arrive before start-up or after onDestroy are dropped
            // here.
            if (!isAlive()) {
                return;
            }
            super.handleMessage(message);
            switch (message.what) {
                // A non-zero arg1 picks a tip through LoadingTips instead of the default loading
                // text. The speed monitor started here posts speedRunnable only when net-speed
                // display is both enabled and visible.
                case 5: {
                    // 显示加载界面
                    loadingView.setVisibility(View.VISIBLE);
                    String tip = getLoadingTip();
                    int tipRes = message.arg1;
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
                    // Removing speedRunnable stops the once-a-second speed display together with
                    // the loading view.
                    uiHandler.removeCallbacks(speedRunnable);
                    stopLoadingAnimation();
                    updateControlBar(true);
                    return;
                }
                // arg1 is the source index and arg2 the episode index. Every episode change
                // arrives here: a pick in the episode dialog, next or previous, and
                // playEpisode(int).
                case 7: {
                    vodRecord.setSourceIndex(message.arg1);
                    vodRecord.setEpisodeIndex(message.arg2);
                    // The subtitle list follows the new episode: its URL is looked up, the last
                    // episode's lines and tracks go.
                    prepareSource();
                    clearSubtitles();
                    subtitlePopup = null;
                    selectedSubtitle = null;
                    lastSourceIndex = 0;
                    if (playListener != null) {
                        playListener.onEpisodeChanged(vodRecord.getEpisodeIndex());
                    }
                    // playEpisode repeats the VIP and free-episode checks before the streams of
                    // the new episode are resolved.
                    playEpisode();
                    return;
                }
                case 10: {
                    // 切换播放源
                    vodRecord.setSourceIndex(message.arg1);
                    // The current position is kept in the record, so onPrepared can seek the new
                    // source to the same point.
                    vodRecord.setPositon(player.getCurrentPosition());
                    PlaySource source = dataSource.sources.get(vodRecord.getSourceIndex());
                    if (playerMenu != null) {
                        playerMenu.setSourceIndex(vodRecord.getSourceIndex());
                    }
                    if (sourcePanel != null) {
                        sourcePanel.setSourceName(SourceNames.getDisplayName(source.name));
                    }
                    ArrayList<Episode> episodes = dataSource.sources.get(vodRecord.getSourceIndex()).episodes;
                    // A source with fewer episodes clamps the index to its last episode. With 10
                    // episodes and index 12, the toast names 12 and playback moves to index 9.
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
                // obj is the URL of an ad video, sent by applyResolutions or by the retry dialog.
                // The feature waits in pendingSource until message 13 or onCompletion sends it on.
                case 11: {
                    // 播放广告
                    String adUrl = (String) message.obj;
                    Log.d("info", "play ad url:" + adUrl);
                    Log.e("VodPlayFragment", "MSG_PLAY_AD hard:" + MainApp.hardDecode);
                    // A null URL ends the message without touching the player.
                    if (adUrl == null) {
                        return;
                    }
                    String url = wrapPlayUrl(adUrl);
                    player.setVideoURI(Uri.parse(url));
                    player.start();
                    uiHandler.sendEmptyMessage(5);
                    return;
                }
                // The central "play this stream" step. obj is the Episode chosen by
                // applyResolutions, onSwitchStream, playNextUrl or a retry. An arg1 above zero
                // overrides the resume position, and an arg2 of 15 marks a resume from history.
                case 12: {
                    // 播放指定地址
                    currentEpisode = (Episode) message.obj;
                    Log.d("info", "after the changed sharpness=" + sharpness);
                    Log.e("VodPlayFragment", "paly url = " + message.obj);
                    if (currentEpisode == null) {
                        return;
                    }
                    currentUrl = currentEpisode.getUrl();
                    PlaybackTracker.getInstance().log("vod " + currentEpisode.getUrl());
                    if (playerMenu != null) {
                        playerMenu.dismiss();
                    }
                    showLoading(true);
                    // A torrent task still running for the previous stream is cancelled, so its
                    // result cannot restart an older stream later.
                    if (asyncTask != null) {
                        asyncTask.cancel(true);
                        asyncTask = null;
                    }
                    // In automatic decode mode (getDecodeMode 0), a new stream starts on hardware
                    // decoding. A replay of the same stream keeps the decoder that onError chose
                    // for it.
                    if ((lastPlayedSource == null || !currentEpisode.equals(lastPlayedSource)) && MainApp.getDecodeMode() == 0) {
                        MainApp.hardDecode = true;
                        player.setIsHardDecode(true);
                    }
                    // One device model is always put on software decoding with MediaCodec turned
                    // on. On every other device the per-URL setting decides: "soft" or "hard"
                    // switches the mode, and any other value keeps the current one.
                    String model = Build.MODEL;
                    if (!TextUtils.isEmpty(model) && "MIBOX3".equalsIgnoreCase(model.trim())) {
                        MainApp.hardDecode = false;
                        if (player instanceof TordarelVideoView) {
                            ((TordarelVideoView) player).setMediaCodecEnabled(true);
                        }
                        player.setIsHardDecode(MainApp.hardDecode);
                    } else {
                        String decodeMode = PlayerConfig.getInstance().getDecodeMode(currentEpisode.getUrl());
                        if ("soft".equals(decodeMode)) {
                            MainApp.hardDecode = false;
                        } else if ("hard".equals(decodeMode)) {
                            MainApp.hardDecode = true;
                        }
                        videoView.setIsHardDecode(MainApp.hardDecode);
                    }
                    // Live optimization is only switched on here, for sources that the config
                    // lists, and never switched off again.
                    if (PlayerConfig.getInstance().isLiveOptimized(currentEpisode.sourceName)) {
                        videoView.setLiveOptimizeEnabled(true);
                    }
                    if (!MainApp.hardDecode) {
                        videoView.setMediaCodecEnabled(true);
                    }
                    Log.e("VodPlayFragment", "MSG_PLAY hard:" + MainApp.hardDecode);
                    // Only a different stream refills the replay budget, so repeated failures of
                    // one stream run it down to zero.
                    if (lastPlayedSource == null || !currentEpisode.equals(lastPlayedSource)) {
                        playRetryLeft = maxPlayRetry;
                        Log.e("VodPlayFragment", "reset play retry count");
                    }
                    // An arg1 above zero replaces the saved position that onPrepared seeks to.
                    int startPosition = message.arg1;
                    if (startPosition > 0) {
                        vodRecord.setPositon(startPosition);
                    }
                    if (message.arg2 == 15) {
                        resumeFromHistory = true;
                    }
                    // sharpness follows the stream that is played, so the quality popup and
                    // applyResolutions compare against what is actually playing.
                    sharpness = currentEpisode.quality;
                    String playUrl;
                    // Type 7 is a torrent and needs the P2P service. The .torrent file is fetched
                    // first, and cacheTorrentFile sends this message again when it is done; the
                    // P2P host then serves the stream URL built from the local file.
                    if (currentEpisode.type == 7 && MainApp.isP2pAvailable()) {
                        // 种子播放
                        String torrentPath = getTorrentFilePath();
                        // Without a torrent path, the P2P tasks stop and the next stream in
                        // sourceList is tried.
                        if (TextUtils.isEmpty(torrentPath)) {
                            stopTorrentService();
                            playNextUrl(sourceList);
                            return;
                        }
                        currentEpisode.setLocalPath(torrentPath);
                        File file = new File(torrentPath);
                        // While the local file is missing, the download starts and this message
                        // ends. The loading view stays up in the meantime.
                        if (!(currentEpisode.isLocal() && file.exists())) {
                            uiHandler.sendEmptyMessage(5);
                            downloadTorrent(currentEpisode);
                            return;
                        }
                        // The stream URL points at the local P2P host and port. startTorrentPlay
                        // then starts the stream for the torrent URL.
                        playUrl = PPTransUtils.getTorrentPlayUrl(torrentPath,
                                true, MainApp.p2pHost, MainApp.p2pPort);
                        startTorrentPlay(torrentPath, true);
                    } else {
                        int type = currentEpisode.type;
                        // Type 5 plays its own URL, wrapped into a proxy task by buildPlayUrl when
                        // it points at one particular host.
                        if (type == 5) {
                            playUrl = currentEpisode.getUrl();
                            if (playUrl != null) {
                                if (playUrl.contains("fuyin.tv")) {
                                    playUrl = VodPlayFragment.buildPlayUrl(playUrl);
                                } else {
                                    playUrl.startsWith("https://");
                                }
                            }
                        } else if (type == 8) {
                            // Appends rel=0 as a new query parameter: "a?b=1" becomes
                            // "a?b=1&rel=0" and "a" becomes "a?rel=0".
                            String url = currentEpisode.getUrl();
                            playUrl = url.concat(url.contains("?") ? "&rel=0"
                                    : "?rel=0");
                        } else {
                            // The other types choose between the local MediaEncHelper proxy and
                            // the plain URL. Parallel-download URLs and encrypted streams
                            // (encryptType other than 0) go through the proxy, the latter with
                            // caching as configured. The plain URL is used only when the config
                            // asks for no local proxy and the URL is not https; https URLs always
                            // go through getProxyUrl.
                            MediaEncHelper helper = MediaEncHelper.getInstance(getActivity());
                            if (PlayerConfig.getInstance().isParallelUrl(currentEpisode.getUrl())) {
                                playUrl = helper.getLocalDownUrlWithParallelForVod(currentEpisode.getUrl(),
                                        2, false, false);
                            } else if (currentEpisode.getEncryptType() != 0) {
                                boolean cacheEnabled = PlayerConfig.getInstance().isCacheEnabled();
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
                    // Type 8 switches the control bar to web mode and passes the saved position as
                    // the start time, or 0 without a record.
                    if (currentEpisode.type == 8) {
                        operationWindow.setWebMode(true);
                        showWebPlayer();
                        player.setStartMillSeconds(vodRecord == null ? 0L : vodRecord.getPositon());
                    } else {
                        operationWindow.setWebMode(false);
                        showVideoView();
                    }
                    // The control bar is bound to the player again and re-enabled for each stream.
                    operationWindow.setPlayer(player);
                    operationWindow.setControlsEnabled(true);
                    // The prepare timeout comes from the config, with 30,000 ms as the default.
                    player.setTimeoutDuration(TimeoutConfig.getInstance().getTimeout(30000));
                    // Sources that must be decoded in software also keep the cover image over the
                    // video; all others hide it.
                    if (DecodeRules.forceSoftDecode(currentEpisode.sourceName)) {
                        player.setIsHardDecode(false);
                        coverImage.setVisibility(View.VISIBLE);
                    } else {
                        coverImage.setVisibility(View.INVISIBLE);
                    }
                    // wrapPlayUrl sends the URL through acceleration when that is on; otherwise
                    // the URL is unchanged.
                    String finalUrl = wrapPlayUrl(playUrl);
                    if (player instanceof TordarelVideoView) {
                        ((TordarelVideoView) player).setEnableHlsVodOptimize(MainApp.hlsVodOptimize);
                    }
                    // Request headers come from MediaEncHelper for the final URL, so proxied and
                    // direct URLs both get the headers meant for them.
                    player.setVideoURI(Uri.parse(finalUrl),
                            VodPlayFragment.fetchHeaders(VodPlayFragment.this, finalUrl));
                    player.start();
                    // Recorded only after start, so the next message 12 can tell a replay from a
                    // new stream.
                    lastPlayedSource = currentEpisode;
                    // The loading view stays until buffering-end info or onPrepared hides it. The
                    // heartbeat sends message 20 every 2 seconds for the near-end checks.
                    uiHandler.sendEmptyMessage(5);
                    startProgressTimer();
                    reportPlayStart();
                    return;
                }
                // The failure path. arg2 carries a PlayStage value from reportLoadStage. The
                // fallbacks run in this order: the end of an ad plays pendingSource; the same
                // stream is replayed while playRetryLeft is at least 1; URLs are looked up again
                // while urlRetryLeft is at least 1; a torrent moves to the next stream; otherwise
                // playback stops and either advances or shows the dialog.
                case 13: {
                    // 播放出错或结束
                    if (adPlaying) {
                        // The ad is torn down only when the fragment is still alive; the message
                        // ends either way.
                        if (isAlive()) {
                            player.stopPlayback();
                            adPlaying = false;
                            setAdVisible(false);
                            uiHandler.sendMessage(uiHandler.obtainMessage(12, pendingSource));
                        }
                        return;
                    }
                    // The failure is counted by the app before any retry is chosen.
                    MainApp.onPlayFailed();
                    // With playRetryLeft at 2, the first failure replays and leaves 1, and the
                    // second replays and leaves 0. The third failure falls through to the URL
                    // lookup.
                    if (!adPlaying && currentEpisode != null && playRetryLeft >= 1) {
                        uiHandler.sendMessage(uiHandler.obtainMessage(12, currentEpisode));
                        VodPlayFragment.decreasePlayRetry(VodPlayFragment.this);
                        Log.e("VodPlayFragment",
                                "retry play, remain: " + playRetryLeft);
                        return;
                    }
                    // The lookup runs loadVodRunnable on the executor, which resolves the streams
                    // again and leads back to message 12 on success or to message 13 with NO_URL.
                    if (urlRetryLeft >= 1) {
                        MainApp.executor.execute(retrieveUrlRunnable);
                        return;
                    }
                    // A torrent with no replays left gives up its P2P task and tries the next
                    // stream in the list.
                    if (playRetryLeft <= 0 && currentEpisode != null && currentEpisode.getType() == 7) {
                        showLoading(true);
                        stopTorrentService();
                        playNextUrl(sourceList);
                        return;
                    }
                    if (isAlive()) {
                        player.stopPlayback();
                        // With auto-play on error, a toast explains the skip and the next episode
                        // starts instead of the dialog.
                        if (autoPlayOnError) {
                            CustomToast toast = new CustomToast(getActivity());
                            toast.setText(R.string.tip_auto_play_set_when_error);
                            toast.setIcon(R.drawable.toast_err);
                            toast.show();
                            playNext();
                            return;
                        }
                        // No dialog is shown on a finishing activity.
                        if (getActivity().isFinishing()) {
                            return;
                        }
                        // Without a network connection, the dialog asks the user to set one up,
                        // whatever stage failed.
                        if (!NetworkUtil.isConnected(getActivity())) {
                            alertDialog.setMessage(getActivity().getString(R.string.is_set_up_network));
                        } else {
                            // arg2 carries a PlayStage value. 0 shows the plain traffic-jam
                            // text, 103 no URL, 106 timeout, and 102 check URL. Any other code is
                            // appended, as in "text(104)".
                            int errorCode = message.arg2;
                            if (errorCode == 0) {
                                alertDialog.setMessage(getString(R.string.traffic_jam));
                            } else if (errorCode == PlayStage.RETRIEVE_URL.val) {
                                alertDialog.setMessage(getActivity().getString(R.string.play_error_not_url));
                            } else if (errorCode == PlayStage.VIDEO_PLAYER_TIMEOUT_ERROR.val) {
                                alertDialog.setMessage(getActivity().getString(R.string.play_error_time_out));
                            } else if (errorCode != PlayStage.VIDEO_PLAYER.val) {
                                alertDialog.setMessage(String.format(Locale.CHINA, "%s(%d)",
                                        getString(R.string.traffic_jam),
                                        message.arg2));
                            } else {
                                alertDialog.setMessage(getActivity().getString(R.string.play_error_check_url));
                            }
                        }
                        alertDialog.show();
                    }
                    return;
                }
                // Removes the scale-mode label 3 seconds after switchTrack shows it. The label is
                // removed only while it is attached to the window.
                case 14:
                    if (nameText.getParent() != null) {
                        windowManager.removeView(nameText);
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
                // Sent after each heartbeat check while playing. showPlayNextTip decides whether
                // the next-episode hint is due.
                case 18:
                    showPlayNextTip(Boolean.FALSE);
                    return;
                case 19:
                    // Stores the current position for later use.
                    lastPosition = player.getCurrentPosition();
                    return;
                case 20: {
                    // 检查是否接近片尾
                    if (player != null && player.isPlaying()) {
                        // With skip-ending on, for example with a margin of 90,000 ms and a
                        // duration of 2,400,000 ms, any position from 2,310,000 on seeks to the
                        // end, so completion follows at once.
                        if (MainApp.skipEndingEnabled()) {
                            int currentPosition = player.getCurrentPosition();
                            int duration = player.getDuration();
                            if (currentPosition + endOffset >= duration) {
                                player.seekTo(duration);
                            }
                        }
                        // Message 18 then checks whether the next-episode hint should show.
                        uiHandler.sendEmptyMessage(18);
                    }
                    return;
                }
                // Only parse type 2 is fetched, which loadVodRunnable sends for stream-list
                // episodes. Any other type is stored and then ignored.
                case 233: {
                    if ((parseType = message.arg2) == 2) {
                        parseUrl = (String) message.obj;
                        MainApp.executor.execute(parseRunnable);
                    }
                    return;
                }
                case 255: {
                    // 启动字幕定时任务
                    if (MainApp.subtitleEnabled() && subtitleMap != null) {
                        VodPlayFragment.adEnabled = true;
                        if (subtitleTask != null) {
                            subtitleTask.cancel();
                        }
                        uiHandler.removeMessages(787878);
                        subtitleTask = new PositionCheckTask();
                        subtitleTimer.schedule(subtitleTask, 200L, 500L);
                        return;
                    }
                    subtitleView.setText("");
                    return;
                }
                // Sent by pauseWithDelay after its delay. It resumes playback and closes the pause
                // popups.
                case 301:
                    hideMenu(false);
                    return;
                // Sent by showInfoOverlay after its display time, to take the top info text off
                // the window.
                case 304:
                    removeOverlayView();
                    return;
                case 12313: {
                    // 显示字幕
                    try {
                        String subtitle = (String) message.obj;
                        if (subtitle != null) {
                            // Only a changed cue redraws. Newlines become line breaks for
                            // Html.fromHtml, and a clear is scheduled 2 s later. So each cue stays
                            // on screen at most 2 s unless a different cue replaces it first.
                            if (!currentUrl2.equals(subtitle)) {
                                subtitleView.setText(Html.fromHtml(subtitle.replace("\n", "<br/>")));
                                currentUrl2 = subtitle;
                                uiHandler.removeMessages(787878);
                                // Any earlier clear is dropped first, so the 2 s count starts from
                                // the newest cue.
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

    public static final int MSG_PROGRESS = 6;
    public static final int MSG_HIDE_CONTROLS = 7;
    public static final int MSG_PREPARE_TIMEOUT = 10;
    public static final int MSG_RETRY = 11;
    public static final int MSG_SEEK = 12;
    public static final int MSG_UPDATE_SPEED = 13;
    public static final int MSG_BUFFER = 15;
    public static final int MSG_AD_START = 16;
    public static final int MSG_AD_END = 17;
    public static final int MSG_ERROR = 18;

    public static final int MAX_RETRY_COUNT = 19;

    public static final int REQUEST_SOURCE = 233;
    public static final int REQUEST_SPEED = 244;
    public static final int REQUEST_LOGIN = 255;

    public static final int BUFFER_SIZE = 256;

    public static final int SUBTITLE_MESSAGE = 12313;

    public static final int AD_DELAY_MS = 4000;
    public static final int RESULT_EXIT = 301;
    public static final int RESULT_PURCHASE = 304;

    /**
     * Request code for the purchase screen. onActivityResult checks the episode again when a
     * result with data comes back for this code.
     */
    public static int purchaseRequestCode = 1003;

    /**
     * Group id given to the test sources built by buildTestSources.
     */
    public static String defaultSourceId = "0";
    public TextView speedWordView;

    public RelativeLayout rootLayout;

    /**
     * Carries the scrolling text ads. restartSubtitleAds appends the text of each ad shown and
     * removes it again when the ad hides.
     */
    public EnhancedMarqueeTextView marqueeTextView;

    /**
     * The video ad view. While it is visible, togglePause and showControls do nothing, and
     * isOverlayShown stops swipe seeking.
     */
    public PictureVideoAdView adView;

    public AudioManager.OnAudioFocusChangeListener audioFocusListener;

    public OsdPopup osdPopup;
    public MenuBinder menuBinder;
    public DetailPanel detailPanel = null;

    /**
     * The state letter that buildPlayerInfo reports when the player is not playing.
     * playEpisodeFromSource sets it to "b".
     */
    public String lastActionTag;
    public int gestureMode;
    public int gestureStep;        //字幕路径
    /**
     * The swipe length, in pixels, that covers the full volume or brightness range. It is the
     * smaller screen dimension, set by initDisplaySize or on the first touch.
     */
    public int gestureRange;
    public Timer reportTimer;

    public EpisodeDetail episodeDetail;
    public SourceInfo.Group sourceGroup;

    public int displayWidth;
    public int displayHeight;
    public float startX;

    public AudioManager audioManager;
    public int maxVolume;

    public Animation enterAnimation;
    public Animation exitAnimation;
    public Animation popupEnterAnimation;
    public Animation popupExitAnimation;

    public long playStartTime;
    public String videoTitle;

    public CountDownTimer countDownTimer;
    public ItemSelectListener itemSelectListener;
    public ScaleListener scaleListener;
    public View controlsView;

    /**
     * Binds the layout views and configures the video view. It must run after initTouchListeners
     * and before initAudioAndViews and initPopups, because those read player, which showVideoView
     * sets here.
     */
    private void initViews()
    {
        rootLayout = rootView.findViewById(R.id.rl_main_vod_player_layout);

        // Inflated hidden and not attached to any parent; only getControlsView hands it out.
        controlsView = LayoutInflater.from(getActivity()).inflate(R.layout.player_buf_pro, null);
        controlsView.setVisibility(View.INVISIBLE);

        videoView = rootView.findViewById(R.id.vod_player_videoView);
        videoView.setDecoder(MainApp.decoderType);
        // The fragment receives every player callback, so onPrepared, onCompletion, onInfo,
        // onError and onSeekComplete below all handle events from this view.
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnSeekCompleteListener(this);
        videoView.setLayoutUseParentSize(layoutUseParent);

        // Buffer sizes for on-demand playback come from the config; the VideoViewCallbacks
        // defaults are used where the config has no value.
        PlayerConfig config = PlayerConfig.getInstance();
        videoView.setVodExoMaxBufferMs(config.getVodExoMaxBufferMs(VideoViewCallbacks.DEFAULT_MAX_BUFFER_MS));
        videoView.setVodExoMinBufferMs(config.getVodExoMinBufferMs(VideoViewCallbacks.DEFAULT_MIN_BUFFER_MS));
        videoView.setVodExoBufferForPlayBackMs(config.getVodExoBufferForPlayBackMs(VideoViewCallbacks.DEFAULT_BUFFER_FOR_PLAYBACK_MS));
        videoView.setVodExoBufferForPlayBackAfterReBufferMs(config
                .getVodExoBufferForPlayBackAfterReBufferMs(VideoViewCallbacks.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS));
        videoView.setExoExtRenderMode(config.getExoExtRenderMode());
        videoView.setOnPlayerEventListener(this);

        // The custom user agent is built from the app name and version, only when the app enables
        // it.
        if (MainApp.customUserAgentEnabled) {
            String ua = UserAgentBuilder.build(
                    android.media.ViviTV.utils.DeviceInfo.getAppName(),
                    android.media.ViviTV.utils.DeviceInfo.getAppVersion());
            videoView.setUserAgent(ua);
        }

        // Sets player to videoView; initPlayer on the next line and every later player call depend
        // on that.
        showVideoView();

        initPlayer();

        titleText = rootView.findViewById(R.id.vod_player_real_speed);
        timeText = rootView.findViewById(R.id.vod_player_speed_danwei);
        speedWordView = rootView.findViewById(R.id.vod_player_speed_wenzi);
        subtitleView = rootView.findViewById(R.id.vod_player_srt_tv);
        applySubtitleSettings();

        contentView = rootView.findViewById(R.id.vod_player_top_view);
        contentView.setVisibility(View.VISIBLE);

        int vodPlayerScalSize = getResources().getDimensionPixelSize(R.dimen.vodPlayer_scalSize);

        // A floating label for the scale mode. switchTrack adds it to the window with
        // overlayParams, and message 14 removes it.
        nameText =new TextView(getActivity());
        nameText.setTextColor(Color.WHITE);
        nameText.setTextSize(vodPlayerScalSize);
        nameText.setGravity(Gravity.CENTER);

        loadingView = rootView.findViewById(R.id.loading_view);
        backgroundImage = rootView.findViewById(R.id.buffering_img);
        bufferingTitle = rootView.findViewById(R.id.buffering_title);

        // The buffering image must carry an AnimationDrawable, because it is cast here. Message 5
        // starts that animation and message 6 stops it.
        loadingAnimation2 = (AnimationDrawable) backgroundImage.getDrawable();
        initCoverPopup();

        marqueeTextView = rootView.findViewById(R.id.tv_content_layout_subtitle_ad);
        adView = rootView.findViewById(R.id.ad_view_layout_vod_player);
        adImage = rootView.findViewById(R.id.iv_pause_ad_layout_vod_player);
        adImageView = rootView.findViewById(R.id.iv_left_top_ad_layout_vod_player);
        adImageView.setVisibility(View.INVISIBLE);
        // Touches on the ad view go to the same gesture handling as the player, so swipes still
        // work while an ad shows.
        adView.setOnTouchListener(adTouchListener);

        // After each layout pass, a control bar whose height differs from the root view is
        // dismissed and resized to the root, so the bar always matches the player size. The
        // listener reads operationWindow, which initPopups creates later, before any layout pass
        // runs.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getSettingsPopup(VodPlayFragment.this).getHeight()
                        != rootView.getHeight()) {
                    resizeOperationWindow(rootView.getWidth(), rootView.getHeight());
                }
            }
        });

        coverImage = rootView.findViewById(R.id.vod_player_maskView);
        coverImage.setVisibility(View.INVISIBLE);
        // In long-seek mode, each key step moves 15 s and a step can grow up to 60 s.
        if(MainApp.longSeekEnabled) {
            seekGestureHandler.setSeekStep(15000);
            seekGestureHandler.setMaxSeekStep(60000);
        }
    }

    /**
     * With gestures off, the touch is not consumed and reaches other views.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (!gestureEnabled) {
                return false;
            }
            return handleTouch(event);

        }
    };

    /**
     * Touches on the ad view take the same path as touches on the root view.
     */
    public View.OnTouchListener adTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return touchListener.onTouch(v, event);
        }
    };

    public Timer gestureState = new Timer();

    public interface BackPressHandler {
        boolean onBackPressed();
    }

    public static boolean setTimerEnabled(boolean active) {
        adEnabled = active;
        return adEnabled;
    }

    /**
     * The static helpers from here on take the fragment as dg. Each one forwards a single call or
     * reads or writes a single field, and a setter returns the value it wrote. What a helper does
     * is its one-line body; the name alone does not say it.
     */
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
     * Post-increment: returns the ad count from before the increase.
     */
    public static int nextRetry(VodPlayFragment dg) {
        return dg.adCount++;
    }

    public static void setMaskAlpha(VodPlayFragment dg, int value) {
        dg.applyMaskAlpha(value);
    }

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
        return dg.getPlayUrl(item);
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

    public static TordarelVideoView getPlayer(VodPlayFragment dg) {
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
     * Post-decrement: returns the index from before the decrease.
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

    public static Timer getGestureState(VodPlayFragment dg) {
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
        // One group holds a torrent entry (type 7) and a type-4 entry, both with empty names and
        // extras.
        SourceInfo.Group group = new SourceInfo.Group(defaultSourceId);
        ArrayList<Episode> list = new ArrayList<>();
        Episode torrent = new Episode();
        torrent.type = 7;
        torrent.url = "http://media.example/public/video/p2p/nexus_test.torrent";
        // Both entries share the SD quality that is assigned here.
        StreamQuality quality = torrent.quality = StreamQuality.SD;
        torrent.name = "";
        torrent.extra = "";
        Episode nexus = new Episode();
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
        if (list == null) {
            return "";
        }
        // At most getMaxSourceCount URLs are kept, 5 by default. Only type-4 sources are taken
        // when P2P is on, and only type-2 sources when it is off.
        int maxCount = PlayerConfig.getInstance().getMaxSourceCount(5);
        ArrayList<Episode> candidates = new ArrayList<>();
        for (int index = 0; index < list.size(); index++) {
            Episode item = list.get(index);
            boolean p2pEnabled = MainApp.p2pEnabled;
            if (p2pEnabled && item.getType() == 4) {
                candidates.add(item);
            }
            if (!p2pEnabled && item.getType() == 2) {
                candidates.add(item);
            }
        }
        ArrayList<Episode> selected = new ArrayList<>();
        boolean picked = false;
        // When there are more candidates than the limit, a random start rotates the list and the
        // first maxCount are taken. With 8 candidates, a limit of 5 and a start of 6, indices 6,
        // 7, 0, 1 and 2 are chosen.
        if (candidates.size() > maxCount) {
            try {
                int start = Math.abs(new Random().nextInt()) % candidates.size();
                ArrayList<Episode> rotated = new ArrayList<>();
                rotated.addAll(candidates.subList(start, candidates.size()));
                rotated.addAll(candidates.subList(0, start));
                selected.addAll(rotated.subList(0, maxCount));
                picked = true;
            } catch (Exception ignored) {}
        }
        // When no trimming was needed, or the rotation threw, every candidate is used.
        if (!picked) {
            selected.addAll(candidates);
        }
        // The URLs are joined with "|" and then URL-encoded, so "a|b" becomes "a%7Cb". An empty
        // candidate list gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < selected.size(); index++) {
            builder.append(selected.get(index).getUrl());
            if (index != selected.size() - 1) {
                builder.append("|");
            }
        }
        return URLEncoder.encode(builder.toString());
    }

    /**
     * The headers that MediaEncHelper keeps for this URL, passed with setVideoURI.
     */
    private Map<String, String> fetchHeadersFor(String url) {
        return MediaEncHelper.get(getActivity()).getHeaders(url);
    }

    /**
     * Reminds the user when the trial expires within seven days.
     */
    private void checkTrialExpiry()
    {
        // Nothing happens without a logged-in user or while the activity is finishing.
        if (MainApp.userInfo == null || getActivity().isFinishing()) {
            return;
        }

        SimpleDateFormat formatter =
                new SimpleDateFormat("yyyy-MM-dd");
        String nowTime = formatter.format(new Date());
        String expireDateStr = MainApp.userInfo.getExpireTime();
        long delta = DateUtil.daysBetween(
                nowTime, expireDateStr);

        // A difference of 7 days or less, including 0 or a negative count for a trial that has
        // already expired, shows the reminder with that count.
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
                    public void onClick(ConfirmDialog dialog, View view) {
                        // An account whose id starts with "099" closes this activity and opens
                        // settings with focus on item 0. Any other account, or a failure reading
                        // the id, opens the purchase screen for a result.
                        try {
                            if (MainApp.getAccountId().substring(0, 3).equals("099")) {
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
                        VodPlayFragment.this.startActivityForResult(intent,
                                purchaseRequestCode);
                    }
                }).build().show();
    }

    public int currentSourceIndex = 2;
    public int defaultSourceIndex = 2;

    public int aspectMode = 2;
    public int speedLevel = 2;
    public PlaybackSpeed playbackSpeed = PlaybackSpeed.SPEED_ONE;

    public boolean allowSeek = true;
    public boolean allowPause = true;
    public boolean gestureArmed = true;

    public ImageView adImageView;
    public RatioImageView adImage;

    public boolean autoPlay = true;
    public DataSourceTask dataSourceTask = null;
    /**
     * applyResolutions sets this while an app pre-roll video plays before the feature, and
     * onCompletion clears it before playing pendingSource. While it is set, onPrepared does not
     * seek, saveRecord and playNextEpisode do not save the record, and DPAD_DOWN does not advance.
     */
    public boolean errorHandled = false;

    public boolean layoutUseParent = false;

    /**
     * The 2-second timer that sends message 20. startProgressTimer cancels and rebuilds it;
     * onCompletion, onError, playEpisode(int) and onDestroy cancel it.
     */
    public Timer heartbeatTimer;
    public QualityPopup dialogPl2;
    public AnimationDrawable loadingAnimation2;
    public boolean gestureEnabled = true;
    public int adCount = 0;
    public boolean autoPlayNext = true;

    public int currentIndex;
    public ConfirmDialog forbiddenDialog;
    public boolean isDismissing = false;
    public PlayerMenuPopup playerListener;

    public EpisodeSource vodDetailApi;

    public RecordManager episodeAdapter;
    public Dialog dialog = null;

    public long bufferStart = 0L;

    public String errorMessage = "";
    /**
     * Cleared by playEpisode(int) and by a failed torrent stream. runAfterAdCheck plays the
     * post-roll only while it is true.
     */
    public boolean positionValid = true;

    public boolean interactive = false;
    public ImageView backgroundImage;
    public TextView bufferingTitle;

    public ArrayList<Episode> cachedEpisodes = new ArrayList<>();

    public boolean controlsVisible2 = true;

    public HashMap<String, String> cacheMap = new HashMap<>();
    public static final int REQUEST_CODE_PLAYER = 305;
    public static long PLAY_TOTAL_TIME = 360000L;
    /**
     * Static URL of the record's current episode, set by prepareSource. loadSubtitleList fetches
     * the subtitle tracks for it.
     */
    public static String CURRENT_VOD_URL = "0";
    public static int sharedState;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_ERROR = 3;
    public ImageView pauseIcon;
    public SafePopupWindow controlPopup;
    public SourceInfo playerInfo;
    public AdPlaylist adPlaylist;
    public EpisodeListPanel episodeListPanel;
    public String subtitleUrl;
    public boolean isTrial = false;
    public View anchorView;
    public float brightnessLevel;
    public FrameLayout container;
    public View bufferingView;
    public AdCountdown adCountdown;
    public Animation fadeInAnim;
    public ItemSelectListener playbackMonitor;
    public Animation fadeOutAnim;
    public RecordManager recordManager;
    public long startTime;
    public TextView infoText;
    public long pauseTime;
    public PositionCheckTask positionCheckTask;
    public int seekPosition;
    public SourcePopup sourcePopup;
    public PlayStatistics playStatistics;
    public ArrayList<String> subtitleUrls;
    public View overlayView;
    public PlayerMenuPopup playbackListener;
    public Timer playSettings;
    public View loadingLayout;
    public int maxReconnectCount = 2;
    public int reconnectCount = 2;
    public boolean autoPlayEnabled = true;
    public SubtitleSettings subtitleSettings = null;
    public boolean useSourceInfo = false;
    public boolean isSwitching = false;
    public boolean seekEnabled = true;
    public boolean useSystemBrightness = true;
    public String lastPlayUrl = "";
    /**
     * True from onActivityCreated until onDestroy or onDetach. isAlive, isFragmentAlive and
     * buildPlayerInfo read it, and the handler ignores messages while it is false.
     */
    public boolean playbackStarted = false;
    @Deprecated
    public int retryTimes = 0;
    public ArrayList<Episode> candidateSources = new ArrayList<>();
    /**
     * The first next-episode request only shows a hint. A second request within 2 s actually
     * advances, and after that resetNextHintRunnable turns the hint back on.
     */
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
            if (VodPlayFragment.getControlPopup(VodPlayFragment.this) != null) {
                VodPlayFragment.this.controlPopup.dismiss();
            }
        }
    };

    /**
     * Stage codes that reportLoadStage puts in arg2 of message 13. Message 13 chooses the error
     * dialog text by comparing arg2 with these values.
     */
    public enum PlayStage {
        LOAD_VOD_DETAIL(101),
        VIDEO_PLAYER(102),
        RETRIEVE_URL(103),
        LOCAL_PARSE(104),
        NO_URL(105),
        VIDEO_PLAYER_TIMEOUT_ERROR(106);

        /**
         * The number sent in the message; 101 to 106 in declaration order.
         */
        int val;

        PlayStage(int val) {
            this.val = val;
        }
    }

    public static Handler getUiHandler(VodPlayFragment fragment) {
        return fragment.uiHandler;
    }

    public static Runnable getLoadRunnable(VodPlayFragment fragment) {
        return fragment.loadRunnable;
    }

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
        // Empty input gives an empty string instead of a task. Any other URL is wrapped in a fixed
        // task that redirects https and sets the referer.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return MainApp.wrapTask(url,
                "<task><ver>0</ver><type>0</type><url_map_id>http://https-redirector/</url_map_id><referer>https://www.fuyin.tv/</referer></task>");
    }

    public static View getAnchorView(VodPlayFragment fragment) {
        return fragment.anchorView;
    }

    public static void callClearPlayState(VodPlayFragment fragment) {
        fragment.clearPlaybackState();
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
        fragment.refreshEpisodeList(0);
    }

    public static MenuBinder getMenuBinder(VodPlayFragment fragment) {
        return fragment.menuBinder;
    }

    public static String callGetCurrentTitle(VodPlayFragment fragment) {
        return fragment.getPlayingTitle();
    }

    public static void callUpdateOverlay(VodPlayFragment fragment, boolean flag) {
        fragment.setAdVisible(flag);
    }

    public static EpisodeSource setDataSource(VodPlayFragment fragment, EpisodeSource source) {
        fragment.dataSource = source;
        return source;
    }

    public static void callHideControls(VodPlayFragment fragment) {
        fragment.operationWindow.dismiss();
    }

    public static boolean isSwitchingSource(VodPlayFragment fragment) {
        return fragment.isSwitching;
    }

    public static ItemSelectListener getPlaybackMonitor(VodPlayFragment fragment) {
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
        fragment.showLoading(flag);
    }

    public static String callGetEpisodeTitle(VodPlayFragment fragment) {
        return fragment.getPlayingTitle();
    }

    public static View getBufferingView(VodPlayFragment fragment) {
        return fragment.bufferingView;
    }

    /**
     * Labels a source with its mode: "Name(BT)" when the current stream's source URL ends in
     * .torrent, compared in lower case, and the normal-mode text otherwise. Without a name or a
     * current source URL it returns an empty string.
     */
    @Override
    public String formatSourceName(String name) {
        if (name != null) {
            Episode episode = currentEpisode;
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
        // Buffering start shows the loading view and tells the tracker; buffering end hides it
        // again, and a third code also hides it. Every info code is reported as handled.
        if (what == -700001) {
            PlaybackTracker.getInstance().onBufferingStart(mediaPlayer);
            uiHandler.sendEmptyMessage(5);
        } else if (what == -700002) {
            uiHandler.sendEmptyMessage(6);
            PlaybackTracker.getInstance().onBufferingEnd(mediaPlayer);
        }
        if (what == -700005) {
            uiHandler.sendEmptyMessage(6);
        }
        return true;
    }

    /**
     * 向服务器查询该集是否允许播放，并获取广告信息
     */
    public final void checkPlayPermission(int episodeIndex, Runnable onDone) {
        // Nothing happens without a video. With checks turned off, onDone runs at once, or
        // loadVodDetail when onDone is null.
        if (dataSource == null) {
            return;
        }
        if (!MainApp.playCheckEnabled) {
            if (onDone != null) {
                onDone.run();
            } else {
                loadVodDetail();
            }
            return;
        }
        // The request runs on MainApp.threadPool, and its result is handled in onPostExecute on
        // the main thread.
        new AsyncTask<Void, Integer, AdPlaylist>() {
            public int errorCode = 0;

            @Override
            public AdPlaylist doInBackground(Void... vs) {
                try {
                    String area = PrefsStore.getString(VodPlayFragment.this.getActivity(), "area");
                    ArrayList list = new ArrayList<>();
                    list.add(new Pair("version", "android"));
                    list.add(new Pair("area", area));
                    list.add(new Pair("type", String.valueOf(VodPlayFragment.this.dataSource.getType())));
                    list.add(new Pair("subtype", VodPlayFragment.this.dataSource.getSubtype()));
                    list.add(new Pair("name", "media.title"));
                    list.add(new Pair("stream", "false"));
                    // Episode numbers are sent 1-based: index 0 goes out as "1".
                    list.add(new Pair("episode", String.valueOf(episodeIndex + 1)));
                    HttpResponse response = HttpClient.request(ApiConfig.getPlayCheckUrl(), list);
                    // A response with code 1 carries an error body, whose errorCode is kept for
                    // the account check. A successful response is parsed into an AdPlaylist. Any
                    // exception leaves the result null.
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
                // The result is dropped once the fragment has stopped.
                if (!VodPlayFragment.this.isFragmentAlive()) {
                    return;
                }
                // An account error goes to CodeErrorHandler, unless the app skips the check, and
                // playback stops there.
                if (ActiveBiz.isAccountError(errorCode) && !MainApp.skipErrorCheck) {
                    new CodeErrorHandler(VodPlayFragment.this.getActivity()).handle(errorCode, true);
                    return;
                }
                // Without a playlist, from a failed or empty answer, playback still continues,
                // only without ads.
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
                // The playlist is stored first so isPlayAllowed can read its permission. A refusal
                // shows the forbidden-area dialog, and nothing plays.
                if (!fragment.isPlayAllowed() && !VodPlayFragment.this.getActivity().isFinishing()) {
                    VodPlayFragment.this.getForbiddenDialog().show();
                    return;
                }
                // The logo ad is placed, and then the ads and onDone run through continuePlayback.
                VodPlayFragment.this.showAdIfAvailable();
                VodPlayFragment.this.continuePlayback(onDone);
            }
        }.executeOnExecutor(MainApp.threadPool, new Void[0]);
    }

    /**
     * The system setting, 0 to 255, becomes a window brightness fraction: 128 gives about 0.50.
     * Without the setting, 0.01 is used. From here on the window no longer follows the system
     * brightness.
     */
    public final void applySystemBrightness() {
        float brightness;
        try {
            brightness = Settings.System.getInt(getActivity().getContentResolver(), "screen_brightness") / 255.0F;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            brightness = 0.01F;
        }
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.screenBrightness = brightness;
        getActivity().getWindow().setAttributes(attributes);
        useSystemBrightness = false;
    }

    public void seekToPosition(int position) {
        TordarelVideoView control = player;
        if (control == null) {
            return;
        }
        // Seeks only when the duration is known and the target is positive. A target at or past
        // the end becomes 5 s before the end: 3,600,000 with a duration of 3,600,000 seeks to
        // 3,595,000. In a video shorter than 5 s that value is not positive, so no seek happens.
        int duration = control.getDuration();
        if (duration > 0 && position > 0) {
            if (position >= duration) {
                position = duration - 5000;
            }
            if (position > 0) {
                player.seekTo(position);
            }
        }
    }

    public final void playNextWithHint() {
        // Nothing happens while an episode switch is pending, or without a video or a record.
        if (isNextBlocked()) {
            return;
        }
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

    /**
     * Starts with the first URL of the list; the settings are applied first so the text is styled
     * before the cues arrive.
     */
    public void startSubtitleLoad() {
        ArrayList<String> urls = this.subtitleUrls;
        if (urls != null && urls.size() != 0) {
            applySubtitleSettings();
            subtitleUrl = this.subtitleUrls.get(0);
            MainApp.threadPool.execute(loadSubtitleRunnable);
        }
    }

    /**
     * Creates the ad countdown and the control bar around player, so it must run after initViews.
     * The bar's subtitle is the video's subtitle text, and its alternate layout is used only when
     * the subtitle flag is "y".
     */
    public void initPopups() {
        (adCountdown = new AdCountdown(getActivity(), player, uiHandler, true, adCallback)).setTouchable(true);
        VodOperationWindow window = operationWindow = new VodOperationWindow(getActivity(), player, playbackCallback);
        EpisodeSource source = dataSource;
        window.setSubtitle(source == null ? "" : source.getSubtitle());
        EpisodeSource source2 = dataSource;
        if (source2 != null && "y".equals(source2.getSubtitleFlag() != null ? dataSource.getSubtitleFlag() : "")) {
            operationWindow.setAlternateLayout(true);
        } else {
            operationWindow.setAlternateLayout(false);
        }
        VodOperationWindow window2 = operationWindow;
        window2.setVolumeBars(window2.getVolumeLevel());
        // When the bar closes after playback has started, and not during a dismissal the fragment
        // made itself, playback resumes if auto-resume is on, and the bar's cover is hidden.
        operationWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (VodPlayFragment.this.getActivity() != null) {
                    VodPlayFragment fragment = VodPlayFragment.this;
                    if (fragment.playbackStarted && !fragment.isDismissing) {
                        if (MainApp.autoResume && !fragment.player.isPlaying()) {
                            VodPlayFragment.this.player.start();
                        }
                        VodPlayFragment.this.operationWindow.hideCover();
                    }
                }
            }
        });
        // Keys pressed while the bar has focus go to the same key listener as the player.
        operationWindow.setKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                return VodPlayFragment.getOsdKeyListener(VodPlayFragment.this).onKey(view, keyCode, event);
            }
        });
        osdPopup = new OsdPopup(getActivity());
    }

    /**
     * The window is dismissed before it is resized; update applies the new size.
     */
    public void resizeOperationWindow(int width, int height) {
        operationWindow.dismiss();
        operationWindow.setWidth(width);
        operationWindow.setHeight(height);
        operationWindow.update();
    }

    /**
     * Does nothing when auto-play is disabled; otherwise it marks playing and loads the subtitle
     * list for the episode.
     */
    public void resumeAutoPlay() {
        if (!autoPlayEnabled) {
            return;
        }
        autoPlay = true;
        MainApp.setPlayingFlag(true);
        loadSubtitleList();
    }

    public final void reportLoadStage(PlayStage stage) {
        // Every failure path ends here. Because the method only sends message 13 with the stage
        // code in arg2, it can be called from worker threads such as loadVodRunnable, and the
        // failure is handled on the main thread.
        Handler handler = this.uiHandler;
        if (handler == null) {
            return;
        }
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
        // HLS (.m3u8) URLs are returned unchanged. Otherwise an entry with both source and url set
        // is built from sourceId and sourceKey, and any other entry from url and referer.
        String url = episode.url;
        if (url != null && url.contains(".m3u8")) {
            return episode.url;
        }
        return isValidSource(episode) ? MainApp.buildSourceUrl(episode.sourceId, episode.sourceKey) : MainApp.getDirectUrl(episode.url, episode.referer);
    }

    public boolean isSeekEnabled() {
        return seekEnabled;
    }

    /**
     * With a video already known, the record is prepared and the password check leads to playback.
     * Without a video, the detail is first loaded by the record's vod id; without a record as
     * well, nothing happens.
     */
    public final void loadVodDetail() {
        if (dataSource != null) {
            prepareSource();
            checkPasswordAndPlay();
            return;
        }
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
                // An account error goes to CodeErrorHandler; any other failure reports
                // LOAD_VOD_DETAIL through message 13.
                if (ActiveBiz.isAccountError(errorCode) && !MainApp.skipErrorCheck) {
                    new CodeErrorHandler(VodPlayFragment.this.getActivity()).handle(errorCode, true);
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
        // Custom per-video settings win over the app-wide ones. A color index out of range leaves
        // the colors unchanged, and app-wide settings always use an offset of 0.
        SubtitleSettings settings = subtitleSettings;
        int offset;
        if (settings != null && settings.isCustom()) {
            int textSize = subtitleSettings.getTextSize();
            if (textSize > 0) {
                setSubtitleTextSize(textSize);
            }
            int colorIndex = subtitleSettings.getColorIndex();
            int[][] colorSchemes = SubtitleStyles.COLOR_SCHEMES;
            if (colorIndex < colorSchemes.length) {
                setSubtitleColors(colorSchemes[subtitleSettings.getColorIndex()]);
            }
            setMessageBottomMargin(subtitleSettings.getPosition());
            offset = subtitleSettings.getOffset();
        } else {
            int textSize = MainApp.getSubtitleTextSize();
            int[] colors = MainApp.getSubtitleColors();
            int position = MainApp.getSubtitlePosition();
            setSubtitleTextSize(textSize);
            setSubtitleColors(colors);
            setMessageBottomMargin(position);
            offset = 0;
        }
        setSubtitleOffset(offset);
    }

    public final ArrayList<Episode> copySourceList() {
        ArrayList<Episode> list = new ArrayList<>();
        // Copies are made under the same lock that applyUrlList takes, so the copy never shows a
        // half-replaced list. It returns null when there is no list.
        synchronized (this) {
            if (this.sourceList != null) {
                for (int i = 0; i < this.sourceList.size(); i++) {
                    Episode source = this.sourceList.get(i);
                    // Name, url, index, referer, sourceKey, sourceId, quality and type are carried
                    // into the copy; applyResolutions reads the last two.
                    Episode copy = new Episode();
                    copy.name = source.name;
                    copy.url = source.url;
                    copy.index = source.index;
                    copy.referer = source.referer;
                    copy.sourceKey = source.sourceKey;
                    copy.sourceId = source.sourceId;
                    copy.quality = source.quality;
                    copy.type = source.type;
                    list.add(copy);
                }
                return list;
            }
        }
        return null;
    }

    public boolean isEpisodePlayable(int index) {
        return isPlayAllowed();
    }

    /**
     * Builds the playback error dialog, where "try again" replays and "next set" advances. It is
     * called from onViewCreated. Message 13, playNextUrl and applyResolutions show it later with
     * their own message text.
     */
    public final void initTrafficJamDialog() {
        alertDialog = new ConfirmDialog(getActivity());
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity());
        builder.setTitle(R.string.traffic_jam);
        builder.setPositiveText(R.string.try_again);// 再试一次
        builder.setNegativeText(R.string.next_set);
        ConfirmDialog.ConfirmCallback retryCallback = new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onClick(ConfirmDialog confirmDialog, View view) {
                VodPlayFragment.getAlertDialog(VodPlayFragment.this).dismiss();
                VodPlayFragment fragment = VodPlayFragment.this;
                // Retrying with a stream sets the quality index back to the default. When a
                // source-info URL exists and no switch is pending, that URL first plays as an ad
                // (message 11) with the current stream waiting in pendingSource. Otherwise the
                // current stream replays through message 12, and a spent reconnect budget is
                // refilled.
                if (fragment.currentEpisode != null) {
                    fragment.currentSourceIndex = fragment.defaultSourceIndex;
                    fragment.playerInfo = MainApp.getSourceInfo();
                    VodPlayFragment fragment1 = VodPlayFragment.this;
                    SourceInfo info;
                    Handler handler;
                    Object payload;
                    int what;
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
                        if (fragment3.reconnectCount <= 0) {
                            fragment3.reconnectCount = fragment3.maxReconnectCount;
                        }
                        handler = fragment3.uiHandler;
                        payload = fragment3.currentEpisode;
                        what = 12;
                    }
                    handler.sendMessage(handler.obtainMessage(what, payload));
                } else {
                    // Without a stream, the whole detail load runs again through loadRunnable.
                    MainApp.threadPool.execute(fragment.loadRunnable);
                }
            }
        };
        builder.params.positiveButtonClick = retryCallback;
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                if (keyCode == 4 && event.getAction() == 0) {
                    VodPlayFragment.getAlertDialog(VodPlayFragment.this).cancel();
                    return true;
                }
                return false;
            }
        });
        // In trial mode (play mode 1), "next set" offers the purchase instead of advancing.
        ConfirmDialog.ConfirmCallback nextCallback = new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onClick(ConfirmDialog confirmDialog, View view) {
                VodPlayFragment.getAlertDialog(VodPlayFragment.this).cancel();
                if (VodPlayFragment.this.dataSource.getPlayMode() == 1) {
                    VodPlayFragment.this.showTrialEndDialog();
                } else {
                    VodPlayFragment.this.playNextEpisode();
                }
            }
        };
        builder.params.negativeButtonClick = nextCallback;
        // On show, Back is set to close the player. The dialog's custom view is visible only for a
        // series whose first source has more than one episode, and it takes focus.
        DialogInterface.OnShowListener showListener = new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                VodPlayFragment.this.installBackKeyListener();
                View view = VodPlayFragment.this.alertDialog.getCustomView();
                if (view != null) {
                    EpisodeSource source = VodPlayFragment.this.dataSource;
                    if (source != null && source.hasSeries() && VodPlayFragment.this.dataSource.sources.get(0).episodes.size() > 1) {
                        view.setVisibility(0);
                    } else {
                        view.setVisibility(8);
                    }
                    view.requestFocus();
                }
            }
        };
        builder.params.showListener = showListener;
        alertDialog = builder.build();
    }

    public void setCanPlayNext(boolean flag) {
        autoPlay = flag;
    }

    public final void togglePause() {
        // Ignored while a video ad is visible. Pausing shows the pause icon in the centre (gravity
        // 17) and the pause ad; resuming hides both and closes the popup.
        View view = adView;
        if (view != null && view.getVisibility() == 0) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            pauseIcon.setImageResource(R.drawable.osd_pause);
            controlPopup.showAtLocation(rootLayout, 17, 0, 0);
            showPauseInfo();
        } else {
            hidePauseInfo();
            player.start();
            try {
                controlPopup.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean canSeek() {
        // True when the player can seek both ways or reports a positive duration. It is false
        // without a player.
        TordarelVideoView control = player;
        boolean result = false;
        if (control == null) {
            return false;
        }
        return control.canSeekForward() && player.canSeekBackward() || player.getDuration() > 0 ? true : result;
    }
    public static boolean IS_TEST;
    public static final int REQUEST_CODE = 12;
    /**
     * 0 means the subtitle list has not been loaded for this episode, so toggleSubtitleMenu loads
     * it; 1 means loadSubtitleList has run. Message 7 and release set it back to 0.
     */
    public static int lastSourceIndex;    //封面
    public SafePopupWindow coverPopup; //封面弹窗
    public GestureDetector gestureDetector;
    public PlaybackListener episodeListener;   //视频广告视图
    public AdPlayState preRollAd;
    public AdBreakPlayer adBreakPlayer;
    public AdPlayState adTracker;
    public ImageAdSession pauseAd;       //最大音量
    public boolean gestureInProgress;
    public AudioManager.OnAudioFocusChangeListener listener; //音频焦点改变监听
    public TextView hintTextView;    // 屏幕宽度
    public boolean firstBrightnessGesture; //播放器
    public ProgressDialog controlsHelper;
    public MenuBinder progressController;
    public Animation fadeAnimation;  //渐显渐隐动画
    public int savedIndex;
    public ScaleMode currentScaleMode;  //计时器 2秒
    public View coverWindow;
    public DetailPanel sourceSelector = null; //视频显示比例模式
    public int savedAspectMode = 2;
    public boolean skipAd = false;
    public boolean pauseEnabled = true;
    /**
     * Gives the mid-roll player the current position in whole seconds, so 95,400 ms reads as 95.
     */
    public PositionProvider positionProvider = new PositionProvider() {
        @Override
        public int getCurrentSeconds() {
            return VodPlayFragment.getSourcePlayer(VodPlayFragment.this).getCurrentPosition() / 1000;
        }
    };

    /**
     * 暂停图片广告
     */
    public final void playImageAd() {
        // Any running pause-ad session is cancelled first, so only one pause ad is shown at a
        // time. The new session shows adImage and hides it again.
        AdPlaylist playlist = adPlaylist;
        if (playlist != null && playlist.hasPauseAd()) {
            AdSessionHandle session = pauseAd;
            if (session != null) {
                session.cancel();
            }
            ArrayList<MultimediaAdInfo> list = new ArrayList<>(1);
            list.add(adPlaylist.getPauseAd());
            (pauseAd = new ImageAdSession(list, new AdStateListener() {
                @Override
                public void onAdShown(AdItem item) {
                    VodPlayFragment.getPauseAdImage(VodPlayFragment.this).setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdIdle() {}

                @Override
                public void onAdHidden(AdItem item) {
                    VodPlayFragment.getPauseAdImage(VodPlayFragment.this).setVisibility(View.GONE);
                }
            })).attach(this);
            pauseAd.start();
        }
    }

    public void setEpisodeListener(PlaybackListener listener) {
        episodeListener = listener;
    }

    /**
     * Replaces the contents of sourceList with copies carrying name, type, quality, sourceId,
     * sourceName and url, under the lock that copySourceList also takes. A null argument clears
     * the list.
     */
    public final void applyUrlList(ArrayList<Episode> item) {
        synchronized (this) {
            if (item == null) {
                this.sourceList = null;
            } else {
                ArrayList<Episode> sourceList = this.sourceList;
                if (sourceList == null) {
                    this.sourceList = new ArrayList<>();
                } else {
                    sourceList.clear();
                }
                for (int i = 0; i < item.size(); i++) {
                    Episode c = item.get(i);
                    Episode c1 = new Episode();
                    c1.name = c.name;
                    c1.type = c.type;
                    c1.quality = c.quality;
                    c1.sourceId = c.sourceId;
                    c1.sourceName = c.sourceName;
                    c1.url = c.url;
                    this.sourceList.add(c1);
                }
            }
        }
    }

    /**
     * 前贴片广告
     */
    public final void playPreRollAds(final Runnable runnable) {
        // Any earlier pre-roll is cancelled. Without pre-rolls the runnable runs at once;
        // otherwise it runs when the break finishes, provided the fragment is still attached.
        AdSessionHandle session = preRollAd;
        if (session != null) {
            session.cancel();
        }
        AdPlaylist playlist = adPlaylist;
        if (playlist != null && playlist.hasPreRollAds()) {
            ArrayList<AdItem> ads = new ArrayList<>();
            ads.addAll(adPlaylist.getPreRollAds());
            // The countdown covers the summed duration of all the pre-roll ads.
            startCountDown(BaseAdInfo.getTotalDuration(ads)); //所有广告总时长
            // MP4 ads start downloading and get a cache path, so onAdShown can play the local
            // copy.
            cacheAds(adPlaylist.getPreRollAds()); //缓存视频广告文件
            (preRollAd = new AdPlayState(ads, new AdEventListener() {
                @Override
                public void onAdBreakFinished() {
                    if (VodPlayFragment.this.isDetached()) {
                        return;
                    }
                    if (runnable != null) {
                        runnable.run();
                    }
                }

                @Override
                public void onAdBreakStarted() {}

                @Override
                public void onAdShown(AdItem item) {
                    if (!VodPlayFragment.isTestMode(VodPlayFragment.this)) {
                        return;
                    }
                    VodPlayFragment.this.setAdVisible(true);
                    MultimediaAdInfo ad;
                    if (item instanceof MultimediaAdInfo) {
                        ad = (MultimediaAdInfo) item;
                    } else {
                        ad = null;
                    }
                    if (ad == null) {
                        return;
                    }
                    // The cached file plays when the ad has a cache path, and the remote content
                    // otherwise.
                    if (TextUtils.isEmpty(ad.getCacheUrl())) {
                        VodPlayFragment.this.adView.play(ad.getContent());
                    } else {
                        VodPlayFragment.this.adView.play(ad.getCacheUrl());
                    }
                }

                @Override
                public void onAdIdle() {}

                @Override
                public void onAdHidden(AdItem item) {
                    VodPlayFragment.getAdView(VodPlayFragment.this).reset();
                    VodPlayFragment.this.adView.setVisibility(View.GONE);
                }
            })).attach(this);
            preRollAd.start(); //播放广告
            return;
        }
        if (runnable != null) {
            runnable.run();
        }
    }

    public void setSubtitleUrls(ArrayList<String> subtitleUrls) {
        this.subtitleUrls = subtitleUrls;
    }

    /**
     * Moves sharpness to the quality that getSuitSharp picks from the qualities on offer.
     * applyResolutions then plays the stream with that quality.
     */
    public final void applyPlayerUrls(ArrayList<Episode> item) {
        if (item == null) {
            return;
        }
        ArrayList<StreamQuality> qualityList = new ArrayList<>();
        for (int i = 0; i < item.size(); i++) {
            Log.i("info", "qxds=" + item.get(i).toString());
            qualityList.add(item.get(i).quality);
        }
        Log.d("info", "sharpness=" + sharpness);
        sharpness = StreamQuality.getSuitSharp(sharpness, qualityList);
    }

    public boolean isPauseEnabled() {
        return pauseEnabled;
    }

    public final void readIntentExtras() {
        // Reads the "VODEXTRA" bundle: skipAd, the play record ("playinfo") and the video
        // ("media"). Without the bundle nothing is set, and the later steps see no video.
        Bundle bundleExtra = getActivity().getIntent().getBundleExtra("VODEXTRA");
        if (bundleExtra == null) {
            return;
        }
        skipAd = bundleExtra.getBoolean("skipAd");
        vodRecord = (VodRecode) bundleExtra.get("playinfo");
        dataSource = (EpisodeSource) bundleExtra.get("media");
        savedIndex = PlaySettings.getInstance(getActivity()).getPlayIndex(dataSource.getVodId());
        initPlaySource();
        // The trial-expiry reminder runs only when the restrict flag is "1" and the video's pay
        // type is 3.
        if ("1".equals(MainApp.restrictFlag) && dataSource.getPayType() == 3) {
            checkTrialExpiry();
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * 每2秒发送一次消息20
     */
    public void startProgressTimer() {
        // Only one heartbeat runs, because the old timer is cancelled first. The timer thread only
        // sends the message; the checks run on the main thread.
        Timer timer = heartbeatTimer;
        if (timer != null) {
            timer.cancel();
            heartbeatTimer = null;
        }
        (heartbeatTimer = new Timer()).schedule(new TimerTask() {
            @Override
            public void run() {
                VodPlayFragment.getHandler(VodPlayFragment.this).sendEmptyMessage(20);
            }
        }, 2000L, 2000L);
    }

    /**
     * @param step 1 下一个，2 上一个
     * @return 显示的文字，未在播放时为null
     */
    public String switchTrack(int step) {
        String instruction;
        // Steps the scale mode, applies it to the player and shows its label in a floating window
        // for 3 s. When the player is not playing, nothing changes and null is returned.
        if (player.isPlaying()) {
            if (step == 1) {
                currentScaleMode = ScaleMode.next(currentScaleMode);
            } else if (step == 2) {
                currentScaleMode = ScaleMode.previous(currentScaleMode);
            }
            instruction = LabelHelper.getLabel(getActivity(), currentScaleMode);
            nameText.setText(instruction);
            player.setScreenMode(currentScaleMode.intVal());
            if (canShowInfo()) {
                if (nameText.getParent() == null) {
                    windowManager.addView(nameText, overlayParams);
                } else {
                    // An already-shown label is laid out again at one pixel taller than its text.
                    overlayParams.height = nameText.getHeight() + 1;
                    windowManager.updateViewLayout(nameText, overlayParams);
                }
                uiHandler.removeMessages(14);
                uiHandler.sendEmptyMessageDelayed(14, 3000L);
            }
        } else {
            instruction = null;
        }
        return instruction;
    }

    /**
     * 后贴片广告
     */
    public final void playPostRollAds() {
        AdSessionHandle session = adTracker;
        if (session != null) {
            session.cancel();
        }
        // The total is the sum of the non-null ads' seconds plus one, so ads of 15 s and 30 s give
        // 46. The countdown starts when the first ad of the list is shown.
        final List<MultimediaAdInfo> ads = adPlaylist.getPostRollAds();
        if (ads != null && ads.size() != 0) {
            Iterator<MultimediaAdInfo> iterator = ads.iterator();
            int duration = 0;
            while (iterator.hasNext()) {
                MultimediaAdInfo ad = iterator.next();
                if (ad == null) {
                    continue;
                }
                duration += ad.getDurationSeconds();
            }
            ArrayList<MultimediaAdInfo> tmp = new ArrayList<>();
            tmp.addAll(ads);
            (adTracker = new AdPlayState(++duration, tmp, new AdStateListener() {
                @Override
                public void onAdShown(AdItem item) {
                    if (!VodPlayFragment.isTestMode(VodPlayFragment.this)) {
                        return;
                    }
                    VodPlayFragment.this.setAdVisible(true);
                    MultimediaAdInfo ad;
                    if (item instanceof MultimediaAdInfo) {
                        ad = (MultimediaAdInfo) item;
                    } else {
                        ad = null;
                    }
                    if (ad == null) {
                        return;
                    }
                    if (ad.hasSameSnWith(ads.get(0))) {
                        VodPlayFragment.this.startCountDown(BaseAdInfo.getTotalDuration(ads));
                    }
                    VodPlayFragment.this.adView.play(ad.getContent());
                }

                @Override
                public void onAdIdle() {
                    VodPlayFragment.getAdView(VodPlayFragment.this).setVisibility(View.GONE);
                    VodPlayFragment.this.adView.reset();
                }

                @Override
                public void onAdHidden(AdItem item) {}
            })).attach(this);
            adTracker.start();
        }
    }

    public void setTrial(boolean isTrial) {
        this.isTrial = isTrial;
    }

    /**
     * 申请或放弃音频焦点
     *
     * @param request true 申请，false 放弃
     */
    public final void requestAudioFocus(boolean request) {
        // The listener is made once and reused, so abandonAudioFocus releases the same listener
        // that was used for the request.
        if (listener == null) {
            listener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // Focus-loss values (-1 loss, -2 transient, -3 transient can-duck) pause
                    // playback. Gain values 1 to 3 resume it. Both apply only when the source
                    // player is a TordarelVideoView.
                    if (focusChange != -3 && focusChange != -2 && focusChange != -1) {
                        if ((focusChange == 1 || focusChange == 2 || focusChange == 3)
                                && VodPlayFragment.getSourcePlayer(VodPlayFragment.this) instanceof TordarelVideoView) {
                            VodPlayFragment.this.player.start();
                        }
                    } else if (VodPlayFragment.getSourcePlayer(VodPlayFragment.this) instanceof TordarelVideoView) {
                        VodPlayFragment.this.player.pause();
                    }
                }
            };
        }
        AudioManager systemService = (AudioManager) getActivity().getSystemService("audio");
        if (request) {
            if (player instanceof TordarelVideoView) {
                // Requests music-stream focus (3) with a permanent gain (1), and only for
                // TordarelVideoView playback.
                systemService.requestAudioFocus(listener, 3, 1);
            }
        } else {
            systemService.abandonAudioFocus(listener);
        }
    }

    /**
     * Keys and touches on the root view go to the fragment, and a double tap toggles pause.
     */
    public final void initTouchListeners() {
        rootView.setOnKeyListener(keyListener);
        rootView.setOnTouchListener(touchListener);
        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                VodPlayFragment.this.handleDoubleTap(event);
                return true;
            }
        });
    }

    /**
     * The value is also kept for initViews, which applies it when the view is created later.
     */
    public void setLayoutUseParent(boolean useParent) {
        TordarelVideoView videoView = this.videoView;
        if (videoView != null) {
            videoView.setLayoutUseParentSize(useParent);
        }
        layoutUseParent = useParent;
    }

    /**
     * Clears the subtitle list, the subtitle map and the repeater. lastSourceIndex 0 makes the
     * next subtitle menu fetch the list again.
     */
    public final void release() {
        lastSourceIndex = 0;
        ArrayList<String> subtitleUrls = this.subtitleUrls;
        if (subtitleUrls != null) {
            subtitleUrls.clear();
        }
        PlayerMenuPopup.setRepeater(false, "");
        clearSubtitles();
    }

    public final void clearSubtitles() {
        // Acts only while a subtitle is loaded: the cue task stops, the text is cleared and the
        // map is dropped.
        if (subtitleMap != null) {
            IS_TEST = true;
            TimerTask task = this.subtitleTask;
            if (task != null) {
                task.cancel();
            }
            subtitleView.setText("");
            subtitleMap = null;
            System.gc();
        }
    }

    /**
     * 中插广告：按视频时长平均分配各组广告的播放时间点
     */
    public final void playMidRollAds() {
        AdSessionHandle session = adBreakPlayer;
        if (session != null) {
            session.cancel();
        }
        AdPlaylist playlist = adPlaylist;
        // Needs mid-roll groups and a known duration. The groups are spaced duration/(groups+1)
        // apart, and groups whose time has already passed are skipped. With 3,600 s and 3 groups
        // the spacing is 900 s: at position 1,000 s, group 0 at 900 s is skipped, and groups 1 and
        // 2 are set for 1,800 s and 2,700 s.
        if (playlist != null && playlist.hasMidRollAds() && player.getDuration() != 0) {
            int currentSeconds = player.getCurrentPosition() / 1000;
            ArrayList list = new ArrayList<>();
            int durationSeconds = player.getDuration() / 1000;
            Logger.log(VodPlayFragment.class, "duration s: " + durationSeconds + ", " + currentSeconds);
            int delta = player.getDuration() / 1000 / (adPlaylist.getMidRollGroups().size() + 1);
            Logger.log(VodPlayFragment.class, "delta: " + delta);
            int delay = delta;
            for (int group = 0; group < adPlaylist.getMidRollGroups().size(); group++) {
                Logger.log(VodPlayFragment.class, "process group: " + group);
                if (delay <= currentSeconds) {
                    delay += delta;
                    Logger.log(VodPlayFragment.class, "ignore group: " + group);
                } else {
                    Logger.log(VodPlayFragment.class, "delay: " + delay);
                    MultimediaAdInfo[] infos = (MultimediaAdInfo[]) adPlaylist.getMidRollGroups().get(group);
                    MiddleAdInfo[] middleInfos = new MiddleAdInfo[infos.length];
                    for (int k = 0; k < infos.length; k++) {
                        MultimediaAdInfo info = infos[k];
                        if (delay >= 0) {
                            MiddleAdInfo middleInfo = MiddleAdInfo.createFrom(info, delay);
                            middleInfos[k] = middleInfo;
                            int delaySeconds = middleInfo.getDelaySeconds();
                            Logger.log(VodPlayFragment.class, "delayForItem: " + delaySeconds);
                            // MP4 ads are downloaded ahead of time, so the break can play the
                            // cached file.
                            if (isMp4Url(info.getContent())) {
                                AdCacheManager.getInstance(getActivity()).download(info.getContent());
                                middleInfo.setCacheUrl(AdCacheManager.getInstance(getActivity()).getCachePath(info.getContent()));
                            }
                        }
                    }
                    delay += delta;
                    list.add(middleInfos);
                }
            }
            (adBreakPlayer = new AdBreakPlayer(positionProvider, list, new AdBreakListener() {
                @Override
                public void onBreakStart(int group) {
                    // A break pauses the feature, puts the video behind the ad view and starts a
                    // countdown over the group's summed seconds.
                    VodPlayFragment.getSourcePlayer(VodPlayFragment.this).pause();
                    TordarelVideoView current = VodPlayFragment.this.player;
                    if (current instanceof TordarelVideoView) {
                        ((TordarelVideoView) current).setZOrderOnTop(false);
                    }
                    VodPlayFragment.this.setAdVisible(true);
                    MultimediaAdInfo[] infos = (MultimediaAdInfo[]) VodPlayFragment.this.adPlaylist.getMidRollGroups().get(group);
                    int total = 0;
                    for (int k = 0; k < infos.length; k++) {
                        AdItem item = infos[k];
                        if (item != null) {
                            total = item.getDurationSeconds() + total;
                        }
                    }
                    VodPlayFragment.this.startCountDown(total);
                }

                @Override
                public void onAdShown(AdItem item) {
                    if (!VodPlayFragment.isTestMode(VodPlayFragment.this)) {
                        return;
                    }
                    String sn = item.getSN();
                    Logger.log(VodPlayFragment.class, "onShowAd " + sn);
                    MiddleAdInfo info;
                    if (item instanceof MiddleAdInfo) {
                        info = (MiddleAdInfo) item;
                    } else {
                        info = null;
                    }
                    if (info == null) {
                        return;
                    }
                    if (TextUtils.isEmpty(info.getCacheUrl())) {
                        VodPlayFragment.this.adView.play(info.getContent());
                    } else {
                        VodPlayFragment.this.adView.play(info.getCacheUrl());
                    }
                }

                @Override
                public void onAdIdle() {}

                @Override
                public void onAdHidden(AdItem item) {
                    String sn = item.getSN();
                    Logger.log(VodPlayFragment.class, "onStopAd " + sn);
                    VodPlayFragment.getAdView(VodPlayFragment.this).reset();
                }

                @Override
                public void onBreakEnd(int group) {
                    // After the break, the video goes back on top as a media overlay and playback
                    // resumes.
                    VodPlayFragment.setMaskVisible(VodPlayFragment.this, false);
                    TordarelVideoView current = VodPlayFragment.this.player;
                    if (current instanceof TordarelVideoView) {
                        ((TordarelVideoView) current).setZOrderOnTop(true);
                        ((TordarelVideoView) VodPlayFragment.this.player).setZOrderMediaOverlay(true);
                    }
                    VodPlayFragment.this.player.start();
                }
            })).attach(this);
            adBreakPlayer.start();
        }
    }

    public void setCachedEpisodes(ArrayList<Episode> episodes) {
        cachedEpisodes = episodes;
    }

    /**
     * A new record for the video that keeps the current season name, or an empty string when there
     * is none. It returns null without a video.
     */
    public final VodRecode createRecord() {
        if (dataSource == null) {
            return null;
        }
        VodRecode vodRecord = this.vodRecord;
        String quarterlyName;
        if (vodRecord != null) {
            quarterlyName = vodRecord.getQuarterlyName();
        } else {
            quarterlyName = "";
        }
        VodRecode recode = new VodRecode(dataSource.getVodId(), dataSource.getTitle(), dataSource.getPoster(), dataSource.getCategory(), 3, 0, 0, 0, quarterlyName != null ? quarterlyName : "");
        recode.setSource(dataSource.getSource());
        return recode;
    }

    /**
     * Reads the maximum of the music stream (3), which adjustVolume scales to, and sets the
     * gesture range from the screen size.
     */
    public final void initGesture() {
        gestureInProgress = false;
        firstBrightnessGesture = true;
        maxVolume = (audioManager = (AudioManager) getActivity().getSystemService("audio")).getStreamMaxVolume(3);
        hintTextView = (TextView) rootView.findViewById(R.id.player_overlay_info);
        initDisplaySize();
    }

    /**
     * Negative modes are ignored; a valid mode is stored as both the current and the saved mode.
     */
    public void setAspectMode(int mode) {
        if (mode < 0) {
            return;
        }
        aspectMode = mode;
        savedAspectMode = mode;
    }

    /**
     * 更新标题文本
     *
     * @param source 原始PlaySource
     */
    public final void updateTitle(PlaySource source) {
        // Nothing happens without the progress controller. Films use the bare name; other videos
        // add the episode name in full-width brackets when the index is in range.
        if (progressController == null) {
            return;
        }
        if (dataSource.typeName.contains(getString(R.string.menu_alltype_film))) {
            progressController.setTitle(dataSource.name); //电影名称不带集数
        } else if (vodRecord.getEpisodeIndex() < source.episodes.size()) {
            progressController.setTitle(dataSource.name + "（" + source.episodes.get(vodRecord.getEpisodeIndex()).name + "）");
        }
    }

    /**
     * A half-transparent cover in a popup, sized to match the width and wrap the height. Tapping
     * it while paused resumes playback and closes the cover and the progress controller.
     */
    public final void initCoverPopup() {
        coverPopup = new SafePopupWindow();
        (coverImage = new ImageView(getActivity())).setAlpha(0.5F);
        coverPopup.setWindowLayoutMode(-1, -2);
        coverPopup.setBackgroundDrawable(new BitmapDrawable());
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2);
        coverImage.setLayoutParams(layoutParams);
        coverPopup.setContentView(coverImage);
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击封面时恢复播放
                if (!VodPlayFragment.getSourcePlayer(VodPlayFragment.this).isPlaying()) {
                    VodPlayFragment.this.hidePauseState();
                    VodPlayFragment.this.player.start();
                    try {
                        VodPlayFragment.this.coverPopup.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MenuBinder progress = VodPlayFragment.this.progressController;
                    if (progress != null) {
                        progress.dismiss();
                    }
                }
            }
        });
    }

    /**
     * @param colors [0] 字幕颜色，[1] 阴影颜色
     */
    public void setSubtitleColors(int[] colors) {
        // Text color from the first entry and shadow color from the second; the shadow sits 2 px
        // right and 2 px up with a radius of 3.
        TextView view = subtitleView;
        if (view != null) {
            view.setTextColor(colors[0]);
            subtitleView.setShadowLayer(3.0F, 2.0F, -2.0F, colors[1]);
        }
    }

    public static boolean playerActive;
    public TextView titleView;
    public Episode lastEpisode;
    public DetailPanel.Detail episodeInfo;
    public TextView hintView;
    public TextView frontInfoView;
    public float gestureStartValue;
    public FrameLayout videoContainer;
    public ScaleListener playlistDialog;
    public View overlayPanel;
    public ImageView stateImage;
    public ItemSelectListener dismissListener;
    public int stateCode;
    public long lastEventTime;
    public TextView tipView;
    public long lastUpdateTime;
    public boolean prepared = false;
    public int scaleMode = 2;

    /**
     * Lists everything under the P2P download directory except the directory itself, and deletes
     * it on the background executor. Without a download directory the task gets null and returns
     * TRUE without deleting anything.
     */
    public final void clearDownloadCache(boolean wait) {
        Collection<File> filelist = null;
        if (!TextUtils.isEmpty(PPTransUtils.getDownloadDir())) {
            IOFileFilter fileFilter = FileFilterUtils.trueFileFilter();
            File rootFile = new File(PPTransUtils.getDownloadDir());
            Collection<File> filelist2 = FileUtils.listFilesAndDirs(rootFile, fileFilter, fileFilter);
            filelist2.remove(rootFile);
            filelist = filelist2;
        }
        AsyncTask<Collection<File>, Integer, Boolean> asyncTask = new AsyncTask<Collection<File>, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Collection<File>... params) {
                if (params != null && params.length != 0) {
                    for (Collection<File> list : params) {
                        if (list != null && !list.isEmpty()) {
                            for (File f : list) {
                                if (f != null && f.exists()) {
                                    if (f.isDirectory()) {
                                        try {
                                            FileUtils.deleteDirectory(f);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        FileUtils.deleteQuietly(f);
                                    }
                                }
                            }
                        }
                    }
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
        }.executeOnExecutor(MainApp.backgroundExecutor, filelist);
        // With wait set, the caller blocks until the deletion ends; failures are only logged.
        if (wait) {
            try {
                asyncTask.get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Back (key 4) on its down event saves the record with the position reset and closes the
     * activity.
     */
    public void installBackKeyListener() {
        ConfirmDialog confirmDialog = this.alertDialog;
        if (confirmDialog == null || confirmDialog.getDialog() == null) {
            return;
        }
        this.alertDialog.getDialog().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keycode, KeyEvent event) {
                if (keycode == 4 && event.getAction() == 0) {
                    VodPlayFragment.this.onExit(Boolean.TRUE);
                    VodPlayFragment.this.getActivity().finish();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Pins the subtitle to the bottom centre (rules 12 and 14 are ALIGN_PARENT_BOTTOM and
     * CENTER_HORIZONTAL) with a margin of 40 px plus 20 px per step: position 3 gives 100 px.
     */
    public void setMessageBottomMargin(int margin) {
        if (this.subtitleView != null) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(-2, -2);
            param.addRule(12, -1);
            param.addRule(14, -1);
            param.setMargins(0, 0, 0, (margin * 20) + 40);
            this.subtitleView.setLayoutParams(param);
        }
    }

    @Override
    public void onSpeedSelected(PlaybackSpeed speed) {
        // The speed is stored even when its value is empty; only a non-empty value is applied to
        // the player.
        this.playbackSpeed = speed;
        if (speed.getValue().length() == 0) {
            return;
        }
        try {
            this.videoView.setSpeed(speed.getFloatValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        PopupWindow popupWindow = this.playlistDialog;
        if (popupWindow != null && popupWindow.isShowing()) {
            this.playlistDialog.dismiss();
        }
    }

    /**
     * Empties the download and torrent directories. Any error is logged, and the second directory
     * is skipped when the first one fails.
     */
    public final void clearDownloadDirs() {
        try {
            File dlDir = new File(PPTransUtils.getDownloadDir());
            FileUtils.cleanDirectory(dlDir);
            File dlDir2 = new File(PPTransUtils.getTorrentDir());
            FileUtils.cleanDirectory(dlDir2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the previous text-ad session and starts a new one over all the playlist's ads. Only
     * SubtitleAdInfo items change the marquee.
     */
    public final void restartSubtitleAds() {
        if (this.adLoader != null) {
            this.adLoader.release();
        }
        if (this.adPlaylist == null || !this.adPlaylist.hasAds()) {
            return;
        }
        ArrayList<BaseAdInfo> adList = new ArrayList<>();
        adList.addAll(this.adPlaylist.getAds());
        this.adLoader = new AdBreakPlayer(adList, new AdStateListener() {
            @Override
            public void onAdShown(AdItem item) {
                if (!VodPlayFragment.isAdEnabled(VodPlayFragment.this)) {
                    return;
                }
                if (!(item instanceof SubtitleAdInfo)) {
                    return;
                }
                if (VodPlayFragment.this.marqueeTextView.getVisibility() != View.VISIBLE) {
                    VodPlayFragment.this.marqueeTextView.setVisibility(View.VISIBLE);
                }
                VodPlayFragment.this.marqueeTextView.setSelected(true);
                SubtitleAdInfo adInfo = (SubtitleAdInfo) item;
                // A shown ad's text is appended after two spaces. A text that is already scrolling
                // is not added twice.
                String origin = VodPlayFragment.this.marqueeTextView.getText().toString();
                // Skip ads whose text is already scrolling
                if (origin.contains(adInfo.getContent())) {
                    return;
                }
                VodPlayFragment.this.marqueeTextView.setTypeface(TypefaceUtils.getTypeface(VodPlayFragment.this.getActivity(), adInfo.getTypeface()));
                VodPlayFragment.this.marqueeTextView.setTextColor(adInfo.getTextColor());
                VodPlayFragment.this.marqueeTextView.setText(TextJoiner.join(origin, "  ").append(adInfo.getContent()).toString());
                VodPlayFragment.this.marqueeTextView.setSpeed(adInfo.getTextSpeed());
            }

            @Override
            public void onAdIdle() {
            }

            @Override
            public void onAdHidden(AdItem item) {
                if (!(item instanceof SubtitleAdInfo)) {
                    return;
                }
                BaseAdInfo adInfo = (SubtitleAdInfo) item;
                String origin = VodPlayFragment.getMarqueeTextView(VodPlayFragment.this).getText().toString();
                // A hidden ad's text is removed, and a marquee left blank or holding only spaces
                // is emptied.
                String origin2 = origin.replace(adInfo.getContent(), "");
                if (origin2.trim().length() == 0) {
                    VodPlayFragment.this.marqueeTextView.setText("");
                } else {
                    VodPlayFragment.this.marqueeTextView.setText(origin2);
                }
            }
        });
        this.adLoader.attachTo(this);
        this.adLoader.start();
    }

    public void setSubtitleTextSize(int textSize) {
        TextView textView = this.subtitleView;
        if (textView != null) {
            textView.setTextSize(0, textSize);
        }
    }

    public final void clearSelectedEpisodeFlags() {
        if (this.sourceList != null && !this.sourceList.isEmpty() && this.currentEpisode != null && this.currentEpisode.getType() == 7) {
            for (Episode bean : this.sourceList) {
                if (bean != null && bean.getType() == 7 && bean.getUrl() != null && bean.getUrl().equals(this.currentEpisode.getUrl())) {
                    bean.setSelected(false);
                }
            }
        }
    }

    /**
     * The order matters: text ads and the mid-roll schedule start first, then the pre-roll runs,
     * and myRunnable follows it.
     */
    public final void prepareThenRun(Runnable myRunnable) {
        restartSubtitleAds();
        playMidRollAds();
        playPreRollAds(myRunnable);
    }

    public void setQuarterlyName(String name) {
        this.vodRecord.setQuarterlyName(name);
    }

    public final void adjustBrightness(float deltaY) {
        // Ignored while the pause ad is visible, and only when no other gesture already owns this
        // swipe. The first brightness swipe starts from the system value.
        if (isGestureOverlayVisible()) {
            return;
        }
        if (this.gestureMode == 0 || this.gestureMode == 2) {
            if (this.gestureArmed) {
                restoreScreenBrightness();
            }
            this.gestureMode = 2;
            // Moving up brightens, and a swipe over the full gesture range adds 0.07. The result
            // stays within 0.01 to 1.0 and is shown on a 0 to 15 scale: 0.5 shows as 8.
            float delta = (-deltaY) / this.gestureRange;
            float delta2 = delta * 0.07f;
            WindowManager.LayoutParams wp = getActivity().getWindow().getAttributes();
            float f2 = wp.screenBrightness;
            wp.screenBrightness = Math.min(Math.max(f2 + delta2, 0.01f), 1.0f);
            getActivity().getWindow().setAttributes(wp);
            showInfoOverlay(getString(R.string.brightness) + "\u00a0" + Math.round(wp.screenBrightness * 15.0f), 1000);
        }
    }

    public final void startPlaybackTimers() {
        // Only with reporting on. Every 10 minutes the text ads restart from the latest list; the
        // player state is reported at once and then every 10 minutes.
        if (!MainApp.reportEnabled) {
            return;
        }
        this.reportTimer = new Timer();
        this.reportTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                VodPlayFragment.restartPlaylistRequest(VodPlayFragment.this);
            }
        }, 600000L, 600000L);
        this.reportTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                AdSessionHandle.report(null, VodPlayFragment.this.buildPlayerInfo((AdSessionHandle) null));
            }
        }, 0L, 600000L);
    }

    public void setCurrentIndex(int index) {
        this.currentIndex = index;
    }

    public boolean onGestureTouch(MotionEvent evt) {
        return true;
    }

    public void setGestureEnabled(boolean flag) {
        this.gestureEnabled = flag;
    }

    public final void seekBySwipe(float startX, float deltaX, boolean seeking) {
        // handleTouchEvent passes the swipe slope, |dy/dx|, as startX, and the horizontal distance
        // in centimetres as deltaX. Seeking works only on a near-horizontal swipe (slope at most
        // 0.5) of at least 1 cm, with no ad showing and no other gesture active. The step is 3 s
        // plus 600,000 × (cm/8)^4, so 4 cm gives 3,000 + 37,500 = 40,500 ms.
        if (this.player != null && !isOverlayShown() && !(startX > 0.5d) && !(Math.abs(deltaX) < 1.0f) && canSeek() && (this.gestureMode == 0 || this.gestureMode == 3)) {
            this.gestureMode = 3;
            long currentDuration = this.player.getDuration();
            long current = this.player.getCurrentPosition();
            double tmp = Math.signum(deltaX);
            // Seek step grows with the fourth power of the swipe distance, at least 3 s
            double delta = (Math.pow(deltaX / 8.0f, 4.0D) * 600000.0d) + 3000.0d;
            Double.isNaN(tmp);
            int offset = (int) (delta * tmp);
            // The target is kept within 0 and the duration. Only a release (seeking true) seeks; a
            // move only updates the OSD.
            if (offset > 0 && offset + current > currentDuration) {
                offset = (int) (currentDuration - current);
            }
            if (offset < 0 && offset + current < 0) {
                offset = (int) (-current);
            }
            if (seeking && currentDuration > 0) {
                this.player.seekTo((int) (offset + current));
            }
            if (currentDuration > 0) {
                int icon = offset < 0 ? 2 : 1;
                showOsd(icon, String.format(Locale.CHINA, "%s/%s", TimeFormatter.format(offset + current, false), TimeFormatter.format(this.player.getDuration(), false)));
            }
        }
    }

    public void refreshEpisodeList(int orientation) {
        // Nothing happens while the video is busy. Any open item panel is closed, and a new one
        // opens: source type 3 without a filter, type 2 with the season and the episode index.
        if (this.dataSource.isBusy()) {
            return;
        }
        boolean isMenuEmpty = this.episodeInfo.getMenuList().size() < 0;
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss();
            this.dismissListener = null;
        }
        if (this.dataSource.getSourceType() == 3) {
            showLoading("", 0, isMenuEmpty, orientation);
        } else if (this.dataSource.getSourceType() == 2) {
            showLoading(String.valueOf(this.dataSource.getQuarterly()), this.dataSource.getEpisodeIndex(), isMenuEmpty, orientation);
        }
    }

    public void setControlsVisible2(boolean visible) {
        this.controlsVisible2 = visible;
    }

    public final void adjustVolume(float deltaY) {
        if (isGestureOverlayVisible()) {
            return;
        }
        if (this.gestureMode == 0 || this.gestureMode == 1) {
            // The full gesture range maps to the whole volume scale. With a maximum of 15 and a
            // range of 1,080 px, a 216 px upward swipe adds 3 steps to the volume at touch-down.
            // The result stays within 0 and the maximum, and no change leaves the gesture free for
            // others.
            int delta = -((int) ((deltaY / this.gestureRange) * this.maxVolume));
            int newVolume = (int) Math.min(Math.max(this.startVolume + delta, 0.0f), this.maxVolume);
            if (delta == 0) {
                return;
            }
            this.audioManager.setStreamVolume(3, newVolume, 0);
            this.gestureMode = 1;
            showInfoOverlay(getString(R.string.volume) + "\u00a0" + Integer.toString(newVolume), 1000);
        }
    }

    /**
     * True while the pause ad is visible; volume and brightness swipes are ignored then.
     */
    public final boolean isGestureOverlayVisible() {
        return this.adImage.getVisibility() == View.VISIBLE;
    }

    /**
     * Negative values are ignored; a valid value sets both the default and the current quality
     * index.
     */
    public void setDefaultQuality(int quality) {
        if (quality < 0) {
            return;
        }
        this.defaultSourceIndex = quality;
        this.currentSourceIndex = quality;
    }

    public final void cacheTorrentFile(final Episode bean) {
        AsyncTask<Void, Integer, Boolean> asyncTask = new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                // Without a current stream, the task waits 1 s and fails.
                if (VodPlayFragment.getCurrentItem(VodPlayFragment.this) == null) {
                    SystemClock.sleep(1000L);
                    return Boolean.FALSE;
                }
                byte[] buffer = new byte[4096];
                String torrent_path = bean.getPath();
                File file = null;
                try {
                    try {
                        inputStream = HttpClient.open(bean.getUrl());
                        file = new File(torrent_path);
                        outputStream = new FileOutputStream(file);
                        int count = 0;
                        while (true) {
                            int readLen = inputStream.read(buffer);
                            if (readLen <= 0) {
                                break;
                            }
                            outputStream.write(buffer, 0, readLen);
                            count += readLen;
                            // Files of 1 MB or more are refused: the exception deletes the partial
                            // file and the task fails.
                            if (count < 1048576) {
                            } else {
                                throw new Exception("Illegal Torrent");
                            }
                        }
                        outputStream.flush();
                        Boolean bool = Boolean.TRUE;
                        IoUtils.close(outputStream);
                        IoUtils.close(inputStream);
                        return bool;
                    } catch (Exception e) {
                        FileUtils.deleteQuietly(file);
                        Boolean bool2 = Boolean.FALSE;
                        IoUtils.close(outputStream);
                        IoUtils.close(inputStream);
                        return bool2;
                    }
                } catch (Throwable th) {
                    IoUtils.close(outputStream);
                    IoUtils.close(inputStream);
                    throw th;
                }
            }

            @Override
            public void onPostExecute(Boolean result) {
                if (VodPlayFragment.this.getActivity() != null && !VodPlayFragment.this.getActivity().isFinishing() && !VodPlayFragment.this.getActivity().isDestroyed()) {
                    if (!VodPlayFragment.this.isDetached()) {
                        // On success, message 12 plays the current stream again, now with a local
                        // file. On failure, the torrent is deselected and applyResolutions picks
                        // another stream. Nothing happens when the activity is gone or the
                        // fragment is detached.
                        if (result.booleanValue()) {
                            bean.setDownloaded(true);
                            VodPlayFragment.this.uiHandler.sendMessage(VodPlayFragment.this.uiHandler.obtainMessage(12, VodPlayFragment.this.currentEpisode));
                            return;
                        } else {
                            VodPlayFragment.this.clearSelectedEpisodeFlags();
                            VodPlayFragment.this.applyResolutions(VodPlayFragment.this.sourceList);
                            return;
                        }
                    }
                }
            }
        };
        asyncTask.executeOnExecutor(MainApp.backgroundExecutor, new Void[0]);
    }

    /**
     * Playback is allowed for ad-free accounts, without a playlist, or when the playlist allows
     * it.
     */
    public final boolean isPlayAllowed() {
        return MainApp.adFree || this.adPlaylist == null || this.adPlaylist.allowsPlayback();
    }

    /**
     * Hiding the ad view also cancels the ad countdown.
     */
    public final void setAdVisible(boolean visible) {
        if (visible) {
            this.adView.setVisibility(View.VISIBLE);
            return;
        }
        this.adView.setVisibility(View.GONE);
        cancelCountDown();
    }

    /**
     * Removes the top info text only when it is attached; errors from the window manager are
     * logged.
     */
    public final void removeOverlayView() {
        if (this.windowManager != null && this.frontInfoView != null && this.frontInfoView.getParent() != null) {
            try {
                this.windowManager.removeView(this.frontInfoView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * True while the video ad or the pause ad is visible.
     */
    public final boolean isOverlayShown() {
        return this.adView.getVisibility() == View.VISIBLE || this.adImage.getVisibility() == View.VISIBLE;
    }

    public final void onPlayerReady() {
    }

    public final View findViewOf(int id) {
        return this.rootView.findViewById(id);
    }

    public boolean isPaused() {
        return this.interactive;
    }

    /**
     * With false, the episode dialog is rebuilt but not shown. With true, the existing dialog is
     * reused (or built) and shown. Variety shows and films use the list layout; everything else
     * uses the grid.
     */
    public void showMenuDialog(boolean bringFront) {
        if (getActivity().isFinishing()) {
            return;
        }
        if (!bringFront) {
            this.dialog = new EpisodeChooseDialog(getActivity(), this.dataSource.sources.get(this.vodRecord.getSourceIndex()).episodes, this.dataSource.typeName.contains(getString(R.string.menu_alltype_arts)) || this.dataSource.typeName.contains(getString(R.string.menu_alltype_film)), this.vodRecord.getEpisodeIndex());
        } else {
            if (this.dialog == null) {
                this.dialog = new EpisodeChooseDialog(getActivity(), this.dataSource.sources.get(this.vodRecord.getSourceIndex()).episodes, this.dataSource.typeName.contains(getString(R.string.menu_alltype_arts)) || this.dataSource.typeName.contains(getString(R.string.menu_alltype_film)), this.vodRecord.getEpisodeIndex());
            }
            this.dialog.show();
            this.uiHandler.sendEmptyMessageDelayed(16, 10000L);
        }
    }

    /**
     * True while a post-roll session exists and has not finished.
     */
    public boolean hasActiveAd() {
        return (this.adPlaylist == null || this.adTracker == null || this.adTracker.isFinished()) ? false : true;
    }

    public boolean isFragmentAlive() {
        return this.playbackStarted;
    }

    public void onPlayerReset() {
    }

    public int getBufferPercent() {
        if (this.player != null) {
            return this.player.getBufferPercentage();
        }
        return 0;
    }

    public boolean isGestureEnabled() {
        return this.gestureEnabled;
    }

    public void onBufferUpdate(int percent) {
    }

    /**
     * Built once and reused.
     */
    public ConfirmDialog getForbiddenDialog() {
        if (forbiddenDialog != null) {
            return forbiddenDialog;
        }
        forbiddenDialog = new ConfirmDialog.Builder(getActivity())
                .setMessage(R.string.content_area_forbidden)
                .setPositiveText(R.string.jump_dialog_ok)
                .create();
        return forbiddenDialog;
    }

    /**
     * Hides the loading view unless it exists and is already hidden.
     */
    public final void hideOverlayIfVisible() {
        if (this.loadingView != null && this.loadingView.getVisibility() != View.VISIBLE) {
            return;
        }
        hideLoadingOverlay();
    }

    /**
     * Icon 2 shows backward and icon 1 forward; any other value keeps the current icon. A null
     * content keeps the old text.
     */
    public void showOsd(int icon, String content) {
        if (this.osdPopup == null) {
            return;
        }
        if (icon == 2) {
            this.osdPopup.setIcon(R.drawable.osd_backward);
        } else if (icon == 1) {
            this.osdPopup.setIcon(R.drawable.osd_forward);
        }
        if (content != null) {
            this.osdPopup.setText(content);
        }
        this.osdPopup.showAtLocation(this.rootLayout, Gravity.CENTER, 0, 0);
    }

    @Override
    public AdSessionHandle.SessionInfo buildPlayerInfo(AdSessionHandle handle) {
        // State letters: "o" while playing, the last action tag or "b" when not playing, and "e"
        // once the fragment is gone. The position is in whole seconds. Any exception gives null.
        try {
            AdSessionHandle.SessionInfo info = new AdSessionHandle.SessionInfo();

            if (this.episodeInfo == null || TextUtils.isEmpty(this.episodeInfo.getTitle())) {
                info.title = "";
            } else {
                info.title = this.episodeInfo.getTitle();
            }

            if (isFragmentAlive()) {
                if (this.player.isPlaying()) {
                    info.state = "o";
                } else if (!TextUtils.isEmpty(this.lastActionTag)) {
                    info.state = this.lastActionTag;
                } else {
                    info.state = "b";
                }
            } else {
                info.state = "e";
            }

            info.count = String.valueOf(this.adCount);
            info.position = String.valueOf(this.player.getCurrentPosition() / 1000);
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Finds the current stream in sourceList by URL, returning -1 when it is absent or there is no
     * list.
     */
    public final int indexOfCurrentSource() {
        if (this.currentEpisode == null || this.sourceList == null || this.sourceList.size() == 0) {
            return -1;
        }
        for (int i = 0; i < this.sourceList.size(); i++) {
            Episode ep = this.sourceList.get(i);
            if (ep != null && !TextUtils.isEmpty(ep.getUrl()) && ep.getUrl().equals(this.currentEpisode.getUrl())) {
                return i;
            }
        }
        return -1;
    }

    public static final String IFRAME_TYPE = "iframe";
    public Episode playingSource;
    public AdPlayState adCarousel;
    public boolean initialized;
    public TextView statusText;
    public QualityPopup adController;
    // 动画
    public Animation operationInAnim;
    public int currentStreamId;
    public long lastPlayTime;
    public TextView sourceText;
    public TimerTask progressTask;
    public int displayMode = 2;
    public int decodeMode = 2;
    public boolean preRollPlayed = false;
    public boolean isPrepared = false;
    public Timer progressTimer = new Timer();
    @Deprecated
    public int lastErrorCode = 0;
    public ArrayList<Episode> resolvedSources = new ArrayList<>();

    /*
    *广告view弹入/弹出
     */
    public final void showAdImage(RatioImageView view) {
        // A null view means the control bar's cover.
        if (view == null) {
            view = operationWindow.getCoverView();
        }
        // Weighted multimedia playlists pick one image at random, in proportion to each ad's
        // duration. Other playlists run a carousel over all ads that starts only while paused.
        if (adPlaylist.isMultimedia() && adPlaylist.isWeighted()) {
            int duration = 0;
            ArrayList<Integer> weight = new ArrayList<Integer>();
            try {
                for (int i = 0; i < adPlaylist.getAdList().size(); i++) {
                    duration += ((MultimediaAdInfo) adPlaylist.getAdList().get(i)).getDuration();
                    weight.add(i, ((MultimediaAdInfo) adPlaylist.getAdList().get(i)).getDuration());
                }
                int index = pickWeightedIndex(weight, duration);
                MultimediaAdInfo ad = ((MultimediaAdInfo) adPlaylist.getAdList().get(index));
                String url = ad.getContent();
                if (!player.isPlaying() && view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
                Picasso.with(getActivity())
                        .load(url)
                        .into(view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any earlier carousel is stopped first, and nothing starts while the video plays.
            AdSessionHandle session = adCarousel;
            if (session != null) {
                session.stop();
            }
            if(player.isPlaying()){
                return;
            }
            ArrayList<AdItem> items = new ArrayList<AdItem>();
            items.addAll(adPlaylist.getAdList());
            final RatioImageView target = view;
            adCarousel = new AdPlayState(items, 3, new AdEventListener() {
                @Override
                public void onAdBreakStarted() {
                }

                @Override
                public void onAdIdle() {
                }

                @Override
                public void onAdShown(AdItem ad) {
                    BaseAdInfo adi = (ad instanceof MultimediaAdInfo) ? (MultimediaAdInfo) ad : null;

                    if (adi == null) {
                        return;
                    }
                    if (!VodPlayFragment.getSourcePlayer(VodPlayFragment.this).isPlaying() && target.getVisibility() != View.VISIBLE) {
                        target.setVisibility(View.VISIBLE);
                    }

                    Picasso.with(VodPlayFragment.this.getActivity())
                            .load(adi.getContent())
                            .into(target);
                }

                @Override
                public void onAdBreakFinished() {
                }

                @Override
                public void onAdHidden(AdItem ad) {
                    if (target.getVisibility() == View.VISIBLE) {
                        target.setVisibility(View.INVISIBLE);
                    }
                }
            });
            adCarousel.setOnAdStateListener(this);
            adCarousel.start();
        }
    }

    /*
    *顶部控制信息view飞入飞出
     */
    public final void showInfoOverlay(String message, int durationMs) {
        // The window manager and the text view are created on first use and then reused.
        if (windowManager == null)
            windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        if (frontInfoView == null) {
            frontInfoView = (TextView) LayoutInflater.from(getActivity())
                    .inflate(R.layout.vod_player_fronted_info_view, null);
        }

        frontInfoView.setText(message);
        // The text is updated even when the fragment has stopped, but nothing is shown then.
        if (!isFragmentAlive()) {
            return;
        }
        // An already-shown text keeps its original hide time: the delayed removal is not
        // rescheduled.
        if (frontInfoView.getParent() != null)
            return;

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = getResources().getDimensionPixelOffset(R.dimen.dimen_20dp_sw_320_dp);

        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        try {
            windowManager.addView(frontInfoView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        uiHandler.removeMessages(304);
        uiHandler.sendEmptyMessageDelayed(304, durationMs);
    }

    @Override
    public void onQualitySelected(StreamQuality streamQuality) {
        // The same quality is ignored. A new one picks a stream again from sourceList.
        if (streamQuality == sharpness) {
            return;
        }
        sharpness = streamQuality;
        // Only a TordarelVideoView re-resolves the stream list for the new quality.
        if (player instanceof TordarelVideoView) {
            applyResolutions(sourceList);
        }

        PopupWindow popup = this.adController;
        if (popup != null && popup.isShowing()) {
            this.adController.dismiss();
        }
    }

    public int getCurrentPosition2(){
        return player.getCurrentPosition();
    }

    public final void applyResolutions(ArrayList<Episode> list) {
        Handler handler;
        Runnable runnable;
        // Chooses the stream to play from the list and starts it. A candidate must be available,
        // and torrents (type 7) count only for VIP users. The preference is: a torrent of the
        // wanted quality, then any torrent, then the stream whose id equals currentStreamId, then
        // the first of the wanted quality, then the first candidate, whose quality is adopted. For
        // example, [SD, HD torrent, HD] wanting HD picks the HD torrent.
        if (list != null) {
            Episode firstTypeSeven = null;
            Episode matchedTypeSeven = null;
            Episode matched = null;
            Episode first = null;
            for (int index = 0; index < list.size(); index++) {
                Episode source = list.get(index);
                if (source != null && (MainApp.isVip() || source.getType() != 7) && source.isAvailable()) {
                    if (first == null) {
                        first = source;
                    }
                    if (source.isAvailable() && firstTypeSeven == null && source.getType() == 7) {
                        firstTypeSeven = source;
                    }
                    if (source.quality.equals(sharpness)) {
                        if (matched == null) {
                            matched = source;
                        }
                        if (matchedTypeSeven == null && source.getType() == 7) {
                            matchedTypeSeven = source;
                        }
                    }
                    if (source.getId() == currentStreamId) {
                        matched = source;
                    }
                }
            }
            // 有type 7的源时优先使用
            if (firstTypeSeven != null || matchedTypeSeven != null) {
                matched = matchedTypeSeven != null ? matchedTypeSeven : firstTypeSeven;
            }
            // With no candidate at all, the loading view hides and the traffic-jam dialog shows.
            if (matched == null) {
                if (first == null) {
                    showLoadingView(false);
                    handler = this.uiHandler;
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (VodPlayFragment.this.getActivity().isFinishing()) {
                                return;
                            }
                            VodPlayFragment fragment = VodPlayFragment.this;
                            fragment.alertDialog.setMessage(fragment.getString(R.string.traffic_jam));
                            VodPlayFragment.this.alertDialog.show();
                        }
                    };
                    handler.post(runnable);
                    return;
                }
                sharpness = first.quality;
            } else {
                first = matched;
            }
            PreRollAd ad = MainApp.getPreRollAd();
            Handler messageHandler;
            Message message;
            // An app pre-roll video plays before the feature. The feature waits in pendingSource,
            // errorHandled marks the ad, and message 11 plays the ad URL.
            if (!preRollPlayed && ad != null && !TextUtils.isEmpty(ad.videoUrl)) {
                // 先播片头广告，正片留待广告结束后播放
                errorHandled = true;
                adCountdown.setAdMode(true);
                pendingSource = first;
                messageHandler = this.uiHandler;
                message = messageHandler.obtainMessage(11, ad.videoUrl);
            } else {
                errorHandled = false;
                adCountdown.setAdMode(false);
                messageHandler = this.uiHandler;
                message = messageHandler.obtainMessage(12, first);
            }
            messageHandler.sendMessage(message);
            return;
        }
        // A null list shows a "no video source" toast.
        handler = this.uiHandler;
        runnable = new Runnable() {
            @Override
            public void run() {
                CustomToast toast = new CustomToast(VodPlayFragment.this.getActivity());
                toast.setIcon(R.drawable.toast_err);
                toast.setText(R.string.no_video_source);
                toast.show();
            }
        };
        handler.post(runnable);
    }

    public final void showPauseTip() {

    }

    public int getOperationMode() {
        return operationWindow.getOperationMode();
    }

    /**
     * Compares the text after the last dot, ignoring case. "a/b.MP4" is true, but a URL with a
     * query, such as "b.mp4?x=1", is false.
     */
    public final boolean isMp4Url(String url) {
        if (TextUtils.isEmpty(url)) return false;
        int pos = url.lastIndexOf('.');
        if (pos < 0) return false;
        String ext = url.substring(pos + 1);
        return "mp4".equalsIgnoreCase(ext);
    }

    /*暂停延迟*/
    public final void pauseWithDelay(int delay){
        // Pauses only once until hideMenu resets the flag. A delay other than 0 schedules hideMenu
        // through message 301, replacing any earlier one.
        if(!initialized) {
            initialized = true;
            // 暂停播放
            if (player.isPlaying()) {
                player.pause();
                pauseIcon.setImageResource(R.drawable.osd_pause);
                controlPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
            }
        }
        Message message=uiHandler.obtainMessage(301);
        if(0!=delay) {
            uiHandler.removeMessages(301);
            uiHandler.sendMessageDelayed(message, delay);
        }
    }

    public final String resolveFileId() {
        String fileId = "";
        try {
            // The file id of the record's episode. With season groups, the last group whose name
            // the record's season name contains is used, and group 0 when there is no season name
            // or no match. The group's item id is used when the index is within the group;
            // otherwise the episode's own fileId. The record gets the id in every case, and ""
            // after an error.
            List groups = dataSource.sources.get(vodRecord.getSourceIndex()).getGroups();
            Object item;
            if (groups != null) {
                if (groups.size() > 0) {
                    int groupIndex = 0;
                    int index = 0;
                    int matchedIndex = 0;
                    // 按季名找到对应的分组
                    while (true) {
                        if (index >= groups.size()) {
                            groupIndex = matchedIndex;
                            break;
                        }
                        if (vodRecord.getQuarterlyName() == null) {
                            break;
                        }
                        if (vodRecord.getQuarterlyName().contains(((EpisodeGroup) groups.get(index)).getName())) {
                            matchedIndex = index;
                        }
                        index++;
                    }
                    if (((EpisodeGroup) groups.get(groupIndex)).getItems().size() <= 0
                            || ((EpisodeGroup) groups.get(groupIndex)).getItems().size() <= vodRecord.getEpisodeIndex()) {
                        item = dataSource.sources.get(vodRecord.getSourceIndex()).episodes.get(vodRecord.getEpisodeIndex());
                        fileId = ((Episode) item).fileId;
                    } else {
                        fileId = String.valueOf(((EpisodeGroup.Item) ((EpisodeGroup) groups.get(groupIndex)).getItems()
                                .get(vodRecord.getEpisodeIndex())).getId());
                    }
                }
            } else {
                item = dataSource.sources.get(vodRecord.getSourceIndex()).episodes.get(vodRecord.getEpisodeIndex());
                fileId = ((Episode) item).fileId;
            }
            vodRecord.setFileID(fileId);
            return fileId;
        } catch (Exception e) {
            vodRecord.setFileID(fileId);
            return fileId;
        }
    }

    public final void playNextEpisode() {
        // Advances when the video has a later episode. If the source lists that episode,
        // switchEpisode runs its pre-roll and then message 7. Otherwise the record goes back to
        // episode 0 and the activity closes, skipping the pause save.
        if (this.dataSource.getEpisodeCount() != 0
                && this.vodRecord.getEpisodeIndex() < this.dataSource.getEpisodeCount() - 1) {
            int episodeIndex = this.vodRecord.getEpisodeIndex() + 1;
            // 判断当前选集索引是否有效
            if(this.dataSource.getSortOrder() == 0 &&this.dataSource.sources.get(this.vodRecord.getSourceIndex()).episodes.size() > this.vodRecord.getEpisodeIndex() + 1 ||
                    this.dataSource.getSortOrder() == 1 &&this.dataSource.sources.get(this.vodRecord.getSourceIndex()).episodes.size() > this.vodRecord.getEpisodeIndex() - 1
            ){
                switchEpisode(episodeIndex);
            } else {
                this.vodRecord.setCrashTime(0L);
                VodRecode record = this.vodRecord;
                if (record != null) {
                    record.setEpisodeIndex(0);
                }
                setFinishRequested(Boolean.TRUE);
                getActivity().finish();
            }
            // In both cases the current stream stops and position 0 is saved, unless a pre-roll is
            // playing.
            this.player.stopPlayback();
            this.vodRecord.setPositon(0);
            if(!this.errorHandled) {
                this.episodeAdapter.save(this.vodRecord, Boolean.FALSE);
            }
            return;
        }
        // Without a later episode, a toast names the first episode for sort order 1 and the last
        // episode otherwise.
        Toast.makeText(getActivity(),
                this.dataSource.getSortOrder() == 1 ? R.string.is_first_episode : R.string.is_last_episode,
                Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * 播前广告(重用)
     */
    public final void showPreRollAd() {
        // Needs an image URL. The player pauses; multimedia playlists go through showAdImage, and
        // others draw the single image at 75% of the reference size.
        AdPlaylist playlist = adPlaylist;
        if (playlist == null||playlist.getImageUrl() == null || TextUtils.isEmpty(adPlaylist.getImageUrl())) {
            return;
        }
        player.pause();
        if (adPlaylist.isMultimedia()) {
            showAdImage(adImage);
        } else {
            int w=(int)(getResources().getDimensionPixelOffset(R.dimen.dimen_371dp_sw_320_dp)*0.75f);
            int h=(int)(getResources().getDimensionPixelOffset(R.dimen.dimen_273dp_sw_320_dp)*0.75f);
            AdOverlayRenderer.render(adImage, getActivity(), adPlaylist.getImageUrl(), 1.0f, w, h);
        }
        adImage.setVisibility(View.VISIBLE);
    }

    public ImageView getCoverView(){
        return operationWindow.getCoverView();
    }

    public void onScaleChange(int width, int height) {
        resetLayout();
        Resources rs = getActivity().getResources();
        if (!isFragmentAlive()) {
            return;
        }
        DisplayMetrics outMetrics = rs.getDisplayMetrics();

        if (adImageView != null) {
            // The corner logo scales with the width ratio: a player half the screen width gets
            // half of the 80dp size.
            float ratio = 1.0f * width / outMetrics.widthPixels;
            int size2 = (int) (ratio * rs.getDimensionPixelOffset(R.dimen.dimen_80dp_sw_320_dp));
            ViewGroup.LayoutParams params = adImageView.getLayoutParams();
            params.width = size2;
            params.height = size2;
            adImageView.setLayoutParams(params);
        }

        if (adView != null) {
            adView.refreshLayout();
        }

        if (marqueeTextView != null) {
            int screenWidth = outMetrics.widthPixels;
            marqueeTextView.setTextSize(0,
                    rs.getDimension(R.dimen.dimen_18dp_sw_320_dp));
        }
    }

    /**
     * The item panel is created once and kept in dismissListener, so the arguments count only on
     * that first call. It is shown on the next frame of the root layout.
     */
    public final void showLoading(String itemFilter, int visibleItemCount, boolean isVisible, int direction) {
        if (getActivity().isFinishing()) {
            return;
        }
        if (dismissListener == null) {
            dismissListener = new ItemSelectListener(getActivity(),
                    rootLayout, itemFilter, visibleItemCount, isVisible, direction, this);
        }
        rootLayout.post(new Runnable() {
            @Override
            public void run() {
                VodPlayFragment.getQuickSeekController(VodPlayFragment.this).show();
            }
        });
    }

    /**
     * 加速处理
     */
    public final String parseAccUrl(String url) {
        // With acceleration on, a non-empty parsed URL replaces the original; any error keeps the
        // original.
        if (new AccelerationChecker().isEnabled()) {
            try {
                String parsed = AlraVo.getInstance().parseStreamUrl(url);
                if (!TextUtils.isEmpty(parsed)) {
                    url = parsed;
                    Log.e("debug", "vod acc enabled");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    public final void parseJson(String json, List<Episode> list, Episode defaultSource) throws Exception {
        // Expects a code, and data with a streams array whose entries have segs, quality and an
        // optional type. A non-zero code throws with the server's message. A null list or empty
        // JSON returns without change.
        if (list==null||TextUtils.isEmpty(json)) {
            return;
        }

        JSONObject root = new JSONObject(json);
        int errCode = root.getInt("code");
        if (errCode != 0) {
            throw new Exception(root.getString("message"));
        }

        JSONObject data = root.getJSONObject("data");
        JSONArray streams = data.getJSONArray("streams");
        for (int slot = 0; slot < streams.length(); slot++) {
            JSONObject streamInfo = streams.getJSONObject(slot);
            JSONArray segmentData = streamInfo.getJSONArray("segs");
            // 只保留单段的流
            if (segmentData.length() > 1) {
                continue;
            }
            // WEBM streams are skipped as well.
            if(streamInfo.has("type")&& "WEBM".equalsIgnoreCase(streamInfo.getString("type")))continue;
            JSONObject segment = segmentData.getJSONObject(0);

            final Episode source = new Episode();
            source.url = segment.getString("url");
            source.label = "";
            source.extra = "";
            String qualityStr= streamInfo.getString("quality");
            source.quality = StreamQuality.getSharp(qualityStr);// 值为流清晰度
            source.bufferCount = 5; // 默认都是5个buffer
            source.sourceType = 2;
            list.add(source);

        }

    }

    public final void showPlayNextDialog() {
        new ConfirmDialog.Builder(getActivity())
            .setMessage(R.string.play_next_episode_tips).setNegativeText(
                R.string.play_next_cancel).setPositiveText(R.string.play_next_ok)
            .setTitle(R.string.title_dialog_default).setPositiveCallback(new ConfirmDialog.ConfirmCallback() {

                @Override
                public void onClick(ConfirmDialog dialog, View view) {
                    dialog.cancel();
                    // OK goes to the previous episode for sort order 1 and to the next episode
                    // otherwise; cancel only closes the dialog.
                    if (VodPlayFragment.getDataSource(VodPlayFragment.this).getSortOrder() == 1) {
                        VodPlayFragment.this.playPreviousEpisode();
                    } else {
                        VodPlayFragment.this.playNextEpisode();
                    }
                }

            }).setNegativeCallback(new ConfirmDialog.ConfirmCallback() {

                @Override
                public void onClick(ConfirmDialog dialog, View view) {
                    dialog.cancel();
                }

            }).create().show();
    }

    /**
     * When the player reports ready, the streams of the record's episode are resolved.
     */
    @Override
    public void onPrepared() {
        playEpisodeFromSource();
    }

    @Override
    public void onCompletion(Object media) {
        // Ends the play statistics and the heartbeat before deciding what follows.
        MainApp.resetPlayStats();

        Timer timer = heartbeatTimer;
        if (timer != null) {
            timer.cancel();
            heartbeatTimer = null;
        }

        // 提前结束时从中断处附近重新播放
        if (bufferStart > 0 && lastErrorCode > 0 && Math.abs(bufferStart - lastErrorCode) > 2000) {
            lastErrorCode += 800;
            vodRecord.setPositon(lastErrorCode);
            uiHandler.sendMessage(uiHandler.obtainMessage(12, playingSource));
            return;
        }
        MainApp.updateTimeDiff(MainApp.lastSyncTime - System.currentTimeMillis());

        // If a pre-roll ad has just ended, the waiting feature plays. Otherwise, with auto-next
        // on, the next episode plays directly or after confirmation; without auto-next, playback
        // pauses and the bar shows.
        if (errorHandled) {
            errorHandled = false;
            adCountdown.setAdMode(false);
            uiHandler.sendMessage(uiHandler.obtainMessage(12, pendingSource));
        } else if (isPrepared) {
            isPrepared = false;
        } else if (autoPlayNext) {
            if (!MainApp.confirmNextEpisode)
                playNextEpisode();
            else
                showPlayNextDialog();
        } else {
            player.pause();
            showControlsIfHidden();
        }
    }

    /**
     * 对当前调用
     * @param index 选集
     */
    public void playEpisode(final int index) {
        // Refused with the forbidden dialog when the play check forbids playback. Ignored without
        // a loaded video, or for an index outside the first source's episode list.
        if (!isPlayAllowed() && !getActivity().isFinishing()) {
            getForbiddenDialog().show();
            return;
        }
        if (null == dataSource || !dataSource.isLoaded()) {
            return;
        }
        if (index < 0 || index >= dataSource.sources.get(0).episodes.size()) {
            return;
        }

        // Resets the ad count and the heartbeat and stops the current stream. Text and mid-roll
        // sessions start only when none exist; any post-roll ends, and the video goes back on top
        // before the permission check.
        adCount = 0;
        Timer timer = heartbeatTimer;
        if (timer != null) {
            timer.cancel();
            heartbeatTimer = null;
        }

        if (player.isPlaying()) {
            player.stopPlayback();
        }

        if (adLoader == null) {
            restartSubtitleAds();
        }

        if (adBreakPlayer == null) {
            playMidRollAds();
        }

        AdSessionHandle session = adTracker;
        if (session != null) {
            session.stop();
            adTracker = null;
        }
        if (player instanceof TordarelVideoView) {
            ((TordarelVideoView) player).setZOrderOnTop(true);
            ((TordarelVideoView) player).setZOrderMediaOverlay(true);
        }
        positionValid = false;

        checkPlayPermission(index, new Runnable() {
            @Override
            public void run() {

                // A different episode starts from 0, while the same episode keeps its saved
                // position.
                if (VodPlayFragment.getVodRecord(VodPlayFragment.this).getEpisodeIndex() != index) {
                    vodRecord.setPositon(0);
                }

                vodRecord.setEpisodeIndex(index);

                uiHandler.sendMessage(uiHandler.obtainMessage(7, vodRecord.getSourceIndex(), vodRecord.getEpisodeIndex()));
            }
        });
    }

    public final void showVipDialog() {
        // OK opens settings and closes the player. Cancel also closes it, unless
        // MainApp.launchMode is 3.
        if (getActivity().isFinishing())
            return;
        new ConfirmDialog.Builder(getActivity())
            .setMessage(R.string.purchase_or_renew_vip).setNegativeText(
                R.string.cancel).setPositiveText(R.string.ok)
            .setTitle(R.string.title_dialog_default).setPositiveCallback(new ConfirmDialog.ConfirmCallback() {

                @Override
                public void onClick(ConfirmDialog dialog, View view) {
                    //跳转
                    SettingFragmentActivity.launch(getActivity());
                    getActivity().finish();

                }

            }).setNegativeCallback(new ConfirmDialog.ConfirmCallback() {

                @Override
                public void onClick(ConfirmDialog dialog, View view) {

                    if (MainApp.launchMode != 3) {
                        getActivity().finish();

                    }

                }

            }).create().show();
    }

    public VodRecode getVodRecode() {
        return vodRecord;
    }

    public static String currentSourceId = "0";
    public Episode currentStream;
    public EpisodeListPanel subtitlePopup;
    public float savedBrightness;
    public QualityPopup qualityPopup;
    public ScaleListener speedPopup;
    public StreamQuality currentQuality;
    public long lastPos;
    public String currentPlayUrl;
    public TextView loadingText;
    public PlayerMenuPopup menuPopup;
    public PlaybackSpeed currentSpeed = PlaybackSpeed.SPEED_ONE;
    public int defaultMode = 2;
    public int currentMode = 2;
    public boolean autoLoadSubtitle = true;
    public DataSourceTask selectedSubtitle = null;
    public boolean decoderLocked = false;
    public boolean detailLoadEnabled = true;
    public HashMap<String, String> passwordCache = new HashMap<>();

    public interface BooleanCallback {
        boolean get();
    }

    /**
     * Asks for the video password when one is set, then starts playback.
     */
    public final void checkPasswordAndPlay() {
        // A password is asked for only when the video has one and checks are on. A verified
        // password is cached by vod id, so each video asks at most once per fragment.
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
            // The key of the password dialog comes from the hashed numeric id, or from the string
            // id when the numeric id is 0.
            long vodId = dataSource.getNumericId();
            String vid = vodId != 0L ? String.valueOf(vodId) : dataSource.getStringId();
            if (TextUtils.isEmpty(vid)) {
                CustomToast.makeText(getActivity(), getString(R.string.operation_failed) + ".", 0).show();
                return;
            }
            String id = HashUtil.hash(vid);
            String titleKey = String.format(Locale.CHINA, "vod_pv_%s_lc", id);
            PasswordVerifyFragment.show(getActivity(), titleKey, dataSource.getPassword(), new PasswordVerifyFragment.Callback() {
                @Override
                public void onClosed(boolean verified) {
                    // Closing the dialog without verifying finishes the player and album
                    // activities.
                    if (!verified && getActivity() != null) {
                        FragmentActivity activity = getActivity();
                        if (activity instanceof VodPlayer || activity instanceof VideoAlbumActivityBase || activity instanceof VideoAlbumActivityV2)
                            getActivity().finish();
                    }
                }

                @Override
                public void onVerified(PasswordVerifyFragment pvf) {
                    getPasswordCache(VodPlayFragment.this).put(String.valueOf(dataSource.getVodId()), dataSource.getPassword());
                    checkSourceAndPlay();
                }
            });
        }
    }

    public final void dismissControlsAndRefresh() {
        // The quality popup opens only while the stream list exists and the video plays.
        operationWindow.dismiss();
        // The quality popup opens only for the TordarelVideoView player.
        if (player instanceof TordarelVideoView) {
            showSortedEpisodes();
        }
    }

    @Override
    public boolean onError(Object mp, int what, int extra, long time) {
        // The tracker is told first; error -38 is then ignored and reported as handled.
        PlaybackTracker.getInstance().onPlayerError(mp, what, extra, currentPlayUrl);
        if (what == -38) {
            return true;
        }
        if (mp != null) {
            Log.e("VodPlayFragment",
                    "onError : player=" + mp.getClass().getSimpleName() + ",what = " + what + " , extra = " + extra);
        }
        MainApp.onPlaybackStopped();
        Timer timer = heartbeatTimer;
        if (timer != null) {
            timer.cancel();
            heartbeatTimer = null;
        }
        // In automatic decoder mode, try the other decoder on the next attempt
        if (MainApp.decoderMode == 0 && !decoderLocked) {
            String text;
            // In automatic decoder mode, and without a lock, the next attempt changes decoders: a
            // hardware decode error moves to software, and software moves to hardware. A
            // non-hardware error in hardware mode stays on hardware.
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
        // Two codes count as timeouts; every other error reports VIDEO_PLAYER. Both go to message
        // 13.
        reportLoadStage(what != -700004 && what != -700006 ? PlayStage.VIDEO_PLAYER : PlayStage.VIDEO_PLAYER_TIMEOUT_ERROR);
        return true;
    }

    public ProgressDialog getLoadingDialog() {
        return controlsHelper;
    }

    public final void playEpisodeFromSource() {
        // Clears the stream list and finds the record's episode, returning when it is not there. A
        // bad source index goes back to 0, then the title is set and the episode's streams are
        // loaded.
        applyUrlList(null);
        int episodePosition = dataSource.indexOfEpisode(vodRecord.getEpisodeIndex());
        if (episodePosition < 0) {
            return;
        }

        if (vodRecord.getSourceIndex() >= dataSource.sources.size()) {
            vodRecord.setSourceIndex(0);
        }
        updateTitle(dataSource.sources.get(vodRecord.getSourceIndex()));
        currentMode = defaultMode;
        applyUrlList(dataSource.sources.get(vodRecord.getSourceIndex()).episodes.get(episodePosition).streams);
        lastActionTag = "b";
        // With streams, the quality is matched and one plays. Without streams, loadVodRunnable
        // looks them up off the main thread.
        ArrayList<Episode> lists = copySourceList();
        if (lists != null && lists.size() > 0) {
            applyPlayerUrls(lists);
            applyResolutions(lists);
        } else {
            MainApp.executor.execute(loadVodRunnable);
        }
    }

    public final void showSortedEpisodes() {
        // Offers the current streams' qualities in ascending index order, only while playing.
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
        // Returns the first track whose language code equals value, or null.
        for (int i = 0; i < tasks.size(); i++) {
            if (value.equals(tasks.get(i).getLanguageCode())) {
                return tasks.get(i);
            }
        }

        return null;
    }

    public final void checkSourceAndPlay() {
        // The video must have episodes and pass VideoRules. The episode at the record's index in
        // source 0 must be free (flag 1) or unlocked; otherwise the VIP dialog shows.
        if (!(dataSource.hasEpisodes() && VideoRules.isPlayable(dataSource))) {
            showVipDialog();
            return;
        }

        Episode item = dataSource.getEpisodeItem(0, vodRecord.getEpisodeIndex());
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
        // The popup preselects currentQuality and reports the choice to onQualitySelected.
        if (items == null || items.isEmpty()) {
            return;
        }

        (qualityPopup = new QualityPopup(getActivity())).setQualities(items);
        qualityPopup.setListener(this);
        qualityPopup.setSelectedQuality(currentQuality);
        qualityPopup.showAtLocation(rootLayout, Gravity.RIGHT | Gravity.TOP, 0, 0);
    }

    public int getControlState() {
        return operationWindow.getState();
    }

    public final void showAdIfAvailable() {
        // The logo ad is placed at its location as a 36dp square, with the ad's transparency.
        if (adPlaylist == null)
            return;

        if (adPlaylist.hasAd()) {
            BaseAdInfo ad = adPlaylist.getAdInfo();
            AdImageLoader.applyLocation(ad.getLocation(), adImageView);
            int width = getResources().getDimensionPixelOffset(R.dimen.dimen_36dp_sw_320_dp);
            AdOverlayRenderer.render(adImageView, getActivity(), ad.getContent(), ad.getTransparency(), width, width);
        }
    }

    public void showSubtitlePopup(ArrayList<String> subtitles) {
        // A new popup is built for each call.
        sourcePopup = null;
        (sourcePopup = new SourcePopup(getActivity(), uiHandler, popupListener)).setItems(subtitles);
        sourcePopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }

    public ArrayList<String> getSubtitleUrls() {
        return subtitleUrls;
    }

    public final void loadVodDetailAsync() {
        // Needs a loaded video, and creates a record when there is none.
        if (dataSource == null || !dataSource.isLoaded())
            return;

        if (vodRecord == null)
            vodRecord = createRecord();

        // When there is no detail yet and the cached episode list is empty, that empty list
        // becomes the detail and nothing is loaded.
        if (episodeInfo == null && cachedEpisodes != null && cachedEpisodes.isEmpty()) {
            (episodeInfo = new DetailPanel.Detail("0")).setStreams(cachedEpisodes);
            return;
        }
        if (!detailLoadEnabled) {
            return;
        }
        // The detail of the current vod id is loaded off the main thread. A valid detail refreshes
        // the item panel, and an invalid one shows a toast; both happen only when a detail already
        // exists and the vod id is not "0".
        new AsyncTask<Void, Integer, DetailPanel.Detail>() {

            @Override
            public DetailPanel.Detail doInBackground(Void... params) {
                try {
                    String sourceId = currentSourceId = getPlayerStatusText(VodPlayFragment.this);
                    return sourceSelector.loadDetail(sourceId);
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public void onPostExecute(DetailPanel.Detail detail) {
                if (getVodDetailInfo(VodPlayFragment.this) != null && !"0".equals(dataSource.getVodId())) {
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
        // Any open menu is closed first. An unloaded list is fetched, a loaded one is shown, and
        // an empty result shows a toast.
        PopupWindow popup = menuPopup;
        if (popup != null && popup.isShowing()) {
            menuPopup.dismiss();
        }
        if (lastSourceIndex < 1) {
            loadSubtitleList();
        } else if (subtitlePopup != null) {
            subtitlePopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
        } else {
            CustomToast.makeText(getActivity(), getString(R.string.not_film_subtitle), 3000).show();
        }
    }

    @Override
    public void onPlayerEvent(VideoViewCallbacks mp, String what, String extra, Object o) {
        PlaybackTracker.getInstance().onPlayerInfo(mp, what, extra, o);
    }

    public void loadSubtitleList() {
        // Marks the list as loaded before the fetch, so a second request does not fetch it again.
        lastSourceIndex = 1;
        if (getActivity().isFinishing()) {
            return;
        }

        try {
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            // Manual mode shows progress and then either the list or a toast. Automatic mode shows
            // neither and preselects the track that matches the app's language code.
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
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    progressDialog.dismiss();
                    if (d != null && d.size() > 0) {
                        subtitlePopup = new EpisodeListPanel(getActivity(), d, uiHandler, dataSource.name, subtitleListener);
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
        // Not available for type 0 videos or without a record.
        if (dataSource == null || vodRecord == null || dataSource.getType() == 0) {
            return;
        }

        if (vodRecord.getEpisodeIndex() <= 0) {
            CustomToast.makeResText(getActivity(), dataSource.getOrder() == 0 ? R.string.is_first_episode : R.string.is_last_episode, 0).show();
        } else {
            final int previousIndex = vodRecord.getEpisodeIndex() - 1;
            // After the pre-roll, the record moves back one episode, message 7 plays it, and the
            // position is cleared.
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
        // The bar closes, and four fixed speeds are offered with the current one selected.
        operationWindow.dismiss();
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
        // Returns an empty string without a current stream. Otherwise it returns the cache
        // directory joined with the last path segment of the stream URL.
        Episode stream = currentStream;
        if (stream == null) {
            return "";
        }
        String fileName = FilenameUtils.getName(Uri.parse(stream.getUrl()).getPath());
        String dir = MainApp.getInstance().getVideoCacheDir();
        return String.format(Locale.CHINA, "%s%s%s", dir, File.separator, fileName);
    }

    public void hideLoading() {
        // The loading view is used when it exists; otherwise the progress dialog is closed.
        if (loadingView != null) {
            hideLoadingOverlay();
            return;
        }
        if (canShowLoadingDialog() && controlsHelper.isShowing()) {
            try {
                controlsHelper.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void showControls() {
        // Nothing happens while a video ad is visible.
        View view = adView;
        if (view != null && view.getVisibility() == View.VISIBLE) {
            return;
        }
        showControlPopup(true);
    }

    @Override
    public void onSwitchStream(int operation) {
        // Needs at least two streams and a current stream in the list. A positive operation moves
        // back in the list and a negative one moves forward, through IndexUtil.step between 0 and
        // size-1; the chosen stream plays at once.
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

    public final void hideLoadingOverlay() {
        // Stops the loading animation, if it runs, before hiding the view.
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
        // Acts only when the bar is not showing. The extra controls show for a torrent stream, and
        // the playlist's ad text is shown in the bar.
        PopupWindow window = operationWindow;
        if (window != null && !window.isShowing()) {
            operationWindow.setExtraVisible(currentStream != null && currentStream.getType() == 7);
            operationWindow.setTouchMode(isZoneTouched);
            operationWindow.showAtLocation(rootLayout, Gravity.LEFT | Gravity.TOP, 0, 0);
            if (adPlaylist != null && !TextUtils.isEmpty(adPlaylist.getAdText())) {
                operationWindow.showAd(adPlaylist.getAdText(), adPlaylist);
            }
        }
    }

    public final String getPlayingTitle() {
        // Starts from the loading text, so the same text shows when the index is past the episode
        // list.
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
                // With season groups, the title comes from the group named like the record's
                // season, or from group 0 when there is no season name, as long as the index falls
                // within that group.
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
                // A title made only of digits gets the video name in front: "12" becomes "Name
                // 12".
                if (TextUtils.isDigitsOnly(title)) {
                    return String.format("%s  %s", dataSource.name, title);
                }
            }
        }
        return title;
    }

    public void showLoading(String text) {
        // The loading view is used when it exists; otherwise the progress dialog shows, and any
        // key closes it.
        if (loadingView != null) {
            showBufferingHint(text);
            return;
        }
        if (canShowLoadingDialog() && !controlsHelper.isShowing()) {
            try {
                controlsHelper.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface di, int keyCode, KeyEvent event) {
                        hideLoading();
                        return true;
                    }
                });
                controlsHelper.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	public static final int DPAD_UP = 19;
	/**
	 * Position limit for videos that are not VIP in saveRecord. Past 360,000 ms, which is 6
	 * minutes, playback pauses and the item panel opens.
	 */
	public static long PLAY_TIMEOUT_MILLIS = 360000L;
	public ImageView playStateIcon;
	public String playState;
	public int gestureType;
	public boolean brightnessGestureEnabled;
	public float startY;
	public float startVolume;
	public ItemSelectListener itemSelectPopup;
	public AnimationDrawable bufferingAnimation;
	/**
	 * Byte count and time of the last speed sample, which speedRunnable uses for its next
	 * difference.
	 */
	public long lastRxBytes;
	public long lastRxTime;
	public int resumePosition;
	public ImageView loadingImage;
	public View controlView;
	public PlaybackSpeed playSpeed = PlaybackSpeed.SPEED_ONE;
	public int defaultDisplayMode = 2;
	public boolean pendingReload = false;
	@Deprecated
	public int legacyCounter = 0;
	public int prepareState = 0;
	public long duration = 0L;
	public String detailKey = "";
	public Runnable loadingHideRunnable;

	/**
	 * Hides the bar's cover, then shows the pause ad and the bar.
	 */
	public final void refreshPauseState() {
		operationWindow.hideCover();
		showPauseState(false);
	}

	public boolean handleKeyDown(int keyCode, KeyEvent event) {
		// back, volume and call keys are not handled here
		if (keyCode != 4 && keyCode != 24 && keyCode != 25 && keyCode != 164 && keyCode != 5 && keyCode != 6) {
			// 79, 23 and 66 are HEADSETHOOK, DPAD_CENTER and ENTER. They pause when
			// pauseOnConfirmKey is set, and toggle the control bar otherwise.
			if (keyCode != 79 && keyCode != 23 && keyCode != 66) {
				// 126 is MEDIA_PLAY; it only starts a paused player.
				if (keyCode == 126) {
					if (!player.isPlaying()) {
						player.start();
						OperationWindowHelper.showPlaying(operationWindow);
					}
					return true;
				}
				// 86 (MEDIA_STOP) and 127 (MEDIA_PAUSE) skip this block and pause below.
				if (keyCode != 86 && keyCode != 127) {
					// 19 is DPAD_UP, which is consumed without any action.
					if (keyCode == 19) {
						return true;
					}
					// 20 is DPAD_DOWN. It plays the next episode when no pre-roll is on and the
					// source has one, then returns false, so the key is not consumed.
					if (keyCode == 20) {
						try {
							if (!errorHandled && dataSource.sources.get(vodRecord.getSourceIndex()).episodes.size()
									> vodRecord.getEpisodeIndex() + 1) {
								playNextEpisode();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						// 21 and 22 are DPAD_LEFT and DPAD_RIGHT. They open the episode panel in
						// episode-key mode, and otherwise seek one step back or forward when no
						// panel shows.
						if (keyCode == 21) {
							if (MainApp.episodeKeyMode) {
								showEpisodePanel();
							} else if (!isPanelShowing()) {
								seekStep(2);
							}
							return true;
						}
						if (keyCode == 22) {
							if (MainApp.episodeKeyMode) {
								showEpisodePanel();
							} else if (!isPanelShowing()) {
								seekStep(1);
							}
							return true;
						}
						// 185 is KEYCODE_PROG_YELLOW, which steps the scale mode forward.
						if (keyCode == 185) {
							switchTrack(1);
							return true;
						}
						// 82 (MENU) shows the bar, and 85 (MEDIA_PLAY_PAUSE) toggles playback.
						if (keyCode == 82) {
							showMenu();
							return true;
						}
						if (keyCode == 85) {
							if (player.isPlaying()) {
								player.pause();
								showPauseState(false);
							} else {
								player.start();
								OperationWindowHelper.showPlaying(operationWindow);
							}
							return true;
						}
					}
					return false;
				}
				// Stop and pause keys pause only while playing, and are consumed either way.
				if (player.isPlaying()) {
					player.pause();
					showPauseState(false);
				}
				return true;
			}
			if (MainApp.pauseOnConfirmKey) {
				TordarelVideoView surface = player;
				if (surface != null) {
					surface.pause();
				}
				showPauseState(false);
			} else {
				toggleControls();
			}
			return true;
		}
		return false;
	}

	public final void showBufferingHint(String hint) {
		// Without a loading view, nothing is shown.
		View v = loadingView;
		if (v == null)
			return;
		v.setVisibility(View.VISIBLE);
		bufferingTitle.setText(hint);

		// Starting the animation also schedules loadingHideRunnable for 20 s later.
		if (loadingAnimation2 != null && !loadingAnimation2.isRunning()) {
			loadingAnimation2.start();
			v.removeCallbacks(loadingHideRunnable);
			v.postDelayed(loadingHideRunnable, 1000 * 20);
		}
	}

	public final void startCountDown(int sec) {
		// Any previous countdown is cancelled first; a non-positive value stops there.
		cancelCountDown();

		if (sec <= 0)
			return;

		// Ticks every second and shows the remaining seconds on the ad view; onFinish clears the
		// text.
		countDownTimer = new CountDownTimer(sec * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				VodPlayFragment.getCountDownDisplay(VodPlayFragment.this).setCountDownText(
						TimeFormatter.formatSeconds((int) (millisUntilFinished / 1000)));
			}

			@Override
			public void onFinish() {
				VodPlayFragment.onCountDownFinished(VodPlayFragment.this);
			}
		};
		countDownTimer.start();
	}

	// returns the index of the interval that a random number below max falls into
	public int pickWeightedIndex(List<Integer> intervals, int max) {
		// Builds consecutive number ranges, one of each interval's size: [2, 3] gives "0,1" and
		// "2,3,4". A random number below max then picks a range through its JSON text, with 0 as
		// the fallback.
		ArrayList<String[]> lists = new ArrayList<String[]>();
		String temp = "";
		for (int i = 0; i < intervals.size(); i++) {
			if (i == 0) {
				for (int j = 0; j < intervals.get(i); j++) {
					temp = temp + j + ",";
				}
				temp = temp.substring(0, temp.length() - 1);
				lists.add(i, Pattern.compile(",").split(temp));
			} else {

				String[] before = lists.get(lists.size() - 1);
				int offset = Integer.parseInt(before[before.length - 1]);

				String item = "";
				for (int j = offset + 1; j <= intervals.get(i) + offset; j++) {
					item = item + j + ",";
				}
				item = item.substring(0, item.length() - 1);
				lists.add(i, Pattern.compile(",").split(item));
			}
		}

		Random r = new Random();
		int number = r.nextInt(max);
		for (int i = 0; i < lists.size(); i++) {
			if (JSON.toJSONString(lists.get(i)).contains(String.valueOf(number))) {
				return i;
			}
		}
		return 0;
	}

	public void saveRecord(Boolean resetCurrentPosition) {
		// Nothing is saved while a pre-roll is playing.
		if (errorHandled) {
			return;
		}
		if (vodRecord != null) {
			// While playing, the position is stored. A video that is not VIP and has passed
			// PLAY_TIMEOUT_MILLIS pauses and opens the item panel.
			if (player.isPlaying()) {
				vodRecord.setPositon(player.getCurrentPosition());
				if(player.getCurrentPosition()> PLAY_TIMEOUT_MILLIS){
					if(!dataSource.isVip()){
						player.pause();
						refreshEpisodeList(1);
					}
				}
			}
			// The crash time is cleared when the position is reset, and set to now otherwise. The
			// source name is stored, with an empty string when there is none.
			vodRecord.setCrashTime(resetCurrentPosition ? 0 : System.currentTimeMillis());
			vodRecord.setSource(dataSource.getSourceName() == null ? "" : dataSource.getSourceName());
			try {
				episodeAdapter.save(vodRecord, false);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// A PLAY_RECODE_CHANGED local broadcast follows, even without a record, so lists of play
		// records can refresh.
		Intent intent = new Intent();
		intent.setAction(getActivity().getPackageName() + ".PLAY_RECODE_CHANGED");
		LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
	}

	public final void hideLoadingWhenPlaying() {
		AnimationSet animationSetB = new AnimationSet(true);
		Animation rotateAnimationB = new RotateAnimation(0f, 360f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotateAnimationB.setDuration(800);
		DecelerateInterpolator dcLin = new DecelerateInterpolator();
		rotateAnimationB.setInterpolator(dcLin);
		rotateAnimationB.setRepeatCount(-1);
		animationSetB.addAnimation(rotateAnimationB);
		MainApp.threadPool.execute(new Runnable() {
			@Override
			public void run() {
				while (true) {
					try {
						Thread.sleep(500);
						if (VodPlayFragment.getSourcePlayer(VodPlayFragment.this) != null) {
							Log.d("VodPlayFragment", "start playing, so hide loading.");
							Message msg = VodPlayFragment.getHandler(VodPlayFragment.this).obtainMessage(305);
							VodPlayFragment.getHandler(VodPlayFragment.this).sendMessage(msg);
							break;
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		});
	}

	@Override
	public void onSeekComplete(Object player) {
		Logger.log(VodPlayFragment.class, "onSeekComplete");
	}

	public final void saveAndReport(PlayStage stage) {
		// Without a record, nothing is saved and nothing is reported.
		if (vodRecord != null) {
			if (!errorHandled)
				episodeAdapter.save(vodRecord, false);
			reportLoadStage(stage);
		}
	}

	public final void reloadDetail(Context context) {
		// Needs a detail key. The item panel closes, the video is loaded again by id, and the bar
		// title and source are refreshed before the password check.
		if (TextUtils.isEmpty(detailKey)) {
			return;
		}
		ItemSelectListener popup = itemSelectPopup;
		if (popup != null) {
			popup.onDismiss();
			itemSelectPopup = null;
		}
		DetailLoader.load(context, vodRecord.getVodId(), null, new DetailLoader.Callback() {
			@Override
			public void onLoaded(EpisodeSource source) {
				VodPlayFragment.setDataSource(VodPlayFragment.this, source);
				VodPlayFragment.this.refreshDetailViews();
				VodPlayFragment.updateSourceInfo(VodPlayFragment.this);
				VodPlayFragment.this.loadPlayInfo();
			}

			@Override
			public void onError(int code) {
				if (ActiveBiz.isAccountError(code) && !MainApp.silentErrorMode) {
					new CodeErrorHandler(VodPlayFragment.this.getActivity()).handle(code, true);
					return;
				}
				VodPlayFragment.reportStage(VodPlayFragment.this, PlayStage.LOAD_VOD_DETAIL);
			}
		});
	}

	public final void startTorrentStream(String torrentURI, final boolean usePlay) {
		// A task still running is cancelled, and only type-7 streams continue.
		AsyncTask task = this.asyncTask;
		if(task!=null){
			task.cancel(true);
			this.asyncTask = null;
		}
		if (currentEpisode.getType() != 7)
			return;

		// The file index from the config (default 2) and the encoded source list from
		// buildSourceIdList are passed to the P2P stream start.
		final int fileIndex = PlayerConfig.getInstance().getInt(2);
		final String seasonNumber = buildSourceIdList(sourceList);
		this.asyncTask = new AsyncTask<Void, Integer, Boolean>(){
			public int rt = 0;
			@Override
			public Boolean doInBackground(Void... params) {
				try {
					PPTransUtils.StartStreamResult result = PPTransUtils.startStreamFromTorrentUrl(
							torrentURI, seasonNumber, fileIndex, usePlay, MainApp.p2pOptions);
					String streamURI = (result != null) ? result.getMessage() : "";
					// Result codes: -100 means no stream (after a 2 s wait), -500 an unknown
					// error, -200 a torrent error, -400 not enough storage (all P2P tasks stop),
					// and -300 an exception.
					if (streamURI == null) {
						SystemClock.sleep(2000);
						rt = -100;
						return false;
					} else if (streamURI.startsWith("unknown error")) {
						rt = -500;
						return false;
					} else if (result == null || result.getStream() == null
							|| TextUtils.isEmpty(result.getStream().getId())) {
						SystemClock.sleep(2000);
						rt = -100;
						return false;
					}

					String btID = result.getStream().getId();
					int tryTime = 6;
					// The stream status is polled up to 6 times, 1 s apart, and the loop stops
					// when the task is cancelled.
					while (tryTime-- > 0 && !isCancelled()) {
						try {
							PPTransUtils.StreamsResult streams = PPTransUtils.getStreams();
							if (streams != null && streams.getStreamsMap() != null && !streams.getStreamsMap().isEmpty()) {
								PPTransUtils.StreamInfo streamInfo = (PPTransUtils.StreamInfo) streams.getStreamsMap().get(btID);
								if (streamInfo != null) {
									int status = streamInfo.getBtStatus();     //判断torrent状态，是否下载中或者下载失败
									long fileSize = streamInfo.getSelectedFileSize();  //下载的视频文件大小

									if(status == DLBT_DOWNLOAD_STATE.BTDS_ERROR.intValue() || fileSize > P2PTrans.getSDCardAvailableSize()){
										VodPlayFragment.setPlayingAdjusted(VodPlayFragment.this, true);
										//手机剩余空间不足
										if (fileSize > P2PTrans.getSDCardAvailableSize()) {
											PPTransUtils.stopAll();
											rt = -400;
										} else {
											rt = -200;
										}
										break;
									}
								}
							}
						} finally {
							SystemClock.sleep(1000);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					rt = -300;
				}

				return true;
			}

			@Override
			public void onPostExecute(Boolean result) {
				// On failure, with a stream list and a live activity, the player is released. -400
				// and -500 deselect the torrent and pick another stream; the other codes replay
				// the current stream.
				if (rt < 0) {
					if (VodPlayFragment.getSourceList(VodPlayFragment.this) != null) {
						if(getActivity() != null && (getActivity().isFinishing() || getActivity().isDestroyed())){
							return;
						}
						videoView.release();
						if (rt == -400 || rt == -500) {
							clearSelectedEpisodeFlags();
							applyResolutions(sourceList);
						} else {
							uiHandler.sendMessage(uiHandler.obtainMessage(12,
									currentEpisode));
						}
					}
				}
			}
		}.executeOnExecutor(MainApp.threadPool, new Void[0]);
	}

	@Override
	public void onPrepared(Object mediaPlayer, int what, int extra) {
		// Enables the bar, records the duration, and applies the decoder and the speed.
		PlaybackTracker.getInstance().onPrepared(mediaPlayer);
		operationWindow.setControlsEnabled(true);
		duration = videoView.getDuration();
		if (mediaPlayer != null && vodRecord != null) {
			Log.i("VodPlayFragment",
					"onPrepared>>> sourceindex   =  " + vodRecord.getSourceIndex() + " ,   setEpisodeIndex = "
					+ vodRecord.getEpisodeIndex() + ", position=" + vodRecord.getPositon());
			try {
				videoView.setDecoder(MainApp.decoderMode);
				videoView.setSpeed(playSpeed.getFloatValue());
			} catch (Exception e) {
				e.printStackTrace();
			}
			MenuBinder binder = menuBinder;
			if (binder != null) {
				binder.setQuality(sharpness);
			}
			boolean isTordarelView = player instanceof TordarelVideoView;
			// A resume position later than the saved one wins; seeking is done only on a
			// TordarelVideoView and not after an error.
			if (MainApp.isResumeLatest() && resumePosition > vodRecord.getPositon()) {
				if (!errorHandled && isTordarelView) {
					int position = resumePosition;
					if (position > 0) {
						player.seekTo(position);
					}
				}
			} else if (!errorHandled && isTordarelView && vodRecord.getPositon() > 0) {
				player.seekTo(vodRecord.getPositon());
			}
			// The ad countdown follows the player, and onPlaybackStarted starts mid-rolls, the
			// heartbeat and subtitles.
			adCountdown.attach(player);
			adCountdown.start();
			onPlaybackStarted();
		}
		// prepareState moves from 0 to 1 on the first prepare only.
		if (prepareState == 0) {
			prepareState = 1;
		}
		if (mediaPlayer != null) {
			hideLoading();
		}
		// Afterwards the loading view hides, the play-state icon shows and "start" is reported for
		// the video.
		if (playStateIcon.getVisibility() != View.VISIBLE) {
			playStateIcon.setVisibility(View.VISIBLE);
		}
		playState = "s";
		StatsReporter.getInstance().report(dataSource.getVodId(), "start");
	}

	// left half of the screen changes brightness, right half changes volume
	public final boolean handleTouchEvent(MotionEvent event) {
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// gestureRange falls back to the smaller screen side when it has not been set.
		if (gestureRange == 0) {
			gestureRange = Math.min(metrics.widthPixels, metrics.heightPixels);
		}
		float deltaY = event.getRawY() - startY;
		float deltaX = event.getRawX() - startX;
		// slope is |dy/dx|. deltaCm converts the horizontal pixels to centimetres through xdpi and
		// 2.54 cm per inch: 320 px at 160 xdpi gives 5.08 cm.
		float slope = Math.abs(deltaY / deltaX);
		float deltaCm = deltaX / metrics.xdpi * 2.54F;
		int action = event.getAction();
		if (action != MotionEvent.ACTION_DOWN) {
			if (action != MotionEvent.ACTION_UP) {
				if (action == MotionEvent.ACTION_MOVE) {
					// Steep moves (slope above 2) change the volume, or the brightness on the left
					// half when brightness gestures are on. Without brightness gestures, the whole
					// screen controls the volume.
					if (slope > 2.0F) {
						if (!brightnessGestureEnabled || startX > metrics.widthPixels / 2) {
							adjustVolume(deltaY);
						}
						if (brightnessGestureEnabled && startX < metrics.widthPixels / 2) {
							adjustBrightness(deltaY);
						}
					}
					// Moves only update the seek OSD; the seek itself happens on release.
					seekBySwipe(slope, deltaCm, false);
				}
			} else {
				// On release the start point moves to the release point. A tap in the upper three
				// quarters of the left half shows the bar; any other tap toggles it.
				startX = event.getRawX();
				float upY = startY = event.getRawY();
				if (gestureType == 0) {
					if (upY < metrics.heightPixels * 3 / 4 && !(startX > metrics.widthPixels / 2)) {
						showMenu();
					} else {
						toggleControls();
					}
				}
				seekBySwipe(slope, deltaCm, true);
			}
		} else {
			// On touch-down the gesture state resets and the start point and the volume are
			// recorded.
			gestureType = 0;
			gestureMode = 0;
			startVolume = audioManager.getStreamVolume(3);
			startX = event.getRawX();
			startY = event.getRawY();
		}
		return true;
	}

	public final void resetVideoView() {
		TordarelVideoView view = videoView;
		if (view == null) {
			return;
		}
		view.reopen();
	}

	// reads up to 2 MB from the url and logs the measured download speed
	public final void testDownloadSpeed(String url) {
		// Only http and https URLs are measured, on the default AsyncTask executor.
		if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
			new AsyncTask<Void, Integer, Boolean>() {
				@Override
				public Boolean doInBackground(Void... params) {
					try {
						byte[] buffer = new byte[8192];
						long openStart = System.currentTimeMillis();
						URLConnection connection = new URL(url).openConnection();
						long opened = System.currentTimeMillis();
						Log.e("speed_debug", "Opened: " + (opened - openStart));
						connection.addRequestProperty("connection", "close");
						connection.setDoOutput(false);
						InputStream inputStream = connection.getInputStream();
						long streamStart = System.currentTimeMillis();
						Log.e("speed_debug", "Got Stream: " + (streamStart - opened));
						long lastLogTime = System.currentTimeMillis();
						// The speed assumes the full 2 MB (2,097,152 bytes) arrived: 2,097.152 KB
						// over 4 s logs about 524.29 kb/s.
						int remaining = 2097152;
						while (true) {
							int read = inputStream.read(buffer);
							if (read <= 0 || remaining <= 0) {
								break;
							}
							remaining -= read;
							if (System.currentTimeMillis() - lastLogTime > 2000) {
								lastLogTime = System.currentTimeMillis();
								Log.e("speed_debug", "Readed: " + (2097152 - remaining));
							}
						}
						long elapsed = System.currentTimeMillis() - streamStart;
						Log.e("speed_debug",
								String.format(Locale.CHINA, "Fully Readed: %dms, Speed: %.02fkb/s", Long.valueOf(elapsed),
								Float.valueOf(2097152 * 1.0F / 1000.0F / (elapsed * 1.0F / 1000.0F))));
						return null;
					} catch (Exception e) {
						e.printStackTrace();
						Log.e("speed_debug", "exception " + String.valueOf(e.getClass()) + ", " + e.getMessage());
					}
					return null;
				}
			}.execute(new Void[0]);
		}
	}

	public final void switchEpisode(final int episodeIndex) {
		// confirmEpisodeSwitch marks the switch and runs the pre-roll. The switch mark is then
		// cleared, the record moves, message 7 is sent and the position is cleared.
		confirmEpisodeSwitch(episodeIndex, new Runnable() {
			@Override
			public void run() {
				VodPlayFragment.setEpisodeLocked(VodPlayFragment.this, false);
				vodRecord.setEpisodeIndex(episodeIndex);
				Handler handler = uiHandler;
				handler.sendMessage(handler.obtainMessage(7, vodRecord.getSourceIndex(),
						vodRecord.getEpisodeIndex()));
				vodRecord.setPositon(0);
				displayMode = defaultDisplayMode;
			}
		});
	}

	public void clearPlaybackState() {
		// clear pending playback messages and callbacks
		uiHandler.removeMessages(787878);
		uiHandler.removeMessages(14);
		uiHandler.removeMessages(13);
		uiHandler.removeMessages(12);
		uiHandler.removeMessages(255);
		uiHandler.removeMessages(7);
		uiHandler.removeMessages(17);
		uiHandler.removeCallbacks(loadingRunnable);
		uiHandler.removeCallbacks(locationRunnable);
		uiHandler.removeCallbacks(loadVodRunnable);

		// drop references held by the fragment
		gestureState = null;
		subtitleTask = null;
		currentUrl2 = null;
		currentUrl = null;
		subtitleMap = null;
	}

	/**
	 * Only when net speed is enabled and visible. A byte-count baseline is taken, and
	 * speedRunnable runs 1 s later.
	 */
	public final void startSpeedMonitor() {
		if (MainApp.netSpeedEnabled && MainApp.netSpeedVisible) {
			uiHandler.removeCallbacks(speedRunnable);
			lastRxBytes = TrafficStats.getTotalRxBytes();
			lastRxTime = System.currentTimeMillis();
			uiHandler.postDelayed(speedRunnable, 1000L);
		}
	}

    /** Posts the subtitle text whose time range covers the current playback position. */
    public class PositionCheckTask extends TimerTask {

        public PositionCheckTask() {
        }

        @Override
        public void run() {
            // Runs on the Timer thread every 500 ms. It only reads the map and posts message
            // 12313, so all drawing stays on the main thread.
            if (!VodPlayFragment.isActive2()) {
                return;
            }
            try {
                int currentPosition = player.getCurrentPosition();
                for (Integer num : subtitleMap.keySet()) {
                    SrtEntry srt = subtitleMap.get(num);
                    Message message = Message.obtain();
                    message.what = 12313;
                    // A cue matches only strictly inside its start and end. An unchanged cue posts
                    // nothing, and the scan stops at the first match.
                    if (currentPosition > srt.getStart() && currentPosition < srt.getEnd()) {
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

    /**
     * Callbacks to the host: showLoading reports loading on and off, and message 7 reports the
     * episode index.
     */
    public interface PlaybackListener {
        void onLoadingChanged(boolean isLoading);

        void onEpisodeChanged(int index);

        boolean isFullMode();
    }

    /**
     * Implemented by the host activity. runAfterAdCheck plays a ready post-roll only when check()
     * passes.
     */
    public interface PlayCheck {
        boolean check();

        boolean isPhoneMode();
    }

    /** Dialog for choosing an episode, with the episodes split into pages. */
    public class EpisodeChooseDialog extends Dialog implements View.OnFocusChangeListener {
        public boolean isArtMode;
        public int initialIndex;
        public EpisodeGridAdapter gridAdapter;
        public EpisodeListAdapter listAdapter;
        public ListView listView;
        public GridView gridView;
        public ArrayList<List<Episode>> episodeGroups;
        public Context context;
        public RadioGroup radioGroup;
        public ArrayList<String> pageLabels;
        public int pageSize;
        public int pageIndex;


        /**
         * The list layout with 20 items per page is used for variety shows and films; otherwise
         * the grid with 30 items per page. The page that contains initialIndex is selected.
         */
        public EpisodeChooseDialog(Context context, List<Episode> episodes, boolean isArtMode, int initialIndex) {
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
            gridView = root.findViewById(R.id.player_choose_tv_gridView);
            listView = root.findViewById(R.id.player_choose_art_list);
            splitEpisodes(episodes);
            buildPageButtons();
            setupAdapters();
        }

        public final void splitEpisodes(List<Episode> episodeItems) {
            // 45 episodes in pages of 20 give "1 - 20", "21 - 40" and "41 - 45". The pages are
            // subList views of the given list.
            int remainder = episodeItems.size() % pageSize;
            int pages = episodeItems.size() / pageSize;
            if (remainder != 0) {
                pages++;
            }
            episodeGroups = new ArrayList<>();
            pageLabels = new ArrayList<>();
            int i = 0;
            while (i < pages) {
                List<Episode> group;
                ArrayList<String> arrayList;
                StringBuilder sb;
                if (i < pages - 1 || remainder == 0) {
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

        public final void buildPageButtons() {
            // One radio button per page. initialIndex 45 with pages of 20 checks page 2 and
            // selects row 5 within it.
            if (pageLabels != null && !pageLabels.isEmpty()) {
                int marginRight = context.getResources().getDimensionPixelSize(R.dimen.vodPlayLayout_menurb_right);
                int textSize = context.getResources().getDimensionPixelSize(R.dimen.vodPlayLayout_menurb_fontSize);
                int size = pageLabels.size();
                for (int i = 0; i < size; i++) {
                    RadioButton radioButton = (RadioButton) LayoutInflater.from(context).inflate(R.layout.vediodetail_rb, null);
                    radioButton.setBackgroundResource(R.drawable.video_details_btn10_selector);
                    radioButton.setFocusable(true);
                    radioButton.setGravity(17);
                    radioButton.setRight(marginRight);
                    radioButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, android.R.color.transparent, 0);
                    radioButton.setText(pageLabels.get(i));
                    radioButton.setTextSize(0, textSize);
                    radioGroup.addView(radioButton);
                }

                pageIndex = initialIndex / pageSize;
                radioGroup.check(radioGroup.getChildAt(pageIndex).getId());
                if (isArtMode) {
                    listView.setSelection(initialIndex % pageSize);
                } else {
                    gridView.setSelection(initialIndex % pageSize);
                }

            }

        }

        public final void setupAdapters() {

            if (gridView != null) {
                gridView.setSelector(new ColorDrawable(0));
                this.gridAdapter = new EpisodeGridAdapter(this.context, episodeGroups.get(pageIndex), pageIndex);
                gridView.setAdapter(gridAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // A pick sets the episode to pageIndex × pageSize + position, sends
                        // message 7, clears the position and closes the dialog.
                        VodPlayFragment.getVodRecord(VodPlayFragment.this).setEpisodeIndex(pageIndex * pageSize + position);
                        uiHandler.sendMessage(uiHandler.obtainMessage(7, vodRecord.getSourceIndex(), vodRecord.getEpisodeIndex()));
                        vodRecord.setPositon(0);
                        dismiss();
                    }
                });
                gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Each selection pushes message 16 back to 30 s from now.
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
                    // A page change swaps the adapter's data to that page.
                    pageIndex = radioGroup.indexOfChild(radioGroup.findViewById(i));
                    if (gridView != null) {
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
            // Any focus change also pushes message 16 back to 30 s.
            VodPlayFragment.getHandler(VodPlayFragment.this).removeMessages(16);
            uiHandler.sendEmptyMessageDelayed(16, 30000L);
        }
    }
    public AdBreakPlayer midRollAd;
    public Episode episodeSource;
    public PostRollAd postRollAd;
    public QualityPopup adPopup;
    public OptionsPopup optionsPopup;
    public SettingsPopup settingsPopup;
    public PlayerMenuPopup seekDialog;
    public PlaybackSpeed speed = PlaybackSpeed.SPEED_ONE;
    /** When set, the playback position is not saved to the play record on pause. */
    public boolean skipRecordSave = false;
    public boolean controlsVisible = true;
    public Runnable hideRunnable;


    /**
     * The start of playback from onCreateView: the play check, its ads, and then loadVodDetail for
     * the record's episode.
     */
    public final void playCurrentEpisode() {
        checkPlayPermission(vodRecord.getEpisodeIndex(), new Runnable() {
            @Override
            public void run() {
                VodPlayFragment.startPlayback(VodPlayFragment.this);
            }
        });
    }


    public void requestRootFocus() {
        this.rootView.requestFocus();
    }


    public final void hideMenu(boolean needCallback) {
        // Acts only after pauseWithDelay has paused.
        if (!initialized) {
            return;
        }

        // Playback resumes, the pause popups close, and the flag lets pauseWithDelay pause again.
        player.start();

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
        // Moves the focus to the seek bar before showing the bar.
        if (operationWindow != null) {
            operationWindow.setFocusTarget(VodOperationWindow.FocusTarget.SEEK_BAR);
        }

        showControlsIfHidden();
    }

    public final void cancelCountDown() {
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
            countDownTimer = null;
        }

    }

    public final void stopP2pTasks(boolean z) {
        // Stops all P2P tasks on the task executor. With a true argument, the caller waits for the
        // stop.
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


    public final boolean isValidSource(Episode episode) {
        // Valid only when source and url are both non-null and non-empty.
        return (episode.source == null || episode.url == null || episode.source.equals("") || episode.url.equals(""))
                ? false : true;
    }

    public final void cacheAds(List<MultimediaAdInfo> list) {
        // MP4 ads start downloading and get their cache path; other ads play from their content
        // URL.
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
        // Hides the pause ad, clears its image and resumes playback.
        adImage.setVisibility(View.GONE);
        adImage.setImageResource(R.drawable.drawable_transparent);
        player.start();
    }


    public int getEpisodeCount() {
        return this.dataSource.sources.get(this.vodRecord.getSourceIndex()).episodes.size();
    }

    public final void showVideoView() {
        // player becomes videoView, and every later player call relies on that.
        player = videoView;
        videoView.setVisibility(View.VISIBLE);
    }

    public final void hideVideoView() {
        videoView.setVisibility(View.INVISIBLE);
    }

    public final void runAfterAdCheck(Runnable action) {
        // Without a post-roll, the action runs directly, or the detail load when the action is
        // null.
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

        // A post-roll plays only when the position is valid, the host's PlayCheck passes and the
        // ad is ready. Otherwise the usual ad sequence runs before the action.
        if (positionValid && checker != null && checker.check() && postRollAd.isReady()) {
            playPostRollAds();
            return;
        }

        prepareThenRun(action);
    }


    public String getVodName() {
        return this.dataSource.name;
    }

    public VodPlayFragment() {
        // hideRunnable hides the loading view unless it is already hidden.
        hideRunnable = () -> hideOverlayIfVisible();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // From here on, the handler processes messages and isAlive can be true.
        this.playbackStarted = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // A purchase result that carries data stores its result text and checks the episode again.
        if (requestCode == purchaseRequestCode && result != null) {
            this.errorMessage = result.getStringExtra("result");
            this.loadAfterLogin(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Takes the app-wide scale mode, quality and record store before any view exists.
        this.currentScaleMode = MainApp.vodScaleMode;
        sharpness = StreamQuality.getSharp(MainApp.sharpType);
        this.episodeAdapter = RecordManager.getInstance(getActivity());

        this.windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Window parameters for the scale label: top right, offset 50 and 80 px, transparent, not
        // focusable and not touchable.
        this.overlayParams = new WindowManager.LayoutParams();
        this.overlayParams.gravity = Gravity.RIGHT | Gravity.TOP;
        this.overlayParams.x = 50;
        this.overlayParams.y = 80;
        this.overlayParams.format = PixelFormat.TRANSPARENT;
        this.overlayParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        this.overlayParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.overlayParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        this.sourceSelector = new DetailPanel(getActivity());
        this.displayWidth = MainApp.getScreenWidth();
        this.displayHeight = MainApp.getScreenHeight();

        this.autoPlay = MainApp.isAutoPlay();
        this.controlsHelper = new ProgressDialog(getActivity());

        // The report timers start here, before the view exists.
        startPlaybackTimers();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        this.rootView = inflater.inflate(R.layout.vod_player_layout, null);
        if (controlsVisible) {
            this.rootView.requestFocus();
        }
        // The order matters: listeners, then views (which set player), then audio and gestures,
        // the intent data, the popups, and finally the play check.
        initTouchListeners();
        initViews();
        initAudioAndViews();
        readIntentExtras();
        initPopups();
        playCurrentEpisode();
        return this.rootView;
    }



    @Override
    public void onDestroy() {
        // Cleared first, so messages that arrive late are dropped.
        this.playbackStarted = false;
        MainApp.resetPlayState();
        if (timer != null) {
            timer.cancel();
        }
        if (reportTimer != null) {
            reportTimer.cancel();
        }
        // P2P tasks stop without waiting, and every ad session is released.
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
        // Removes all pending messages and callbacks and stops playback.
        setStopped(Boolean.TRUE);
        speedWordView.setVisibility(View.INVISIBLE);
        MainApp.setPlaying(false);
        if (nameText.getParent() != null) {
            windowManager.removeView(nameText);
        }
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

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

        // Subtitle state and the player are released, and audio focus is given up last.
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

        // Saves the position with crash time 0 unless the player closed itself.
        if (player.isPlaying()) {
            player.pause();

            if (!skipRecordSave) {
                vodRecord.setPositon(player.getCurrentPosition());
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

        // Ad sessions pause with the fragment, and "end" is reported for the video.
        AdSessionHandle.setPaused(this.adLoader, true);
        AdSessionHandle.setPaused(this.adTracker, true);


        StatsReporter.getInstance().report(dataSource.getId(), "end");


    }

    @Override
    public void onResume() {


        // Playback and the ad sessions resume.
        player.start();
        super.onResume();


        AdSessionHandle.setPaused(this.adLoader, false);
        AdSessionHandle.setPaused(this.adTracker, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The error dialog is built here, after onCreateView has started the play check.
        initTrafficJamDialog();

    }

    // ---- Members the slices call and none of them holds ----

    /** Posts the subtitle text of the position to the handler; see the 255/12313 messages. */
    public static Handler getHandler(VodPlayFragment dg) {
        return dg.uiHandler;
    }

    public static TordarelVideoView getSourcePlayer(VodPlayFragment dg) {
        return dg.player;
    }

    public static PictureVideoAdView getAdView(VodPlayFragment dg) {
        return dg.adView;
    }

    public static RatioImageView getPauseAdImage(VodPlayFragment dg) {
        return dg.adImage;
    }

    /** Ads are drawn only while the fragment is still on screen. */
    public static boolean isTestMode(VodPlayFragment dg) {
        return dg.isAlive();
    }

    /** Text ads run unless the account is ad free. */
    public static boolean isAdEnabled(VodPlayFragment dg) {
        return !MainApp.adFree && dg.isAlive();
    }

    /** The ad countdown shows in the corner of the ad view. */
    public static PictureVideoAdView getCountDownDisplay(VodPlayFragment dg) {
        return dg.adView;
    }

    public static void onCountDownFinished(VodPlayFragment dg) {
        // Clears the countdown reference and its text.
        dg.countDownTimer = null;
        dg.adView.setCountDownText("");
    }

    public static Episode getCurrentItem(VodPlayFragment dg) {
        return dg.currentEpisode;
    }

    public static ItemSelectListener getQuickSeekController(VodPlayFragment dg) {
        return dg.dismissListener;
    }

    public static View.OnKeyListener getOsdKeyListener(VodPlayFragment dg) {
        return dg.keyListener;
    }

    public static HashMap<String, String> getPasswordCache(VodPlayFragment dg) {
        return dg.passwordCache;
    }

    /** The id whose details loadVodDetailAsync loads: the video playing, "0" without one. */
    public static String getPlayerStatusText(VodPlayFragment dg) {
        return dg.dataSource == null ? "0" : dg.dataSource.getVodId();
    }

    public static DetailPanel.Detail getVodDetailInfo(VodPlayFragment dg) {
        return dg.episodeInfo;
    }

    public static VodOperationWindow getSettingsPopup(VodPlayFragment dg) {
        return dg.operationWindow;
    }

    public static boolean setShouldShowNextHint(VodPlayFragment dg, boolean show) {
        dg.shouldShowNextHint = show;
        return show;
    }

    /** While an episode switch waits for its pre-roll, isSwitching is set. */
    public static boolean setEpisodeLocked(VodPlayFragment dg, boolean locked) {
        dg.isSwitching = locked;
        return locked;
    }

    /** After the torrent stream had to be changed, the saved position no longer applies. */
    public static boolean setPlayingAdjusted(VodPlayFragment dg, boolean adjusted) {
        // Inverts the value: an adjusted stream makes the position invalid.
        dg.positionValid = !adjusted;
        return adjusted;
    }

    /** Post-decrement of the replays left, as message 13 expects. */
    public static int decreasePlayRetry(VodPlayFragment dg) {
        return dg.playRetryLeft--;
    }

    public static void updateSourceInfo(VodPlayFragment dg) {
        dg.prepareSource();
    }

    public static void reportStage(VodPlayFragment dg, PlayStage stage) {
        dg.reportLoadStage(stage);
    }

    public static void callReportFailure(VodPlayFragment dg, PlayStage stage) {
        dg.reportLoadStage(stage);
    }

    public static void callOnDetailLoaded(VodPlayFragment dg) {
        dg.prepareSource();
    }

    /** Runs on the report timer: the text ads start again from the latest list, on the main thread. */
    public static void restartPlaylistRequest(final VodPlayFragment dg) {
        // Runs on the timer thread and moves the restart onto the main thread.
        dg.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                dg.restartSubtitleAds();
            }
        });
    }

    /** Starts the episode the record names once its play check has passed. */
    public static void startPlayback(VodPlayFragment dg) {
        dg.loadVodDetail();
    }

    public static String getStaticVodUrl() {
        return getCurrentVodUrl();
    }

    public static void applyMaskAlpha(VodPlayFragment dg, int alpha) {
        dg.applyMaskAlpha(alpha);
    }

    public final void applyMaskAlpha(int alpha) {
        if (coverImage != null) {
            // 0 to 255 becomes 0 to 1: 128 gives about 0.50.
            coverImage.setAlpha(alpha / 255.0F);
        }
    }

    /** The pause ad shows while paused and goes once playing again. */
    public final void updatePlayState(boolean playing) {
        if (playing) {
            hidePauseInfo();
        } else {
            showPauseInfo();
        }
    }

    /** Messages are handled only while the fragment is on screen. */
    public final boolean isAlive() {
        return playbackStarted && getActivity() != null && !getActivity().isFinishing();
    }

    public final String getLoadingTip() {
        return getString(R.string.loading);
    }

    public final LoadingTips getLoadingView() {
        // A new wrapper around loadingView is made on each call.
        return new LoadingTips(loadingView);
    }

    public final void updateLoadingTip(String tip) {
        if (bufferingTitle != null) {
            bufferingTitle.setText(tip);
        }
    }

    public final void startLoadingAnimation() {
        if (loadingAnimation2 != null && !loadingAnimation2.isRunning()) {
            loadingAnimation2.start();
        }
    }

    public final void stopLoadingAnimation() {
        if (loadingAnimation2 != null && loadingAnimation2.isRunning()) {
            loadingAnimation2.stop();
        }
    }

    public final void startSpeedCheck() {
        startSpeedMonitor();
    }

    /** Keeps the play/pause icons of a shown control bar in step with the player. */
    public final void updateControlBar(boolean force) {
        // Only a showing bar is updated.
        if (operationWindow != null && operationWindow.isShowing()) {
            operationWindow.updatePlayIcons();
        }
    }

    /** Shows the download speed while loading, once a second (speed in titleText, unit in timeText). */
    public Runnable speedRunnable = new Runnable() {
        @Override
        public void run() {
            long bytes = TrafficStats.getTotalRxBytes();
            long now = System.currentTimeMillis();
            // The elapsed time is at least 1 ms and the byte difference is never negative.
            // 2,048,000 bytes in 1,000 ms shows 2000.
            long elapsed = Math.max(1, now - lastRxTime);
            long kbPerSecond = Math.max(0, bytes - lastRxBytes) * 1000 / elapsed / 1024;
            lastRxBytes = bytes;
            lastRxTime = now;
            if (titleText != null) {
                titleText.setText(String.valueOf(kbPerSecond));
            }
            if (timeText != null) {
                timeText.setText("KB/s");
            }
            // It posts itself again only while the loading view is visible.
            if (loadingView != null && loadingView.getVisibility() == View.VISIBLE) {
                uiHandler.postDelayed(this, 1000L);
            }
        }
    };

    /** Plays the episode the record names, after its VIP and free-episode checks. */
    public final void playEpisode() {
        checkSourceAndPlay();
    }

    /** Shows the loading view (message 5) or hides it (6), and tells the host. */
    public final void showLoading(boolean show) {
        showLoadingView(show);
        // Also tells the host whether loading is on.
        if (playListener != null) {
            playListener.onLoadingChanged(show);
        }
    }

    public final void showLoadingView(boolean show) {
        uiHandler.sendEmptyMessage(show ? 5 : 6);
    }

    /** Shows the control bar with the title of what plays. */
    public final void showEpisodeInfo(boolean touched) {
        showControlPopup(touched);
    }

    /** The URL handed to the player: through the P2P acceleration when it is on. */
    public final String wrapPlayUrl(String url) {
        // Acceleration when it is on; otherwise the same URL.
        return parseAccUrl(url);
    }

    public final boolean needsLocalProxy(Episode episode) {
        // The config decides per URL whether the local proxy is used.
        return PlayerConfig.getInstance().useLocalProxy(episode.getUrl());
    }

    public final String getProxyUrl(Episode episode) {
        // The MediaEncHelper proxy URL, with parallel download 2 and no cache.
        return MediaEncHelper.getInstance(getActivity()).getLocalDownUrlWithParallelForVod(episode.getUrl(), 2, false);
    }

    /** Type 8 (web) sources have no web player here; they play in the video view. */
    public final void showWebPlayer() {
        // Type 8 uses the same video view.
        showVideoView();
    }

    public final void reportPlayStart() {
        PlaybackTracker.getInstance().log("play " + currentUrl);
    }

    /** The torrent file of the stream playing, under the torrent folder, named by its URL. */
    public final String getTorrentFilePath() {
        if (currentEpisode == null || TextUtils.isEmpty(currentEpisode.getUrl())) {
            return "";
        }
        // An empty string without a current stream or URL; otherwise the hashed URL plus
        // ".torrent" in the torrent directory.
        return new File(PPTransUtils.getTorrentDir(), HashUtil.hash(currentEpisode.getUrl()) + ".torrent").getPath();
    }

    public final void downloadTorrent(Episode episode) {
        // The torrent directory is created before the download starts.
        new File(PPTransUtils.getTorrentDir()).mkdirs();
        cacheTorrentFile(episode);
    }

    public final void startTorrentPlay(String torrentPath, boolean usePlay) {
        // Starts the P2P stream for the current stream's URL.
        startTorrentStream(currentEpisode.getUrl(), usePlay);
    }

    public final void stopTorrentService() {
        stopP2pTasks(false);
    }

    /** Plays the stream after the current one in list; without one the no-URL error shows. */
    public final void playNextUrl(ArrayList<Episode> list) {
        // Plays the stream after the current one when there is one.
        int index = indexOfCurrentSource();
        if (list != null && index >= 0 && index + 1 < list.size()) {
            uiHandler.sendMessage(uiHandler.obtainMessage(12, list.get(index + 1)));
            return;
        }
        // Otherwise loading stops and the no-URL dialog shows while the fragment is alive.
        showLoading(false);
        if (alertDialog != null && isAlive()) {
            alertDialog.setMessage(getString(R.string.play_error_not_url));
            alertDialog.show();
        }
    }

    public final void playNext() {
        playNextEpisode();
    }

    /** Near the end of an episode that has a next one, tells once how to skip to it. */
    public final void showPlayNextTip(Boolean force) {
        if (player == null || dataSource == null || vodRecord == null || isNextBlocked()) {
            return;
        }
        // Due within the last 15 s, or when forced, if a next episode exists and the hint is not
        // resting. With a 2,700,000 ms duration, the hint is due from 2,685,000 on.
        int left = player.getDuration() - player.getCurrentPosition();
        boolean hasNext = vodRecord.getEpisodeIndex() < getEpisodeCount() - 1;
        if (hasNext && (Boolean.TRUE.equals(force) || (left > 0 && left <= 15000)) && shouldShowNextHint) {
            playNextWithHint();
        }
    }

    public final boolean handleTouch(MotionEvent event) {
        // The double-tap detector sees the event first, then the swipe handling.
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return handleTouchEvent(event);
    }

    public final void handleDoubleTap(MotionEvent event) {
        // A double tap pauses or resumes.
        togglePause();
    }

    public final void showPauseInfo() {
        // Shows the pause image ad.
        playImageAd();
    }

    public final void hidePauseInfo() {
        // Cancels the pause-ad session and hides its image.
        if (pauseAd != null) {
            pauseAd.cancel();
        }
        if (adImage != null) {
            adImage.setVisibility(View.GONE);
        }
    }

    public final void hidePauseState() {
        hidePauseInfo();
    }

    /** After a pause by key: the pause ad and the control bar. */
    public final void showPauseState(boolean touched) {
        showPauseInfo();
        showControlPopup(touched);
    }

    /** Leaving the player: the record is saved (resetPosition clears its crash time) and playback stops. */
    public final void onExit(Boolean resetPosition) {
        saveRecord(resetPosition);
        player.stopPlayback();
    }

    /** After a purchase the episode is checked and loaded again. */
    public final void loadAfterLogin(FragmentActivity activity) {
        // Needs a record and a live activity; no onDone, so the detail load follows the ads.
        if (vodRecord != null && activity != null && !activity.isFinishing()) {
            checkPlayPermission(vodRecord.getEpisodeIndex(), null);
        }
    }

    public final void loadPlayInfo() {
        checkPasswordAndPlay();
    }

    public final void refreshDetailViews() {
        if (operationWindow != null) {
            operationWindow.setSubtitle(getPlayingTitle());
        }
    }

    /** The ads of the play check, then onDone (the episode's detail load when none is given). */
    public final void continuePlayback(Runnable onDone) {
        // Without onDone, loadVodDetail runs after the ads.
        prepareThenRun(onDone != null ? onDone : new Runnable() {
            @Override
            public void run() {
                loadVodDetail();
            }
        });
    }

    /** The pre-roll runs before a switched-to episode starts; the switch is marked until then. */
    public final void confirmEpisodeSwitch(int episodeIndex, Runnable then) {
        // The switch mark blocks next-episode hints and canShowControls until the pre-roll ends.
        isSwitching = true;
        playPreRollAds(then);
    }

    public final boolean canShowInfo() {
        return windowManager != null && isAlive();
    }

    public final boolean canShowLoadingDialog() {
        return controlsHelper != null && isAlive();
    }

    public final void initDisplaySize() {
        // gestureRange is the smaller screen side, so a swipe of that length covers the whole
        // range.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        displayWidth = metrics.widthPixels;
        displayHeight = metrics.heightPixels;
        gestureRange = Math.min(displayWidth, displayHeight);
    }

    /** A record for the video when the caller sent none. */
    public final void initPlaySource() {
        // A record is created from the video when the caller sent none.
        if (vodRecord == null) {
            vodRecord = createRecord();
        }
    }

    public final void initPlayer() {
        // The player takes the app-wide decoder choice.
        player.setIsHardDecode(MainApp.hardDecode);
    }

    public final boolean isNextBlocked() {
        // Blocked without a video or a record, or while a switch is pending.
        return dataSource == null || vodRecord == null || isSwitching;
    }

    public final boolean isPanelShowing() {
        // True while the episode dialog shows; left and right then do not seek.
        return dialog != null && dialog.isShowing();
    }

    public final void showEpisodePanel() {
        showMenuDialog(true);
    }

    public final void showMenu() {
        showControls();
    }

    public final void toggleControls() {
        if (operationWindow != null && operationWindow.isShowing()) {
            operationWindow.dismiss();
        } else {
            showControls();
        }
    }

    public final void showControlsIfHidden() {
        if (operationWindow != null && !operationWindow.isShowing()) {
            showControls();
        }
    }

    /** Once playing: the mid-roll schedule, the progress heartbeat and the subtitles. */
    public final void onPlaybackStarted() {
        playMidRollAds();
        startProgressTimer();
        resumeAutoPlay();
    }

    /** Ready to play the record's episode: its source index checked and its URL known to the subtitle lookup. */
    public final void prepareSource() {
        if (vodRecord == null) {
            vodRecord = createRecord();
        }
        // Stops when the video has no sources. A source index past the end goes back to 0, and the
        // URL is published only for an episode index in range.
        if (dataSource.sources == null || dataSource.sources.isEmpty()) {
            return;
        }
        if (vodRecord.getSourceIndex() >= dataSource.sources.size()) {
            vodRecord.setSourceIndex(0);
        }
        ArrayList<Episode> episodes = dataSource.sources.get(vodRecord.getSourceIndex()).episodes;
        if (episodes != null && vodRecord.getEpisodeIndex() >= 0 && vodRecord.getEpisodeIndex() < episodes.size()) {
            setStaticVodUrl(episodes.get(vodRecord.getEpisodeIndex()).getUrl());
        }
    }

    public final void releaseResources() {
        // Subtitle state is released and playback stops.
        release();
        player.stopPlayback();
    }

    public final void resetLayout() {
        if (player != null) {
            player.requestLayout();
        }
    }

    /** The first brightness gesture starts from the system brightness. */
    public final void restoreScreenBrightness() {
        applySystemBrightness();
        gestureArmed = false;
    }

    /** A player that closes on its own has already written the record it wants kept. */
    public final void setFinishRequested(Boolean finish) {
        // While set, onPause does not save the position.
        skipRecordSave = finish;
    }

    public final void setStopped(Boolean stopped) {
        // A true value removes every pending message and callback and stops the player.
        if (stopped) {
            uiHandler.removeCallbacksAndMessages(null);
            player.stopPlayback();
        }
    }

    public int subtitleOffset;

    public void setSubtitleOffset(int offset) {
        // loadSubtitleRunnable adds this many ms to every cue.
        subtitleOffset = offset;
    }

    /** Seeks one key step: 1 forward, 2 back. */
    public final void seekStep(int direction) {
        if (player == null || !canSeek() || !seekEnabled) {
            return;
        }
        // The seek handler's step, forward for 1 and back otherwise. The target is at least 1 ms,
        // so seeking back from 5 s with a 15 s step goes to 1 ms.
        int step = direction == 1 ? seekGestureHandler.seekStep : -seekGestureHandler.seekStep;
        seekToPosition(Math.max(1, player.getCurrentPosition() + step));
    }

    public SeekGestureHandler seekGestureHandler = new SeekGestureHandler();

    /** Keys on the player: those handleKeyDown takes, on their down event. */
    public View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only down events reach handleKeyDown; up events are not consumed.
            return event.getAction() == KeyEvent.ACTION_DOWN && handleKeyDown(keyCode, event);
        }
    };

    /** Hides the ad once its countdown has run out. */
    public AdCountdown.Callback adCallback = new AdCountdown.Callback() {
        @Override
        public void onCountdownFinished() {
            // The ad view hides and its countdown is cancelled.
            setAdVisible(false);
        }
    };

    /** What the control bar asks of the player and tells it. */
    public VodOperationWindow.PlaybackCallback playbackCallback = new VodOperationWindow.PlaybackCallback() {
        @Override
        public View getAnchorView() {
            // Popups of the bar are anchored on the root layout.
            return rootLayout;
        }

        @Override
        public void onToggleFullscreen() {
            // Only an album host animates; other hosts ignore the call.
            if (getActivity() instanceof VideoAlbumActivityBase) {
                ((VideoAlbumActivityBase) getActivity()).animateFullScreen(false);
            }
        }

        @Override
        public void onSettings() {
            // The settings button opens the quality popup.
            dismissControlsAndRefresh();
        }

        @Override
        public void onNext() {
            // onNext opens the subtitle menu, and onPrevious opens the speed popup.
            toggleSubtitleMenu();
        }

        @Override
        public void onPrevious() {
            showSpeedPopup();
        }

        @Override
        public void showCover() {
            // Shows the pre-play image ad.
            showPreRollAd();
        }

        @Override
        public void onLock() {
            if (getActivity() != null) {
                // The lock action goes back through the activity's back handling.
                getActivity().onBackPressed();
            }
        }

        @Override
        public String getTitle() {
            // getTitle steps the scale mode forward and returns its label, or null when not
            // playing.
            return switchTrack(1);
        }

        @Override
        public String getSubtitle() {
            // Without a scale mode, the playing title is returned instead of the mode's label.
            return currentScaleMode == null ? getPlayingTitle() : LabelHelper.getLabel(getActivity(), currentScaleMode);
        }

        @Override
        public String getSpeedText() {
            return playbackSpeed.getValue();
        }

        @Override
        public String getSeriesName() {
            // The label of the quality being played, or null.
            return sharpness == null ? null : sharpness.getLabel();
        }

        @Override
        public androidx.recyclerview.widget.RecyclerView.Adapter getAdapter() {
            return null;
        }

        @Override
        public void onSeekForward() {
            seekStep(1);
        }

        @Override
        public void onSeekBack() {
            seekStep(2);
        }
    };

    /** A subtitle name picked from the list loads that subtitle file. */
    public SourcePopup.OnItemSelectedListener popupListener = new SourcePopup.OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            // An index outside the list is ignored.
            if (subtitleUrls != null && index >= 0 && index < subtitleUrls.size()) {
                subtitleUrl = subtitleUrls.get(index);
                MainApp.threadPool.execute(loadSubtitleRunnable);
            }
        }
    };

    /** A subtitle track picked (or chosen automatically) loads its SRT file. */
    public EpisodeListPanel.OnSubtitleSelectedListener subtitleListener = new EpisodeListPanel.OnSubtitleSelectedListener() {
        @Override
        public void onSubtitleSelected(DataSourceTask track) {
            // The track is remembered and its SRT file is loaded off the main thread.
            selectedSubtitle = track;
            subtitleUrl = track.getUrl();
            MainApp.threadPool.execute(loadSubtitleRunnable);
        }
    };

    /** Reads the SRT file at subtitleUrl (shifted by the subtitle offset) and starts showing it (message 255). */
    public Runnable loadSubtitleRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the thread pool; a null stream ends quietly.
            InputStream in = HttpClient.open(subtitleUrl);
            if (in == null) {
                return;
            }
            try {
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // The whole file is read into memory and decoded as UTF-8.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                Map<Integer, SrtEntry> parsed = SubtitleParser.parseSrt(out.toString("UTF-8"));
                // Each cue moves by subtitleOffset ms and is keyed by its new start in a TreeMap,
                // so the cues are ordered by time. With an offset of 500, a cue from 1,000 to
                // 3,000 becomes 1,500 to 3,500.
                Map<Integer, SrtEntry> shifted = new java.util.TreeMap<>();
                for (SrtEntry entry : parsed.values()) {
                    shifted.put(entry.getStart() + subtitleOffset, new SrtEntry(entry.getStart() + subtitleOffset,
                            entry.getEnd() + subtitleOffset, entry.getText()));
                }
                // The map is published before message 255, so the handler sees it when it
                // schedules the cue task.
                subtitleMap = shifted;
                uiHandler.sendEmptyMessage(255);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                IoUtils.close(in);
            }
        }
    };

    /** The retry of a failed load without an episode: the whole detail load again. */
    public Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            // The detail load always runs on the main thread.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadVodDetail();
                }
            });
        }
    };

    /**
     * Finds the streams of the record's episode when it came without any: an episode of type 2 is a
     * stream list to fetch and parse (message 233), any other plays from its own URL.
     */
    public Runnable loadVodRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on MainApp.executor. A missing episode or URL fails with NO_URL.
            final Episode episode = dataSource.getEpisodeItem(vodRecord.getSourceIndex(), vodRecord.getEpisodeIndex());
            if (episode == null || TextUtils.isEmpty(episode.getUrl())) {
                reportLoadStage(PlayStage.NO_URL);
                return;
            }
            // A type-2 episode's URL is a stream list, fetched through message 233.
            if (episode.getType() == 2) {
                uiHandler.sendMessage(uiHandler.obtainMessage(233, 0, 2, episode.getUrl()));
                return;
            }
            // Any other episode becomes its own single stream.
            final ArrayList<Episode> streams = new ArrayList<>();
            Episode stream = new Episode();
            stream.name = episode.name;
            stream.url = episode.url;
            stream.type = episode.type;
            stream.sourceName = episode.sourceName;
            stream.referer = episode.referer;
            // Without its own quality, the stream takes the current sharpness.
            stream.quality = episode.quality != null ? episode.quality : sharpness;
            streams.add(stream);
            // The stream list is applied on the main thread: first the list, then the quality
            // match, then playback.
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    applyUrlList(streams);
                    applyPlayerUrls(streams);
                    applyResolutions(streams);
                }
            });
        }
    };

    /** Fetches the stream list at parseUrl and plays the best stream of it. */
    public Runnable parseRunnable = new Runnable() {
        @Override
        public void run() {
            final ArrayList<Episode> streams = new ArrayList<>();
            try {
                // A null response passes null JSON, which leaves the list empty.
                HttpResponse response = HttpClient.request(parseUrl, null);
                parseJson(response == null ? null : response.getBody(), streams, currentEpisode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any failure, including a non-zero code, leaves the list empty and reports
            // LOCAL_PARSE.
            if (streams.isEmpty()) {
                reportLoadStage(PlayStage.LOCAL_PARSE);
                return;
            }
            uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    applyUrlList(streams);
                    applyPlayerUrls(streams);
                    applyResolutions(streams);
                }
            });
        }
    };

    /** Message 13's second chance: the episode's streams are looked up again, once per URL retry. */
    public Runnable retrieveUrlRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs loadVodRunnable directly on the executor thread after spending one URL retry.
            urlRetryLeft--;
            loadVodRunnable.run();
        }
    };

    /** Hides the loading view after its time. */
    public Runnable loadingRunnable = new Runnable() {
        @Override
        public void run() {
            // Hides the loading view.
            hideLoadingOverlay();
        }
    };

    /** Places the logo ad at its location. */
    public Runnable locationRunnable = new Runnable() {
        @Override
        public void run() {
            // Places the logo ad.
            showAdIfAvailable();
        }
    };

    // ---- The API of the pages that embed the player (VideoAlbumActivityBase) ----

    /** The play mode the host sets (1 = embedded in a page). */
    public int playMode;

    public void setPlayMode(int mode) {
        playMode = mode;
    }

    public void setUseParentSize(boolean useParent) {
        setLayoutUseParent(useParent);
    }

    public void setListener(PlaybackListener listener) {
        playListener = listener;
    }

    /** Whether the control bar may show; hiding it also closes it. */
    public void setControlsVisible(boolean visible) {
        // Hiding the bar also closes it if it is showing.
        controlsVisible = visible;
        if (!visible && operationWindow != null) {
            operationWindow.dismiss();
        }
    }

    /** The player was resized by its host to width x height. */
    public void updateLayoutSize(int width, int height) {
        // Scales the logo and the ad views to the new player size.
        onScaleChange(width, height);
    }

    /** Whether position names an episode the player can start now. */
    public boolean canShowControls(int position) {
        return dataSource != null && dataSource.sources != null && !dataSource.sources.isEmpty()
                && position >= 0 && position < dataSource.sources.get(0).episodes.size() && !isSwitching;
    }

    /** Whether the last attempt ended in the playback error dialog. */
    public boolean isPlayFailed() {
        // True while the error dialog shows.
        return alertDialog != null && alertDialog.isShowing();
    }

    public void setSeeking(boolean enabled) {
        seekEnabled = enabled;
    }

    /** The gesture state (volume, brightness, screen size) and the audio focus of the player. */
    public final void initAudioAndViews() {
        // requestAudioFocus reads player, so initViews must already have run.
        initGesture();
        requestAudioFocus(true);
        // The pause popup: the play-state icon over the middle of the video.
        pauseIcon = new ImageView(getActivity());
        pauseIcon.setImageResource(R.drawable.osd_pause);
        playStateIcon = pauseIcon;
        // A wrap-size popup that holds the play-state icon; togglePause shows it in the centre.
        controlPopup = new SafePopupWindow(getActivity());
        controlPopup.setContentView(pauseIcon);
        controlPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        controlPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The end of a trial episode: the purchase offer, or the player closes. */
    public final void showTrialEndDialog() {
        // Nothing shows without a live activity. OK opens the purchase screen for a result, and
        // cancel closes the player.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        new ConfirmDialog.Builder(getActivity())
                .setTitle(R.string.title_dialog_default)
                .setMessage(R.string.purchase_or_renew_vip)
                .setNegativeText(R.string.cancel)
                .setPositiveText(R.string.ok)
                .setPositiveCallback(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        VodPlayFragment.this.startActivityForResult(new Intent(getActivity(), PackagePurchaseActivity.class),
                                purchaseRequestCode);
                    }
                })
                .setNegativeCallback(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        getActivity().finish();
                    }
                })
                .create().show();
    }
}
