/*
 * Fetches a JSON object from the redirect_config endpoint and copies each key/value pair into a
 * shared concurrent map that package code reads.
 */
package unnamed;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The server's URL redirects (from -> to), fetched at each start. */
public final class RedirectConfig {
    /**
     * ConcurrentHashMap lets readers use the map while refresh rewrites it from whichever thread
     * calls it.
     */
    static final Map<String, String> redirects = new ConcurrentHashMap<>();

    private RedirectConfig() {
    }

    public static void refresh() {
        HttpResponse response = HttpClient.request(ApiConfig.getBaseUrl() + "redirect_config", null);
        // A failed request leaves the previous redirects untouched.
        if (response == null || !response.isSuccess()) {
            return;
        }
        try {
            JSONObject map = new JSONObject(response.getData("{}"));
            // The map is cleared only after the JSON parses, so a malformed answer keeps the old
            // entries; if getString fails on a value, only the pairs before it are stored.
            redirects.clear();
            for (Iterator<String> keys = map.keys(); keys.hasNext(); ) {
                String from = keys.next();
                redirects.put(from, map.getString(from));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
