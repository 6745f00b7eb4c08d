/*
 * JSON and text helpers for model parsing.
 */
package unnamed;

import org.json.JSONObject;

/** Small JSON helpers of the models. */
public final class Utils {
    private Utils() {
    }

    /** The string under key, or "" when json lacks it or holds null there. */
    public static String getStringValue(JSONObject json, String key) {
        // isNull catches JSONObject.NULL, which optString would otherwise turn into the text
        // "null".
        if (json == null || !json.has(key) || json.isNull(key)) {
            return "";
        }
        return json.optString(key, "");
    }

    /** The number a quality name starts with ("720p" -> 720), or -1 when it has none. */
    public static int parseQuality(String quality) {
        if (quality == null) {
            return -1;
        }
        String s = quality.trim();
        int end = 0;
        // At most nine leading digits are read, so parseInt can't overflow: "1080P" gives 1080, "
        // 4K" gives 4 after trimming, and "HD" gives -1.
        while (end < s.length() && end < 9 && Character.isDigit(s.charAt(end))) {
            end++;
        }
        return end == 0 ? -1 : Integer.parseInt(s.substring(0, end));
    }
}
