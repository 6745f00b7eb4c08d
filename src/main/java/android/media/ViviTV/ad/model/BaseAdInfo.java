/*
 * Holds the fields shared by all ads and fills them from a JSON object using org.json opt reads,
 * with each field's current value as the fallback. Subclasses call super.assignFromJson and then
 * read their own keys. The AdItem getters return the fields directly, and getTotalDuration sums
 * getDurationSeconds over any AdItem list.
 */
package android.media.ViviTV.ad.model;

import java.io.Serializable;
import java.util.List;

import org.json.JSONObject;

import unnamed.AdItem;

/** The fields every ad of the server's ad lists has: serial number, content, seconds, place and transparency. */
public class BaseAdInfo implements AdItem, Serializable {
    public String sn = "";
    public String content = "";
    public int duration;
    public int location;
    /**
     * Starts at 1.0f and stays there when the JSON has no transparency key.
     */
    public float transparency = 1.0f;

    /** Reads the keys the ad lists send; a missing key keeps its default. */
    public void assignFromJson(JSONObject json) {
        if (json == null) {
            return;
        }
        sn = json.optString("sn", sn);
        content = json.optString("content", content);
        duration = json.optInt("duration", duration);
        location = json.optInt("location", location);
        // optDouble returns a double, which is narrowed to float here.
        transparency = (float) json.optDouble("transparency", transparency);
    }

    /** The seconds of all ads of the list together; null entries add nothing. */
    public static int getTotalDuration(List<? extends AdItem> ads) {
        // A null or empty list gives 0; for example, durations 5, null and 10 give 15.
        int total = 0;
        if (ads != null) {
            for (AdItem ad : ads) {
                if (ad != null) {
                    total += ad.getDurationSeconds();
                }
            }
        }
        return total;
    }

    @Override
    public String getSN() {
        return sn;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public int getDurationSeconds() {
        return duration;
    }

    public int getLocation() {
        return location;
    }

    public float getTransparency() {
        return transparency;
    }
}
