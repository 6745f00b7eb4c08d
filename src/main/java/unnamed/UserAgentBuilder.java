/*
 * Builds the player's own User-Agent from the app name, version and device fields; for example,
 * "Player" and "2.1" give "Player/2.1 (Linux; Android <release>; <model>)".
 */
package unnamed;

import android.os.Build;

/** The User-Agent the player sends when the app's own one is wanted: app name/version (Android release; model). */
public final class UserAgentBuilder {
    private UserAgentBuilder() {
    }

    public static String build(String appName, String appVersion) {
        return appName + "/" + appVersion + " (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
