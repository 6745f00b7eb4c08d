/*
 * Keeps the server-issued sign in a shared static field, which each successful refresh call
 * replaces; refresh blocks on its request.
 */
package unnamed;

import org.json.JSONObject;

/** The request signature the server hands out, fetched anew at each start. */
public final class SignManager {
    /**
     * The field is volatile so that a value written by refresh on a worker thread is seen by
     * readers on other threads; it stays "" until a refresh succeeds.
     */
    static volatile String sign = "";

    private SignManager() {
    }

    public static void refresh() {
        HttpResponse response = HttpClient.request(ApiConfig.getBaseUrl() + "sign", null);
        if (response == null || !response.isSuccess()) {
            return;
        }
        try {
            // optString gives "" when the key is absent, so a success without a sign clears the
            // old value, while a parse error keeps it.
            sign = new JSONObject(response.getData("{}")).optString("sign");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
