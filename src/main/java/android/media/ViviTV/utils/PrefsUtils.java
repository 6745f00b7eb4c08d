/*
 * Writes one boolean with apply(), which updates the preferences at once and saves to disk in the
 * background.
 */
package android.media.ViviTV.utils;

import android.media.ViviTV.MainApp;

/** Flags saved in the app's preferences (MainApp.preferences) without a context at hand. */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static void putBoolean(String key, boolean value) {
        MainApp.preferences.edit().putBoolean(key, value).apply();
    }
}
