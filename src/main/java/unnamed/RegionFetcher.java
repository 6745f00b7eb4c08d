/*
 * Requests the region endpoint and saves its area field in PrefsStore, skipping the request when
 * an area is already saved unless force is set.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.text.TextUtils;

import org.json.JSONObject;

/** Asks the server for the region of this device; the play check sends it as PrefsStore "area". */
public final class RegionFetcher {
    private RegionFetcher() {
    }

    public static void fetch(ActiveInfo session, boolean force) {
        // PrefsStore returns an empty string when nothing is saved, so that counts as no area.
        if (!force && !TextUtils.isEmpty(PrefsStore.getString(MainApp.instance, "area"))) {
            return;
        }
        HttpResponse response = HttpClient.request(ApiConfig.getBaseUrl() + "region", null);
        if (response == null || !response.isSuccess()) {
            return;
        }
        try {
            // optString gives an empty string when the field is absent, so a later call without
            // force asks again.
            PrefsStore.putString(MainApp.instance, "area", new JSONObject(response.getData("{}")).optString("area"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
