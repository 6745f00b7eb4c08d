/*
 * Wraps a LibVLC player behind the shared VideoViewCallbacks player interface and turns LibVLC
 * events into the same listener calls and info codes that NativePlayer produces. setDataSource
 * builds a Media and marks it pending. prepareAsync starts playback at once, and setDisplay
 * attaches the surface. The first video layout callback after that stores the frame size and
 * reports "prepared" through dispatchVideoLayout. Buffering is tracked in a flag: Buffering events
 * raise it, and the next Vout, Playing or PositionChanged event clears it and reports the end of
 * buffering.
 */
package android.media.ViviTV.player.widget;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IVLCVout;

/**
 * Listener fields are stored by the setters and read from LibVLC callbacks. The setters for
 * buffering, subtitles, stream type, wake mode, screen-on, surface and volume do nothing.
 */
public class LibVlcPlayer extends VideoViewCallbacks implements MediaPlayer.EventListener {
    public Media media;
    public int videoWidth;
    public OnPlayListener preparedListener;
    public CompletionListener completionListener;
    public ErrorListener errorListener;
    public VideoSizeListener videoSizeListener;
    public InfoListener infoListener;
    public OnSeekListener seekListener;

    public static final String UDP_PREFIX = "udp://";
    /**
     * Set by setDataSource and cleared by the first layout callback, so onPrepared fires at most
     * once per data source even though layout callbacks repeat.
     */
    public boolean mediaPending = false;
    /**
     * True between a Buffering event and the next Vout, Playing or PositionChanged event, so the
     * end-of-buffering code is reported once per buffering spell.
     */
    public boolean buffering = false;

    /**
     * videoWidth and videoHeight stay 0 until the first layout callback from the attached views.
     */
    public int videoHeight;
    public LibVLC libVlc;

    public MediaPlayer mediaPlayer;
    public IVLCVout videoOutput;

    public LibVlcPlayer(Context context) {
        // The LibVLC instance must exist before the MediaPlayer that is built on it, and it
        // carries the option list for the whole lifetime of this object.
        libVlc = new LibVLC(context, createVlcOptions());

        mediaPlayer = new MediaPlayer(libVlc);
        videoOutput = mediaPlayer.getVLCVout();

        // Without this registration onEvent never runs, and no error, completion or buffering
        // reports reach the listeners.
        mediaPlayer.setEventListener(this);
    }

    @Override
    public boolean isReady(Context context) {
        return true;
    }

    @Override
    public void setWakeMode(Context context, int mode) {
    }

    @Override
    public void setDataSource(Context context, String url, Map<String, String> headers) throws IllegalArgumentException, SecurityException, IllegalStateException {
        
        // UDP URLs are rewritten before parsing; a null url becomes an empty string here rather
        // than failing.
        String streamUrl = normalizeUdpUrl(url);
        media = new Media(libVlc, Uri.parse(streamUrl));
        
        if (mediaPlayer != null) {
            // The new Media replaces any earlier one on the same player; the player is not stopped
            // first.
            mediaPlayer.setMedia(media);
        }
        
        mediaPending = true;
    }

    @Override
    public String getDataSource() {
        try {
            // A null media and any exception while reading the URI both yield an empty string.
            return media != null ? media.getUri().toString() : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void setSubtitlePath(String subtitlePath) {
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setBufferingListener(BufferingListener bufferingListener) {
    }

    @Override
    public void setCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void setInfoListener(InfoListener infoListener) {
        this.infoListener = infoListener;
    }

    @Override
    public void setPreparedListener(OnPlayListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void setSeekListener(OnSeekListener seekListener) {
        this.seekListener = seekListener;
    }

    @Override
    public void setVideoSizeListener(VideoSizeListener sizeListener) {
        this.videoSizeListener = sizeListener;
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        // LibVLC has no separate prepare stage, so this starts playback directly. "Prepared" is
        // reported later from the layout callback, not when this returns.
        if (mediaPlayer != null) {
            mediaPlayer.play();
        }
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        // Attaches only when no views are attached, so later holders are ignored until releaseAll
        // detaches them.
        if (videoOutput != null && !videoOutput.areViewsAttached()) {
            videoOutput.setVideoSurface(surfaceHolder.getSurface(), surfaceHolder);
            videoOutput.attachViews(new IVLCVout.OnNewVideoLayoutListener() {
                @Override
                public void onNewVideoLayout(IVLCVout vout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
                    videoWidth = width;
                    videoHeight = height;

                    // Runs on every layout change, but dispatchVideoLayout only acts while a data
                    // source is still pending.
                    dispatchVideoLayout();
                }
            });
        }
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public Object getMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void start() throws IllegalStateException {
        // Skips play() when LibVLC already reports Playing, so a repeated start does not restart
        // the stream.
        if (null != mediaPlayer && mediaPlayer.getPlayerState() != Media.State.Playing) {
            mediaPlayer.play();
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        stopPlayer();
    }

    @Override
    public void pause() throws IllegalStateException {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void release() {
        releaseAll();
    }

    @Override
    public void reset() {
        stopPlayer();
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        // On non-seekable streams, such as live UDP, the seek is dropped without any report.
        if (mediaPlayer != null && mediaPlayer.isSeekable()) {
            mediaPlayer.setTime(msec);
        }
    }

    @Override
    public long getCurrentPosition() {
        // LibVLC reports time and length in milliseconds; 0 is returned once the player has been
        // released.
        return null != mediaPlayer ? mediaPlayer.getTime() : 0;
    }

    @Override
    public long getBufferedPosition() {
        // Buffered position is not available from this backend; NativePlayer also returns -1.
        return -1;
    }

    @Override
    public long getDuration() {
        return null != mediaPlayer ? mediaPlayer.getLength() : 0;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        // Other LibVLC event types, such as Paused or Stopped, are ignored.
        switch (event.type) {
            case MediaPlayer.Event.EncounteredError:
                onEncounteredError(event);
                break;
            case MediaPlayer.Event.EndReached:
                onEndReached();
                break;
            case MediaPlayer.Event.Vout:
                onVout();
                break;
            case MediaPlayer.Event.Playing:
                onPlaying();
                break;
            case MediaPlayer.Event.Buffering:
                onBuffering();
                break;
            case MediaPlayer.Event.PositionChanged:
                onPositionChanged();
                break;
        }
    }

    public final void onEncounteredError(MediaPlayer.Event event) {
        if (errorListener != null) {
            // The LibVLC event type is passed as the error code, and both extra values are 0,
            // whereas NativePlayer passes the current position.
            errorListener.onError(mediaPlayer, event.type, 0, 0);
        }
    }

    public final void onEndReached() {
        if (completionListener != null) {
            completionListener.onCompletion(mediaPlayer);
        }
    }

    public final void onBufferingEnd() {
        buffering = false;
        if (infoListener != null) {
            // -700002 is the code NativePlayer maps MEDIA_INFO_BUFFERING_END to, so listeners see
            // the same value from both backends.
            infoListener.onInfo(mediaPlayer, -700002, 0);
        }
    }

    public final void onBuffering() {
        buffering = true;
        if (infoListener != null) {
            // Each LibVLC Buffering event reports -700001 again (NativePlayer's buffering-start
            // code), so listeners may get it many times before one -700002.
            infoListener.onInfo(mediaPlayer, -700001, 0);
        }
    }

    public final void onVout() {
        // Vout, Playing and PositionChanged all mean frames are moving, and each closes an open
        // buffering spell.
        if (buffering) {
            onBufferingEnd();
        }
    }

    public final void onPlaying() {
        if (buffering) {
            onBufferingEnd();
        }
    }

    public final void onPositionChanged() {
        if (buffering) {
            onBufferingEnd();
        }
    }

    public final void dispatchVideoLayout() {
        if (mediaPending) {
            mediaPending = false;

            if (preparedListener != null) {
                // The size passed is what the layout callback just stored, so it is nonzero when
                // the layout reports a real frame.
                preparedListener.onPrepared(mediaPlayer, videoWidth, videoHeight);
            }

            if (infoListener != null) {
                // -700005 matches the code NativePlayer sends for
                // MEDIA_INFO_VIDEO_RENDERING_START.
                infoListener.onInfo(mediaPlayer, -700005, 0);
            }
        }
    }

    public final String normalizeUdpUrl(String url) {
        if (url == null) return "";

        if (!url.startsWith(UDP_PREFIX)) return url;
        // A URL that is only the prefix, or that already has '@' after it, is returned unchanged.
        if (url.length() <= UDP_PREFIX.length() || url.charAt(UDP_PREFIX.length()) == '@') return url;

        return String.format(Locale.CHINA, "%s@%s", UDP_PREFIX, url.substring(UDP_PREFIX.length()));
    }

    public final List<String> createVlcOptions() {
        List<String> options = new ArrayList<String>();

        // Network caching is given in milliseconds, so 5000 asks LibVLC to buffer about five
        // seconds of network input.
        options.add("--network-caching=" + 5000);
        options.add("--vout=android-display");
        options.add("--clock-jitter=0");
        options.add("--clock-synchro=0");
        options.add(new String(Base64.decode("LS1kZWludGVybGFjZT0x", Base64.DEFAULT)));
        // Hardware decoding is allowed for any decoder, and the codec choice points at Android
        // MediaCodec through the NDK.
        options.add("--avcodec-hw=any");
        options.add("--codec=mediacodec_ndk");

        return options;
    }

    public final void stopPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * Stops playback, then detaches views, then releases the player and LibVLC. Each field is nulled, so a
     * repeated call passes every null check and does nothing.
     */
    public final void releaseAll() {
        // Stop comes first so the player is idle before its views are detached, and the player is
        // released before the LibVLC instance it was built on.
        stopPlayer();
        if (videoOutput != null) {
            videoOutput.detachViews();
            videoOutput = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (libVlc != null) {
            libVlc.release();
            libVlc = null;
        }
        mediaPlayer = null;
    }
}
