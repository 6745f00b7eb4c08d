/*
 * Serialises the login result to JSON with Gson under one preferences key and reads it back. save
 * and load share KEY, and MainApp.preferences has to be set before either is called.
 */
package unnamed;

import android.media.ViviTV.MainApp;

import com.google.gson.Gson;

/** Keeps the last login result (as JSON in MainApp.preferences, "savedLogin") across launches. */
public final class LoginInfoStore {
    private static final String KEY = "savedLogin";

    private LoginInfoStore() {
    }

    /** Saves the result; a null result removes the saved one. commitNow writes before returning. */
    public static void save(ActiveInfo info, boolean commitNow) {
        android.content.SharedPreferences.Editor editor = MainApp.preferences.edit();
        if (info == null) {
            editor.remove(KEY);
        } else {
            editor.putString(KEY, new Gson().toJson(info));
        }
        if (commitNow) {
            // commit writes to storage before returning; apply returns at once and writes in the
            // background.
            editor.commit();
        } else {
            editor.apply();
        }
    }

    /** The saved result, or null. */
    public static ActiveInfo load() {
        String json = MainApp.preferences.getString(KEY, null);
        // When no string is saved, this returns null without parsing.
        return json == null ? null : new Gson().fromJson(json, ActiveInfo.class);
    }
}
