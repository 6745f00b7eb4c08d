/*
 * Writes a debug line to logcat under the simple name of the given class, e.g. "LoginInfoStore".
 */
package unnamed;

import android.util.Log;

/** Debug log lines tagged with the calling class. */
public final class Logger {
    private Logger() {
    }

    public static void log(Class<?> owner, String message) {
        Log.d(owner.getSimpleName(), message);
    }
}
