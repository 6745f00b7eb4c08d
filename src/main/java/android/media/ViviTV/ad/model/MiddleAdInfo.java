/*
 * Copies a MultimediaAdInfo field by field into a MiddleAdInfo and adds a start offset in seconds.
 * info must not be null. A field later added to the parent classes is not carried over unless
 * createFrom copies it.
 */
package android.media.ViviTV.ad.model;

/** A mid-roll ad: a multimedia ad with the second of the video at which its break starts. */
public class MiddleAdInfo extends MultimediaAdInfo {
    public int delaySeconds;

    /** A copy of info that plays delaySeconds into the video. */
    public static MiddleAdInfo createFrom(MultimediaAdInfo info, int delaySeconds) {
        MiddleAdInfo ad = new MiddleAdInfo();
        ad.sn = info.sn;
        ad.content = info.content;
        ad.duration = info.duration;
        ad.location = info.location;
        ad.transparency = info.transparency;
        // The local copy's path is carried over, so the mid-roll can play from the same download.
        ad.cacheUrl = info.cacheUrl;
        ad.delaySeconds = delaySeconds;
        return ad;
    }

    public int getDelaySeconds() {
        return delaySeconds;
    }
}
