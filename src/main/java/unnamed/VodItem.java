/*
 * Serializable record of one video's id, name, poster, grade and vipLevel, read by the list tiles
 * and by VideoRules.canPlay.
 */
package unnamed;

import java.io.Serializable;

/** One video of a list (category, topic, label, search or recommendations): what its poster tile shows. */
public class VodItem implements Serializable {
    public String id;
    public String name;
    public String posterUrl;
    public String grade;
    /**
     * 0 marks a free video; VideoRules treats any other value as needing an activated device.
     */
    public int vipLevel;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same name field as getName; there is no separate title.
     */
    public String getTitle() {
        return name;
    }

    public String getPosterUrl() {
        return posterUrl;
    }
}
