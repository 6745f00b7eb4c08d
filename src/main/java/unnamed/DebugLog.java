/*
 * Static wrappers that write under one tag at three levels: trace at debug, log at info and mark
 * at warning.
 */
package unnamed;

import android.util.Log;

/** Short markers in the log that trace the start and the live screen (which object, which step). */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    /** A step together with the object it happened on (class and identity). */
    public static void trace(String step, Object target) {
        // The identity hash in hex tells instances apart even when a class overrides toString or
        // hashCode, giving for example "Player@1b2c3d".
        String who = target == null ? "null"
                : target.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(target));
        Log.d(TAG, step + " " + who);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    /** A point that should not be reached in normal use. */
    public static void mark(String point) {
        Log.w(TAG, point);
    }
}
