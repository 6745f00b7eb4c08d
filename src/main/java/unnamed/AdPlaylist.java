/*
 * Extends VodAdInfo with the fields the play check adds, and renames the parent's lists for the
 * player, so most getters simply forward to the parent. parse must run before the getters: it
 * fills the parent through assignFormJSON, then reads the extra keys. Several getters share one
 * parent list: getAdList, isMultimedia, hasPauseAd and getPauseAd all read the stop list, and
 * hasAd and getAdInfo read the floating ad.
 */
package unnamed;

import android.media.ViviTV.ad.model.FloatingAdInfo;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.media.ViviTV.ad.model.SubtitleAdInfo;
import android.media.ViviTV.model.VodAdInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The ads the play check sends for one episode, under the names the player uses: VodAdInfo's lists
 * (front = pre-roll, insert = mid-roll groups, pause, subtitle, logo) plus the post-roll list, the
 * control bar's text ad and the pause cover.
 */
public class AdPlaylist extends VodAdInfo {
    /**
     * Only ever appended to by parse; nothing in this class clears it.
     */
    public List<MultimediaAdInfo> postRollAds = new ArrayList<>();
    public String adText = "";
    public boolean weighted;
    public boolean internal;
    public String url = "";

    /** Reads VodAdInfo's keys and "backad" (post-roll list), "adtext", "weighted" and "cover" {internal, url}. */
    public void parse(JSONObject json) {
        // The parent reads its own keys first and gets the json even when it is null. The extra
        // keys below are read only from a non-null object.
        assignFormJSON(json);
        if (json == null) {
            return;
        }
        JSONArray back = json.optJSONArray("backad");
        if (back != null) {
            for (int i = 0; i < back.length(); i++) {
                // Each entry becomes its own MultimediaAdInfo. An entry that is not an object
                // reaches assignFromJson as null from optJSONObject, and its ad is still added.
                MultimediaAdInfo ad = new MultimediaAdInfo();
                ad.assignFromJson(back.optJSONObject(i));
                postRollAds.add(ad);
            }
        }
        adText = Utils.getStringValue(json, "adtext");
        // A missing key falls back to false. Without a cover object, internal and url keep their
        // defaults.
        weighted = json.optBoolean("weighted", false);
        JSONObject cover = json.optJSONObject("cover");
        if (cover != null) {
            internal = cover.optBoolean("internal", false);
            url = Utils.getStringValue(cover, "url");
        }
    }

    public List<MultimediaAdInfo> getPreRollAds() {
        return getFrontAdList();
    }

    public boolean hasPreRollAds() {
        return hasFrontAd();
    }

    /**
     * One list element per mid-roll group, each group an array of ads.
     */
    public List<MultimediaAdInfo[]> getMidRollGroups() {
        return getMiddleAdList();
    }

    public boolean hasMidRollAds() {
        return hasMiddleAd();
    }

    public List<MultimediaAdInfo> getPostRollAds() {
        return postRollAds;
    }

    public List<SubtitleAdInfo> getAds() {
        return getSubtitleAdList();
    }

    public boolean hasAds() {
        return hasSubtitleAd();
    }

    /** False when the server allows only the ads and not the video itself. */
    public boolean allowsPlayback() {
        return isContentEnabled();
    }

    public boolean hasAd() {
        return hasFloatingAd();
    }

    public FloatingAdInfo getAdInfo() {
        return getFloatingAdInfo();
    }

    /** The pause ad as one image URL ("stoppic"). */
    public String getImageUrl() {
        return getPauseAdUrl();
    }

    /** The pause ads as a list of image ads ("pauseAd"). */
    public List<MultimediaAdInfo> getAdList() {
        return getStopList();
    }

    public boolean isMultimedia() {
        return hasStopList();
    }

    public boolean hasPauseAd() {
        return hasStopList();
    }

    public MultimediaAdInfo getPauseAd() {
        // Only the first pause ad is returned, or null when the stop list is empty.
        return hasStopList() ? getStopList().get(0) : null;
    }

    /** Whether one pause ad is picked by weight (its seconds) instead of cycling through all. */
    public boolean isWeighted() {
        return weighted;
    }

    public String getAdText() {
        return adText;
    }

    /** An internal cover is drawn by the player itself rather than loaded from url. */
    public boolean isInternal() {
        return internal;
    }

    public String getUrl() {
        // A null url comes back as an empty string, so callers need no null check.
        return TextUtils.isEmpty(url) ? "" : url;
    }
}
