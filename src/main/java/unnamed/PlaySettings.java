/*
 * Returns the last-played episode of a video by asking RecordManager for its play record. One
 * instance serves the whole app.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.persistent.VodRecode;

/** Per-video play settings: the episode a video last played (its play record's index). */
public class PlaySettings {
    private static PlaySettings instance;
    public final Context context;

    private PlaySettings(Context context) {
        this.context = context;
    }

    public static synchronized PlaySettings getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton never holds an activity.
            instance = new PlaySettings(context.getApplicationContext());
        }
        return instance;
    }

    /** The episode index of the video's play record (type 3); 0 without one. */
    public int getPlayIndex(String vodId) {
        // Only type 3 records count here; a video without one starts at episode 0.
        VodRecode record = RecordManager.getInstance(context).findRecode(vodId, 3);
        return record == null ? 0 : record.getEpisodeIndex();
    }
}
