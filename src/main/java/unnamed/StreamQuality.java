/*
 * Ranks stream qualities by index and maps text to them. getSharp reads a name from the server or
 * a setting. getSuitSharp picks the quality to play from those a stream offers, and it never goes
 * above the current one unless nothing lower is offered.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

/** The quality of a stream, from lowest to highest, with the name the server and the settings use. */
public enum StreamQuality {
    SD(0, "SD"),
    HD(1, "HD"),
    FHD(2, "1080P");

    private final int index;
    private final String label;

    StreamQuality(int index, String label) {
        this.index = index;
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    /** The quality named by the server or the setting (name or label, any case); SD for anything else. */
    public static StreamQuality getSharp(String name) {
        if (name != null) {
            // Trimming and upper-casing let "1080p " match FHD's label and "hd" match HD's name;
            // "720" matches nothing and gives SD.
            String wanted = name.trim().toUpperCase(Locale.ROOT);
            for (StreamQuality quality : values()) {
                if (quality.name().equals(wanted) || quality.label.equals(wanted)) {
                    return quality;
                }
            }
        }
        return SD;
    }

    /**
     * The quality to play among those offered: current itself when offered, else the best offered one
     * below it, else the lowest offered one; current when nothing is offered.
     */
    public static StreamQuality getSuitSharp(StreamQuality current, List<StreamQuality> offered) {
        // With no offer or no current quality there is nothing to choose, so the input comes back
        // unchanged, possibly null.
        if (offered == null || offered.isEmpty() || current == null) {
            return current;
        }
        StreamQuality below = null;
        StreamQuality lowest = null;
        for (StreamQuality quality : offered) {
            if (quality == null) {
                continue;
            }
            if (quality == current) {
                return current;
            }
            // Tracks the highest offered index below current. With current FHD and [SD, HD]
            // offered, the result is HD. With current SD and [HD, FHD] offered, nothing is below,
            // so the lowest, HD, wins.
            if (quality.index < current.index && (below == null || quality.index > below.index)) {
                below = quality;
            }
            if (lowest == null || quality.index < lowest.index) {
                lowest = quality;
            }
        }
        return below != null ? below : (lowest != null ? lowest : current);
    }
}
