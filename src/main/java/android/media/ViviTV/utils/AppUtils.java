/*
 * Restarts the whole app through its own launcher intent, using the application context from
 * MainApp, so it can be called from anywhere.
 */
package android.media.ViviTV.utils;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.MainApp;

/** App-wide actions. */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Starts the app anew from its launcher screen, on a fresh task so that the screens on top are
     * gone; with resetState the state of the last launch is cleared first.
     */
    public static void restartApp(boolean resetState) {
        Context context = MainApp.getAppContext();
        // The reset happens before the intent lookup, so it still takes place when no launch
        // intent is found and nothing restarts.
        if (resetState) {
            MainApp.resetState();
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
