/*
 * Sugar ORM row holding per-channel user state apart from the channel rows, keyed by vid. favorite
 * is an int where any non-zero value counts as set. lastsource can be written but has no getter
 * here.
 */
package android.media.ViviTV.model.persistent;

import com.orm.SugarRecord;

/**
 * What the user did with a live channel, kept across channel list replacements: the source last
 * used, the favourite flag and the play record time (duration). One row per vid.
 */
public class LiveRecode extends SugarRecord {
    private int vid;
    private int lastsource;
    private int favorite;
    private long duration;

    public LiveRecode() {
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public void setLastsource(int lastsource) {
        this.lastsource = lastsource;
    }

    public int getFavorite() {
        return favorite;
    }

    public boolean isFavorite() {
        return favorite != 0;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
