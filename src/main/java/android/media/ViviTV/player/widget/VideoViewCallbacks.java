/*
 * Defines the abstract engine the view drives and the listener interfaces engines call back
 * through. Concrete engines implement every abstract method and carry the public fields. The view
 * sets userAgent and the listeners, then calls setDataSource, setDisplay and prepareAsync, and
 * later start, pause, seekTo, stop and release. Every listener except OnInfoListener receives the
 * engine's own player object as mp. buildHeaders is the one concrete helper and merges request
 * headers for HTTP sources.
 */
package android.media.ViviTV.player.widget;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The back-end API of TordarelVideoView: one player engine (NativePlayer for the platform
 * MediaPlayer, LibVlcPlayer for libVLC) behind the calls the view makes, plus the listener types
 * the back ends report through. The player object handed to each listener is the engine's own
 * player (getMediaPlayer()).
 */
public abstract class VideoViewCallbacks {
    /** Buffer bounds for the VOD ExoPlayer back end, ExoPlayer's DefaultLoadControl values. */
    public static final int DEFAULT_MAX_BUFFER_MS = 50000;
    public static final int DEFAULT_MIN_BUFFER_MS = 50000;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 2500;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000;

    /** Buffer bounds for the live ExoPlayer back end, ExoPlayer's DefaultLoadControl values. */
    public static final int DEFAULT_EXO_MAX_BUFFER_MS = 50000;
    public static final int DEFAULT_EXO_MIN_BUFFER_MS = 50000;
    public static final int DEFAULT_EXO_BUFFER_FOR_PLAYBACK_MS = 2500;
    public static final int DEFAULT_EXO_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 5000;

    public Context context;
    public String dataSource;
    /** Sent as the User-Agent header of HTTP sources when set; the view fills it before opening. */
    public String userAgent;

    public interface OnPlayListener {
        void onPrepared(Object mp, int width, int height);
    }

    public interface CompletionListener {
        void onCompletion(Object mp);
    }

    /** Returns true when the info was handled. */
    public interface InfoListener {
        boolean onInfo(Object mp, int what, int extra);
    }

    /** position is the playback position when the error happened. Returns true when handled. */
    public interface ErrorListener {
        boolean onError(Object mp, int what, int extra, long position);
    }

    public interface OnSeekListener {
        void onSeekComplete(Object mp);
    }

    /** The seek listener as the view's callers name it. */
    public interface SeekListener extends OnSeekListener {
    }

    public interface BufferingListener {
        void onBufferingUpdate(Object mp, int percent);
    }

    public interface VideoSizeListener {
        void onVideoSizeChanged(Object mp, int width, int height, int videoWidth, int videoHeight, int sarNum, int sarDen);
    }

    /** Player events of the view (open, timeouts) for logging: name, type and an extra value. */
    public interface OnInfoListener {
        /**
         * Unlike the other listeners, this one receives the engine wrapper itself and not its
         * player object.
         */
        void onPlayerEvent(VideoViewCallbacks player, String name, String type, Object extra);
    }

    /**
     * Headers for opening url: the given ones plus the User-Agent, for HTTP(S) sources only.
     * Other schemes (files, udp, rtsp) get null, since they carry no headers.
     */
    public Map<String, String> buildHeaders(String url, Map<String, String> headers) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return null;
        }
        // A new map on every call, so the caller's headers are never modified.
        Map<String, String> result = new HashMap<>();
        if (headers != null) {
            result.putAll(headers);
        }
        // A User-Agent the caller already gave wins: headers {User-Agent: A} with userAgent B keep
        // A. The key match is exact, so a lowercase user-agent entry does not stop User-Agent from
        // being added.
        if (userAgent != null && !result.containsKey("User-Agent")) {
            result.put("User-Agent", userAgent);
        }
        return result;
    }

    public abstract void setWakeMode(Context context, int mode);

    public abstract void setDataSource(Context context, String url, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    public abstract String getDataSource();

    public abstract void setSubtitlePath(String subtitlePath);

    public abstract void setAudioStreamType(int streamtype);

    public abstract void setScreenOnWhilePlaying(boolean screenOn);

    public abstract void setBufferingListener(BufferingListener bufferingListener);

    public abstract void setCompletionListener(CompletionListener completionListener);

    public abstract void setErrorListener(ErrorListener errorListener);

    public abstract void setInfoListener(InfoListener infoListener);

    public abstract void setPreparedListener(OnPlayListener preparedListener);

    public abstract void setSeekListener(OnSeekListener seekListener);

    public abstract void setVideoSizeListener(VideoSizeListener sizeListener);

    /**
     * The view arms its prepare timeout only after this returns, and then waits for a prepared or
     * error callback.
     */
    public abstract void prepareAsync() throws IllegalStateException;

    public abstract void setDisplay(SurfaceHolder holder);

    public abstract void setSurface(Surface surface);

    /**
     * The object the listeners receive as mp; the view passes it on in error reports and casts it
     * for the rate control.
     */
    public abstract Object getMediaPlayer();

    public abstract boolean isReady(Context context);

    public abstract boolean isPlaying();

    public abstract void start() throws IllegalStateException;

    public abstract void stop() throws IllegalStateException;

    public abstract void pause() throws IllegalStateException;

    /**
     * After this the view drops its reference and makes no further calls on the engine.
     */
    public abstract void release();

    public abstract void reset();

    /**
     * msec is in milliseconds.
     */
    public abstract void seekTo(long msec) throws IllegalStateException;

    public abstract long getCurrentPosition();

    /** -1 when the engine does not track it. */
    public abstract long getBufferedPosition();

    public abstract long getDuration();

    public abstract int getVideoHeight();

    public abstract int getVideoWidth();

    public abstract void setVolume(float leftVolume, float rightVolume);
}
