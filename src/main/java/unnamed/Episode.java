/*
 * Serializable holder used both for an episode and for each of its streams. The url is both the
 * play address and the stream's source (a .torrent for BT streams), freeFlag and unlocked gate VIP
 * playback, and localPath with downloaded tracks a torrent file fetched to disk. Fields are
 * public, so the setters here are not the only way they change.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** One playable episode of a play source: its name and the URL it plays from. */
public class Episode implements Serializable {
    public String name;
    public String url;

    // The player's view of an episode and of its streams (one class for both, as the player uses it).
    /** 2 = a stream list to fetch and parse, 5 = local parse, 7 = torrent, 8 = web page; others play as they are. */
    public int type;
    public int id;
    public StreamQuality quality;
    public String sourceId;
    public String sourceKey;
    public String sourceName;
    public String source;
    public String referer;
    public String extra;
    public String label;
    public int index;
    public int bufferCount;
    public int sourceType;
    public int encryptType;
    /** 1 = free to watch; anything else needs VIP unless unlocked. Free unless the server says otherwise. */
    public int freeFlag = 1;
    public boolean unlocked;
    public String fileId;
    /** The episode's streams (qualities); empty when the episode plays from its own URL. */
    public ArrayList<Episode> streams;
    public String localPath;
    public boolean selected;
    public boolean downloaded;

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public StreamQuality getQuality() {
        return quality;
    }

    /** The address the stream comes from (a .torrent for BT streams). */
    public String getSourceUrl() {
        // Returns the same url as getUrl; the two names serve the episode view and the stream view
        // of the class.
        return url;
    }

    public int getEncryptType() {
        return encryptType;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public boolean isAvailable() {
        // An empty URL counts as unavailable, just like a null one.
        return url != null && !url.isEmpty();
    }

    /** Where the stream's torrent file is kept. */
    public String getPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /** Whether the torrent file has been downloaded to its path. */
    public boolean isLocal() {
        // Reads only the downloaded flag; setting a path with setLocalPath does not by itself make
        // the stream local.
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
