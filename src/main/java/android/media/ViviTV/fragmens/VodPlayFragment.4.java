package android.media.ViviTV.fragmens;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.ad.model.BaseAdInfo;
import android.media.ViviTV.ad.model.MiddleAdInfo;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlayerEvents;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.VideoViewCallbacks;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import cn.tordarel.baselibrary.utils.SafePopupWindow;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import unnamed.AdBreakListener;
import unnamed.AdBreakPlayer;
import unnamed.AdCacheManager;
import unnamed.AdEventListener;
import unnamed.AdItem;
import unnamed.AdPlayState;
import unnamed.AdPlaylist;
import unnamed.AdSessionHandle;
import unnamed.AdStateListener;
import unnamed.ConfirmDialog;
import unnamed.ControlsHelper;
import unnamed.DetailPanel;
import unnamed.Episode;
import unnamed.Episode2;
import unnamed.EpisodeSource;
import unnamed.ImageAdItem;
import unnamed.ImageAdSession;
import unnamed.ItemSelectListener;
import unnamed.LabelHelper;
import unnamed.Logger;
import unnamed.MenuBinder;
import unnamed.PlaySettings;
import unnamed.PlaySource;
import unnamed.PlayTimer;
import unnamed.PlayerController;
import unnamed.PositionProvider;
import unnamed.QualityPopup;
import unnamed.RecordManager;
import unnamed.ScaleListener;
import unnamed.SrtEntry;
import unnamed.StreamQuality;

public class VodPlayFragment extends Fragment implements VideoViewCallbacks.OnPlayListener, VideoViewCallbacks.CompletionListener, VideoViewCallbacks.InfoListener, VideoViewCallbacks.ErrorListener, VideoViewCallbacks.OnSeekListener, AdSessionHandle.OnAdStateListener, PlayerEvents.OnPlayerStateListener, PlayerEvents.OnPlayerEventListener,
        ScaleListener.Callback, ItemSelectListener.OnItemClickListener, QualityPopup.QualityListener, VideoViewCallbacks.OnInfoListener
{
    public static boolean IS_TEST;
    public static final int REQUEST_CODE = 12;
    public static final int BUFFER_SIZE = 256;
    public static int lastSourceIndex; //上次选择的播放源position
    public static final int STATE_IDLE = 0;
    public ImageView coverImage;    //封面
    public SafePopupWindow coverPopup; //封面弹窗
    public GestureDetector gestureDetector;
    public TextView titleText;
    public TextView timeText;
    public EpisodeListener episodeListener;
    public TextView subtitleView; //字幕内容
    public PictureVideoAdView adView;   //视频广告视图
    public AdPlayState preRollAd;
    public AdBreakPlayer adBreakPlayer;
    public AdPlayState adTracker;
    public ImageAdSession pauseAd;
    public AdPlaylist adPlaylist;
    public AudioManager audioManager;
    public Map<Integer, SrtEntry> subtitleMap;    // 字幕缓存Map集合  key:起始时间，value:srt字幕
    public int maxVolume;       //最大音量
    public boolean gestureInProgress;
    public AudioManager.OnAudioFocusChangeListener listener; //音频焦点改变监听
    public TextView hintTextView; //声音条显示
    public int displayWidth;    // 屏幕宽度
    public boolean firstBrightnessGesture;
    public View rootView; // 根视图
    public TordarelVideoView videoView; //视频播放器
    public float brightness;    // 亮度
    public FrameLayout playerContainer;
    public FragmentManager fragmentManager; //fragment管理器
    public PlayerController player; //播放器
    public ControlsHelper controlsHelper;
    public ImageView pauseIcon;
    public MenuBinder progressController;
    public EpisodeSource dataSource;
    public VodRecode vodRecord;
    public StreamQuality sharpness;
    public Animation fadeAnimation;  //渐显渐隐动画
    public int savedIndex;
    public PlaySettings playSettings;
    public TextView nameText;
    public long lastPosition;
    public Episode2 currentEpisode2;
    public PositionCheckTask subtitleTask;        //字幕定时器Task
    public WindowManager.LayoutParams params;
    public ArrayList<Episode> sourceList; //当前传递的多个播放源和多个清晰度
    public WindowManager windowManager;
    public RecordManager episodeAdapter;
    public ArrayList<String> subtitleUrls;        //字幕路径
    public int gestureRange;    // 手势滑动最大范围值
    public PlayTimer heartbeatTimer;  //计时器 2秒
    public View coverWindow;
    public ConfirmDialog alertDialog = null;
    public DetailPanel sourceSelector = null;
    public int aspectMode = 2; //视频显示比例模式
    public int savedAspectMode = 2;
    public boolean skipAd = false;
    public boolean layoutUseParent = false; //true ViewGroup纵横拉伸 false ViewGroup保持视频比例
    public boolean autoPlay = true;
    public boolean seekEnabled = true;
    public boolean pauseEnabled = true;
    public boolean isTrial = false;
    public ArrayList<Episode> cachedEpisodes = new ArrayList<>();
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returning false when touch is disabled leaves the event unconsumed.
            if (!VodPlayFragment.isTouchEnabled(VodPlayFragment.this)) {
                return false;
            }
            return VodPlayFragment.this.handleTouch(event);
        }
    };
    public PositionProvider positionProvider = new PositionProvider() {
        @Override
        public int getCurrentSeconds() {
            // The player position is in milliseconds and is converted to whole seconds for ad
            // scheduling.
            return VodPlayFragment.getSourcePlayer(VodPlayFragment.this).getCurrentPosition() / 1000;
        }
    };

    public interface EpisodeListener {
        void onPlayStateChanged(boolean p0);

        void onEpisodeSelected(int p0);

        void onPlayComplete();
    }

    /**
     * 暂停图片广告
     */
    public final void playImageAd() {
        AdPlaylist playlist = adPlaylist;
        if (playlist != null && playlist.hasPauseAd()) {
            // Only one pause-ad session exists at a time. The old one is cancelled before its
            // replacement is created.
            AdSessionHandle session = pauseAd;
            if (session != null) {
                session.cancel();
            }
            ArrayList<ImageAdItem> list = new ArrayList<>(1);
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

    public void setEpisodeListener(EpisodeListener listener) {
        episodeListener = listener;
    }

    public final void applyUrlList(ArrayList<Episode> item) {
        // Locked on this fragment so that readers synchronized the same way never see a
        // half-filled sourceList.
        synchronized (this) {
            // Null input clears the list instead of leaving the old sources in place.
            if (item == null) {
                this.sourceList = null;
            } else {
                ArrayList<Episode> sourceList = this.sourceList;
                if (sourceList == null) {
                    this.sourceList = new ArrayList<>();
                } else {
                    // The existing list object is reused and emptied rather than replaced.
                    sourceList.clear();
                }
                for (int i = 0; i < item.size(); i++) {
                    Episode c = item.get(i);
                    // Each Episode is copied field by field, so later edits to the caller's items
                    // do not reach sourceList. Only these six fields are carried over.
                    Episode c1 = new Episode();
                    c1.QualityName = c.QualityName;
                    c1.RealVideo = c.RealVideo;
                    c1.Quality = c.Quality;
                    c1.SourceId = c.SourceId;
                    c1.SourceName = c.SourceName;
                    c1.PlayUrl = c.PlayUrl;
                    this.sourceList.add(c1);
                }
            }
        }
    }

    public boolean isSeekEnabled() {
        return seekEnabled;
    }

    /**
     * 前贴片广告
     */
    public final void playPreRollAds(final Runnable runnable) {
        // The previous pre-roll session is cancelled even when no new ads follow, so a stale
        // session cannot fire the continuation later.
        AdSessionHandle session = preRollAd;
        if (session != null) {
            session.cancel();
        }
        AdPlaylist playlist = adPlaylist;
        if (playlist != null && playlist.hasPreRollAds()) {
            ArrayList<AdItem> ads = new ArrayList<>();
            ads.addAll(adPlaylist.getPreRollAds());
            // The countdown shows the combined duration of all pre-roll ads, not just the first
            // one.
            startAdCountdown(BaseAdInfo.getTotalDuration(ads)); //所有广告总时长
            cacheAds(adPlaylist.getPreRollAds()); //缓存视频广告文件
            (preRollAd = new AdPlayState(ads, new AdEventListener() {
                @Override
                public void onAdBreakFinished() {
                    // Once the fragment is detached, the continuation is dropped instead of
                    // starting playback on a dead UI.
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
                    // Ads are only rendered when isTestMode reports true for this fragment.
                    // Otherwise the callback does nothing.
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
                    // A cached local copy is preferred. The remote content is played only when no
                    // cache path was set.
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
        // With no playlist or no pre-roll ads, the continuation runs at once, on the calling
        // thread.
        if (runnable != null) {
            runnable.run();
        }
    }

    public void setSubtitleUrls(ArrayList<String> subtitleUrls) {
        this.subtitleUrls = subtitleUrls;
    }

    public final void applyPlayerUrls(ArrayList<Episode> item) {
        if (item == null) {
            return;
        }
        ArrayList<StreamQuality> qualityList = new ArrayList<>();
        for (int i = 0; i < item.size(); i++) {
            Log.i("info", "qxds=" + item.get(i).toString());
            qualityList.add(item.get(i).Quality);
        }
        Log.d("info", "sharpness=" + sharpness);
        // sharpness is recomputed from its previous value and the qualities offered by item. A
        // null item leaves it unchanged.
        sharpness = StreamQuality.getSuitSharp(sharpness, qualityList);
    }

    public boolean isPauseEnabled() {
        return pauseEnabled;
    }

    public final void readIntentExtras() {
        Bundle bundleExtra = getActivity().getIntent().getBundleExtra("VODEXTRA");
        if (bundleExtra == null) {
            return;
        }
        skipAd = bundleExtra.getBoolean("skipAd");
        vodRecord = (VodRecode) bundleExtra.get("playinfo");
        dataSource = (EpisodeSource) bundleExtra.get("media");
        // The saved play index is looked up per vod id.
        savedIndex = PlaySettings.getInstance(getActivity()).getPlayIndex(dataSource.getVodId());
        initPlaySource();
        // The trial-expiry check only runs when restrictFlag is "1" and the pay type is 3.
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
        // Any running timer is cancelled first, so only one heartbeat ever posts message 20.
        Timer timer = heartbeatTimer;
        if (timer != null) {
            timer.cancel();
            heartbeatTimer = null;
        }
        (heartbeatTimer = new PlayTimer()).schedule(new TimerTask() {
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
    public String switchEpisode(int step) {
        String instruction;
        // Switching does nothing while playback is stopped, and then null is returned. A step
        // other than 1 or 2 re-applies and re-shows the current mode.
        if (player.isPlaying()) {
            if (step == 1) {
                currentEpisode2 = Episode2.next(currentEpisode2);
            } else if (step == 2) {
                currentEpisode2 = Episode2.previous(currentEpisode2);
            }
            instruction = LabelHelper.getLabel(getActivity(), currentEpisode2);
            nameText.setText(instruction);
            player.setDisplayMode(currentEpisode2.intVal());
            if (canShowInfo()) {
                // The label view is added to the window only the first time. After that its layout
                // is updated in place.
                if (nameText.getParent() == null) {
                    windowManager.addView(nameText, params);
                } else {
                    params.height = nameText.getHeight() + 1;
                    windowManager.updateViewLayout(nameText, params);
                }
                // Any pending hide (message 14) is removed first, so every switch restarts the
                // full 3 s display.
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
        // The previous post-roll session is cancelled before a new one is built.
        AdSessionHandle session = adTracker;
        if (session != null) {
            session.cancel();
        }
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
                    // The countdown starts only when the first post-roll ad in the list is shown,
                    // and it covers the total of every ad. Later ads do not restart it.
                    if (ad.hasSameSnWith(ads.get(0))) {
                        VodPlayFragment.this.startAdCountdown(BaseAdInfo.getTotalDuration(ads));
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
        if (listener == null) {
            // The listener is created once and reused. abandonAudioFocus only releases focus
            // requested with this same instance.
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

    public void setLayoutUseParent(boolean useParent) {
        TordarelVideoView videoView = this.videoView;
        // The flag is stored even without a video view.
        if (videoView != null) {
            videoView.setLayoutUseParentSize(useParent);
        }
        layoutUseParent = useParent;
    }

    public final void release() {
        // The static source index is reset so the next fragment starts from the first source.
        lastSourceIndex = 0;
        ArrayList<String> subtitleUrls = this.subtitleUrls;
        if (subtitleUrls != null) {
            subtitleUrls.clear();
        }
        PlayerEvents.setRepeater(false, "");
        // Subtitle teardown only runs when subtitles were loaded. It stops the position task,
        // blanks the text and drops the cache.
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
        // Any earlier mid-roll session is cancelled first, so two schedules never run against the
        // same video.
        AdSessionHandle session = adBreakPlayer;
        if (session != null) {
            session.cancel();
        }
        AdPlaylist playlist = adPlaylist;
        // A duration of 0 would make delta 0 and put every group at second 0, so mid-rolls are
        // only scheduled once the duration is known.
        if (playlist != null && playlist.hasMidRollAds() && player.getDuration() != 0) {
            int currentSeconds = player.getCurrentPosition() / 1000;
            // This holds one MiddleAdInfo array per group that has not yet passed. Skipped groups
            // are left out, so positions here can be lower than the group's index in
            // getMidRollGroups().
            ArrayList list = new ArrayList<>();
            int durationSeconds = player.getDuration() / 1000;
            Logger.log(VodPlayFragment.class, "duration s: " + durationSeconds + ", " + currentSeconds);
            // Mid-roll groups are spread evenly over the video length. There are groups+1 equal
            // slices, and a break sits at the end of each slice but the last. For example, 3600 s
            // with 3 groups gives delta 900 and breaks at 900, 1800 and 2700 s.
            int delta = player.getDuration() / 1000 / (adPlaylist.getMidRollGroups().size() + 1);
            Logger.log(VodPlayFragment.class, "delta: " + delta);
            int delay = delta;
            for (int group = 0; group < adPlaylist.getMidRollGroups().size(); group++) {
                Logger.log(VodPlayFragment.class, "process group: " + group);
                // A group whose slot is at or before the current position is skipped. Its slot is
                // still consumed, so later groups keep their own slots. For example, at 1000 s
                // with delta 900, group 0 (900) is skipped and group 1 still starts at 1800.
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
                            // When the content should be cached, the download is started and the
                            // cache path is recorded on the item. onAdShown then plays that path
                            // instead of the remote content whenever it is non-empty.
                            if (shouldCache(info.getContent())) {
                                AdCacheManager.getInstance(getActivity()).download(info.getContent());
                                middleInfo.setCacheUrl(AdCacheManager.getInstance(getActivity()).getCachedPath(info.getContent()));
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
                    // The main video is paused and lowered from the top Z order so the ad view can
                    // draw over its surface. onBreakEnd reverses both steps before resuming.
                    VodPlayFragment.getSourcePlayer(VodPlayFragment.this).pause();
                    PlayerController current = VodPlayFragment.this.player;
                    if (current instanceof TordarelVideoView) {
                        ((TordarelVideoView) current).setZOrderOnTop(false);
                    }
                    VodPlayFragment.this.setAdVisible(true);
                    MultimediaAdInfo[] infos = (MultimediaAdInfo[]) VodPlayFragment.this.adPlaylist.getMidRollGroups().get(group);
                    int total = 0;
                    for (int k = 0; k < infos.length; k++) {
                        AdItem item = infos[k];
                        // Null entries in a group add nothing to the countdown total.
                        if (item != null) {
                            total = item.getDurationSeconds() + total;
                        }
                    }
                    VodPlayFragment.this.startAdCountdown(total);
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
                    // Z order is restored to on-top plus media overlay before start(), the reverse
                    // of onBreakStart.
                    VodPlayFragment.setMaskVisible(VodPlayFragment.this, false);
                    PlayerController current = VodPlayFragment.this.player;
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
        // The quarterly name falls back to "" both when there is no record and when the record's
        // name is null.
        VodRecode recode = new VodRecode(dataSource.getVodId(), dataSource.getTitle(), dataSource.getPoster(), dataSource.getCategory(), 3, 0, 0, 0, quarterlyName != null ? quarterlyName : "");
        recode.setSource(dataSource.getSource());
        return recode;
    }

    public final void initGesture() {
        gestureInProgress = false;
        firstBrightnessGesture = true;
        // The maximum volume is read for the music stream (3), the same stream used for audio
        // focus.
        maxVolume = (audioManager = (AudioManager) getActivity().getSystemService("audio")).getStreamMaxVolume(3);
        hintTextView = (TextView) rootView.findViewById(R.id.player_overlay_info);
        initDisplaySize();
    }

    public void setAspectMode(int mode) {
        // Negative modes are ignored. A valid mode replaces both the current and the saved aspect
        // mode.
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
        if (progressController == null) {
            return;
        }
        // Film titles are shown without an episode name.
        if (dataSource.typeName.contains(getString(R.string.menu_alltype_film))) {
            progressController.setTitle(dataSource.name); //电影名称不带集数
        } else if (vodRecord.getEpisodeIndex() < source.episodes.size()) {
            progressController.setTitle(dataSource.name + "（" + source.episodes.get(vodRecord.getEpisodeIndex()).name + "）");
        }
    }

    public final void initCoverPopup() {
        coverPopup = new SafePopupWindow();
        (coverImage = new ImageView(getActivity())).setAlpha(0.5F);
        // The popup matches the parent's width and wraps its height (-1 = MATCH_PARENT, -2 =
        // WRAP_CONTENT).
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
                        // A failing dismiss is only printed, so playback resumption is never
                        // undone by it.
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
        // colors must hold at least two entries. When there is no subtitle view, nothing is
        // applied.
        TextView view = subtitleView;
        if (view != null) {
            view.setTextColor(colors[0]);
            subtitleView.setShadowLayer(3.0F, 2.0F, -2.0F, colors[1]);
        }
    }
}
