/*
 * A lazily created singleton whose getters read MainApp.preferences on every call, so they always
 * give the current saved values. Only reportInterval is held in memory. The preferences must exist
 * before any getter runs.
 */
package unnamed;

import android.media.ViviTV.MainApp;

/**
 * The account page's configuration: how many devices may use one account at a time, the contact
 * way shown to the user and which account dates are shown. Kept in MainApp.preferences under
 * "maxLoginDevices", "contactWay", "showStartDate" and "showEndDate".
 */
public class AppConfig {
    private static AppConfig instance;
    /** How often (ms) the playback diagnostics report is sent while reporting is on; PlaybackTracker takes at least 5000. */
    public int reportInterval = PlaybackTracker.DEFAULT_INTERVAL_MS;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public int getMaxLoginDevices() {
        // When a key is missing, the defaults are one device, an empty contact way, and both dates
        // shown.
        return MainApp.preferences.getInt("maxLoginDevices", 1);
    }

    public String getContactWay() {
        return MainApp.preferences.getString("contactWay", "");
    }

    public boolean isStartDateVisible() {
        return MainApp.preferences.getBoolean("showStartDate", true);
    }

    public boolean isEndDateVisible() {
        return MainApp.preferences.getBoolean("showEndDate", true);
    }
}
