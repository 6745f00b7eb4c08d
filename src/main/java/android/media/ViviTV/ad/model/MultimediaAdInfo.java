/*
 * Adds a local cache path to the base ad fields; hasSameSnWith compares serial numbers between two
 * ads.
 */
package android.media.ViviTV.ad.model;

import android.text.TextUtils;

/** An image or video ad; a video can be played from a local copy (cacheUrl) once downloaded. */
public class MultimediaAdInfo extends BaseAdInfo {
    public String cacheUrl;

    public String getCacheUrl() {
        return cacheUrl;
    }

    public void setCacheUrl(String cacheUrl) {
        this.cacheUrl = cacheUrl;
    }

    /** The seconds this ad shows, used as its weight when one ad is picked from several. */
    public int getDuration() {
        return duration;
    }

    public boolean hasSameSnWith(MultimediaAdInfo other) {
        // An empty or null own sn never matches, even when the other ad's sn is also empty.
        return other != null && !TextUtils.isEmpty(sn) && sn.equals(other.sn);
    }
}
