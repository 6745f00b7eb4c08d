/*
 * Holds a source name, its flat episode list and optional season groups; it is Serializable so it
 * can be passed as one object.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One play source (line) of a video with its episodes in play order. */
public class PlaySource implements Serializable {
    /**
     * Not initialised, so it is null until set; groups starts empty instead.
     */
    public ArrayList<Episode> episodes;
    /** The source's name (its line). */
    public String name;
    /** The source's episodes grouped by season; empty without seasons. */
    public ArrayList<EpisodeGroup> groups = new ArrayList<>();

    public List<EpisodeGroup> getGroups() {
        return groups;
    }
}
