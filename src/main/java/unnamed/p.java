package unnamed;

import org.json.JSONObject;

/** JSON reading helper of the ad models. */
public final class p {
    private p() {
    }

    /** The int under key, or def when json lacks the key or its value is no number. */
    public static int S(JSONObject json, String key, int def) {
        if (json == null || !json.has(key)) {
            return def;
        }
        return json.optInt(key, def);
    }
}
