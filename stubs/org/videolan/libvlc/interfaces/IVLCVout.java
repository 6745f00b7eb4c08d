// Stands in for libVLC (org.videolan.libvlc, native libraries that cannot load under Robolectric):
// only the members LibVlcPlayer calls, playing through android.media.MediaPlayer.
package org.videolan.libvlc.interfaces;

import android.view.Surface;
import android.view.SurfaceHolder;

/** The video output of a player: the surface it draws on and the listener told its layout. */
public interface IVLCVout {
    interface OnNewVideoLayoutListener {
        void onNewVideoLayout(IVLCVout vlcVout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen);
    }

    /**
     * libVLC's IVLCVout also has members such as setWindowSize and addCallback, which are absent
     * here.
     */
    void setVideoSurface(Surface videoSurface, SurfaceHolder surfaceHolder);

    void attachViews(OnNewVideoLayoutListener onNewVideoLayoutListener);

    void detachViews();

    boolean areViewsAttached();
}
