/*
 * Reads the app's label and version name from the package manager through MainApp's context on
 * each call; nothing is cached.
 */
package android.media.ViviTV.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.ViviTV.MainApp;

/** The app's own name and version, for the player's User-Agent. */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getAppName() {
        return MainApp.getContext().getApplicationInfo().loadLabel(MainApp.getContext().getPackageManager()).toString();
    }

    /** The version name, "" when the package manager does not know it. */
    public static String getAppVersion() {
        try {
            PackageInfo info = MainApp.getContext().getPackageManager().getPackageInfo(MainApp.getContext().getPackageName(), 0);
            // A package can lack a version name, which also comes back as an empty string, so
            // callers never get null.
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
