// Stands in for libVLC (org.videolan.libvlc, native libraries that cannot load under Robolectric):
// only the members LibVlcPlayer calls, playing through android.media.MediaPlayer.
package org.videolan.libvlc;

import android.net.Uri;

/** A source to play, given by its URI. */
public class Media {
    /** Player states, with libVLC's values. */
    public static class State {
        public static final int NothingSpecial = 0;
        public static final int Opening = 1;
        public static final int Playing = 3;
        public static final int Paused = 4;
        public static final int Stopped = 5;
        public static final int Ended = 6;
        public static final int Error = 7;
    }

    private final Uri uri;

    /**
     * libVlc is ignored here, while libVLC's Media builds a native media object on it.
     */
    public Media(LibVLC libVlc, Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
