/*
 * Looks up theme attributes for code that needs a resource id.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

/** Reads values of the current theme. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The resource id the theme gives the attribute attr, or 0 when the theme doesn't set it. */
    public static int resolveResourceId(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Passing true follows attribute references to the final value; a literal value such as a
        // plain colour leaves resourceId at 0.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId;
    }
}
