/*
 * A lazy singleton that reads the tip flag and the play timeout from the app's shared preferences
 * on every call, so values saved there show up at once.
 */
package unnamed;

import android.media.ViviTV.MainApp;

/** Start and playback timeouts and the splash tip, as the saved global config sets them. */
public final class TimeoutConfig {
    /** The settings read from preferences; tip shown unless the config hides it. */
    public static final class Settings {
        private final boolean tipVisible;
        /**
         * Zero or less means no timeout was configured.
         */
        private final int playTimeoutMs;

        Settings(boolean tipVisible, int playTimeoutMs) {
            this.tipVisible = tipVisible;
            this.playTimeoutMs = playTimeoutMs;
        }

        public boolean isTipVisible() {
            return tipVisible;
        }
    }

    public static TimeoutConfig instance;

    private TimeoutConfig() {
    }

    public static synchronized TimeoutConfig getInstance() {
        if (instance == null) {
            instance = new TimeoutConfig();
        }
        return instance;
    }

    /** Null until the app's preferences exist. */
    public Settings getSettings() {
        if (MainApp.preferences == null) {
            return null;
        }
        // When the keys are missing, the tip is shown and the timeout is 0.
        return new Settings(MainApp.preferences.getBoolean("tipVisible", true), MainApp.preferences.getInt("playTimeout", 0));
    }

    /** The configured play timeout in ms, or fallback when none is set. */
    public int getTimeout(int fallback) {
        Settings settings = getSettings();
        // For example, getTimeout(15000) gives 15000 while playTimeout is 0 or the preferences
        // aren't ready, and gives 8000 once playTimeout is 8000.
        return settings == null || settings.playTimeoutMs <= 0 ? fallback : settings.playTimeoutMs;
    }
}
