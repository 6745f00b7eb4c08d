/*
 * Reads the orientation from the context's current configuration, so it reflects whatever
 * configuration those resources currently hold.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/** Facts about the screen. */
public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** Whether the screen is in landscape orientation now. */
    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
