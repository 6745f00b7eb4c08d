/*
 * Picks startForegroundService from Android 8 (API 26) on; a service started that way must call
 * startForeground soon after, or the system raises an error.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/** Starts a service the way the running Android version allows. */
public final class ServiceStarter {
    private ServiceStarter() {
    }

    public static void start(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
