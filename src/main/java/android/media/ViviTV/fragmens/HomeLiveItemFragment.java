/*
 * Runs a home-screen live TV panel made of a category list, a channel list, an embedded video
 * player and EPG labels. On creation it loads categories and channels from LiveDataHelper, or
 * first syncs them in the background through ChannelSyncer when the local store is empty. It then
 * restores the remembered channel through locateChannel and plays it. Every play request goes
 * through playSource. playSource throttles requests into what-7 messages on the static uiHandler,
 * which rebuilds the player, chooses hard or soft decoding, resolves the final URL with
 * buildPlayUrl and starts playback. Player errors post switchSourceRunnable, which rotates to the
 * channel's next source. The state shared across these paths is channels, currentChannelIndex,
 * currentChannelId, playState and the handler's weak fragment reference; onCreateContentView binds
 * that reference and onDestroy clears it.
 */
package android.media.ViviTV.fragmens;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.FragmentHomeLiveItemBinding;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.LivePlayer;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.VideoViewCallbacks;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;

import com.alravo.sdk.AlraVo;
import com.orm.SugarRecord;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AccelerationChecker;
import unnamed.ChannelAdapter;
import unnamed.ChannelSyncer;
import unnamed.ConfirmDialog;
import unnamed.CustomToast;
import unnamed.DebugLog;
import unnamed.EpgManager;
import unnamed.EpisodeSelector;
import unnamed.KeyEvents;
import unnamed.LiveDataHelper;
import unnamed.PlaybackTracker;
import unnamed.PlayerConfig;
import unnamed.StatsReporter;
import unnamed.StreamSource;
import unnamed.ThemeUtils;
import unnamed.TimeoutConfig;
import unnamed.ToastUtil;

/**
 * Besides the UI, it receives EPG callbacks, so onEpgLoaded can refresh the program labels once.
 * It also receives player events, which onPlayerEvent forwards to PlaybackTracker.
 */
public class HomeLiveItemFragment extends BaseHomeItemFragment implements EpgManager.EpgListener, VideoViewCallbacks.OnInfoListener {
    /**
     * Assigned in onCreateContentView and null before it; requestDefaultFocus checks for null, but
     * most other methods assume it is set.
     */
    public FragmentHomeLiveItemBinding binding;
    public static final String TAG = "MSG_LV";
    public static final boolean DEBUG = false;
    public static String DAY_END_TIME = "23:59";

    public static HomeLiveItemFragment newInstance(String title, String tid) {
        HomeLiveItemFragment fragment = new HomeLiveItemFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    public TordarelVideoView videoView;
    public ListView typeListView;  //频道分类
    public ListView channelListView;  //频道列表
    public TextView typeNameView;  //频道分类名称
    public FrameLayout playerContainer;//播放器视图区域
    public ImageView fullScreenButton;  //进入全屏播放
    public List<LiveChannelInfo> channels; //频道列表数据
    public List<LiveChannelInfo> allChannels; //所有分类的频道数据
    public List<LiveTypeInfo> types;    //频道分类数据
    public CategoryAdapter typeAdapter;
    public ChannelAdapter channelAdapter;
    public LiveDataHelper liveDataHelper;
    /**
     * Written by setListSelection for whichever EpisodeSelector-backed list it is given. The
     * what-0 handler compares it with focusedTypePosition to decide whether to replay.
     */
    public int lastSelectedPosition = 0;
    /**
     * Set when the category list selection moves onto a LiveTypeInfo row.
     */
    public int focusedTypePosition = 0;
    /**
     * Valid only while hasCurrentChannel() passes, because channels can be replaced without this
     * index changing. locateChannel is the method that updates it.
     */
    public int currentChannelIndex;//当前频道在列表中的位置
    /**
     * The vId of the channel being played. refreshTypeList and showChannels use it to find which
     * category and row to mark as playing.
     */
    public int currentChannelId = 0;
    /**
     * Starts at 1. The what-7 handler sets it to 2 after the first start, so every later play goes
     * through the 400 ms spacing check in the else branch.
     */
    public int playState = 1;
    /**
     * Incremented once per what-7 play message and per single-source retry in switchSource. It is
     * reset to 0 on a channel pick, in onStart and on a multi-source switch.
     */
    public int retryCount = 0;
    /**
     * A count of 0 at creation makes onCreateContentView sync the data with loadDataAsync instead
     * of loading it directly.
     */
    public long channelCount = 0;
    /**
     * The second lookup level in getChannelsForType, after MainApp's cache. toggleFavorite drops
     * its "favorite_tid" entry.
     */
    public HashMap<String, List<LiveChannelInfo>> channelCache = new HashMap<>(); // 频道列表缓存数据
    public List<LiveChannelInfo> emptyChannels = new ArrayList<>(0);  //当传入为空频道列表时, 使用的默认空数据
    /**
     * The time of the previous playSource call, used for its 500 ms throttle.
     */
    public long lastPlayRequestTime = 0;
    /**
     * The source last handed to the player. In decode mode 0 the handler re-picks the decoder only
     * when a new source differs from this one.
     */
    public StreamSource currentSource;
    /**
     * Maps a category tid to its position in types. indexTypes only adds or overwrites entries,
     * and focusSelectedType reads them.
     */
    public HashMap<String, Integer> typeIndexMap = new HashMap<>();
    /**
     * The time of the previous tap on the player area, used to detect a double tap within 800 ms.
     */
    public long lastClickTime = 0;
    /**
     * The video width divided by its height, taken from onVideoSizeChanged and used by
     * onPreparedListener to size the wrapper.
     */
    public float videoAspectRatio;
    /**
     * Starts false. playCurrentChannel does nothing until onUserVisibleChanged(true) sets this,
     * even when onStart or onCreateContentView ask it to play.
     */
    public boolean isVisibleToUser = false;
    /**
     * The raw source URL as it was before buildPlayUrl rewrote it, passed to PlaybackTracker when
     * an error is reported.
     */
    public String currentUrl;
    /**
     * Written only in the first-play branch (playState 1). The later-play branch measures its 400
     * ms gap from this value.
     */
    public long lastPlayStartTime;

    /**
     * One static handler serves every instance, acting on whichever fragment was last bound. What
     * 7 plays a source, 0 switches to a picked channel, 53 shows the loading view and schedules
     * 54, 54 hides it, and 13 hides the home live hint.
     */
    public static FragmentHandler uiHandler = new FragmentHandler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after onDestroy has unbound the handler, or after the fragment
            // has been collected, are dropped here.
            if (fragmentRef != null && fragmentRef.get() != null) {
                switch (msg.what) {
                    case 7:
                        // Each play request builds a brand-new player view. When there is no
                        // usable activity, initPlayer returns early and videoView keeps its old
                        // value, so the null check below only catches a player that was never
                        // created.
                        fragmentRef.get().initPlayer("MSG_LV");
                        if (fragmentRef.get().videoView == null) {
                            DebugLog.mark("PLV_NOVV");
                            return;
                        }
                        StreamSource source = (StreamSource) msg.obj;
                        fragmentRef.get().currentUrl = source.url;
                        PlaybackTracker.getInstance().log("homeLive " + source.url);
                        // In decode mode 0, a source that differs from the current one defaults to
                        // hard decoding, and type 1 sources switch back to soft. For example,
                        // changing to a type-1 source ends with hardDecode false.
                        if (MainApp.getDecodeMode() == 0) {
                            if (fragmentRef.get().currentSource == null || !fragmentRef.get().currentSource.equals(source)) {
                                MainApp.hardDecode = true;
                                fragmentRef.get().videoView.setIsHardDecode(MainApp.hardDecode);
                                if (source.type == 1) {
                                    MainApp.hardDecode = false;
                                    fragmentRef.get().videoView.setIsHardDecode(MainApp.hardDecode);
                                }
                            }
                        }
                        // A per-URL "soft" or "hard" setting from PlayerConfig is applied after
                        // the mode-0 choice, so it wins over that choice.
                        String hardMode = PlayerConfig.getInstance().getDecodeMode(source.url);
                        if ("soft".equals(hardMode)) {
                            MainApp.hardDecode = false;
                            fragmentRef.get().videoView.setIsHardDecode(MainApp.hardDecode);
                        } else if ("hard".equals(hardMode)) {
                            MainApp.hardDecode = true;
                            fragmentRef.get().videoView.setIsHardDecode(MainApp.hardDecode);
                        }
                        // Uses 1_000_000 when PlayerConfig has no per-URL analyze duration.
                        long minDuration = PlayerConfig.getInstance().getAnalyzeDuration(source.url, 1000_000);
                        fragmentRef.get().videoView.setAnalyzeDuration(minDuration);
                        if (!MainApp.hardDecode) {
                            fragmentRef.get().videoView.setMediaCodecEnabled(true);
                        }
                        Log.e("VodPlayFragment", "MSG_PLAY_LIVE hard:" + MainApp.hardDecode);
                        // Uses 30 * 1000 as the default when TimeoutConfig has no value
                        // configured.
                        fragmentRef.get().videoView.setTimeoutDuration(TimeoutConfig.getInstance().getTimeout(30 * 1000));
                        fragmentRef.get().videoView.setExoExtEnabled(MainApp.exoExtEnabled);
                        fragmentRef.get().retryCount++;
                        AccelerationChecker ac;
                        // First play: stop the player, resolve the URL, attach the headers for
                        // that URL, start, then move playState to 2 and stamp the start time.
                        if (fragmentRef.get().playState == 1) {
                            fragmentRef.get().videoView.stopPlayback();
                            ac = fragmentRef.get().buildPlayUrl(source);
                            Log.d("info", "play live url:" + ac.getUrl());
                            Uri uri = Uri.parse(ac.getUrl());
                            fragmentRef.get().videoView.setVideoURI(uri, fragmentRef.get().getRequestHeaders(uri.toString()));
                            fragmentRef.get().videoView.start();
                            fragmentRef.get().playState = 2;
                            fragmentRef.get().lastPlayStartTime = System.currentTimeMillis();
                        } else {
                            // When 400 ms or less have passed since lastPlayStartTime, a copy of
                            // this message is queued again and the original returns. The copy is
                            // delayed by the elapsed time, or by 300 ms when that is zero or less.
                            // For example, 150 ms elapsed gives a 150 ms delay. copyFrom is needed
                            // because the handled message is recycled after dispatch.
                            long interval = 400;
                            if (System.currentTimeMillis() - fragmentRef.get().lastPlayStartTime <= interval) {
                                long x2 = System.currentTimeMillis() - fragmentRef.get().lastPlayStartTime;
                                Message m = uiHandler.obtainMessage(msg.what);
                                m.copyFrom(msg);
                                uiHandler.sendMessageDelayed(m, x2 <= 0 ? 300 : x2);
                                return;
                            }
                            fragmentRef.get().videoView.stopPlayback();
                            ac = fragmentRef.get().buildPlayUrl(source);
                            Log.d("info", "play live url:" + ac.getUrl());
                            Uri uri = Uri.parse(ac.getUrl());
                            fragmentRef.get().videoView.setVideoURI(uri, fragmentRef.get().getRequestHeaders(uri.toString()));
                            fragmentRef.get().videoView.start();
                        }

                        // Recorded after start so that the next mode-0 decode check can compare
                        // the new source with it.
                        fragmentRef.get().currentSource = source;
                        // Saves the playing channel's id in MainApp, which loadTypesAndChannels
                        // reads to restore it on the next launch.
                        if (fragmentRef.get().hasCurrentChannel()) {
                            MainApp.setLastLiveChannelId(fragmentRef.get().channels.get(fragmentRef.get().currentChannelIndex).getvId());
                        }
                        // Shows the loading view. onPreparedListener or the end of buffering hide
                        // it, and otherwise message 54 hides it after 30 s.
                        uiHandler.sendEmptyMessage(53);
                        break;
                    // A channel picked in the list. Reports "end" for the previous channel,
                    // updates the name and EPG labels, relocates, and replays only when the
                    // channel changed or the focused category differs from the last selected
                    // position.
                    case 0: {
                        if (fragmentRef.get().hasCurrentChannel()) {
                            StatsReporter.getInstance().report(fragmentRef.get().channels.get(fragmentRef.get().currentChannelIndex).getvId(), "end");
                        }
                        fragmentRef.get().retryCount = 0;
                        LiveChannelInfo liveInfo = (LiveChannelInfo) msg.obj;
                        if (liveInfo == null) return;
                        fragmentRef.get().binding.tvChannelName.setText(liveInfo.getName());
                        bindEpgInfo(fragmentRef.get().binding, liveInfo);
                        // Captured before locateChannel changes currentChannelIndex. Clicking the
                        // channel already playing, in the same category, leaves vId and positions
                        // equal, so nothing is replayed.
                        int oldVid = fragmentRef.get().hasCurrentChannel() ? fragmentRef.get().channels.get(fragmentRef.get().currentChannelIndex).getvId() : 0;
                        fragmentRef.get().locateChannel(liveInfo.gettId(0), liveInfo.getvId());
                        if ((fragmentRef.get().hasCurrentChannel() && fragmentRef.get().channels.get(fragmentRef.get().currentChannelIndex).getvId() != oldVid)
                                || (fragmentRef.get().hasCurrentChannel()
                                && fragmentRef.get().lastSelectedPosition != fragmentRef.get().focusedTypePosition)) {
                            fragmentRef.get().currentChannelId = fragmentRef.get().channels.get(fragmentRef.get().currentChannelIndex).getvId();
                            // Plays the source at the channel's remembered lastSource index, so a
                            // source reached earlier by switchSource is reused.
                            StreamSource channelSource = liveInfo.getSourceUrl(
                                    fragmentRef.get().channels.get(fragmentRef.get().currentChannelIndex).getLastSource()
                            );
                            fragmentRef.get().playSource(channelSource);
                        }
                    }
                    break;
                    // Removing any pending 54 before scheduling a new one restarts the 30-second
                    // auto-hide window.
                    case 53:
                        fragmentRef.get().binding.loadingView.setVisibility(View.VISIBLE);
                        uiHandler.removeMessages(54);
                        uiHandler.sendEmptyMessageDelayed(54, 30 * 1000);
                        break;
                    case 54:
                        fragmentRef.get().binding.loadingView.setVisibility(View.GONE);
                        break;

                    case 2: {
                        Bundle b = msg.getData();
                        String id = b.getString("tid");
                        int pos = b.getInt("index");
                        if (id == null) {
                            if (fragmentRef.get().hasCurrentChannel()) {
                                id = fragmentRef.get().channels.get(fragmentRef.get().currentChannelIndex).gettId(0);
                            }
                        }
                        if (pos == -1) {
                            pos = fragmentRef.get().currentChannelIndex;
                        }
                    }
                    break;
                    case 13: {
                        MainApp.hideHomeLiveHint();
                    }

                }
            }
        }
    };
    /**
     * Hides the loading view and fits the video wrapper to the aspect ratio. For example, with a
     * 1000x600 view and a 16:9 ratio, 1000 * 1.78 is not below 1000, so the wrapper becomes 1000
     * wide and 562 high. With a 3:4 ratio the width becomes 750 and the height 600.
     */
    public VideoViewCallbacks.OnPlayListener onPreparedListener = new VideoViewCallbacks.OnPlayListener() {
        @Override
        public void onPrepared(Object sender, int videoWidth, int videoHeight) {
            PlaybackTracker.getInstance().onPrepared(sender);
            uiHandler.sendEmptyMessage(54);
            ViewGroup.MarginLayoutParams videoWrapperLayoutParams = (ViewGroup.MarginLayoutParams) binding.flVideoWrapper.getLayoutParams();
            if (videoView.getWidth() * videoAspectRatio < videoView.getWidth()) {
                videoWrapperLayoutParams.width = (int) (videoView.getWidth() * videoAspectRatio);
                videoWrapperLayoutParams.height = videoView.getHeight();
            } else {
                videoWrapperLayoutParams.width = videoView.getWidth();
                videoWrapperLayoutParams.height = (int) (videoView.getWidth() / videoAspectRatio);
            }
            binding.flVideoWrapper.setLayoutParams(videoWrapperLayoutParams);
            Log.d("debug", "videoWidth = " + videoWidth + " videoHeight = " + videoHeight);
            Log.d("debug", "videoWrapperLayoutParams.width = " + videoWrapperLayoutParams.width + " videoWrapperLayoutParams.height = " + videoWrapperLayoutParams.height);
            Log.d("debug", "mVideoView.getWidth() = " + videoView.getWidth() + " mVideoView.getHeight() = " + videoView.getHeight());
        }
    };
    /**
     * Info code -700001 is handled as buffering start and -700002 as buffering end. Because the
     * end cancels a pending 53 and the start delays the loading view, stalls shorter than the
     * delay never show the loading view.
     */
    public VideoViewCallbacks.InfoListener onInfoListener = new VideoViewCallbacks.InfoListener() {
        @Override
        public boolean onInfo(Object sender, int what, int extra) {
            if (what == -700001) {
                PlaybackTracker.getInstance().onBufferingStart(sender);
                uiHandler.sendEmptyMessageDelayed(53, 1000);//loading 延时1s
            } else if (what == -700002) {
                PlaybackTracker.getInstance().onBufferingEnd(sender);
                uiHandler.sendEmptyMessage(54);
                uiHandler.removeMessages(53);
            }
            return false;
        }
    };
    /**
     * Removing the runnable before posting it means a burst of errors inside 800 ms triggers only
     * one source switch, 800 ms after the last error.
     */
    public VideoViewCallbacks.ErrorListener onErrorListener = new VideoViewCallbacks.ErrorListener() {
        @Override
        public boolean onError(Object sender, int what, int extra, long errorEntryId) {
            PlaybackTracker.getInstance().onPlayerError(sender, what, extra, currentUrl);
            // 发生错误重试换源
            long delayTime = 800;
            binding.rootView.removeCallbacks(switchSourceRunnable);
            binding.rootView.postDelayed(switchSourceRunnable, delayTime);
            return true;
        }
    };

    public VideoViewCallbacks.CompletionListener onCompletionListener = new VideoViewCallbacks.CompletionListener() {
        @Override
        public void onCompletion(Object sender) {
        }
    };
    /**
     * For example, a 1920x1080 stream gives 1.78, which onPreparedListener uses on the next
     * prepare.
     */
    public VideoViewCallbacks.VideoSizeListener onVideoSizeListener = new VideoViewCallbacks.VideoSizeListener() {
        @Override
        public void onVideoSizeChanged(Object sender, int width, int height, int videoWidth, int videoHeight, int sarNum, int sarDen) {
            videoAspectRatio = videoWidth * 1.0f / videoHeight;
        }
    };
    public VideoViewCallbacks.SeekListener onSeekListener = new VideoViewCallbacks.SeekListener() {
        @Override
        public void onSeekComplete(Object sender) {
            Log.d("debug", "onSeekComplete");
        }
    };
    /**
     * Shared by both lists so that pressing up on their first row can leave the lists through
     * handleListKey.
     */
    public View.OnKeyListener listKeyListener = (v, keyCode, event) -> {
        return handleListKey(v, keyCode, event);
    };

    /**
     * Kept as a field so onError can remove the same pending instance before posting it again.
     */
    public Runnable switchSourceRunnable = () -> {
        switchSource();
    };

    /**
     * Called once from onCreateContentView, after the view fields and the player exist. The
     * listeners read channelAdapter, channels and the binding when they fire, not when they are
     * registered.
     */
    private void setupListeners() {
        // Rows that are not LiveTypeInfo are ignored. Real categories go through onTypeClicked,
        // which may ask for a password first.
        AdapterView.OnItemClickListener onCategoryItemClickListener = (parent, view, position, id) -> {
            Object obj = parent.getItemAtPosition(position);
            LiveTypeInfo info;
            if (obj instanceof LiveTypeInfo) {
                info = (LiveTypeInfo) obj;
            } else {
                info = null;
            }
            if (info == null) {
                return;
            }
            onTypeClicked(info, position, true);
        };
        typeListView.setOnItemClickListener(onCategoryItemClickListener);
        // Moving the selection only records focusedTypePosition and bolds the row; channels load
        // only on click.
        AdapterView.OnItemSelectedListener onCategoryItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                Object obj = parent.getItemAtPosition(i);
                if (!(obj instanceof LiveTypeInfo)) {
                    return;
                }
                focusedTypePosition = i;
                CategoryAdapter adapter = (CategoryAdapter) typeListView.getAdapter();
                adapter.setSelectedPosition(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        typeListView.setOnItemSelectedListener(onCategoryItemSelectedListener);
        // Up on the first row is handled by listKeyListener, and right jumps to the full-screen
        // button. Left slides the panel back and refocuses the category, but returns false so the
        // list still sees the key.
        typeListView.setOnKeyListener((v, keyCode, event) -> {
            if (this.listKeyListener.onKey(v, keyCode, event)) {
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {

                focusFullScreenButton();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
                slideView(binding.slidePanel, 0);
                focusSelectedType();
            }
            return false;
        });

        // Ignored unless the channel list has focus, so selection changes made from code do not
        // move the focus highlight.
        AdapterView.OnItemSelectedListener onChannelItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!channelListView.hasFocus()) {
                    return;
                }
                ChannelAdapter adapter = (ChannelAdapter) channelListView.getAdapter();
                adapter.setFocusedPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        channelListView.setOnItemSelectedListener(onChannelItemSelectedListener);
        // Sends the row to the what-0 handler, which decides whether to play it, and marks the row
        // as the playing position.
        channelListView.setOnItemClickListener((parent, view, position, id) -> {
            Message m = uiHandler.obtainMessage();
            m.what = 0;
            m.obj = channelAdapter.getItem(position);
            m.arg1 = 3456;
            uiHandler.sendMessage(m);
            setListSelection(channelListView, position);
        });
        // Center on the row that is also playing stops the embedded player, saves the channel and
        // opens LivePlayer. Center on any other row falls through to false, leaving the default
        // list handling.
        channelListView.setOnKeyListener((v, keyCode, event) -> {
            if (this.listKeyListener.onKey(v, keyCode, event)) {
                return true;
            } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                slideView(binding.slidePanel, 0);
                setPanelsVisible(false);
                focusSelectedType();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                ChannelAdapter adapter = (ChannelAdapter) channelListView.getAdapter();
                if (adapter.getPlayingPosition() == adapter.getFocusedPosition()) {
                    if (videoView != null) {
                        videoView.stopPlayback();
                    }
                    MainApp.setHomeLiveActive(false);
                    if (hasCurrentChannel()) {
                        MainApp.setLastLiveChannelId(channels.get(currentChannelIndex).getvId());
                    }
                    LivePlayer.launch(getContext());
                    return true;
                }
            } else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                focusFullScreenButton();
                return true;
            }
            return false;
        });

        // toggleFavorite acts on the channel at currentChannelIndex, which is not always the row
        // that was long-pressed.
        channelListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                toggleFavorite();
                return false;
            }
        });
        // A touch click only launches LivePlayer. The D-pad center path below also stops the
        // embedded player and saves the channel before launching.
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivePlayer.launch(getContext());
            }
        });

        // Every other key-down sends focus to whichever list is visible and is consumed, so D-pad
        // movement off this button always lands on a list.
        fullScreenButton.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)) {
                    if (videoView != null) {
                        videoView.stopPlayback();
                    }
                    MainApp.setHomeLiveActive(false);
                    if (hasCurrentChannel()) {
                        MainApp.setLastLiveChannelId(channels.get(currentChannelIndex).getvId());
                    }
                    LivePlayer.launch(getContext());

                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (binding.lvTypes.getVisibility() == View.VISIBLE) {
                        focusSelectedType();
                    } else {
                        focusSelectedChannel();
                    }
                    return true;
                }
                return false;
            }
        });
        // Returns from the channel panel: slides it back to 0, shows the category list and
        // refocuses the selected category.
        binding.backToTypes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideView(binding.slidePanel, 0);
                setPanelsVisible(false);
                focusSelectedType();
            }
        });
        // Up goes to topFocusView when one is set. Right goes to the full-screen button. Other
        // keys keep default handling.
        binding.backToTypes.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (topFocusView != null && v == binding.backToTypes && KeyEvents.isDpadUp(keyCode, event)) {
                    topFocusView.requestFocus();
                    return true;
                }
                if (KeyEvents.isDpadRight(keyCode, event)) {
                    focusFullScreenButton();
                    return true;
                }
                return false;
            }
        });

        // A second tap within 800 ms of the first opens LivePlayer. Taps at 0 and 500 ms launch
        // it; taps at 0 and 900 ms only move the stored timestamp.
        playerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lastClickTime != 0) {
                    if (System.currentTimeMillis() - lastClickTime < 800) {
                        lastClickTime = System.currentTimeMillis();
                        LivePlayer.launch(getContext());
                    }
                }
                lastClickTime = System.currentTimeMillis();
            }
        });

        // Left returns to the visible list, and up goes to topFocusView when one exists. Every
        // other key, key-ups included, is consumed, and a confirm key also opens LivePlayer.
        playerContainer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvents.isDpadLeft(keyCode, event)) {
                    if (binding.lvTypes.getVisibility() == View.VISIBLE) {
                        focusSelectedType();
                    } else {
                        focusSelectedChannel();
                    }
                    return true;
                } else if (KeyEvents.isDpadUp(keyCode, event)) {
                    if (topFocusView != null) {
                        topFocusView.requestFocus();
                        return true;
                    }
                    return false;
                } else {
                    if (KeyEvents.isConfirm(event)) {
                        LivePlayer.launch(getContext());
                    }
                    return true;
                }
            }
        });
    }

    /**
     * Loads the category's channels into the list and replaces channels with them. When
     * showChannels is set and the list is non-empty, it shows the channel panel, slides it left by
     * the category list's width and marks the category row as playing; otherwise it shows a toast.
     */
    public void selectType(LiveTypeInfo info, int pos, boolean showChannels) {
        if (info == null)
            return;
        selectTypeInfo(info);

        if (showChannels) {
            if (channels != null && channels.size() > 0) {
                setPanelsVisible(true);
                slideView(binding.slidePanel, -binding.lvTypes.getWidth());
                channelListView.requestFocus();
                setListSelection(typeListView, pos);
            } else {
                ToastUtil.show(getActivity(), getString(R.string.live_no_channels));
            }
        }
    }

    /**
     * When both the back button and the category list are visible, focus goes to the back button
     * if the panel is slid and to the list if not. When only the back button is visible it gets
     * focus; otherwise the category list does.
     */
    @Override
    public void requestDefaultFocus() {
        if (binding == null) {
            return;
        }
        View v;
        boolean showChannels = binding.backToTypes.getVisibility() == View.VISIBLE && typeListView.getVisibility() == View.VISIBLE;
        int channelsView = (int) binding.slidePanel.getTranslationX();
        if (showChannels) {
            v = channelsView != 0 ? binding.backToTypes : typeListView;
        } else if (binding.backToTypes.getVisibility() == View.VISIBLE) {
            v = binding.backToTypes;
        } else {
            v = typeListView;
        }
        v.requestFocus();
    }

    /**
     * Resolves the URL the player opens. An optional P2P rewrite comes first. Then a local proxy
     * URL, when configured, returns early. Otherwise m3u8 URLs are kept, and other URLs may be
     * built from channelCode and channelKey, converted by type, or replaced by altUrl. A null
     * source or empty URL returns a fresh checker whose url is never set here.
     */
    public final AccelerationChecker buildPlayUrl(StreamSource source) {
        AccelerationChecker ac = new AccelerationChecker();
        if (source == null || TextUtils.isEmpty(source.url)) {
            return ac;
        } else {
            String url = source.url;
            // An empty rewrite result falls back to the raw URL. An exception leaves url at
            // source.url, because url was assigned before the call.
            if (ac.isAccelerated()) {
                try {
                    AlraVo.getInstance().stopP2p();
                    url = AlraVo.getInstance().parseStreamUrl(source.url);
                    if (!TextUtils.isEmpty(url)) {
                        Log.e("debug", "live acc enabled");
                    } else {
                        url = source.url;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Decided from the raw source URL but fed the possibly rewritten url. Returns before
            // the m3u8 and type handling and before the mode-3 decode choice.
            if (PlayerConfig.getInstance().useLocalProxy(source.url)) {
                ac.url = MediaEncHelper.get(getActivity()).getLocalDownUrlWithParallelForVod(url, 1, false, false);
                return ac;
            }
            // For m3u8 sources the P2P result, or the raw URL, is used unchanged.
            if (source.url != null && source.url.contains(".m3u8")) {
                ac.url = url;
            } else {
                // When both channelCode and channelKey are non-empty they take priority. Otherwise
                // type 1 converts with flag 1, type 2 with flag 0, and other types use altUrl when
                // it is present and non-empty.
                if (!(source.channelCode.isEmpty()) && !(source.channelKey.isEmpty())) {
                    url = MainApp.buildSourceUrl(source.channelCode, source.channelKey);
                } else {
                    if (source.type == 1) {
                        url = MainApp.convertUrl(url, 1);
                    } else if (source.type == 2) {
                        url = MainApp.convertUrl(url, 0);
                    } else if (source.hasAltUrl()) {
                        if (source.altUrl != null && source.altUrl.length() > 0) {
                            url = source.altUrl;
                        }
                    }
                }

                // Runs inside the play handler after its own decode choice, so in mode 3 it
                // replaces that choice: hard decoding for type 21 and soft for every other type.
                if (MainApp.getDecodeMode() == 3) {
                    if (videoView != null) {
                        if (source.type == 21) {
                            MainApp.hardDecode = true;
                            videoView.setIsHardDecode(true);
                        } else {
                            MainApp.hardDecode = false;
                            videoView.setIsHardDecode(false);
                        }
                    }
                }
                ac.url = url;
            }
        }
        return ac;
    }

    /**
     * True when types is non-null, non-empty and its first entry is not null.
     */
    public final boolean hasTypes() {
        return !(types == null || types.isEmpty() || types.get(0) == null);
    }

    @Override
    public void onEpgLoadStarted() {

    }

    /**
     * Builds a new adapter on each call, then marks the category that contains currentChannelId.
     * The scan does not stop at a match, so when the channel appears in two categories the later
     * one is marked. For example, a match in categories 0 and 3 marks 3. Requires types to be
     * non-null.
     */
    public final void refreshTypeList() {
        CategoryAdapter adapter = new CategoryAdapter(getActivity(), types);
        typeAdapter = adapter;
        typeListView.setAdapter(adapter);
        int checkIndex = 0;
        for (int i = 0; i < types.size(); i++) {
            List<LiveChannelInfo> chls = getChannelsForType(types.get(i).gettId());
            if (chls == null) {
                continue;
            }
            for (int j = 0; j < chls.size(); j++) {
                if (chls.get(j).getvId() == currentChannelId) {
                    checkIndex = i;
                }
            }
        }

        setListSelection(typeListView, checkIndex);
    }

    /**
     * Joins every category's channels in category order into allChannels, keeping duplicates, and
     * reuses the list adapter when one exists.
     */
    public final void refreshChannelList() {
        allChannels = new ArrayList<>();
        for (int i = 0; i < types.size(); i++) {
            List<LiveChannelInfo> chls = getChannelsForType(types.get(i).gettId());
            if (chls != null) {
                allChannels.addAll(chls);
            }
        }
        if (channelListView.getAdapter() == null) {
            channelAdapter = new ChannelAdapter(getActivity(), allChannels, R.layout.live_channel_list_item_home);
            channelListView.setAdapter(channelAdapter);
        } else {
            ChannelAdapter cAdapter = (ChannelAdapter) channelListView.getAdapter();
            cAdapter.setData(allChannels);
        }
    }

    /**
     * Looks in MainApp's cache first, then in this fragment's cache, then in LiveDataHelper. Only
     * a non-null result from LiveDataHelper is cached, and null means none of the three had data.
     */
    public final List<LiveChannelInfo> getChannelsForType(String tid) {
        Map<String, List<LiveChannelInfo>> list = MainApp.getInstance().getChannelCache();
        if (list != null) {
            List<LiveChannelInfo> chls = list.get(tid);
            if (chls != null)
                return chls;
        }
        if (channelCache == null) {
            channelCache = new HashMap<>();
        }
        List<LiveChannelInfo> chls = channelCache.get(tid);
        if (chls != null)
            return chls;

        chls = liveDataHelper.getChannels(tid);
        if (chls != null) {
            channelCache.put(tid, chls);
        }
        return chls;

    }

    /**
     * Reads and indexes the categories, then picks the channel last saved in MainApp. When there
     * is none, it falls back to the first category's first channel (vId -1), and with no
     * categories it posts the missing-list toast.
     */
    public final void loadTypesAndChannels() {
        liveDataHelper = liveDataHelper == null ? LiveDataHelper.getInstance(getActivity()) : liveDataHelper;
        List<LiveTypeInfo> typs = liveDataHelper.getTypes(getActivity());
        types = typs;
        indexTypes(typs);
        int vid = 0;
        String tid = null;
        LiveChannelInfo cachedChannel = LiveDataHelper.getInstance(getActivity()).getChannel(MainApp.getLastLiveChannelId());
        if (cachedChannel != null) {
            vid = cachedChannel.getvId();
            tid = String.valueOf(cachedChannel.gettId(0));
            locateChannel(tid, vid);
        } else if (hasTypes()) {
            tid = types.get(0).gettId();
            locateChannel(tid, -1);
        } else {
            // Posted instead of run directly, so the toast comes later on the handler's looper
            // rather than in the middle of loading.
            uiHandler.post(this::showUnexistToast);
        }
    }

    /**
     * Skipped when the fragment is not visible, so a background load does not toast over other
     * screens.
     */
    public final void showUnexistToast() {
        if (!isVisible()) return;
        CustomToast toast = new CustomToast(getActivity());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setText(R.string.toast_live_list_unexsit);
        toast.show();
    }

    /**
     * Up on the first row of the category list moves focus to topFocusView. The key is left alone
     * while the channel list has focus, when the list has no children, or when topFocusView is
     * null.
     */
    public final boolean handleListKey(View view, int keyCode, KeyEvent event) {
        if (view instanceof ListView
                && KeyEvents.isDpadUp(keyCode, event)) {
            if (binding.lvChannels.hasFocus()) return false;
            ListView listView = (ListView) view;
            if (listView.getChildCount() == 0) {
                return false;
            }
            if (topFocusView != null && listView.getSelectedItemPosition() == 0) {
                topFocusView.requestFocus();
                return true;
            }
        }

        return false;
    }

    /**
     * Retrying and switching are the same step here. With one source it replays it, and with
     * several it moves on to the next.
     */
    public final void retryCurrentSource() {
        switchSource();
    }

    /**
     * Empty input, or a dialog with no input field, returns and leaves the dialog open. A match
     * selects the category and closes the dialog. A mismatch shows an error toast and keeps the
     * dialog open. The comparison with equals is exact and case-sensitive.
     */
    public final void onPasswordConfirmed(
            LiveTypeInfo info,
            int pos,
            boolean showChannels,
            ConfirmDialog dialog,
            View btn
    ) {
        EditText editText = dialog.getEditText();
        String inputPassword = "";
        if (editText != null) {
            inputPassword = editText.getText().toString();
        }
        if (editText == null || TextUtils.isEmpty(inputPassword)) {
            return;
        } else if (info.getPassword().equals(inputPassword)) {
            selectType(info, pos, showChannels);
            dialog.cancel();
        } else {
            CustomToast.makeText(getContext(), getString(R.string.loginValid_passwordError), Toast.LENGTH_SHORT).show();
            return;
        }

    }

    /**
     * Returns true when the row is not a LiveTypeInfo, having done nothing. Returns false after
     * updating the name label and the channel list.
     */
    public final boolean selectTypeAt(AdapterView<?> parent, int position) {
        Object obj = parent.getItemAtPosition(position);
        LiveTypeInfo info;
        if (obj instanceof LiveTypeInfo) {
            info = (LiveTypeInfo) obj;
        } else {
            info = null;
        }
        if (info == null) {
            return true;
        }
        selectTypeInfo(info);
        return false;
    }

    /**
     * Acts only when the selected category has a non-empty tid that is in typeIndexMap. It
     * reselects that index and focuses the list.
     */
    public final void focusSelectedType() {
        if (typeListView.getSelectedItem()
                instanceof LiveTypeInfo) {
            LiveTypeInfo selectedType = (LiveTypeInfo) typeListView.getSelectedItem();
            if (selectedType != null
                    && selectedType.gettId() != null
                    && selectedType.gettId().length() != 0) {
                String tid = selectedType.gettId();
                if (!typeIndexMap.containsKey(tid)) return;
                int category = typeIndexMap.get(tid);
                typeListView.setSelection(category);
                typeListView.requestFocus();
            }
        }
    }

    /**
     * Focuses the channel list only when its selected row is a LiveChannelInfo with a non-empty
     * tid array.
     */
    public final void focusSelectedChannel() {
        if (channelListView.getSelectedItem() instanceof LiveChannelInfo) {
            LiveChannelInfo info = (LiveChannelInfo) channelListView.getSelectedItem();
            if (info != null && info.gettId() != null && info.gettId().length != 0)
                channelListView.requestFocus();
            else return;
        } else return;
    }

    public final void focusFullScreenButton() {
        if (fullScreenButton != null && fullScreenButton.getVisibility() == View.VISIBLE)
            fullScreenButton.requestFocus();
    }

    /**
     * With several sources it advances lastSource and wraps around: with 3 sources, 1 becomes 2
     * and 2 becomes 0. With a single source it increments retryCount and plays source 0 again. The
     * index is stored on the channel object so later plays reuse it.
     */
    public void switchSource() {
        if (!hasCurrentChannel()) return;
        StreamSource source;
        LiveChannelInfo info = channels.get(currentChannelIndex);

        if (info.getLiveSources().length > 1) {
            retryCount = 0;
            int nextIndex = info.getLastSource() < info.getLiveSources().length - 1
                    ? info.getLastSource() + 1
                    : 0;
            if (nextIndex != 0) {
                info.setLastSource(nextIndex);
            } else {
                info.setLastSource(0);
                nextIndex = info.getLastSource();
            }
            source = info.getSourceUrl(nextIndex);
        } else {
            retryCount++;
            source = info.getSourceUrl(0);
        }

        playSource(source);
    }

    /**
     * Shows the loading view, with a fallback that hides it after 30 s. When the database already
     * has both categories and channels it returns 0 without syncing. Only code 0 loads the lists
     * and starts playback; any other code just hides the loading view.
     */
    public final void loadDataAsync() {
        new AsyncTask<Void, Integer, Integer>() {
            @Override
            public void onPreExecute() {
                binding.loadingView.setVisibility(View.VISIBLE);
                binding.loadingView.postDelayed(() -> {
                    c();
                }, 30 * 1000);
            }

            public final void c() {
                binding.loadingView.setVisibility(View.GONE);
            }

            @Override
            public Integer doInBackground(Void... params) {
                long count = SugarRecord.count(LiveTypeInfo.class);
                long count2 = SugarRecord.count(LiveChannelInfo.class);
                if (count > 0 && count2 > 0) {
                    return 0;
                }
                // Runs on MainApp.executor, off the main thread. The sync result code decides
                // whether onPostExecute loads anything.
                int code = ChannelSyncer.sync(getActivity());
                MainApp.getInstance().setChannelsUpdated(true);
                return code;
            }

            @Override
            public void onPostExecute(Integer errorCode) {
                binding.loadingView.setVisibility(View.GONE);
                if (errorCode != null && errorCode == 0) {
                    loadTypesAndChannels();
                    refreshTypeList();
                    // Starts playback only when the player is idle, so a channel already started
                    // is not restarted.
                    if (videoView != null && !videoView.isPlaying()) {
                        playCurrentChannel();
                    }
                }
            }
        }.executeOnExecutor(MainApp.executor);
    }

    @Override
    public void bindAdapter(BaseSpannableRecyclerViewAdapter adapter) {

    }

    /**
     * Replaces channels with the category's list, or with the shared empty list when there is
     * none, and reuses the existing adapter when present. Does nothing when tid is null.
     */
    public void showChannels(final String tid, final int pos, boolean hasFocus, boolean select) {
        if (tid == null)
            return;
        channels = getChannelsForType(tid);
        if (channels == null) {
            channels = emptyChannels;
        }
        if (channelListView.getAdapter() == null) {
            channelAdapter = new ChannelAdapter(getActivity(), channels, R.layout.live_channel_list_item_home);
            channelListView.setAdapter(channelAdapter);
        } else {
            ChannelAdapter cAdapter = (ChannelAdapter) channelListView.getAdapter();
            cAdapter.setData(channels);
        }
        // No break: when currentChannelId appears twice in the list, the later row is marked as
        // playing.
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getvId() == currentChannelId) {
                setListSelection(channelListView, i);
            }
        }
    }

    /**
     * Modes 1 and 3 force hard decoding, mode 2 forces soft, and mode 0 keeps the current global
     * flag. Any other mode leaves the view with the soft setting from initPlayer.
     */
    public final void applyHardDecodeSetting() {
        if (videoView == null) {
            return;
        }

        switch (MainApp.getDecodeMode()) {
            case 1:
            case 3:
                MainApp.hardDecode = true;
                videoView.setIsHardDecode(true);
                break;
            case 0:
                videoView.setIsHardDecode(MainApp.hardDecode);
                break;
            case 2:
                MainApp.hardDecode = false;
                videoView.setIsHardDecode(false);
                break;
        }
    }

    /**
     * The handler is bound first so messages from loading reach this instance. initPlayer needs
     * playerContainer, so the view fields are set before it, and setupListeners needs both views
     * and player.
     */
    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        uiHandler.bind(this);
        DebugLog.trace("HM_LV", this);


        // Inflated without a parent; the base class places the returned root view.
        binding = FragmentHomeLiveItemBinding.inflate(inflater, null, false);
        playerContainer = binding.flVideoWrapper;
        typeListView = binding.lvTypes;
        channelListView = binding.lvChannels;
        typeNameView = binding.tvTypeName;
        binding.loadingView.setVisibility(View.GONE);
        fullScreenButton = binding.ivFullScreen;
        fullScreenButton.setVisibility(MainApp.hideFullScreenButton ? View.GONE : View.VISIBLE);

        initPlayer("FRG_CRT");
        setPanelsVisible(false);
        setupListeners();

        //load data begin
        EpgManager.getInstance(getContext()).addListener(this);
        liveDataHelper = LiveDataHelper.getInstance(getActivity());
        channelCount = liveDataHelper.getChannelCount();
        // Starts empty so the type methods have a non-null list while loadDataAsync is still
        // syncing.
        types = new ArrayList<>();
        if (channelCount == 0) {
            loadDataAsync();
        } else {
            loadTypesAndChannels();
            refreshTypeList();
            // Plays only if the fragment is already visible; otherwise playback starts in
            // onUserVisibleChanged.
            playCurrentChannel();
        }
        return binding.rootView;
    }

    /**
     * A request made 500 ms or more after the previous one plays at once. A faster one replaces
     * any pending play and waits 500 ms. Because the timestamp moves on every call, presses 300 ms
     * apart keep replacing each other, and only the last channel plays, 500 ms after the last
     * press.
     */
    public final void playSource(StreamSource source) {
        Message ms;
        long lastTime = System.currentTimeMillis();
        long delay = 500;

        if (lastTime - lastPlayRequestTime
                >= delay) {
            ms = uiHandler.obtainMessage(7, source);
            uiHandler.sendMessage(ms);
        } else {
            uiHandler.removeMessages(7);
            ms = uiHandler.obtainMessage(7, source);
            uiHandler.sendMessageDelayed(ms, delay);
        }
        lastPlayRequestTime = lastTime;
    }

    /**
     * Replaces the list without touching currentChannelIndex, so callers must keep that index in
     * range.
     */
    public void setChannels(List<LiveChannelInfo> chls) {
        channels = chls;
    }

    /**
     * Only EpisodeSelector adapters take part. It sets the adapter's playing position and records
     * it in lastSelectedPosition; the ListView's own selection is not moved.
     */
    public final void setListSelection(ListView list, int position) {
        EpisodeSelector adapter;
        if (list.getAdapter() instanceof EpisodeSelector) {
            adapter = (EpisodeSelector) list.getAdapter();
        } else {
            adapter = null;
        }
        if (adapter != null) {
            lastSelectedPosition = position;
            adapter.setPlayingPosition(position);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the lists keep their layout width, and slideView depends
     * on the category list's width.
     */
    public final void setPanelsVisible(boolean show) {
        binding.lvChannels.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        binding.backToTypes.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        binding.lvTypes.setVisibility(!show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Showing the fragment starts the current channel again through playSource. Hiding it only
     * pauses the player.
     */
    @Override
    public void onUserVisibleChanged(boolean visibleToUser) {
        isVisibleToUser = visibleToUser;
        if (visibleToUser) {
            resumePlayback();
        } else {
            pausePlayback();
        }
    }

    /**
     * Categories with no password are selected at once. On mobile, PasswordVerifyFragment verifies
     * the password; elsewhere a ConfirmDialog with a masked text input does, through
     * onPasswordConfirmed.
     */
    public void onTypeClicked(LiveTypeInfo info, int position, boolean showChannels) {
        if (TextUtils.isEmpty(info.getPassword())) {
            selectType(info, position, showChannels);
            return;
        }
        if (MainApp.isMobile) {
            LivePlayer.showPasswordVerify(getActivity(), info, new PasswordVerifyFragment.OnVerifiedListener() {
                @Override
                public void onVerified(PasswordVerifyFragment verifyFragment) {
                    selectType(info, position, showChannels);
                }
            });
            return;
        }
        ConfirmDialog.ConfirmCallback confirmCallback = (dialog, v) -> onPasswordConfirmed(info, position, showChannels, dialog, v);
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getContext());
        builder.setTitle(R.string.user_accountPasswordHint)
                .setInput(true, "vod", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setNegativeButton(R.string.confirm_dialog_return)
                .setPositiveButton(R.string.confirm_dialog_ok);
        builder.params.onConfirm = confirmCallback;
        builder.create().show();
    }

    /**
     * Every call animates from translationX 0, so the view jumps to 0 before moving to toX.
     */
    public void slideView(View v, float toX) {
        ObjectAnimator animatorOfTranslation = ObjectAnimator.ofFloat(v, "translationX", 0, toX);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorOfTranslation);
        animatorSet.start();
    }

    /**
     * Needs the fragment to be visible and a player to exist. Resets a lastSource that is out of
     * range; for example, 3 with only 2 sources becomes 0.
     */
    public final void playCurrentChannel() {
        if (isVisibleToUser && videoView != null) {
            LiveChannelInfo info = hasCurrentChannel() ? channels.get(currentChannelIndex) : null;
            if (info == null)
                return;

            binding.tvChannelName.setText(info.getName());

            if (currentChannelId != info.getvId()) {
                currentChannelId = info.getvId();
            }
            if (info.getLastSource() >= info.getLiveSources().length) {
                info.setLastSource(0); // 重置线路号
            }
            StreamSource source = info.getSourceUrl(info.getLastSource());
            videoView.destroyDrawingCache();
            playSource(source);
        }
    }

    public void pausePlayback() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Restarts the current channel through playSource instead of resuming the paused player.
     */
    public void resumePlayback() {
        playCurrentChannel();
    }

    /**
     * Uses the category's channel list. When that list is empty, it takes the first non-empty
     * category and its first channel; vId -1 means the first channel of the given category. When
     * no row matches vId, currentChannelIndex and currentChannelId keep their old values.
     */
    public final void locateChannel(String tid, int vId) {
        channels = getChannelsForType(tid);
        if (channels == null
                || channels.isEmpty()
                || channels.get(0) == null) {
            List<LiveTypeInfo> typeList = LiveDataHelper.getInstance(getActivity()).getTypes(getActivity());
            if (typeList == null) {
                return;
            } else {
                for (LiveTypeInfo info : typeList) {
                    List<LiveChannelInfo> chls = getChannelsForType(info.gettId());
                    if (chls != null && chls.isEmpty() == false) {
                        channels = chls;
                        vId = chls.get(0).getvId();
                        break;
                    } else continue;
                }
                if (channels == null
                        || channels.isEmpty()
                        || channels.get(0) == null) {
                    return;
                }
            }
        } else if (vId == -1) {
            vId = channels.get(0).getvId();
        }
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getvId() == vId) {
                currentChannelIndex = i;
                currentChannelId = vId;
                break;
            }
        }
    }

    /**
     * The headers come per URL from MediaEncHelper and are passed with each setVideoURI call.
     */
    public final Map<String, String> getRequestHeaders(String key) {
        return MediaEncHelper.get(getActivity()).getHeaders(key);
    }

    /**
     * Clears any earlier user agent first, so a non-accelerated stream does not keep the P2P one.
     */
    public final void applyUserAgent(AccelerationChecker ac) {
        if (ac == null) return;

        if (videoView != null) {
            videoView.setUserAgent(null); // 清空UA
            if (ac.isAccelerated()) {
                videoView.setUserAgent("p2p-engine"); // 加速
            }
        }
    }

    @Override
    public void onPlayerEvent(VideoViewCallbacks vv, String vvRef, String msg, Object reason) {
        PlaybackTracker.getInstance().onPlayerInfo(vv, vvRef, msg, reason);
    }

    /**
     * Refreshes the labels for the current channel and then unregisters in finally. Only the first
     * EPG load after registration reaches this fragment.
     */
    @Override
    public void onEpgLoaded() {
        try {
            if (hasCurrentChannel()) {
                LiveChannelInfo info = channels.get(currentChannelIndex);
                bindEpgInfo(binding, info);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                EpgManager.getInstance(getContext()).removeListener(this);
            } catch (Exception e) {

            }
        }
    }

    /**
     * A category list adapter. The playing row gets the themed playing color, and the optional
     * playing icon when enabled; the selected or focused row's name is bold.
     */
    public static class CategoryAdapter extends EpisodeSelector {
        public Context context;
        public List<LiveTypeInfo> types;
        public ColorStateList playingColor, normalColor;

        /**
         * Resolves two theme attributes to color resources, using the themed getColorStateList on
         * API 23 and later. Any exception is printed and leaves the colors unset.
         */
        private void loadColors(Context context) {
            try {
                Resources res = context.getResources();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    final Resources.Theme theme = context.getTheme();
                    int colorPlaying = ThemeUtils.resolveResourceId(context, R.attr.colorLiveChannelWindowListItemPlaying);
                    int colorPlayingNot = ThemeUtils.resolveResourceId(context, R.attr.colorLiveChannelWindowListItemPlayingNot);
                    playingColor = res.getColorStateList(colorPlaying, theme);
                    normalColor = res.getColorStateList(colorPlayingNot, theme);
                } else {
                    int colorPlaying = ThemeUtils.resolveResourceId(context, R.attr.colorLiveChannelWindowListItemPlaying);
                    int colorPlayingNot = ThemeUtils.resolveResourceId(context, R.attr.colorLiveChannelWindowListItemPlayingNot);

                    playingColor = res.getColorStateList(colorPlaying);
                    normalColor = res.getColorStateList(colorPlayingNot);
                }

            } catch (Exception error) {
                error.printStackTrace();
            }
        }

        /**
         * -1 means no row is selected, so no name is bold until setSelectedPosition runs.
         */
        public int selectedPos = -1;

        /**
         * Recycles convertView when it is given. The name view is stored under a tag so
         * onItemFocusChanged can bold it without looking it up again.
         */
        @SuppressLint("InflateParams")
        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {
            View categoryView = convertView;
            if (categoryView == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                categoryView = layoutInflater.inflate(R.layout.layout_channel_category_item_home, null);
            }
            LiveTypeInfo info = types.get(position);
            TextView nameView = (TextView) categoryView.findViewById(R.id.tv_name_layout_channel_category_item);

            ImageView playingImg = categoryView.findViewById(R.id.iv_category_playing);

            nameView.setText(info.getTname());
            boolean playing = position == getPlayingPosition();
            nameView.setTextColor(playing ? this.playingColor : this.normalColor);
            nameView.setTypeface((selectedPos == position) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

            // The icon's visibility is only changed when the feature is on; otherwise it keeps its
            // layout default.
            if (MainApp.showPlayingIcon) {
                playingImg.setVisibility(playing ? View.VISIBLE : View.INVISIBLE);
            }
            categoryView.setTag(R.id.tv_name_layout_channel_category_item, nameView);

            return categoryView;
        }

        @Override
        public int getNormalBackground() {
            return R.drawable.empty;
        }

        /**
         * Falls back to the empty drawable when pressed backgrounds are turned off.
         */
        @Override
        public int getFocusedBackground() {
            if (!MainApp.showPressedBackground) {
                return R.drawable.empty;
            }
            return R.drawable.drawable_category_channel_item_pressed;
        }

        /**
         * Bolds or unbolds the name stored in the row's tag. Rows without that tag are ignored.
         */
        @Override
        public void onItemFocusChanged(View oldView, boolean hasFocus) {
            if (oldView == null) {
                return;
            }

            Object nameObj = oldView.getTag(R.id.tv_name_layout_channel_category_item);
            if (nameObj instanceof TextView) {

            } else {
                return;
            }
            TextView nameView = (TextView) nameObj;
            nameView.setTypeface(hasFocus ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }

        /**
         * Redraws every row, so the bold typeface moves to the new position.
         */
        public void setSelectedPosition(int position) {
            this.selectedPos = position;
            notifyDataSetChanged();
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show after
         * notifyDataSetChanged.
         */
        public CategoryAdapter(Context context, List<LiveTypeInfo> types) {
            this.context = context;
            this.types = types;
            loadColors(context);
        }


        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public Object getItem(int position) {
            return types.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    /**
     * Skips null categories and categories without a tid, so those positions cannot be found in
     * typeIndexMap.
     */
    public final void indexTypes(List<LiveTypeInfo> typs) {
        for (int i = 0; i < typs.size(); i++) {
            LiveTypeInfo info = typs.get(i);
            if (info == null
                    || info.gettId() == null) {
                continue;
            }
            typeIndexMap.put(info.gettId(), i);
        }
    }

    /**
     * Guards every channels.get(currentChannelIndex) in this class against a null list, an empty
     * list or an index out of range.
     */
    public final boolean hasCurrentChannel() {
        return !(channels == null
                || channels.size() == 0
                || (currentChannelIndex < 0
                || currentChannelIndex >= channels.size()));
    }

    /**
     * Updates the category name label and loads that category's channels into the list.
     */
    public final void selectTypeInfo(LiveTypeInfo info) {
        typeNameView.setText(info.getTname());
        showChannels(info.gettId(), 0, false, false);
    }

    /**
     * Builds a fresh TordarelVideoView and discards whatever the container held. The explicit
     * soft-decode setting is overridden by applyHardDecodeSetting at the end, which applies the
     * configured decode mode.
     */
    public final void initPlayer(String from) {
        TordarelVideoView.setEnabledLogs(PlaybackTracker.getInstance().isEnabled());
        DebugLog.trace("FRM:" + from + "-HM_LV_CVV_USE_CTX", getActivity());
        if (getActivity() == null) {
            DebugLog.trace("HM_LV_NOCTX_IAM", this);
            return;
        }
        // The old player view is removed and replaced only while the activity is neither finishing
        // nor destroyed; otherwise a mark is logged and videoView is left as it was.
        if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
            playerContainer.removeAllViews();
            videoView = new TordarelVideoView(getActivity(), false);
            DebugLog.trace("HM_LV_VV_INS", videoView);
            videoView.setLive(true);
            videoView.setOnPreparedListener(onPreparedListener);
            videoView.setOnInfoListener(onInfoListener);
            videoView.setOnErrorListener(onErrorListener);
            videoView.setOnCompletionListener(onCompletionListener);
            videoView.setOnSeekCompleteListener(onSeekListener);
            videoView.setOnVideoSizeChangedListener(onVideoSizeListener);
            videoView.setLayoutUseParentSize(true);
            videoView.setIsHardDecode(false);
            videoView.setExoMaxBufferMs(PlayerConfig.getInstance().getExoMaxBufferMs(VideoViewCallbacks.DEFAULT_EXO_MAX_BUFFER_MS));
            videoView.setExoMinBufferMs(PlayerConfig.getInstance().getExoMinBufferMs(VideoViewCallbacks.DEFAULT_EXO_MIN_BUFFER_MS));
            videoView.setExoBufferForPlayBackMs(PlayerConfig.getInstance().getExoBufferForPlaybackMs(VideoViewCallbacks.DEFAULT_EXO_BUFFER_FOR_PLAYBACK_MS));
            videoView.setExoBufferForPlayBackAfterReBufferMs(PlayerConfig.getInstance().getExoBufferForPlaybackAfterRebufferMs(VideoViewCallbacks.DEFAULT_EXO_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS));
            videoView.setOnPlayerEventListener(this);
            // Playback starts only when the play handler calls start, not when the surface is
            // created.
            videoView.setAutoPlayAfterSurfaceCreated(false);
            // 铺满容器并居中
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
            params.gravity = 17;
            playerContainer.addView(videoView, params);
            applyHardDecodeSetting();
            return;
        }
        DebugLog.mark("HM_LV_CTX_FIN_OR_DS");
    }

    /**
     * Flips the playing channel's favorite flag, both in storage and on the object, and shows the
     * channel name with an added or removed message. Dropping "favorite_tid" from this fragment's
     * cache makes the next lookup of that key reload, unless MainApp's cache, which is checked
     * first, holds it.
     */
    public void toggleFavorite() {
        if (!hasCurrentChannel()) {
            return;
        }
        CustomToast toast;
        StringBuilder builder;
        int messageRes;
        if (channels.get(currentChannelIndex).isFavorite()) {
            liveDataHelper.setFavorite(channels.get(currentChannelIndex).getvId(), false);
            channels.get(currentChannelIndex).setFavorite(false);
            toast = new CustomToast(getActivity());
            toast.setDuration(1);
            toast.setIcon(R.drawable.toast_err);
            builder = new StringBuilder();
            builder.append(channels.get(currentChannelIndex).getName());
            messageRes = R.string.collect_cancel;
        } else {
            liveDataHelper.setFavorite(channels.get(currentChannelIndex).getvId(), true);
            channels.get(currentChannelIndex).setFavorite(true);
            toast = new CustomToast(getActivity());
            toast.setDuration(1);
            toast.setIcon(R.drawable.toast_smile);
            builder = new StringBuilder();
            builder.append(channels.get(currentChannelIndex).getName());
            messageRes = R.string.collect_add;
        }
        toast.setMessage(builder.append(getString(messageRes)).toString());
        toast.show();
        HashMap<String, List<LiveChannelInfo>> map = channelCache;
        if (map != null) {
            map.remove("favorite_tid");
        }
    }

    @Override
    public void onDestroy() {
        DebugLog.trace("HM_LV_DS", this);
        // Detaches the static handler, if it is still bound to this fragment, so that queued play
        // or loading messages cannot touch this fragment's views after destroy.
        if (uiHandler.fragmentRef != null && uiHandler.fragmentRef.get() == this) {
            uiHandler.bind(null);
        }
        super.onDestroy();
    }

    /**
     * Resets the retry count and plays the current channel, which happens only if the fragment is
     * already visible to the user.
     */
    @Override
    public void onStart() {
        super.onStart();
        retryCount = 0;
        playCurrentChannel();
    }

    /**
     * Static so the handler can call it with the binding. Both next-program labels are cleared
     * first, and the current label is cleared when the EPG has no entry for the channel's vId.
     * Each label reads "time   name" and is formatted with Locale.CHINA.
     */
    public static void bindEpgInfo(FragmentHomeLiveItemBinding binding, LiveChannelInfo info) {
        TextView tv1 = binding.tvCurrentProgram;
        if (tv1 == null
                || info == null)
            return;
        binding.tvNextProgram.setText("");
        binding.tvLaterProgram.setText("");
        String tvgId = String.valueOf(info.getvId());
        EpgItemInfo eii = EpgManager.getInstance(tv1.getContext()).getCurrentProgram(tvgId);
        if (eii == null) {
            tv1.setText("");
            return;
        }
        tv1.setText(String.format(Locale.CHINA, "%s   %s", eii.getPlayTime(), eii.getProgramName()));
        List<EpgItemInfo> infos = EpgManager.getInstance(tv1.getContext()).getNextPrograms(tvgId);
        if (infos != null && infos.size() > 0) {

            EpgItemInfo epgModel = infos.get(0);
            String epgValue = String.format(Locale.CHINA, "%s   %s", epgModel.getPlayTime(), epgModel.getProgramName());
            binding.tvNextProgram.setText(epgValue);
            if (infos.size() >= 2) {
                epgModel = infos.get(1);
                epgValue = String.format(Locale.CHINA, "%s   %s", epgModel.getPlayTime(), epgModel.getProgramName());
                binding.tvLaterProgram.setText(epgValue);
            }
        }
    }

    /**
     * Holds the fragment weakly, so the static handler does not keep a destroyed fragment in
     * memory. The no-argument Handler constructor binds to the looper of the thread that
     * initializes the class.
     */
    public static class FragmentHandler extends Handler {
        public WeakReference<HomeLiveItemFragment> fragmentRef;

        public FragmentHandler() {
        }

        /**
         * Passing null stores a reference whose get() returns null, which makes handleMessage drop
         * every message.
         */
        public void bind(HomeLiveItemFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }
    }

    /**
     * A plain holder of an enabled flag and an index, with getters and setters.
     */
    public static final class SourceState {
        public boolean enabled;
        public int index;

        public int getIndex() {
            return index;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public SourceState(boolean enabled, int index) {
            this.enabled = enabled;
            this.index = index;
        }
    }

}
