/*
 * Serializable named group of episode items, such as a season; EpisodeAdapter turns the items into
 * row labels from their titles.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A named group of episodes (a season of an album, or a part of a play source's episode list). */
public class EpisodeGroup implements Serializable {
    /** One episode of the group: its id, title and number in the season. */
    public static class Item implements Serializable {
        public int id;
        public String title;
        public int number;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getNumber() {
            return number;
        }
    }

    public String name;
    public List<Item> items = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * Same list as getItems; both return the live list, so changes made through either show in the
     * group.
     */
    public List<Item> getEpisodes() {
        return items;
    }
}
