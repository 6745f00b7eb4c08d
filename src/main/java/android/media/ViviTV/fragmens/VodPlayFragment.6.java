package android.media.ViviTV.fragmens;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.ad.model.BaseAdInfo;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.PlaybackListener;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.VideoViewCallbacks;
import android.media.ViviTV.widget.EnhancedMarqueeTextView;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import cn.tordarel.baselibrary.utils.SafePopupWindow;
import com.alravo.sdk.AlraVo;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import net.soulwolf.widget.ratiolayout.widget.RatioImageView;
import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.AccelerationChecker;
import unnamed.AdBreakPlayer;
import unnamed.AdCountdown;
import unnamed.AdEventListener;
import unnamed.AdItem;
import unnamed.AdOverlayRenderer;
import unnamed.AdPlayState;
import unnamed.AdPlaylist;
import unnamed.AdSessionHandle;
import unnamed.ConfirmDialog;
import unnamed.ControlsHelper;
import unnamed.CustomToast;
import unnamed.DataSourceTask;
import unnamed.DetailPanel;
import unnamed.Episode;
import unnamed.EpisodeGroup;
import unnamed.EpisodeItem;
import unnamed.EpisodeSource;
import unnamed.ItemSelectListener;
import unnamed.PlayTimer;
import unnamed.PlaybackSpeed;
import unnamed.PlayerController;
import unnamed.PreRollAd;
import unnamed.QualityPopup;
import unnamed.RecordManager;
import unnamed.ScaleListener;
import unnamed.StreamQuality;
import unnamed.VodOperationWindow;

/**
 * Plays episodes of a title, with pre-roll and overlay ads. Playback starts through uiHandler
 * messages: 11 takes an ad url, 12 takes an episode stream and 7 takes a source and episode index.
 */
public class VodPlayFragment extends Fragment implements
        VideoViewCallbacks.OnPlayListener,
        VideoViewCallbacks.CompletionListener,
        VideoViewCallbacks.InfoListener,
        VideoViewCallbacks.ErrorListener,
        VideoViewCallbacks.OnSeekListener,
        AdSessionHandle.OnAdStateListener,
        PlaybackListener.OnPlayerStateListener,
        PlaybackListener.OnPlayerEventListener,
        QualityPopup.QualityListener,
        ItemSelectListener.OnItemClickListener,
        ScaleListener.ScaleCallback,
        VideoViewCallbacks.OnInfoListener {

    public static final String IFRAME_TYPE = "iframe";
    public static final int BUFFER_SIZE = 256;
    public static final int STATE_IDLE = 0;

    /** 暂停/播放图标. */
    public ImageView pauseIcon;
    public SafePopupWindow controlPopup;
    public TextView titleText;
    public TextView timeText;
    public TextView nameText;
    /** 主体 **/
    public RelativeLayout rootLayout;
    public EnhancedMarqueeTextView marqueeTextView;
    public AdBreakPlayer adLoader;
    public PreRollAd preRollAd;
    public PictureVideoAdView adView;
    public AdPlayState adTracker;
    public Episode playingSource;
    public AdBreakPlayer adBreakPlayer;
    public AdPlayState adCarousel;
    public AdPlaylist adPlaylist;
    public RatioImageView adImage;
    public ImageView adImageView;
    public boolean initialized;
    public TextView statusText;
    /** 顶部fronted info. */
    public TextView frontInfoView;
    public int gestureRange;
    public VodOperationWindow operationWindow;
    public QualityPopup adController;
    public FrameLayout playerContainer;
    public FragmentManager fragmentManager;
    public PlayerController player;
    public AdCountdown adCountdown;
    public ImageView coverImage;
    /** 影片of信息. */
    public EpisodeSource dataSource;
    public ItemSelectListener dismissListener;
    public VodRecode vodRecord;//影片记录，播放位置
    public StreamQuality sharpness;
    // 动画
    public Animation operationInAnim;
    public int currentStreamId;
    /** 缓冲动画. */
    public AnimationDrawable loadingAnimation;
    /** 对记录的操作. */
    public RecordManager episodeAdapter;
    public long lastPlayTime;
    public TextView sourceText;
    public ProgressTask progressTask;
    public View contentView;
    public ArrayList<Episode> sourceList;
    public WindowManager windowManager;
    public ControlsHelper controlsHelper;
    public ImageView backgroundImage;
    public PlayTimer heartbeatTimer;
    public View anchorView;
    public PlaybackSpeed playbackSpeed = PlaybackSpeed.SPEED_ONE;
    public ConfirmDialog alertDialog = null;
    public DetailPanel sourceSelector = null;
    public int displayMode = 2;
    public int scaleMode = 2;
    public int decodeMode = 2;
    public boolean autoPlay = true;
    public DataSourceTask dataSourceTask = null;
    /**
     * Set while a pre-roll ad is queued or playing in place of the episode. Cleared when that ad
     * completes.
     */
    public boolean errorHandled = false;
    public boolean preRollPlayed = false;
    /**
     * The stream held back until the pre-roll ad completes.
     */
    public Episode pendingSource = null;
    public boolean isPrepared = false;
    public PlayTimer progressTimer = new PlayTimer();
    @Deprecated
    public int lastErrorCode = 0;
    public int adCount = 0;
    /** 是否自动播放下一集. */
    public boolean autoPlayNext = true;
    public long bufferStart = 0L;
    public boolean positionValid = true;
    public ArrayList<Episode> resolvedSources = new ArrayList<>();

    /*
    *广告view弹入/弹出
     */
    public final void showAdImage(RatioImageView view) {
        if (view == null) {
            view = operationWindow.getAdImageView();
        }
        // When the playlist is both multimedia and weighted, one image ad is picked by weight.
        // Otherwise every ad is cycled through an AdPlayState carousel.
        if (adPlaylist.isMultimedia() && adPlaylist.isWeighted()) {
            int duration = 0;
            ArrayList<Integer> weight = new ArrayList<Integer>();
            try {
                for (int i = 0; i < adPlaylist.getAdList().size(); i++) {
                    duration += ((MultimediaAdInfo) adPlaylist.getAdList().get(i)).getDuration();
                    weight.add(i, ((MultimediaAdInfo) adPlaylist.getAdList().get(i)).getDuration());
                }
                // Each ad's duration is its weight, and the sum of the durations is passed as the
                // total. Durations 5 and 15 give weights [5, 15] and a total of 20.
                int index = pickWeightedIndex(weight, duration);
                MultimediaAdInfo ad = ((MultimediaAdInfo) adPlaylist.getAdList().get(index));
                String url = ad.getContent();
                // The ad view is only made visible while the player is paused or stopped, so it
                // does not cover running video.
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
            // Stop the previous carousel before replacing it, so two carousels never drive the
            // same view.
            AdSessionHandle session = adCarousel;
            if (session != null) {
                session.stop();
            }
            // No carousel is started while the video is playing. The old one has still been
            // stopped above.
            if(player.isPlaying()){
                return;
            }
            ArrayList<AdItem> items = new ArrayList<AdItem>();
            items.addAll(adPlaylist.getAdList());
            final RatioImageView target = view;
            adCarousel = new AdPlayState(items, 3, new AdEventListener() {
                @Override
                public void onAdStart() {
                }

                @Override
                public void onAdPause() {
                }

                @Override
                public void onAdShow(AdItem ad) {
                    // Items that are not MultimediaAdInfo are skipped and leave the view
                    // unchanged.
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
                public void onAdFinish() {
                }

                @Override
                public void onAdHide(AdItem ad) {
                    if (target.getVisibility() == View.VISIBLE) {
                        target.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // Carousel state changes are reported back to this fragment through OnAdStateListener.
            adCarousel.setOnAdStateListener(this);
            adCarousel.start();
        }
    }

    /*
    *顶部控制信息view飞入飞出
     */
    public final void showInfoOverlay(String message, int durationMs) {
        if (windowManager == null)
            windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        if (frontInfoView == null) {
            frontInfoView = (TextView) LayoutInflater.from(getActivity())
                    .inflate(R.layout.vod_player_fronted_info_view, null);
        }

        // The text is updated before the attach check, so a call made while the overlay is already
        // showing just swaps its message.
        frontInfoView.setText(message);
        if (!isFragmentAlive()) {
            return;
        }
        // Adding a view that already has a parent to WindowManager throws, so an attached overlay
        // is only retimed.
        if (frontInfoView.getParent() != null)
            return;

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.y = getResources().getDimensionPixelOffset(R.dimen.dimen_20dp_sw_320_dp);

        // The overlay takes neither touches nor focus, so key and touch input keeps reaching the
        // player underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        try {
            windowManager.addView(frontInfoView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replacing any pending 304 message makes the timeout count from the latest call.
        uiHandler.removeMessages(304);
        uiHandler.sendEmptyMessageDelayed(304, durationMs);
    }

    @Override
    public void onQualitySelected(StreamQuality streamQuality) {
        // Picking the current quality does nothing and leaves the popup open.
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

    /**
     * Picks one stream from the list and posts message 11 (pre-roll ad url) or 12 (episode). A
     * null list only shows the no-source toast.
     */
    public final void applyResolutions(ArrayList<Episode> list) {
        Handler handler;
        Runnable runnable;
        if (list != null) {
            Episode firstTypeSeven = null;
            Episode matchedTypeSeven = null;
            Episode matched = null;
            Episode first = null;
            for (int index = 0; index < list.size(); index++) {
                Episode source = list.get(index);
                // A stream is usable only if it is non-null and available. Type 7 streams are
                // usable only for VIP users.
                if (source != null && (MainApp.isVip() || source.getType() != 7) && source.isAvailable()) {
                    if (first == null) {
                        first = source;
                    }
                    if (source.isAvailable() && firstTypeSeven == null && source.getType() == 7) {
                        firstTypeSeven = source;
                    }
                    // Quality must be non-null on every usable stream, or this equals call throws.
                    if (source.quality.equals(sharpness)) {
                        if (matched == null) {
                            matched = source;
                        }
                        if (matchedTypeSeven == null && source.getType() == 7) {
                            matchedTypeSeven = source;
                        }
                    }
                    // The stream currently playing wins over the first quality match.
                    if (source.getId() == currentStreamId) {
                        matched = source;
                    }
                }
            }
            // 有type 7的源时优先使用
            if (firstTypeSeven != null || matchedTypeSeven != null) {
                matched = matchedTypeSeven != null ? matchedTypeSeven : firstTypeSeven;
            }
            // With no match, fall back to the first usable stream and adopt its quality as the
            // current sharpness.
            if (matched == null) {
                // No usable stream at all: hide loading and show the traffic-jam dialog.
                // alertDialog must already exist by now.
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
            preRollAd = ad;
            Handler messageHandler;
            Message message;
            // The pre-roll ad plays only once per fragment and only if it has a video url. The
            // chosen stream is parked in pendingSource until onCompletion sees errorHandled and
            // sends it as message 12.
            if (!preRollPlayed && ad != null && !TextUtils.isEmpty(ad.videoUrl)) {
                // 先播片头广告，正片留待广告结束后播放
                errorHandled = true;
                adCountdown.setAdMode(true);
                pendingSource = first;
                messageHandler = this.uiHandler;
                message = messageHandler.obtainMessage(11, preRollAd.videoUrl);
            } else {
                errorHandled = false;
                adCountdown.setAdMode(false);
                messageHandler = this.uiHandler;
                message = messageHandler.obtainMessage(12, first);
            }
            messageHandler.sendMessage(message);
            return;
        }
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
     * Only the text after the last dot is compared. "a/b.MP4" gives true, while "b.mp4?x=1" gives
     * "mp4?x=1" and false.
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
        // Only the first call ever pauses the player and shows the pause popup, because
        // initialized is never cleared here.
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
        // With delay 0 nothing is sent, and an already queued 301 message is left in place.
        if(0!=delay) {
            uiHandler.removeMessages(301);
            uiHandler.sendMessageDelayed(message, delay);
        }
    }

    /**
     * Stores the result on vodRecord on every path, including "" when the lookup throws.
     */
    public final String resolveFileId() {
        String fileId = "";
        try {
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
                    // If the group is empty or too short for the episode index, the id comes from
                    // the flat episode list instead.
                    if (((EpisodeGroup) groups.get(groupIndex)).getItems().size() <= 0
                            || ((EpisodeGroup) groups.get(groupIndex)).getItems().size() <= vodRecord.getEpisodeIndex()) {
                        item = dataSource.sources.get(vodRecord.getSourceIndex()).episodes.get(vodRecord.getEpisodeIndex());
                        fileId = ((EpisodeItem) item).fileId;
                    } else {
                        fileId = String.valueOf(((EpisodeGroup.Item) ((EpisodeGroup) groups.get(groupIndex)).getItems()
                                .get(vodRecord.getEpisodeIndex())).getId());
                    }
                }
            } else {
                item = dataSource.sources.get(vodRecord.getSourceIndex()).episodes.get(vodRecord.getEpisodeIndex());
                fileId = ((EpisodeItem) item).fileId;
            }
            vodRecord.setFileID(fileId);
            return fileId;
        } catch (Exception e) {
            vodRecord.setFileID(fileId);
            return fileId;
        }
    }

    public final void playNextEpisode() {
        // Only runs when an episode after the current index exists in the episode count. Otherwise
        // a toast names the first or last episode, depending on the sort order.
        if (this.dataSource.getEpisodeCount() != 0
                && this.vodRecord.getEpisodeIndex() < this.dataSource.getEpisodeCount() - 1) {
            int episodeIndex = this.vodRecord.getEpisodeIndex() + 1;
            // 判断当前选集索引是否有效
            if(this.dataSource.getSortOrder() == 0 &&this.dataSource.sources.get(this.vodRecord.getSourceIndex()).episodes.size() > this.vodRecord.getEpisodeIndex() + 1 ||
                    this.dataSource.getSortOrder() == 1 &&this.dataSource.sources.get(this.vodRecord.getSourceIndex()).episodes.size() > this.vodRecord.getEpisodeIndex() - 1
            ){
                switchEpisode(episodeIndex);
            } else {
                // When the index check fails, the record is reset to episode 0 with no crash time
                // and the activity is closed.
                this.vodRecord.setCrashTime(0L);
                VodRecode record = this.vodRecord;
                if (record != null) {
                    record.setEpisodeIndex(0);
                }
                setFinishRequested(Boolean.TRUE);
                getActivity().finish();
            }
            // Runs on both branches: playback stops and the saved position is cleared.
            this.player.stopPlayback();
            this.vodRecord.setPositon(0);
            // The record is not saved while a pre-roll ad stands in for the episode.
            if(!this.errorHandled) {
                this.episodeAdapter.save(this.vodRecord, Boolean.FALSE);
            }
            return;
        }
        Toast.makeText(getActivity(),
                this.dataSource.getSortOrder() == 1 ? R.string.is_first_episode : R.string.is_last_episode,
                Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * 播前广告(重用)
     */
    public final void showPreRollAd() {
        AdPlaylist playlist = adPlaylist;
        // Nothing is shown, and the player is not paused, unless the playlist has a non-empty
        // image url.
        if (playlist == null||playlist.getImageUrl() == null || TextUtils.isEmpty(adPlaylist.getImageUrl())) {
            return;
        }
        player.pause();
        if (adPlaylist.isMultimedia()) {
            showAdImage(adImage);
        } else {
            // The static ad is drawn at 75% of the two dimens. A 742 px width dimen gives 556 px
            // after truncation.
            int w=(int)(getResources().getDimensionPixelOffset(R.dimen.dimen_371dp_sw_320_dp)*0.75f);
            int h=(int)(getResources().getDimensionPixelOffset(R.dimen.dimen_273dp_sw_320_dp)*0.75f);
            AdOverlayRenderer.display(adImage, getActivity(), adPlaylist.getImageUrl(), 1.0f, w, h);
        }
        adImage.setVisibility(View.VISIBLE);
    }

    public ImageView getCoverView(){
        return operationWindow.getCoverView();
    }

    public void onScaleChange(int width, int height) {
        // Layout is reset before the liveness check, so it runs even when the fragment is no
        // longer alive.
        resetLayout();
        Resources rs = getActivity().getResources();
        if (!isFragmentAlive()) {
            return;
        }
        DisplayMetrics outMetrics = rs.getDisplayMetrics();

        if (adImageView != null) {
            // The badge scales with the video's share of the screen width. Width 960 on a 1920 px
            // screen with an 80dp dimen of 160 px gives 80 px.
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

    public final void showLoading(String itemFilter, int visibleItemCount, boolean isVisible, int direction) {
        if (getActivity().isFinishing()) {
            return;
        }
        // The listener is built once, so arguments passed on later calls are ignored.
        if (dismissListener == null) {
            dismissListener = new ItemSelectListener(getActivity(),
                    rootLayout, itemFilter, visibleItemCount, isVisible, direction, this);
        }
        // Showing is posted to the root layout so that it runs after the current layout pass.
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
        // If the engine throws, the url passed in is returned unchanged.
        if (new AccelerationChecker().isEnabled()) {
            try {
                url = AlraVo.getInstance().parseStreamUrl(url);
                if (!TextUtils.isEmpty(url))
                    Log.e("debug", "vod acc enabled");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    /**
     * Appends to the list without clearing it. A null list or empty json returns without parsing.
     */
    public final void parseJson(String json, List<Episode> list, Episode defaultSource) throws Exception {
        if (list==null||TextUtils.isEmpty(json)) {
            return;
        }

        JSONObject root = new JSONObject(json);
        int errCode = root.getInt("code");
        // A non-zero code is raised as an Exception that carries the server's message.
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
                    // With sort order 1 the list runs backwards, so "next" means the previous
                    // episode.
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

    @Override
    public void onPrepared() {
        playEpisodeFromSource();
    }

    @Override
    public void onCompletion(Object media) {
        MainApp.resetPlayStats();

        // The heartbeat is cancelled before any other step, so a restarted stream gets a fresh
        // timer.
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

        // errorHandled here means the pre-roll ad just finished, so the parked episode stream is
        // played.
        if (errorHandled) {
            errorHandled = false;
            adCountdown.setAdMode(false);
            uiHandler.sendMessage(uiHandler.obtainMessage(12, pendingSource));
        } else if (isPrepared) {
            isPrepared = false;
        } else if (autoPlayNext) {
            // confirmNextEpisode decides between advancing at once and asking first.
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
        // The forbidden dialog is skipped while the activity is finishing, but the call still
        // returns.
        if (!isPlayAllowed() && !getActivity().isFinishing()) {
            getForbiddenDialog().show();
            return;
        }
        if (null == dataSource || !dataSource.isLoaded()) {
            return;
        }
        // The index is checked only against the first source's episode list.
        if (index < 0 || index >= dataSource.sources.get(0).episodes.size()) {
            return;
        }

        adCount = 0;
        Timer timer = heartbeatTimer;
        if (timer != null) {
            timer.cancel();
            heartbeatTimer = null;
        }

        if (player.isPlaying()) {
            player.stopPlayback();
        }

        // Ad helpers are created only when they do not exist yet. The tracker below is always
        // stopped and dropped.
        if (adLoader == null) {
            restartSubtitleAds();
        }

        if (adBreakPlayer == null) {
            playAdBreak();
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
        // The position is marked invalid until the new episode is loaded.
        positionValid = false;

        loadEpisode(index, new Runnable() {
            @Override
            public void run() {

                // The saved position is kept only when the same episode is replayed, so it resumes
                // where it stopped.
                if (VodPlayFragment.getVodRecord(VodPlayFragment.this).getEpisodeIndex() != index) {
                    vodRecord.setPositon(0);
                }

                vodRecord.setEpisodeIndex(index);

                // Message 7 carries the source index as arg1 and the episode index as arg2.
                uiHandler.sendMessage(uiHandler.obtainMessage(7, vodRecord.getSourceIndex(), vodRecord.getEpisodeIndex()));
            }
        });
    }

    public final void showVipDialog() {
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

                    // Cancelling closes the player unless launchMode is 3.
                    if (MainApp.launchMode != 3) {
                        getActivity().finish();

                    }

                }

            }).create().show();
    }

    public VodRecode getVodRecode() {
        return vodRecord;
    }
}
