/*
 * Holds a date string and that day's matches; the match list starts as an empty list rather than
 * null.
 */
package unnamed;

import android.media.ViviTV.model.LeagueMatchItem;

import java.util.ArrayList;
import java.util.List;

/** One day of the match schedule: its date (yyyy-MM-dd) and the matches played on it. */
public class MatchSchedule {
    private String date;
    private List<LeagueMatchItem> matches = new ArrayList<>();

    public String getDate() {
        return date;
    }

    public List<LeagueMatchItem> getMatches() {
        return matches;
    }
}
