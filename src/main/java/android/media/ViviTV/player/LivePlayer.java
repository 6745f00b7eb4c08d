/*
 * Runs live TV full screen. onCreate adds the video view and three overlays (channel bar, channel
 * list, guide), reads the types and starting channel list from LiveDataHelper, and registers for
 * guide updates. Keys, taps and the list panels all end in playChannelSource, which stops the old
 * stream, picks the decoder, starts the new URL and refreshes the bar. Source errors step to the
 * next source through onSourceFailed. Delayed work (typed numbers, hiding the bar, panel picks)
 * goes through mainHandler, whose messages are cleared in onDestroy.
 */
package android.media.ViviTV.player;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.databinding.LayoutEpgChannelListItemBinding;
import android.media.ViviTV.databinding.LayoutEpgOneChannelTypeBinding;
import android.media.ViviTV.databinding.LayoutEpgProgramListOneChannelBinding;
import android.media.ViviTV.databinding.LayoutLivePlayerBinding;
import android.media.ViviTV.databinding.LiveChannelListLayoutBinding;
import android.media.ViviTV.databinding.LiveContrlNewBinding;
import android.media.ViviTV.fragmens.PasswordVerifyFragment;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.media.ViviTV.player.widget.VideoViewCallbacks;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.ConfirmDialog;
import unnamed.CustomToast;
import unnamed.EpgManager;
import unnamed.LiveDataHelper;
import unnamed.PlaybackTracker;
import unnamed.PlayerConfig;
import unnamed.StatsReporter;
import unnamed.StreamSource;
import unnamed.TimeoutConfig;

/**
 * The full-screen live player: plays the channels of the channel store, changes channel by keys
 * (up/down, channel keys, digits) and source by left/right or when a source fails, and shows the
 * channel bar, the channel list (OK) and the programme guide (menu). Locked types open only with
 * their password.
 */
public class LivePlayer extends BaseActivity implements EpgManager.EpgListener {
    /** Message of mainHandler: play the LiveChannelInfo in obj. */
    public static final int MSG_PLAY_CHANNEL = 0;
    /** Message of mainHandler: jump to the channel whose number was typed (arg1). */
    public static final int MSG_CHANNEL_NUMBER = 1;
    /** Message of mainHandler: hide the channel bar. */
    public static final int MSG_HIDE_CONTROLS = 2;
    /** A typed channel number is taken this long after the last digit. */
    public static final int NUMBER_INPUT_DELAY_MS = 1500;
    /**
     * The channel bar hides this many ms after showControls, unless another show or hide replaces
     * the pending message.
     */
    public static final int CONTROLS_SHOW_MS = 5000;

    /**
     * Bound only when getLayoutId is the landscape layout; otherwise it stays null and binding()
     * binds the content root on demand.
     */
    public LayoutLivePlayerBinding binding;
    public ControlView controlView;
    public LiveChannelListLayoutBinding channelPanel;
    public View epgPanel;
    public LayoutEpgOneChannelTypeBinding epgChannels;
    public LayoutEpgProgramListOneChannelBinding epgPrograms;
    public TordarelVideoView videoView;
    public LiveDataHelper channelDb;
    public List<LiveTypeInfo> types = new ArrayList<>();
    /** The channels that channel up/down steps through: those of the type of the playing channel. */
    public List<LiveChannelInfo> channelList = new ArrayList<>();
    /**
     * -1 means no channel; hasCurrentChannel guards every use as an index into channelList.
     */
    public int channelIndex = -1;
    /**
     * vId of the playing channel, 0 before anything played. A change reports "end" for the old
     * vid, and onDestroy reports "end" only when it is not 0.
     */
    public int currentVid = 0;
    /**
     * Null until the first playChannelSource; onResume restarts the video only once it is set.
     */
    public StreamSource currentSource;
    /** The type shown in the channel list panel. */
    public LiveTypeInfo currentType;
    /** The channel list shows another type than the playing one: the next pick takes its channels as channelList. */
    public boolean shiftFlag = false;
    /** Sources of the current channel that failed since it started; all failed means the store is checked. */
    public int failedSources = 0;
    /** Locked types whose password was given in this screen. */
    public final Set<String> passedTypes = new HashSet<>();
    /**
     * Digits typed so far: 1 then 2 gives 12. Reset when the number is acted on.
     */
    public int typedNumber = 0;
    public GestureDetector gestureDetector;
    /**
     * Runs on the main looper, so messages sent from panels and delays act on the views on the UI
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PLAY_CHANNEL:
                    if (msg.obj instanceof LiveChannelInfo) {
                        selectChannel((LiveChannelInfo) msg.obj);
                    }
                    break;
                case MSG_CHANNEL_NUMBER:
                    playChannelNumber(msg.arg1);
                    break;
                case MSG_HIDE_CONTROLS:
                    controlView.hide();
                    break;
            }
        }
    };

    /** Opens the live player; it starts with the channel played last. */
    public static void launch(Context context) {
        // MainApp.isMobile chooses the LivePlayerVertical screen instead of this one.
        Intent intent = new Intent(context, MainApp.isMobile ? LivePlayerVertical.class : LivePlayer.class);
        if (!(context instanceof android.app.Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Asks for the password of the locked type info on a touch screen; listener hears when it was right. */
    public static void showPasswordVerify(FragmentActivity activity, LiveTypeInfo info, PasswordVerifyFragment.OnVerifiedListener listener) {
        PasswordVerifyFragment.show(activity, "live_pv_" + info.gettId(), info.getPassword(), listener);
    }

    public static StreamSource getCurrentSource(LivePlayer livePlayer) {
        return livePlayer.currentSource;
    }

    public static boolean hasCurrentChannel(LivePlayer livePlayer) {
        // True only when channelIndex points into channelList, so it guards every
        // channelList.get(channelIndex).
        return livePlayer.channelIndex >= 0 && livePlayer.channelIndex < livePlayer.channelList.size();
    }

    public static void playSourceOf(LivePlayer livePlayer, StreamSource source, boolean showControls) {
        // Does nothing without a source or a channel on it. The channel comes from the source
        // itself, not from channelList.
        if (source != null && source.channel != null) {
            livePlayer.playChannelSource(source.channel, source, showControls);
        }
    }

    public int getLayoutId() {
        return R.layout.layout_live_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // A subclass with another layout keeps binding null here.
        if (getLayoutId() == R.layout.layout_live_player) {
            binding = LayoutLivePlayerBinding.bind(getMainLayout());
        }
        ViewGroup holder = findViewById(R.id.fl_video_view_wrapper);
        videoView = new TordarelVideoView(this, true);
        setupVideoView();
        // -1, -1 are MATCH_PARENT on both sides, so the video fills its wrapper.
        holder.addView(videoView, new FrameLayout.LayoutParams(-1, -1));

        // The overlays go into the wrapper's parent after the video view. Views added later draw
        // above, so the guide panel, added last, sits on top.
        ViewGroup overlay = (ViewGroup) holder.getParent();
        controlView = new ControlView(LiveContrlNewBinding.inflate(getLayoutInflater(), overlay, true));
        // The bar starts hidden until a play with showControls shows it.
        controlView.hide();
        channelPanel = LiveChannelListLayoutBinding.inflate(getLayoutInflater(), overlay, true);
        channelPanel.getRoot().setVisibility(View.GONE);
        // The panel's listeners are set once here; its adapter is replaced each time a type is
        // shown.
        setupChannelPanel();
        epgPanel = LayoutInflater.from(this).inflate(R.layout.layout_live_epg_panel, overlay, false);
        overlay.addView(epgPanel);
        epgChannels = LayoutEpgOneChannelTypeBinding.bind(epgPanel.findViewById(R.id.rl_epg_channels));
        epgPrograms = LayoutEpgProgramListOneChannelBinding.bind(epgPanel.findViewById(R.id.rl_epg_programs));
        epgPanel.setVisibility(View.GONE);

        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Taps split at half the screen height: the top half toggles the channel list, the
                // bottom half the channel bar.
                return e.getY() < getMainLayout().getHeight() / 2f ? onSingleTapTop() : onSingleTapBottom();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Only the right half reacts to a double tap; a left-half double tap returns false
                // and the event goes on.
                return e.getX() > getMainLayout().getWidth() / 2f && onDoubleTapRight();
            }
        });

        channelDb = LiveDataHelper.getInstance(this);
        // Registered for guide events until onDestroy removes the listener.
        EpgManager.getInstance(this).addListener(this);
        // Channels are read before the queued SourceLoadRunnable, which runs on the main handler
        // after onCreate returns.
        loadChannels();
        mainHandler.post(new SourceLoadRunnable(this));
    }

    public void setupVideoView() {
        videoView.setLive(true);
        videoView.setLayoutUseParentSize(true);
        // Each player setting comes from its config object, which is passed a built-in value as
        // argument: 30 * 1000 here and the VideoViewCallbacks defaults below.
        videoView.setTimeoutDuration(TimeoutConfig.getInstance().getTimeout(30 * 1000));
        videoView.setExoExtEnabled(MainApp.exoExtEnabled);
        videoView.setExoMaxBufferMs(PlayerConfig.getInstance().getExoMaxBufferMs(VideoViewCallbacks.DEFAULT_EXO_MAX_BUFFER_MS));
        videoView.setExoMinBufferMs(PlayerConfig.getInstance().getExoMinBufferMs(VideoViewCallbacks.DEFAULT_EXO_MIN_BUFFER_MS));
        videoView.setExoBufferForPlayBackMs(PlayerConfig.getInstance().getExoBufferForPlaybackMs(VideoViewCallbacks.DEFAULT_EXO_BUFFER_FOR_PLAYBACK_MS));
        videoView.setExoBufferForPlayBackAfterReBufferMs(PlayerConfig.getInstance().getExoBufferForPlaybackAfterRebufferMs(VideoViewCallbacks.DEFAULT_EXO_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS));
        videoView.setScreenMode(getScreenMode());
        videoView.setOnPreparedListener((mp, width, height) -> {
            PlaybackTracker.getInstance().onPrepared(mp);
            // A source that prepares clears the failure count, so later failures start again from
            // zero.
            failedSources = 0;
            dismissLoading();
        });
        videoView.setOnInfoListener((mp, what, extra) -> {
            // -700001 shows the buffering spinner and -700002 hides it. Both are passed to
            // PlaybackTracker, and every code returns false.
            if (what == -700001) {
                PlaybackTracker.getInstance().onBufferingStart(mp);
                controlView.binding.bufferingProgress.setVisibility(View.VISIBLE);
            } else if (what == -700002) {
                PlaybackTracker.getInstance().onBufferingEnd(mp);
                dismissLoading();
            }
            return false;
        });
        videoView.setOnErrorListener((mp, what, extra, position) -> {
            PlaybackTracker.getInstance().onPlayerError(mp, what, extra, currentSource == null ? null : currentSource.url);
            // Every error, whatever its codes, goes through onSourceFailed.
            onSourceFailed();
            return true;
        });
        videoView.setOnPlayerEventListener((player, name, type, extra) -> PlaybackTracker.getInstance().onPlayerInfo(player, name, type, extra));
    }

    /** Reads the types and the channel list of the channel played last (else the first type's). */
    public void loadChannels() {
        types = channelDb.getTypes(this);
        // The last played channel counts only if its first type is not locked. When called from
        // onCreate, passedTypes is still empty, so any type with a password is locked here.
        LiveChannelInfo last = channelDb.getChannel(MainApp.getLastLiveChannelId());
        if (last != null && !isLocked(last.gettId(0))) {
            currentType = findType(last.gettId(0));
            channelList = channelsOf(last.gettId(0));
            channelIndex = indexOf(channelList, last.getvId());
        } else {
            // Fallback: the first type in list order that has channels and no password, starting
            // at its first channel. Types A (password, 5 channels), B (no channels) and C (3
            // channels) give C, index 0.
            for (LiveTypeInfo type : types) {
                List<LiveChannelInfo> channels = channelsOf(type.gettId());
                if (!channels.isEmpty() && !isLocked(type.gettId())) {
                    currentType = type;
                    channelList = channels;
                    channelIndex = 0;
                    break;
                }
            }
        }
        // If no unlocked channel exists, channelList stays empty and the tip says the list is
        // missing.
        if (channelList.isEmpty()) {
            binding().tvTip.setText(R.string.toast_live_list_unexsit);
        }
    }

    /** The channels of a type, shared with the other live screens through MainApp's channel cache. */
    public List<LiveChannelInfo> channelsOf(String tid) {
        // A null type id gives a new empty list, never cached.
        if (tid == null) {
            return new ArrayList<>();
        }
        List<LiveChannelInfo> channels = MainApp.getInstance().getChannelCache().get(tid);
        if (channels == null) {
            channels = channelDb.getChannels(tid);
            // The favourites list is never put in the cache, so each call reads it from the store
            // again.
            if (!"favorite_tid".equals(tid)) {
                MainApp.getInstance().getChannelCache().put(tid, channels);
            }
        }
        return channels;
    }

    /**
     * Linear search by TextUtils.equals on tId. Returns null when no type matches, which isLocked
     * treats as open.
     */
    public LiveTypeInfo findType(String tid) {
        for (LiveTypeInfo type : types) {
            if (TextUtils.equals(type.gettId(), tid)) {
                return type;
            }
        }
        return null;
    }

    /**
     * Returns the position of vid, or 0 when the list has channels but not this one; only an empty
     * list gives -1. Callers that need an exact match compare getvId at the result. For vids [5,
     * 7], vid 7 gives 1 and vid 9 gives 0.
     */
    public static int indexOf(List<LiveChannelInfo> channels, int vid) {
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getvId() == vid) {
                return i;
            }
        }
        return channels.isEmpty() ? -1 : 0;
    }

    /** The type has a password that was not given in this screen yet. */
    public boolean isLocked(String tid) {
        LiveTypeInfo type = findType(tid);
        // A type not found, or with a null or empty password, is never locked.
        return type != null && !TextUtils.isEmpty(type.getPassword()) && !isTypePassed(tid);
    }

    public boolean isTypePassed(String tid) {
        return passedTypes.contains(tid);
    }

    /**
     * Lasts only while this screen lives; a new LivePlayer asks again.
     */
    public void addPassedType(String tid) {
        passedTypes.add(tid);
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public void setCurrentTypeInfo(LiveTypeInfo type) {
        currentType = type;
    }

    public void setShiftFlag(boolean shift) {
        shiftFlag = shift;
    }

    /** Plays channel, taking the list of the type shown in the channel panel when it was switched. */
    public void selectChannel(LiveChannelInfo channel) {
        // shiftFlag is consumed here: the channel panel's shown type becomes the list that up and
        // down step through.
        if (shiftFlag && currentType != null) {
            channelList = channelsOf(currentType.gettId());
            shiftFlag = false;
        }
        // Three tries: the same object in channelList, then the same vId, then the list of the
        // channel's own first type.
        int index = channelList.indexOf(channel);
        if (index < 0) {
            index = indexOf(channelList, channel.getvId());
        }
        // indexOf falls back to 0, so the vId at the result is checked before it is trusted.
        if (index < 0 || channelList.get(index).getvId() != channel.getvId()) {
            currentType = findType(channel.gettId(0));
            channelList = channelsOf(channel.gettId(0));
            index = indexOf(channelList, channel.getvId());
        }
        channelIndex = index;
        LiveChannelInfo info = channelList.get(index);
        // The channel's last used source plays; with none chosen, lastSource is 0, the first
        // source.
        playChannelSource(info, info.getSourceUrl(info.getLastSource()), true);
    }

    /** Steps offset channels through channelList, wrapping at its ends. */
    public void changeChannel(int offset) {
        if (!hasCurrentChannel(this)) {
            return;
        }
        // Wraps both ways. In a list of 5, index 0 with offset -1 gives (-1 % 5 + 5) % 5 = 4, and
        // index 4 with offset 1 gives 0.
        channelIndex = ((channelIndex + offset) % channelList.size() + channelList.size()) % channelList.size();
        LiveChannelInfo info = channelList.get(channelIndex);
        playChannelSource(info, info.getSourceUrl(info.getLastSource()), true);
    }

    /** Plays the next (offset 1) or previous source of the playing channel and keeps it as the channel's source. */
    public void changeSource(int offset) {
        if (!hasCurrentChannel(this)) {
            return;
        }
        LiveChannelInfo info = channelList.get(channelIndex);
        int count = info.getLiveSources().length;
        if (count == 0) {
            return;
        }
        // Same wrap as changeChannel: with 3 sources, source 2 and offset 1 give 0.
        int index = ((info.getLastSource() + offset) % count + count) % count;
        info.setLastSource(index);
        // setLastSourceAsync gets the same index as the in-memory setLastSource.
        channelDb.setLastSourceAsync(info.getvId(), index);
        playChannelSource(info, info.getSourceUrl(index), true);
    }

    /** A source failed: the next one plays; when all failed, the channel store is checked (CheckSourceTask). */
    public void onSourceFailed() {
        failedSources++;
        if (!hasCurrentChannel(this)) {
            return;
        }
        // With 3 sources, failures 1 and 2 step to the next source. The 3rd resets the count and
        // starts CheckSourceTask on MainApp.executor. A prepared source or a channel change also
        // resets the count.
        if (failedSources < channelList.get(channelIndex).getLiveSources().length) {
            changeSource(1);
        } else {
            failedSources = 0;
            new CheckSourceTask(this).executeOnExecutor(MainApp.executor);
        }
    }

    public void playChannelNumber(int number) {
        // The typed number and its tip are cleared first, so a missing channel also ends the
        // input.
        typedNumber = 0;
        binding().tvTip.setText("");
        LiveChannelInfo channel = channelDb.getChannelByNum(number);
        // A number with no channel, or whose channel's first type is locked, only shows a toast.
        if (channel == null || isLocked(channel.gettId(0))) {
            CustomToast.makeText(this, getString(R.string.live_channel_number_missing, number), Toast.LENGTH_SHORT).show();
            return;
        }
        selectChannel(channel);
    }

    /** Plays source of channel info; showControls shows the channel bar. */
    public void playChannelSource(LiveChannelInfo info, StreamSource source, boolean showControls) {
        // A channel without a usable source changes nothing: the old stream keeps playing and
        // currentVid stays.
        if (info == null || source == null || TextUtils.isEmpty(source.url)) {
            return;
        }
        // Switching to another channel closes the old one's stats and its failure count. Changing
        // source on the same channel keeps both.
        if (currentVid != 0 && currentVid != info.getvId()) {
            StatsReporter.getInstance().report(currentVid, "end");
            failedSources = 0;
        }
        currentVid = info.getvId();
        currentSource = source;
        // Saved so the next start reads it in loadChannels.
        MainApp.setLastLiveChannelId(currentVid);
        PlaybackTracker.getInstance().log("live " + source.url);
        applyDecodeMode(source);
        // When PlayerConfig asks for the local proxy, the stream is fetched through
        // MediaEncHelper's local URL. The headers are looked up for whichever URL is finally used.
        String url = PlayerConfig.getInstance().useLocalProxy(source.url)
                ? android.media.HttpSrv.MediaEncHelper.get(this).getLocalDownUrlWithParallelForVod(source.url, 1, false, false)
                : source.url;
        videoView.stopPlayback();
        videoView.setAnalyzeDuration(PlayerConfig.getInstance().getAnalyzeDuration(source.url, 1000_000));
        videoView.setVideoURI(Uri.parse(url), android.media.HttpSrv.MediaEncHelper.get(this).getHeaders(url));
        videoView.start();
        // "start" is reported on every play, including a source change on the same channel.
        StatsReporter.getInstance().report(currentVid, "start");
        // The spinner stays until onPrepared or the -700002 info code calls dismissLoading.
        controlView.binding.bufferingProgress.setVisibility(View.VISIBLE);
        controlView.bind(info, source);
        if (showControls) {
            showControls();
        }
        // Called after the bar is bound, so the open channel panel marks the new channel.
        onChannelLoaded(info.getName(), info.getvId());
    }

    /** The decoder for source by the decode mode: 0 hard except type 1 sources, 1 hard, 2 soft, 3 hard for type 21 only; a per-URL rule wins. */
    public void applyDecodeMode(StreamSource source) {
        // The choice goes into the static MainApp.hardDecode before it reaches the video view, so
        // it stays set after this screen.
        switch (MainApp.getDecodeMode()) {
            case 1:
                MainApp.hardDecode = true;
                break;
            case 2:
                MainApp.hardDecode = false;
                break;
            case 3:
                MainApp.hardDecode = source.type == 21;
                break;
            default:
                MainApp.hardDecode = source.type != 1;
                break;
        }
        // A per-URL rule of "soft" or "hard" overrides the mode; any other value keeps it.
        String rule = PlayerConfig.getInstance().getDecodeMode(source.url);
        if ("soft".equals(rule)) {
            MainApp.hardDecode = false;
        } else if ("hard".equals(rule)) {
            MainApp.hardDecode = true;
        }
        videoView.setIsHardDecode(MainApp.hardDecode);
    }

    /** A channel started: the list panel marks it. */
    public void onChannelLoaded(String playingChannelName, int playingChannelId) {
        // Refreshed only while the panel is visible; the panel is rebuilt in full when opened
        // anyway.
        if (channelPanel.getRoot().getVisibility() == View.VISIBLE) {
            showTypeInPanel(currentType);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Player keys act only on key-down and only with no side panel open; otherwise the panels'
        // own lists get the keys.
        if (event.getAction() == KeyEvent.ACTION_DOWN && !isDialogShowing() && onPlayerKey(event.getKeyCode())) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** The keys of the playing screen; the "liveud" setting 1 swaps up and down. */
    public boolean onPlayerKey(int keyCode) {
        // Read on every key, so a changed setting takes effect at once. Unswapped, up is the next
        // channel (+1).
        boolean swapped = MainApp.preferences.getInt("liveud", 0) == 1;
        switch (keyCode) {
            case KeyEvent.KEYCODE_CHANNEL_UP:
                changeChannel(1);
                return true;
            case KeyEvent.KEYCODE_CHANNEL_DOWN:
                changeChannel(-1);
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                changeChannel(swapped ? -1 : 1);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                changeChannel(swapped ? 1 : -1);
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                changeSource(-1);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                changeSource(1);
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                toggleMenu();
                return true;
            case KeyEvent.KEYCODE_MENU:
                toggleMenuPanel();
                return true;
            default:
                // Digits build a number, and each one restarts the 1500 ms wait. Typing 1, 2, 5
                // quickly sends 125 as arg1 once, 1500 ms after the 5.
                if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                    typedNumber = typedNumber * 10 + keyCode - KeyEvent.KEYCODE_0;
                    binding().tvTip.setText(String.valueOf(typedNumber));
                    mainHandler.removeMessages(MSG_CHANNEL_NUMBER);
                    mainHandler.sendMessageDelayed(mainHandler.obtainMessage(MSG_CHANNEL_NUMBER, typedNumber, 0), NUMBER_INPUT_DELAY_MS);
                    return true;
                }
                // Other keys return false and go to the normal dispatch.
                return false;
        }
    }

    // Side panels: the channel list (toggleMenu) and the programme guide (toggleMenuPanel)

    public void setupChannelPanel() {
        channelPanel.changeTypeLeft.setOnClickListener(v -> switchPanelType(-1));
        channelPanel.changeTypeRight.setOnClickListener(v -> switchPanelType(1));
        channelPanel.channelList.setOnItemClickListener((parent, view, position, id) -> {
            LiveChannelInfo channel = (LiveChannelInfo) parent.getItemAtPosition(position);
            // Set when the picked channel's first type differs from the type shown in the panel.
            // selectChannel then takes the shown type's channels as the list for up and down.
            setShiftFlag(currentType != null && !TextUtils.equals(currentType.gettId(), channel.gettId(0)));
            // Sent as a message, so the panel is already hidden when the channel starts.
            mainHandler.obtainMessage(MSG_PLAY_CHANNEL, channel).sendToTarget();
            dismissSidePanel();
        });
        channelPanel.channelList.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            }
            // Left and right change the shown type instead of moving in the list; other keys keep
            // their list behaviour.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                switchPanelType(keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : 1);
                return true;
            }
            return false;
        });
    }

    /** Shows the next (1) or previous type in the channel panel, asking for the password of a locked one. */
    public void switchPanelType(int offset) {
        if (types.isEmpty()) {
            return;
        }
        // A currentType not in types gives index -1, so offset 1 lands on the first type. With 4
        // types, index 0 and offset -1 give 3.
        int index = currentType == null ? 0 : types.indexOf(currentType);
        LiveTypeInfo next = types.get(((index + offset) % types.size() + types.size()) % types.size());
        // A locked type is not shown now; askTypePassword shows it once the password is right.
        if (isLocked(next.gettId())) {
            askTypePassword(next);
            return;
        }
        setCurrentTypeInfo(next);
        showTypeInPanel(next);
    }

    /** Asks for the password of type: the password page on touch screens, an input dialog on TVs. */
    public void askTypePassword(LiveTypeInfo type) {
        if (MainApp.isMobile) {
            // The page's listener runs only on a right password, and the type then stays open for
            // the rest of this screen.
            showPasswordVerify(this, type, fragment -> {
                addPassedType(type.gettId());
                setCurrentTypeInfo(type);
                showTypeInPanel(type);
            });
            return;
        }
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setTitle(R.string.user_accountPasswordHint)
                .setInput(true, "live", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        builder.setNegativeButton(R.string.confirm_dialog_return).setPositiveButton(R.string.confirm_dialog_ok);
        builder.params.onConfirm = (dialog, v) -> {
            // A dialog without an edit text counts as empty input.
            String input = dialog.getEditText() == null ? "" : dialog.getEditText().getText().toString();
            // Exact, case-sensitive compare. Only a right password cancels the dialog and shows
            // the type; a wrong one shows a toast, and empty input does nothing.
            if (type.getPassword().equals(input)) {
                addPassedType(type.gettId());
                setCurrentTypeInfo(type);
                showTypeInPanel(type);
                dialog.cancel();
            } else if (!input.isEmpty()) {
                CustomToast.makeText(this, getString(R.string.loginValid_passwordError), Toast.LENGTH_SHORT).show();
            }
        };
        builder.create().show();
    }

    public void showTypeInPanel(LiveTypeInfo type) {
        if (type == null) {
            return;
        }
        // Each call builds a fresh adapter from the type's list.
        List<LiveChannelInfo> channels = channelsOf(type.gettId());
        channelPanel.channelTypeText.setText(type.getTname());
        channelPanel.emptyText.setVisibility(channels.isEmpty() ? View.VISIBLE : View.GONE);
        channelPanel.channelList.setAdapter(new ChannelNamesAdapter(channels));
        // Marks the playing channel only when it really is in this type; the vId check rejects
        // indexOf's fallback 0.
        int playing = indexOf(channels, currentVid);
        if (playing >= 0 && channels.get(playing).getvId() == currentVid) {
            channelPanel.channelList.setSelection(playing);
            channelPanel.channelList.setItemChecked(playing, true);
        }
        // The guide lines use the playing channel's vId as text, whatever type is shown. With no
        // current channel, they keep their old text.
        if (hasCurrentChannel(this)) {
            String tvgId = String.valueOf(currentVid);
            EpgItemInfo now = EpgManager.getInstance(this).getCurrentProgram(tvgId);
            List<EpgItemInfo> next = EpgManager.getInstance(this).getNextPrograms(tvgId);
            channelPanel.currentEpg.setText(now == null ? "" : now.getPlayTime() + "  " + now.getProgramName());
            channelPanel.nextEpg.setText(next.isEmpty() ? "" : next.get(0).getPlayTime() + "  " + next.get(0).getProgramName());
        }
    }

    /** The channel panel's rows: number and name of each channel. */
    public static class ChannelNamesAdapter extends BaseAdapter {
        public final List<LiveChannelInfo> channels;

        /**
         * The list is kept, not copied; the guide's subclass below reads the same list.
         */
        public ChannelNamesAdapter(List<LiveChannelInfo> channels) {
            this.channels = channels;
        }

        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public LiveChannelInfo getItem(int position) {
            return channels.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, not channel ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are; only the text is set.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_panel_item, parent, false);
            LiveChannelInfo channel = channels.get(position);
            ((android.widget.TextView) row.findViewById(R.id.tv_live_panel_item))
                    .setText(String.format(Locale.US, "%03d  %s", channel.getNum(), channel.getName()));
            return row;
        }
    }

    public void toggleMenu() {
        // OK closes the list when it is open. Otherwise the guide is closed and the bar hidden
        // before the list opens on currentType.
        if (channelPanel.getRoot().getVisibility() == View.VISIBLE) {
            dismissSidePanel();
            return;
        }
        dismissSidePanel();
        // Delay 0 still goes through the handler, so the bar hides on the next message turn.
        hideControlsDelayed(0);
        channelPanel.getRoot().setVisibility(View.VISIBLE);
        showTypeInPanel(currentType);
        channelPanel.channelList.requestFocus();
    }

    /** Shows the programme guide: the playing type's channels and today's programmes of the chosen one. */
    public void toggleMenuPanel() {
        if (epgPanel.getVisibility() == View.VISIBLE) {
            dismissSidePanel();
            return;
        }
        dismissSidePanel();
        hideControlsDelayed(0);
        epgPanel.setVisibility(View.VISIBLE);
        epgChannels.tvChannelTypeName.setText(currentType == null ? "" : currentType.getTname());
        // A copy, so the guide keeps the channels it opened with even if channelList is replaced
        // while it is shown.
        final List<LiveChannelInfo> channels = new ArrayList<>(channelList);
        // the channel panel's list, each row in the EPG panel's layout
        epgChannels.lvChannelList.setAdapter(new ChannelNamesAdapter(channels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LayoutEpgChannelListItemBinding row = convertView == null
                        ? LayoutEpgChannelListItemBinding.inflate(getLayoutInflater(), parent, false)
                        : LayoutEpgChannelListItemBinding.bind(convertView);
                // Guide rows show only the name, without the number.
                row.tvChannelName.setText(channels.get(position).getName());
                return row.getRoot();
            }
        });
        // D-pad movement selects rows and fires onItemSelected, and a touch fires the click; both
        // load that channel's programmes.
        epgChannels.lvChannelList.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                showPrograms(channels.get(position));
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
            }
        });
        epgChannels.lvChannelList.setOnItemClickListener((parent, view, position, id) -> showPrograms(channels.get(position)));
        if (hasCurrentChannel(this)) {
            // The copy has channelList's order, so channelIndex selects the playing channel.
            epgChannels.lvChannelList.setSelection(channelIndex);
            showPrograms(channelList.get(channelIndex));
        }
        epgChannels.lvChannelList.requestFocus();
    }

    /** Today's programmes of channel in the guide, the one on air marked. */
    public void showPrograms(LiveChannelInfo channel) {
        String tvgId = String.valueOf(channel.getvId());
        // Today in the device's default time zone; Locale.US only fixes the digits of
        // "yyyy-MM-dd".
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        List<EpgItemInfo> programs = channelDb.getEpgForChannelDate(tvgId, today);
        EpgItemInfo now = EpgManager.getInstance(this).getCurrentProgram(tvgId);
        List<String> lines = new ArrayList<>();
        for (EpgItemInfo item : programs) {
            // The on-air mark goes to every programme whose playTime text equals the current
            // one's.
            boolean onAir = now != null && TextUtils.equals(now.getPlayTime(), item.getPlayTime());
            lines.add(item.getPlayTime() + "  " + item.getProgramName() + (onAir ? "  " + getString(R.string.live_on_air) : ""));
        }
        // With no programmes for today, the empty text shows over an empty grid.
        epgPrograms.tvNotData.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
        epgPrograms.gvMain.setAdapter(new ArrayAdapter<>(this, R.layout.layout_live_panel_item, R.id.tv_live_panel_item, lines));
    }

    public boolean isDialogShowing() {
        // Any open side panel counts. It blocks the player keys and the tap gestures, and back
        // closes it first.
        return channelPanel.getRoot().getVisibility() == View.VISIBLE || epgPanel.getVisibility() == View.VISIBLE;
    }

    public void dismissSidePanel() {
        channelPanel.getRoot().setVisibility(View.GONE);
        epgPanel.setVisibility(View.GONE);
    }

    // The channel bar

    public ControlView getControlView() {
        return controlView;
    }

    public void showControls() {
        controlView.show();
        hideControlsDelayed(CONTROLS_SHOW_MS);
    }

    public void hideControlsDelayed(long delayMs) {
        // Only one hide is ever pending: a new show or hide replaces the earlier one.
        mainHandler.removeMessages(MSG_HIDE_CONTROLS);
        mainHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, delayMs);
    }

    public boolean isControlShown() {
        return controlView.isShown();
    }

    public void hideControlsIfShown() {
        // Toggles the bar: hides it when shown, otherwise shows it for CONTROLS_SHOW_MS.
        if (isControlShown()) {
            hideControlsDelayed(0);
        } else {
            showControls();
        }
    }

    public void dismissLoading() {
        controlView.binding.bufferingProgress.setVisibility(View.GONE);
    }

    @Override
    public void onEpgLoadStarted() {
    }

    @Override
    public void onEpgLoaded() {
        // New guide data refreshes the bar's programme lines for the playing channel.
        if (hasCurrentChannel(this)) {
            controlView.bind(channelList.get(channelIndex), currentSource);
        }
    }

    // Screen, touch and back

    public View getMainLayout() {
        // The first child of the content view, which is the layout set in onCreate.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    public LayoutLivePlayerBinding binding() {
        // When binding is null, binds the main layout anew on each call.
        return binding != null ? binding : LayoutLivePlayerBinding.bind(getMainLayout());
    }

    public TordarelVideoView getTordarelVideoView() {
        return videoView;
    }

    /** The picture size setting ("scalemod") for TordarelVideoView.setScreenMode. */
    public int getScreenMode() {
        // 0 when the setting was never written.
        return MainApp.preferences.getInt("scalemod", 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // shouldIgnoreTouch can swallow a whole gesture by its down event; here it never does.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && shouldIgnoreTouch(getResources().getDisplayMetrics())) {
            return true;
        }
        // Gestures run only with no side panel open; otherwise the touch reaches the panels.
        if (!isDialogShowing() && gestureDetector.onTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** A touch is swallowed before it reaches the screen. */
    public boolean shouldIgnoreTouch(DisplayMetrics displayMetrics) {
        return false;
    }

    public boolean onSingleTapTop() {
        toggleMenu();
        return true;
    }

    public boolean onSingleTapBottom() {
        hideControlsIfShown();
        return true;
    }

    public boolean onDoubleTapRight() {
        toggleMenuPanel();
        return true;
    }

    /** Back closes an open panel or the channel bar first; true when it did. */
    public boolean isBackBlocked() {
        // Back works in this order: side panel, then the bar, then leaving the player.
        if (isDialogShowing()) {
            dismissSidePanel();
            return true;
        }
        if (isControlShown()) {
            hideControlsDelayed(0);
            return true;
        }
        return false;
    }

    /** Back leaves the player (not already leaving). */
    public boolean shouldHandleBack() {
        // False only while finishing, so a second back during finish does nothing.
        return !isFinishing();
    }

    /** Leaves the player. */
    public void onBackKey() {
        if (isFinishing()) {
            return;
        }
        // Playback stops before finish, ahead of the release in onDestroy.
        videoView.stopPlayback();
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!isBackBlocked() && shouldHandleBack()) {
            onBackKey();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses always; onResume restarts only once a source was played.
        videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (currentSource != null) {
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending number input, hide and play messages are dropped, so none fires on a destroyed
        // screen.
        mainHandler.removeCallbacksAndMessages(null);
        EpgManager.getInstance(this).removeListener(this);
        if (currentVid != 0) {
            // The playing channel's stats are closed with "end", as on a channel change.
            StatsReporter.getInstance().report(currentVid, "end");
        }
        videoView.release();
        super.onDestroy();
    }

    /** The channel bar (LiveContrlNewBinding): number, name, programmes, source, time. */
    public static class ControlView {
        public final LiveContrlNewBinding binding;

        public ControlView(LiveContrlNewBinding binding) {
            this.binding = binding;
        }

        /**
         * Fills every bar text from info and the guide: the number as three digits, the clock as
         * HH:mm at bind time in both time labels, the current and next programme, and the source
         * position.
         */
        public void bind(LiveChannelInfo info, StreamSource source) {
            Context context = binding.getRoot().getContext();
            binding.topControls.channelIndexText.setText(String.format(Locale.US, "%03d", info.getNum()));
            binding.topControls.channelNameText.setText(info.getName());
            binding.topControls.systemTimeText.setText(new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
            binding.timeText.setText(binding.topControls.systemTimeText.getText());
            String tvgId = String.valueOf(info.getvId());
            EpgItemInfo now = EpgManager.getInstance(context).getCurrentProgram(tvgId);
            List<EpgItemInfo> next = EpgManager.getInstance(context).getNextPrograms(tvgId);
            binding.topControls.currentEpgText.setText(now == null ? "" : now.getPlayTime() + "  " + now.getProgramName());
            binding.bottomControls.nextEpgText.setText(next.isEmpty() ? "" : next.get(0).getPlayTime() + "  " + next.get(0).getProgramName());
            StreamSource[] sources = info.getLiveSources();
            int index = 0;
            // Finds the source's position by equals, and the last match wins; a source not in the
            // list shows as the first. For source 2 of 3, the text gets 2 and 3.
            for (int i = 0; i < sources.length; i++) {
                if (sources[i].equals(source)) {
                    index = i;
                }
            }
            binding.bottomControls.channelSourceText.setText(context.getString(R.string.live_source_of, index + 1, sources.length));
        }

        public void show() {
            binding.getRoot().setVisibility(View.VISIBLE);
        }

        public void hide() {
            binding.getRoot().setVisibility(View.GONE);
        }

        public boolean isShown() {
            return binding.getRoot().getVisibility() == View.VISIBLE;
        }

        /** Windowed (portrait, under the video) the bar leaves out its key tips. */
        public void setWindowLayout(boolean windowed) {
            binding.bottomControls.channelTipLeftLayout.setVisibility(windowed ? View.GONE : View.VISIBLE);
        }
    }
}
