/*
 * Two independent static helpers: one reads the installed version name, the other runs MainApp's
 * preparation and then sets its ready flag.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.ViviTV.MainApp;

/** The app's version and the device state the start prepares. */
public final class AppInfo {
    private AppInfo() {
    }

    /** versionName of the installed package, or "" if it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A package without a versionName and a failed lookup both give an empty string, so
            // callers never get null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Takes the device id (MainApp.prepare) and records whether the device state is ready. */
    public static void syncDeviceState(Context context, boolean ready) {
        MainApp.prepare();
        MainApp.deviceReady = ready;
    }
}
