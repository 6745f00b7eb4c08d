package unnamed;

import org.json.JSONObject;

/** Lenient reads of org.json objects: a missing or null key gives the default instead of an exception. */
public final class JsonUtil {
    private JsonUtil() {
    }

    /** The key's text, or "" when it is missing or null. */
    public static String getString(JSONObject json, String key) {
        return json == null || json.isNull(key) ? "" : json.optString(key, "");
    }

    /** The key's number, or dflt when it is missing, null or not a number. */
    public static int getInt(JSONObject json, String key, int dflt) {
        return json == null ? dflt : json.optInt(key, dflt);
    }

    public static int optInt(JSONObject json, String key, int dflt) {
        return getInt(json, key, dflt);
    }
}
