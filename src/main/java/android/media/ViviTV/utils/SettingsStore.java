/*
 * Saves one boolean with apply(): readers see it at once, and the disk write follows in the
 * background.
 */
package android.media.ViviTV.utils;

import android.media.ViviTV.MainApp;

/** Flags saved in the app's shared preferences (MainApp.preferences). */
public final class SettingsStore {
    private SettingsStore() {
    }

    public static void putBoolean(String key, boolean value) {
        MainApp.preferences.edit().putBoolean(key, value).apply();
    }
}
