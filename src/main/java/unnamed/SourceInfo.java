/*
 * Plain data for one offered source server, plus Group, which collects episodes under a source id.
 */
package unnamed;

/** A live or VOD source server the start offers: its type ("live"/"vod"), URL and preference. */
public class SourceInfo {
    public String type;
    public String url;
    public boolean preferred;

    /** A group of streams under one source id (the player's test sources). */
    public static class Group {
        public final String id;
        /**
         * This stays null until a caller assigns a list.
         */
        public java.util.ArrayList<Episode> sources;

        public Group(String id) {
            this.id = id;
        }
    }
}
