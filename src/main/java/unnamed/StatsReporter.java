/*
 * A lazily created singleton that turns each play event into one line of the PlaybackTracker log;
 * for example, id 42 with "start" gives "stats 42 start".
 */
package unnamed;

/** Play statistics: the start and end of each played item go into the playback report log. */
public final class StatsReporter {
    private static StatsReporter instance;

    private StatsReporter() {
    }

    /**
     * Synchronized so that two threads can't both create an instance on first use.
     */
    public static synchronized StatsReporter getInstance() {
        if (instance == null) {
            instance = new StatsReporter();
        }
        return instance;
    }

    /** Records event ("start" or "end") of the item with this id (a channel's vid, a video's id). */
    public void report(Object id, String event) {
        // String concatenation writes a null id as "null" instead of failing.
        PlaybackTracker.getInstance().log("stats " + id + " " + event);
    }
}
