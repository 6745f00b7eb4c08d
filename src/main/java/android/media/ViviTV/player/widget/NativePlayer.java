/*
 * Adapts android.media.MediaPlayer to the shared VideoViewCallbacks player interface. Each caller
 * listener is stored in a field, and the matching setter registers one of the internal adapter
 * listeners with the platform player. When the platform player calls an adapter, it reads the
 * current field and forwards the event in the shared shape. Buffering-start, buffering-end and
 * rendering-start info codes are translated to -700001, -700002 and -700005, the same values
 * LibVlcPlayer reports. The other calls pass straight to the platform player whenever it is not
 * null.
 */
package android.media.ViviTV.player.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Map;

public class NativePlayer extends VideoViewCallbacks {
    /**
     * Created in the constructor and never reassigned here, so the null checks below only matter
     * if a subclass clears it.
     */
    public MediaPlayer player = null;
    public InfoListener infoListener = null;
    public CompletionListener completionListener = null;
    public OnPlayListener preparedListener = null;
    public BufferingListener bufferingListener = null;
    public OnSeekListener seekListener = null;
    public ErrorListener errorListener = null;
    public VideoSizeListener videoSizeListener = null;

    public NativePlayer() {
        super();

        player = new MediaPlayer();
    }

    /**
     * The platform callback supplies width and height. The shared listener gets them twice, once
     * from the callback arguments and once read back from the player, with 0 for both aspect-ratio
     * terms.
     */
    public MediaPlayer.OnVideoSizeChangedListener internalVideoSizeListener = new MediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
            if (videoSizeListener != null) {
                videoSizeListener.onVideoSizeChanged(mp, width, height, mp.getVideoWidth(), mp.getVideoHeight(), 0, 0);
            }
        }
    };

    public MediaPlayer.OnInfoListener internalInfoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            // With no listener set, the adapter returns false, telling MediaPlayer the info was
            // not handled.
            if (null != infoListener) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    what = -700001;
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    what = -700002;
                }

                // This check runs after the buffering remapping, and the remapped values are
                // negative, so they cannot match the rendering-start constant.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    return infoListener.onInfo(mp, -700005, extra);
                }

                return infoListener.onInfo(mp, what, extra);
            }

            return false;
        }
    };

    public MediaPlayer.OnCompletionListener internalCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (null != completionListener) {
                completionListener.onCompletion(mp);
            }
        }
    };

    public MediaPlayer.OnErrorListener internalErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (null != errorListener) {
                // The playback position at the time of the error is passed as the fourth argument;
                // LibVlcPlayer passes 0 here.
                return errorListener.onError(mp, what, extra, mp.getCurrentPosition());
            }

            return false;
        }
    };

    public MediaPlayer.OnPreparedListener internalPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            if (null != preparedListener) {
                // The video size read at prepare time may still be 0 for streams whose size is
                // only known after decoding begins.
                preparedListener.onPrepared(mp, mp.getVideoWidth(), mp.getVideoHeight());
            }
        }
    };

    public MediaPlayer.OnBufferingUpdateListener internalBufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int i) {
            if (null != bufferingListener) {
                bufferingListener.onBufferingUpdate(mp, i);
            }
        }
    };

    public MediaPlayer.OnSeekCompleteListener internalSeekListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            if (null != seekListener) {
                seekListener.onSeekComplete(mp);
            }
        }
    };

    @Override
    public void setWakeMode(Context context, int mode) {
        if (player != null) {
            player.setWakeMode(context, mode);
        }
    }

    @Override
    public void setDataSource(Context context, String url, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
        // The inherited context and dataSource fields are stored, and getDataSource returns the
        // url from here.
        this.context = context;

        if (player != null) {
            this.dataSource = url;
            // Headers are built by buildHeaders from the url and the caller's map before the
            // platform player receives them.
            player.setDataSource(context, Uri.parse(dataSource), buildHeaders(dataSource, headers));
        }
    }

    @Override
    public String getDataSource() {
        return dataSource;
    }

    /**
     * Returns false only when extra is MEDIA_ERROR_IO or MEDIA_ERROR_TIMED_OUT; what is not
     * consulted. For example, extra = MEDIA_ERROR_IO gives false, and any other extra gives true.
     */
    public static boolean isRecoverableError(int what, int extra) {
        return extra != MediaPlayer.MEDIA_ERROR_IO &&
                extra != MediaPlayer.MEDIA_ERROR_TIMED_OUT;
    }

    @Override
    public void setSubtitlePath(String subtitlePath) {

    }

    @Override
    public void setAudioStreamType(int streamtype) {
        if (player != null) {
            player.setAudioStreamType(streamtype);
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        if (player != null) {
            player.setScreenOnWhilePlaying(screenOn);
        }
    }

    @Override
    public void setBufferingListener(BufferingListener bufferingListener) {
        // Because the adapter reads the field on each callback, calling a setter again just swaps
        // the target; passing null stops forwarding while the adapter stays registered.
        this.bufferingListener = bufferingListener;
        player.setOnBufferingUpdateListener(internalBufferingListener);
    }

    @Override
    public void setCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
        player.setOnCompletionListener(internalCompletionListener);
    }

    @Override
    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
        player.setOnErrorListener(internalErrorListener);
    }

    @Override
    public void setInfoListener(InfoListener infoListener) {
        this.infoListener = infoListener;
        player.setOnInfoListener(internalInfoListener);
    }

    @Override
    public void setPreparedListener(OnPlayListener preparedListener) {
        this.preparedListener = preparedListener;
        player.setOnPreparedListener(internalPreparedListener);
    }

    @Override
    public void setSeekListener(OnSeekListener seekListener) {
        this.seekListener = seekListener;
        player.setOnSeekCompleteListener(internalSeekListener);
    }

    @Override
    public void setVideoSizeListener(VideoSizeListener sizeListener) {
        this.videoSizeListener = sizeListener;
        player.setOnVideoSizeChangedListener(internalVideoSizeListener);
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (player != null) {
            // Completes asynchronously; onPrepared arrives later through internalPreparedListener
            // on the player's callback thread.
            player.prepareAsync();
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public Object getMediaPlayer() {
        if (player != null) {
            return player;
        }
        return null;
    }

    @Override
    public boolean isReady(Context context) {
        return player != null;
    }

    @Override
    public boolean isPlaying() {
        if (player != null) {
            try {
                // MediaPlayer throws IllegalStateException in states such as released or error;
                // that is logged and reported as not playing.
                return player.isPlaying();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    @Override
    public void start() throws IllegalStateException {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void release() {
        if (player != null) {
            // The player field is not cleared here, so later calls still reach the released
            // platform player.
            player.release();
        }
    }

    @Override
    public void reset() {
        if (player != null) {
            int h = player.getVideoHeight();
        }
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        if (player != null) {
            // MediaPlayer.seekTo takes an int, so the position is narrowed; values above
            // Integer.MAX_VALUE ms wrap.
            player.seekTo((int) msec);
        }
    }

    @Override
    public long getCurrentPosition() {
        if (player != null) {
            // MediaPlayer positions and durations are int milliseconds, widened to long for the
            // shared interface.
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getBufferedPosition() {
        // This backend does not expose a buffered position; -1 is returned as in LibVlcPlayer.
        return -1;
    }

    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    @Override
    public int getVideoHeight() {
        if (player != null) {
            return player.getVideoHeight();
        }
        return 0;
    }

    @Override
    public int getVideoWidth() {
        if (player != null) {
            return player.getVideoWidth();
        }
        return 0;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            player.setVolume(leftVolume, rightVolume);
        }
    }
}
