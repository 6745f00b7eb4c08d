/*
 * Wraps one private SharedPreferences file behind static string and int getters and setters. Each
 * call looks the file up again by name, and writes go through apply, so they never block the
 * caller.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small saved values of the settings screens (user registration, hotel id, area, splash display
 * time, server address) in their own preferences file.
 */
public final class PrefsStore {
    private static final String FILE = "prefs_store";

    private PrefsStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** The saved text, or "" when none. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // later get in the same process already sees the value.
        prefs(context).edit().putString(key, value).apply();
    }

    /** The saved number, or 0 when none. */
    public static int getInt(Context context, String key) {
        // A missing key and a saved 0 read the same, so callers cannot tell them apart.
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
