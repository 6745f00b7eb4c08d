/*
 * Classifies a player error by its what and extra codes, with one static test and no state. A
 * server-died what counts whatever extra is; otherwise extra alone decides.
 */
package android.media.ViviTV.player.widget;

import android.media.MediaPlayer;

/**
 * Tells whether a player error points at the hardware decoder, so that playback can retry with
 * soft decoding. Network errors and the view's timeouts (-700004, -700006) are not decoder errors.
 */
public class DecodeErrorChecker {

    /**
     * A decoder failure shows up as the media server dying, an unsupported or malformed stream,
     * or the native UNKNOWN_ERROR (Integer.MIN_VALUE) that a failing codec reports as extra.
     */
    public static boolean isHardwareDecodeError(int what, int extra) {
        return what == MediaPlayer.MEDIA_ERROR_SERVER_DIED
                || extra == MediaPlayer.MEDIA_ERROR_UNSUPPORTED
                || extra == MediaPlayer.MEDIA_ERROR_MALFORMED
                || extra == Integer.MIN_VALUE;
    }
}
