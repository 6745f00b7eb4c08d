/*
 * Sugar ORM row for one video in one of RecordManager's lists. The constructors chain from five to
 * nine arguments, filling missing place fields with 0 and the quarterly name with an empty string.
 * crashTime, fileID and source are set only through their setters and stay 0 or null otherwise.
 */
package android.media.ViviTV.model.persistent;

import com.orm.SugarRecord;

import java.io.Serializable;

/**
 * One record of a video kept by RecordManager: its type says which list it is in (1 favourite,
 * 2 collection, 3 play record, 4 album history, 5 album favourite), with the place reached
 * (source, episode, position in ms) and the crash time of an unfinished playback.
 */
public class VodRecode extends SugarRecord implements Serializable {
    private String vodId;
    private String name;
    private String imageUrl;
    private String vodType;
    /**
     * Selects the list, 1 favourite through 5 album favourite as given above; nothing here checks
     * the range.
     */
    private int type;
    /**
     * Playback position in ms, 0 when built by the five-argument constructor.
     */
    private int positon;
    private int episodeIndex;
    /**
     * Index into the video's sources; with episodeIndex it says where to resume.
     */
    private int sourceIndex;
    private String quarterlyName;
    private long crashTime;
    private String fileID;
    private String source;

    /**
     * Sugar ORM builds rows through this constructor, which leaves every field at its default.
     */
    public VodRecode() {
    }

    /**
     * Leaves position, episode and source at 0 and quarterlyName empty.
     */
    public VodRecode(String vodId, String name, String imageUrl, String vodType, int type) {
        this(vodId, name, imageUrl, vodType, type, 0, 0, 0);
    }

    public VodRecode(String vodId, String name, String imageUrl, String vodType, int type, int positon,
                     int episodeIndex, int sourceIndex) {
        // Stores an empty quarterlyName, not null.
        this(vodId, name, imageUrl, vodType, type, positon, episodeIndex, sourceIndex, "");
    }

    public VodRecode(String vodId, String name, String imageUrl, String vodType, int type, int positon,
                     int episodeIndex, int sourceIndex, String quarterlyName) {
        this.vodId = vodId;
        this.name = name;
        this.imageUrl = imageUrl;
        this.vodType = vodType;
        this.type = type;
        this.positon = positon;
        this.episodeIndex = episodeIndex;
        this.sourceIndex = sourceIndex;
        this.quarterlyName = quarterlyName;
    }

    public String getVodId() {
        return vodId;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVodType() {
        return vodType;
    }

    public int getType() {
        return type;
    }

    public int getPositon() {
        return positon;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public int getEpisodeIndex() {
        return episodeIndex;
    }

    public void setEpisodeIndex(int episodeIndex) {
        this.episodeIndex = episodeIndex;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    public String getQuarterlyName() {
        return quarterlyName;
    }

    public void setQuarterlyName(String quarterlyName) {
        this.quarterlyName = quarterlyName;
    }

    public long getCrashTime() {
        return crashTime;
    }

    public void setCrashTime(long crashTime) {
        this.crashTime = crashTime;
    }

    public String getFileID() {
        return fileID;
    }

    public void setFileID(String fileID) {
        this.fileID = fileID;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        // The "source" shown here is sourceIndex, not the source field; imageUrl, vodType, fileID
        // and source are left out.
        return "VodRecode{vodId=" + vodId + ", name=" + name + ", type=" + type + ", source=" + sourceIndex
                + ", episode=" + episodeIndex + ", position=" + positon + ", quarterly=" + quarterlyName
                + ", crashTime=" + crashTime + "}";
    }
}
