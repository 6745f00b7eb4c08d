// Stands in for libVLC (org.videolan.libvlc, native libraries that cannot load under Robolectric):
// only the members LibVlcPlayer calls, playing through android.media.MediaPlayer.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.videolan.libvlc.interfaces.IVLCVout;

import java.io.IOException;

/**
 * Plays a Media through the platform player and reports libVLC's events on the looper it was made
 * on. As in libVLC, play() opens and starts the media, getPosition()/setPosition() are fractions
 * of the length and getTime() is the current time in ms. The video output reports the video
 * layout once the media is open and views are attached.
 */
public class MediaPlayer {
    public static class Event {
        public static final int Buffering = 0x103;
        public static final int Playing = 0x104;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public static final int PositionChanged = 0x10c;
        public static final int Vout = 0x112;

        /**
         * Only the type is carried; libVLC's events also carry values, such as getBuffering() for
         * the buffering percentage, which this stub never provides.
         */
        public final int type;

        Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    private final LibVLC libVlc;
    private final android.media.MediaPlayer player = new android.media.MediaPlayer();
    private final VideoOutput videoOutput = new VideoOutput();
    private final Handler handler;
    private Media media;
    private EventListener eventListener;
    private int state = Media.State.NothingSpecial;
    private boolean opened = false;

    public MediaPlayer(LibVLC libVlc) {
        this.libVlc = libVlc;
        libVlc.players.add(player);
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());

        player.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                mp.start();
                state = Media.State.Playing;
                post(Event.Playing);
                videoOutput.onVideoReady(mp.getVideoWidth(), mp.getVideoHeight());
            }
        });
        player.setOnVideoSizeChangedListener(new android.media.MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(android.media.MediaPlayer mp, int width, int height) {
                videoOutput.onVideoSize(width, height);
            }
        });
        player.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                state = Media.State.Ended;
                post(Event.EndReached);
            }
        });
        player.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
                state = Media.State.Error;
                post(Event.EncounteredError);
                return true;
            }
        });
        player.setOnSeekCompleteListener(new android.media.MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(android.media.MediaPlayer mp) {
                post(Event.PositionChanged);
            }
        });
        // Playback moving on again after a stall is what libVLC reports as a position change.
        player.setOnInfoListener(new android.media.MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(android.media.MediaPlayer mp, int what, int extra) {
                if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    post(Event.Buffering);
                } else if (what == android.media.MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    post(Event.PositionChanged);
                }
                return true;
            }
        });
    }

    private void post(final int type) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (eventListener != null) {
                    eventListener.onEvent(new Event(type));
                }
            }
        });
    }

    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    public IVLCVout getVLCVout() {
        return videoOutput;
    }

    public void setMedia(Media media) {
        if (opened) {
            stop();
        }
        this.media = media;
    }

    /** Opens the media (buffering until it is ready, then playing), or resumes it. */
    public void play() {
        if (media == null) {
            return;
        }
        if (state == Media.State.Error) {
            player.reset();
            opened = false;
        }
        if (!opened) {
            opened = true;
            state = Media.State.Opening;
            try {
                player.setDataSource(libVlc.context, media.getUri());
                player.prepareAsync();
                post(Event.Buffering);
            } catch (IOException | RuntimeException e) {
                state = Media.State.Error;
                post(Event.EncounteredError);
            }
        } else if (state == Media.State.Paused || state == Media.State.Ended) {
            player.start();
            state = Media.State.Playing;
            post(Event.Playing);
        }
    }

    /**
     * No event is posted, while libVLC reports a Paused event; a pause in any state but Playing
     * does nothing.
     */
    public void pause() {
        if (state == Media.State.Playing) {
            player.pause();
            state = Media.State.Paused;
        }
    }

    /** Closes the media; the next play() opens it again from the start. */
    public void stop() {
        if (opened) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // Still opening: reset below drops it all the same.
            }
            player.reset();
            opened = false;
        }
        // No Stopped event is posted here, while libVLC reports one when playback stops.
        videoOutput.ready = false;
        state = Media.State.Stopped;
    }

    /** Frees the platform player; this MediaPlayer is not used again. */
    public void release() {
        libVlc.players.remove(player);
        player.release();
    }

    public boolean isPlaying() {
        return state == Media.State.Playing;
    }

    public int getPlayerState() {
        return state;
    }

    private boolean hasPosition() {
        return state == Media.State.Playing || state == Media.State.Paused || state == Media.State.Ended;
    }

    public boolean isSeekable() {
        return hasPosition() && player.getDuration() > 0;
    }

    /** position is a fraction of the length, from 0 to 1. */
    public void setPosition(float position) {
        if (hasPosition()) {
            player.seekTo((int) (position * player.getDuration()));
        }
    }

    public float getPosition() {
        // Gives 0 outside Playing, Paused and Ended or while the length is unknown, where libVLC
        // gives -1 when there is no media.
        if (!hasPosition() || player.getDuration() <= 0) {
            return 0f;
        }
        return (float) player.getCurrentPosition() / player.getDuration();
    }

    public long getTime() {
        // Also 0 outside those states, where libVLC gives -1 when there is no media.
        return hasPosition() ? player.getCurrentPosition() : 0;
    }

    /** time in ms from the start. */
    public void setTime(long time) {
        if (hasPosition()) {
            player.seekTo((int) time);
        }
    }

    /** The length of the media in ms, 0 before it is known. */
    public long getLength() {
        return hasPosition() ? Math.max(0, player.getDuration()) : 0;
    }

    /** Draws on the attached surface and reports the video layout to the attached listener. */
    private class VideoOutput implements IVLCVout {
        private Surface surface;
        private SurfaceHolder surfaceHolder;
        private OnNewVideoLayoutListener layoutListener;
        private boolean ready = false;
        private int width;
        private int height;

        @Override
        public void setVideoSurface(Surface videoSurface, SurfaceHolder holder) {
            surface = videoSurface;
            surfaceHolder = holder;
        }

        @Override
        public void attachViews(OnNewVideoLayoutListener listener) {
            layoutListener = listener;
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            } else {
                player.setSurface(surface);
            }
            if (ready) {
                postLayout();
            }
        }

        @Override
        public void detachViews() {
            layoutListener = null;
            player.setDisplay(null);
        }

        @Override
        public boolean areViewsAttached() {
            return layoutListener != null;
        }

        void onVideoReady(int videoWidth, int videoHeight) {
            ready = true;
            width = videoWidth;
            height = videoHeight;
            postLayout();
        }

        void onVideoSize(int videoWidth, int videoHeight) {
            width = videoWidth;
            height = videoHeight;
            if (ready) {
                postLayout();
            }
        }

        private void postLayout() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (layoutListener != null) {
                        // The visible size always equals the full size and the sample aspect ratio
                        // is always 1:1, while libVLC reports the video's own visible area and
                        // aspect; the Vout event follows only when a listener is attached.
                        layoutListener.onNewVideoLayout(VideoOutput.this, width, height, width, height, 1, 1);
                        post(Event.Vout);
                    }
                }
            });
        }
    }
}
