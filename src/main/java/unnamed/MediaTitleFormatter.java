/*
 * Turns a scale mode into its string resource, returning an empty string for null or for any mode
 * without a text of its own.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;

/** The title of a picture scale mode (ScaleMode) as the settings show it. */
public final class MediaTitleFormatter {
    private MediaTitleFormatter() {
    }

    public static String format(Context context, ScaleMode mode) {
        // Unlike LabelHelper, null is handled here instead of reaching the switch, which would
        // throw on it.
        if (mode == null) {
            return "";
        }
        switch (mode) {
            case ORIGINAL_SIZE:
                return context.getString(R.string.original_size);
            case ORIGINAL_PROPORTION:
                return context.getString(R.string.original_proportion);
            case FULL_SCREEN:
                return context.getString(R.string.full_screen);
            case FULL_FILL:
                return context.getString(R.string.full_fill);
            // Reached only by a ScaleMode constant not listed above.
            default:
                return "";
        }
    }
}
