/*
 * Maps a picture scale mode to its shown text from string resources; any mode other than the three
 * named ones, ORIGINAL_PROPORTION included, gets the original-proportion text.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;

/** The text shown for a picture scale mode. */
public final class LabelHelper {
    private LabelHelper() {
    }

    public static String getLabel(Context context, ScaleMode mode) {
        // mode must not be null: a switch on a null enum throws NullPointerException.
        switch (mode) {
            case ORIGINAL_SIZE:
                return context.getString(R.string.original_size);
            case FULL_SCREEN:
                return context.getString(R.string.full_screen);
            case FULL_FILL:
                return context.getString(R.string.full_fill);
            default:
                return context.getString(R.string.original_proportion);
        }
    }
}
