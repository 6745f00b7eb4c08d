// Stands in for libVLC (org.videolan.libvlc, native libraries that cannot load under Robolectric):
// only the members LibVlcPlayer calls, playing through android.media.MediaPlayer.
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A libVLC instance. The options configure libVLC's own modules (caching, vout, codecs) and have
 * no platform counterpart, so they are not applied. Releasing it releases the platform players of
 * the MediaPlayers made on it.
 */
public class LibVLC {
    final Context context;
    final List<android.media.MediaPlayer> players = new ArrayList<>();

    /**
     * Unlike libVLC's constructor, this loads no native libraries.
     */
    public LibVLC(Context context, List<String> options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void release() {
        for (android.media.MediaPlayer player : players) {
            player.release();
        }
        players.clear();
    }
}
