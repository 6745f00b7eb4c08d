/*
 * Wraps two playback engines behind one widget modelled on VideoView. Each open builds a fresh
 * engine, wires the view's private handlers into it, and tracks a current state (what the engine
 * is doing) beside a target state (what the caller asked for). Engine callbacks advance the
 * current state, and preparedHandler reconciles the two by replaying a stored seek and start.
 * Timeouts are runnables on a main-looper handler: open and buffering-start info arm them, and
 * prepare, buffering end, completion, error and release clear them. The surface callback ties the
 * engine's lifetime to the surface, so callers may act before or after the surface exists.
 */
package android.media.ViviTV.player.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Map;

import unnamed.ScaleMode;

/**
 * The app's video view: a SurfaceView driven like android.widget.VideoView. setVideoURI opens the
 * source at once, and a start() or seekTo() made before prepare completes is applied when it does.
 * The engine is chosen at every open from the decode choice: hard decode plays through
 * NativePlayer (the platform MediaPlayer and its hardware codecs), soft decode through
 * LibVlcPlayer. The surface is attached whenever it exists; when it goes away the engine is
 * released and, with auto play after surface creation on, the source reopens at the same position
 * once the surface is back.
 */
public class TordarelVideoView extends SurfaceView {
    public static final String TAG = "TordarelVideoView";

    /**
     * States of one source in call order; isInPlaybackState treats PREPARED through COMPLETED as
     * able to take engine calls.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    /** Info codes of the engines (see NativePlayer) and the error codes of the view's timeouts. */
    private static final int INFO_BUFFERING_START = -700001;
    private static final int INFO_BUFFERING_END = -700002;
    private static final int ERROR_PREPARE_TIMEOUT = -700004;
    private static final int ERROR_BUFFERING_TIMEOUT = -700006;

    private static boolean logsEnabled = false;

    /**
     * Bound to the main looper, so both timeout runnables run on the UI thread whichever thread
     * armed them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Uri uri;
    private Map<String, String> headers;
    private VideoViewCallbacks player;
    private SurfaceHolder surfaceHolder;
    /**
     * currentState follows the engine; targetState holds the last caller request and survives
     * releasePlayer, which is how a start made before prepare, or before a surface comes back, is
     * honoured.
     */
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    private int videoWidth;
    private int videoHeight;
    /**
     * Milliseconds to seek to after the next prepare; 0 means no pending seek, so a pending seek
     * to 0 cannot be told apart from none.
     */
    private int seekWhenPrepared;
    /**
     * Last percent the engine reported; reset to 0 at each open.
     */
    private int bufferPercentage;

    private boolean hardDecode = true;
    private boolean live = false;
    private boolean layoutUseParentSize = false;
    private boolean fillView = false;
    private boolean autoPlayAfterSurfaceCreated = true;
    /**
     * 0 disables both the prepare and the buffering timeout.
     */
    private int timeoutDuration = 0;
    private float speed = 1f;
    /**
     * The speed the current engine actually runs at; reset to 1 at every release because a new
     * engine starts at normal speed, and start() compares it with speed to decide whether to push
     * the rate.
     */
    private float appliedSpeed = 1f;
    private String userAgent;

    // Settings of the ExoPlayer and FFmpeg engines. Neither engine is in this tree, so they are
    // only kept; NativePlayer and LibVlcPlayer have no equivalent.
    private boolean mediaCodecEnabled;
    private boolean exoExtEnabled;
    private String exoExtRenderMode;
    private long analyzeDuration;
    private boolean liveOptimizeEnabled;
    private boolean hlsVodOptimizeEnabled;
    private int exoMaxBufferMs = VideoViewCallbacks.DEFAULT_EXO_MAX_BUFFER_MS;
    private int exoMinBufferMs = VideoViewCallbacks.DEFAULT_EXO_MIN_BUFFER_MS;
    private int exoBufferForPlaybackMs = VideoViewCallbacks.DEFAULT_EXO_BUFFER_FOR_PLAYBACK_MS;
    private int exoBufferForPlaybackAfterRebufferMs = VideoViewCallbacks.DEFAULT_EXO_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS;
    private int vodExoMaxBufferMs = VideoViewCallbacks.DEFAULT_MAX_BUFFER_MS;
    private int vodExoMinBufferMs = VideoViewCallbacks.DEFAULT_MIN_BUFFER_MS;
    private int vodExoBufferForPlaybackMs = VideoViewCallbacks.DEFAULT_BUFFER_FOR_PLAYBACK_MS;
    private int vodExoBufferForPlaybackAfterRebufferMs = VideoViewCallbacks.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS;

    private VideoViewCallbacks.OnPlayListener preparedListener;
    private VideoViewCallbacks.CompletionListener completionListener;
    private VideoViewCallbacks.ErrorListener errorListener;
    private VideoViewCallbacks.InfoListener infoListener;
    private VideoViewCallbacks.OnSeekListener seekListener;
    private VideoViewCallbacks.VideoSizeListener videoSizeListener;
    private VideoViewCallbacks.OnInfoListener playerEventListener;

    public TordarelVideoView(Context context) {
        this(context, true);
    }

    public TordarelVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(true);
    }

    /**
     * focusable tells whether the view takes key focus; a small preview player leaves it to the
     * lists around it.
     */
    public TordarelVideoView(Context context, boolean focusable) {
        super(context);
        init(focusable);
    }

    private void init(boolean focusable) {
        // Registered once for the view's life, so surface creation and destruction drive the
        // engine from now on.
        getHolder().addCallback(surfaceCallback);
        setFocusable(focusable);
        setFocusableInTouchMode(focusable);
    }

    /** Turns the view's state logging (tag TordarelVideoView) on or off for every instance. */
    public static void setEnabledLogs(boolean enabled) {
        logsEnabled = enabled;
    }

    private void log(String message) {
        if (logsEnabled) {
            Log.d(TAG, message);
        }
    }

    public void setVideoURI(Uri uri) {
        setVideoURI(uri, null);
    }

    /** headers go with HTTP(S) requests, together with the user agent if one is set. */
    public void setVideoURI(Uri uri, Map<String, String> headers) {
        this.uri = uri;
        this.headers = headers;
        // Opens even without a surface; the display is attached later in surfaceCreated.
        openVideo();
        // The open reset the video size to 0, so the next measure falls back to the offered size
        // until prepare reports one.
        requestLayout();
        invalidate();
    }

    /** Opens the current source again with a fresh engine; a pending start still applies. */
    public void reopen() {
        if (uri != null) {
            openVideo();
        }
    }

    private void openVideo() {
        if (uri == null) {
            return;
        }
        // Releasing first cancels the previous source's timers and sets IDLE, so a timer armed for
        // the old source cannot fire against the new one.
        releasePlayer();
        // Cleared so onMeasure fills the offered size until the new source reports its own.
        videoWidth = 0;
        videoHeight = 0;
        bufferPercentage = 0;

        // The engine is picked at every open, so a decode change applies from the next source on.
        player = hardDecode ? new NativePlayer() : new LibVlcPlayer(getContext());
        // Set before setDataSource, so the engine has it when the source is opened.
        player.userAgent = userAgent;
        // Wired before any engine call, so every callback from setDataSource on reaches the view's
        // handlers.
        player.setPreparedListener(preparedHandler);
        player.setVideoSizeListener(sizeHandler);
        player.setCompletionListener(completionHandler);
        player.setErrorListener(errorHandler);
        player.setInfoListener(infoHandler);
        player.setBufferingListener(bufferingHandler);
        player.setSeekListener(seekHandler);
        log("open " + uri + (hardDecode ? " hard" : " soft"));
        // Sent after the engine exists, so the event listener gets the new engine as its player
        // argument.
        sendPlayerEvent("open", hardDecode ? "hard" : "soft", uri);
        try {
            player.setDataSource(getContext(), uri.toString(), headers);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setScreenOnWhilePlaying(true);
            // Without a surface the display stays unset here and is attached in surfaceCreated.
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            player.prepareAsync();
            // Set only after prepareAsync returns; if it throws, the state stays IDLE from
            // releasePlayer until the error handler sets ERROR.
            currentState = STATE_PREPARING;
            if (timeoutDuration > 0) {
                // Armed only for a positive timeout; prepare, an error or a release removes it.
                handler.postDelayed(prepareTimeout, timeoutDuration);
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Unable to open " + uri, e);
            // Open failures take the same path as engine errors: an IOException becomes extra
            // MEDIA_ERROR_IO, any other runtime failure extra 0, both with position 0.
            errorHandler.onError(player.getMediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN,
                    e instanceof IOException ? MediaPlayer.MEDIA_ERROR_IO : 0, 0);
        }
    }

    private void releasePlayer() {
        // Both timers are cancelled before the engine goes, so neither fires for a released
        // source.
        handler.removeCallbacks(prepareTimeout);
        handler.removeCallbacks(bufferingTimeout);
        if (player != null) {
            player.release();
            player = null;
        }
        appliedSpeed = 1f;
        // IDLE makes isInPlaybackState false, so position, duration, seek and start calls stop
        // reaching the engine until the next prepare.
        currentState = STATE_IDLE;
    }

    private boolean isInPlaybackState() {
        // PREPARED, PLAYING, PAUSED and COMPLETED pass; ERROR, IDLE and PREPARING do not.
        return player != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    public void start() {
        // From COMPLETED this restarts the engine too. The rate is pushed after start when it
        // differs from the engine's, so a speed of 1.5 set while paused takes effect here.
        if (isInPlaybackState() && currentState != STATE_PLAYING) {
            player.start();
            currentState = STATE_PLAYING;
            if (speed != appliedSpeed) {
                applySpeed();
            }
        }
        // Recorded even when the engine is not ready, so preparedHandler starts playback once
        // prepare completes.
        targetState = STATE_PLAYING;
    }

    public void pause() {
        // Only a playing engine is paused, but the target still becomes PAUSED, so a later prepare
        // will not start it.
        if (isInPlaybackState() && player.isPlaying()) {
            player.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    /** Stops and releases the engine and forgets the source. */
    public void stopPlayback() {
        if (player != null) {
            // stop can throw in some engine states; the exception is only logged, so the release
            // below always runs.
            try {
                player.stop();
            } catch (IllegalStateException e) {
                Log.w(TAG, "stop", e);
            }
            releasePlayer();
        }
        // With the source forgotten, surfaceCreated has nothing to reopen.
        uri = null;
        headers = null;
        targetState = STATE_IDLE;
    }

    /** Releases the engine but keeps the source, so reopen() or a new surface can play it again. */
    public void release() {
        releasePlayer();
        // With target IDLE, a source reopened by a new surface is prepared but not started.
        targetState = STATE_IDLE;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && player.isPlaying();
    }

    /** Before prepare completes the position is kept and sought to once it does. */
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            // Applied at once, which also clears any stored seek so the next prepare does not
            // repeat it.
            player.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    /** The position the next prepared source starts from. */
    public void setStartMillSeconds(long msec) {
        // Stored whatever the state and applied by preparedHandler; on an already prepared source
        // it waits for the next open.
        seekWhenPrepared = (int) msec;
    }

    public int getCurrentPosition() {
        // The engine reports a long; the view's API narrows it to int.
        return isInPlaybackState() ? (int) player.getCurrentPosition() : 0;
    }

    /** -1 until the source is prepared. */
    public int getDuration() {
        return isInPlaybackState() ? (int) player.getDuration() : -1;
    }

    public int getBufferPercentage() {
        // 0 once the engine is released, otherwise the last engine update, even after an error.
        return player != null ? bufferPercentage : 0;
    }

    /** Live streams cannot seek. */
    public boolean canSeekBackward() {
        return !live;
    }

    public boolean canSeekForward() {
        return !live;
    }

    /**
     * The speed applies at once while playing, otherwise at the next start. Only the platform
     * player has a rate control, so soft decode plays at normal speed. The platform may throw.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (currentState == STATE_PLAYING && player != null) {
            applySpeed();
        }
    }

    private void applySpeed() {
        // getMediaPlayer returns the engine's own object, and only an android.media.MediaPlayer
        // gets a rate. Otherwise appliedSpeed stays 1, so with libVLC start() calls this on every
        // start to no effect.
        Object mp = player.getMediaPlayer();
        if (mp instanceof MediaPlayer) {
            ((MediaPlayer) mp).setPlaybackParams(new PlaybackParams().setSpeed(speed));
            appliedSpeed = speed;
        }
    }

    /** true plays the next opened source through NativePlayer, false through LibVlcPlayer. */
    public void setIsHardDecode(boolean hardDecode) {
        this.hardDecode = hardDecode;
    }

    /** Decode mode as in the settings: 1 hard, 2 soft; other modes keep the current choice. */
    public void setDecoder(int mode) {
        if (mode == 1) {
            hardDecode = true;
        } else if (mode == 2) {
            hardDecode = false;
        }
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    /**
     * Time in ms allowed for prepare and for each buffering stall before the error listener gets
     * -700004 (prepare) or -700006 (buffering) and the engine is released. 0 waits forever.
     */
    public void setTimeoutDuration(int timeoutDuration) {
        this.timeoutDuration = timeoutDuration;
    }

    /** Sent as the User-Agent of HTTP sources opened from now on; null drops it. */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /** Whether a new surface reopens and resumes the source the lost surface had been playing. */
    public void setAutoPlayAfterSurfaceCreated(boolean autoPlay) {
        this.autoPlayAfterSurfaceCreated = autoPlay;
    }

    /** ScaleMode.FULL_FILL stretches the picture over the view; every other mode keeps its ratio. */
    public void setScale(int mode) {
        // Takes effect at the next measure, hence requestLayout.
        fillView = mode == ScaleMode.FULL_FILL.intVal();
        requestLayout();
    }

    public void setScreenMode(int mode) {
        // Same mode values as setScale.
        setScale(mode);
    }

    /** true measures against the size the parent offers instead of the video's own size. */
    public void setLayoutUseParentSize(boolean useParentSize) {
        this.layoutUseParentSize = useParentSize;
        requestLayout();
    }

    public void setMediaCodecEnabled(boolean enabled) {
        this.mediaCodecEnabled = enabled;
    }

    public void setExoExtEnabled(boolean enabled) {
        this.exoExtEnabled = enabled;
    }

    public void setExoExtRenderMode(String mode) {
        this.exoExtRenderMode = mode;
    }

    /** Stream probe time in microseconds. */
    public void setAnalyzeDuration(long analyzeDuration) {
        this.analyzeDuration = analyzeDuration;
    }

    public void setLiveOptimizeEnabled(boolean enabled) {
        this.liveOptimizeEnabled = enabled;
    }

    public void setEnableHlsVodOptimize(boolean enabled) {
        this.hlsVodOptimizeEnabled = enabled;
    }

    public void setExoMaxBufferMs(int ms) {
        this.exoMaxBufferMs = ms;
    }

    public void setExoMinBufferMs(int ms) {
        this.exoMinBufferMs = ms;
    }

    public void setExoBufferForPlayBackMs(int ms) {
        this.exoBufferForPlaybackMs = ms;
    }

    public void setExoBufferForPlayBackAfterReBufferMs(int ms) {
        this.exoBufferForPlaybackAfterRebufferMs = ms;
    }

    public void setVodExoMaxBufferMs(int ms) {
        this.vodExoMaxBufferMs = ms;
    }

    public void setVodExoMinBufferMs(int ms) {
        this.vodExoMinBufferMs = ms;
    }

    public void setVodExoBufferForPlayBackMs(int ms) {
        this.vodExoBufferForPlaybackMs = ms;
    }

    public void setVodExoBufferForPlayBackAfterReBufferMs(int ms) {
        this.vodExoBufferForPlaybackAfterRebufferMs = ms;
    }

    public void setOnPreparedListener(VideoViewCallbacks.OnPlayListener listener) {
        this.preparedListener = listener;
    }

    public void setOnCompletionListener(VideoViewCallbacks.CompletionListener listener) {
        this.completionListener = listener;
    }

    /** An error the listener does not handle (or with no listener) ends playback as completion. */
    public void setOnErrorListener(VideoViewCallbacks.ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnInfoListener(VideoViewCallbacks.InfoListener listener) {
        this.infoListener = listener;
    }

    public void setOnSeekCompleteListener(VideoViewCallbacks.OnSeekListener listener) {
        this.seekListener = listener;
    }

    public void setOnVideoSizeChangedListener(VideoViewCallbacks.VideoSizeListener listener) {
        this.videoSizeListener = listener;
    }

    /** Receives "open" (hard/soft, uri) and "timeout" (prepare/buffering, ms) events. */
    public void setOnPlayerEventListener(VideoViewCallbacks.OnInfoListener listener) {
        this.playerEventListener = listener;
    }

    private void sendPlayerEvent(String name, String type, Object extra) {
        if (playerEventListener != null) {
            playerEventListener.onPlayerEvent(player, name, type, extra);
        }
    }

    /**
     * Without a known video size, or with the fill mode, the view takes the whole size it is given
     * (the parent's, with useParentSize). Otherwise one side shrinks to the video's ratio.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        // The parent's spec size is used as is, whatever its mode.
        if (layoutUseParentSize) {
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // getDefaultSize returns the video size for an UNSPECIFIED spec and the spec size
            // otherwise, so an unprepared video in an unbounded parent measures 0.
            width = getDefaultSize(videoWidth, widthMeasureSpec);
            height = getDefaultSize(videoHeight, heightMeasureSpec);
        }
        if (!fillView && videoWidth > 0 && videoHeight > 0) {
            // Ratios are compared by cross-multiplying in long to avoid int overflow. Video
            // 1920x1080 in 1000x1000: 1,920,000 > 1,080,000, so height becomes 1000*1080/1920 =
            // 562 (truncated) and width stays 1000.
            if ((long) videoWidth * height > (long) width * videoHeight) {
                height = (int) ((long) width * videoHeight / videoWidth);
            } else if ((long) videoWidth * height < (long) width * videoHeight) {
                // Taller video: 1080x1920 in 1000x1000 gives width 1000*1080/1920 = 562. Equal
                // ratios change neither side.
                width = (int) ((long) height * videoWidth / videoHeight);
            }
        }
        setMeasuredDimension(width, height);
    }

    private final Runnable prepareTimeout = new Runnable() {
        @Override
        public void run() {
            // Only a source still preparing times out; a run after prepare finished does nothing.
            if (currentState == STATE_PREPARING) {
                onTimeout(ERROR_PREPARE_TIMEOUT, "prepare");
            }
        }
    };

    private final Runnable bufferingTimeout = new Runnable() {
        @Override
        public void run() {
            // No state check is needed: buffering end, completion, error and release remove this
            // runnable, so it runs only for a stall that outlasted timeoutDuration.
            onTimeout(ERROR_BUFFERING_TIMEOUT, "buffering");
        }
    };

    /** The engine is released first, so a late prepare cannot restart the timed-out source. */
    private void onTimeout(int code, String type) {
        log("timeout " + type);
        // The event carries the timeout length in ms as its extra.
        sendPlayerEvent("timeout", type, timeoutDuration);
        // mp and position are read before releasePlayer, which nulls player and sets IDLE, after
        // which getCurrentPosition would return 0.
        Object mp = player != null ? player.getMediaPlayer() : null;
        long position = getCurrentPosition();
        releasePlayer();
        // The error listener gets the timeout code as what, 0 as extra and the saved position; a
        // source stalled at 65000 ms reports -700006 with position 65000.
        errorHandler.onError(mp, code, 0, position);
    }

    private final VideoViewCallbacks.OnPlayListener preparedHandler = new VideoViewCallbacks.OnPlayListener() {
        @Override
        public void onPrepared(Object mp, int width, int height) {
            log("prepared " + width + "x" + height);
            // Prepare has ended, so its timeout is cancelled before the listener runs.
            handler.removeCallbacks(prepareTimeout);
            currentState = STATE_PREPARED;
            // A size of 0 keeps whatever size sizeHandler already set.
            if (width > 0 && height > 0) {
                videoWidth = width;
                videoHeight = height;
                requestLayout();
            }
            // Captured so the check below can tell whether the listener replaced or released the
            // engine.
            VideoViewCallbacks engine = player;
            if (preparedListener != null) {
                preparedListener.onPrepared(mp, width, height);
            }
            // The listener may have stopped or replaced the source.
            if (player == null || player != engine) {
                return;
            }
            // In PREPARED, seekTo goes straight to the engine and clears seekWhenPrepared.
            if (seekWhenPrepared != 0) {
                seekTo(seekWhenPrepared);
            }
            // Only a PLAYING target starts; any other target leaves the engine prepared, or paused
            // below.
            if (targetState == STATE_PLAYING) {
                start();
            } else if (player.isPlaying()) {
                // libVLC starts playing as soon as it opens.
                player.pause();
                currentState = STATE_PAUSED;
            }
        }
    };

    private final VideoViewCallbacks.VideoSizeListener sizeHandler = new VideoViewCallbacks.VideoSizeListener() {
        @Override
        public void onVideoSizeChanged(Object mp, int width, int height, int videoWidth, int videoHeight, int sarNum, int sarDen) {
            // Stored with no zero check; a 0 dimension makes onMeasure fall back to the offered
            // size.
            TordarelVideoView.this.videoWidth = videoWidth;
            TordarelVideoView.this.videoHeight = videoHeight;
            requestLayout();
            if (videoSizeListener != null) {
                videoSizeListener.onVideoSizeChanged(mp, width, height, videoWidth, videoHeight, sarNum, sarDen);
            }
        }
    };

    private final VideoViewCallbacks.CompletionListener completionHandler = new VideoViewCallbacks.CompletionListener() {
        @Override
        public void onCompletion(Object mp) {
            log("completion");
            // Clears the buffering timer, so a stall whose end was never reported cannot raise an
            // error after completion.
            handler.removeCallbacks(bufferingTimeout);
            currentState = STATE_COMPLETED;
            // With target COMPLETED, a reopen after a new surface prepares but does not start.
            targetState = STATE_COMPLETED;
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        }
    };

    /**
     * Always reports the error as handled to the engine; an error the caller's listener leaves
     * unhandled ends playback as completion, as android.widget.VideoView does.
     */
    private final VideoViewCallbacks.ErrorListener errorHandler = new VideoViewCallbacks.ErrorListener() {
        @Override
        public boolean onError(Object mp, int what, int extra, long position) {
            log("error " + what + "," + extra);
            // Both timers are cleared, so one failure raises one error and not a later timeout as
            // well.
            handler.removeCallbacks(prepareTimeout);
            handler.removeCallbacks(bufferingTimeout);
            // ERROR makes the view refuse playback calls; the engine object is kept until the next
            // open or release.
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            // A true from the caller's listener ends handling here; false, or no listener, falls
            // through to completion.
            if (errorListener != null && errorListener.onError(mp, what, extra, position)) {
                return true;
            }
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
            return true;
        }
    };

    /** Buffering start arms the buffering timeout and buffering end disarms it. */
    private final VideoViewCallbacks.InfoListener infoHandler = new VideoViewCallbacks.InfoListener() {
        @Override
        public boolean onInfo(Object mp, int what, int extra) {
            if (what == INFO_BUFFERING_START) {
                // Removing first restarts the timer, so each stall gets the full timeoutDuration,
                // such as 10000 ms from its own start.
                handler.removeCallbacks(bufferingTimeout);
                if (timeoutDuration > 0) {
                    handler.postDelayed(bufferingTimeout, timeoutDuration);
                }
            } else if (what == INFO_BUFFERING_END) {
                handler.removeCallbacks(bufferingTimeout);
            }
            // Without a listener the info counts as unhandled.
            return infoListener != null && infoListener.onInfo(mp, what, extra);
        }
    };

    private final VideoViewCallbacks.BufferingListener bufferingHandler = new VideoViewCallbacks.BufferingListener() {
        @Override
        public void onBufferingUpdate(Object mp, int percent) {
            // Read back by getBufferPercentage.
            bufferPercentage = percent;
        }
    };

    private final VideoViewCallbacks.OnSeekListener seekHandler = new VideoViewCallbacks.OnSeekListener() {
        @Override
        public void onSeekComplete(Object mp) {
            if (seekListener != null) {
                seekListener.onSeekComplete(mp);
            }
        }
    };

    /**
     * The engine follows the surface: attached when it is created, released (keeping the
     * position) when it is destroyed.
     */
    private final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Kept so openVideo can attach a surface that already exists.
            surfaceHolder = holder;
            // An engine opened before the surface existed gets its display now. With no engine,
            // the kept source reopens and preparedHandler replays seekWhenPrepared and
            // targetState.
            if (player != null) {
                player.setDisplay(holder);
            } else if (uri != null && autoPlayAfterSurfaceCreated) {
                openVideo();
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            surfaceHolder = null;
            if (player != null) {
                // Live sources keep no position and reopen from wherever the stream starts; a VOD
                // at 30000 ms reopens and seeks to 30000.
                if (isInPlaybackState() && !live) {
                    seekWhenPrepared = getCurrentPosition();
                }
                // targetState is left as is, so a source that was playing starts again once
                // surfaceCreated reopens it.
                releasePlayer();
            }
        }
    };
}
