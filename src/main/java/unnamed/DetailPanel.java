/*
 * loadDetail blocks on the request, so it belongs on a worker thread. It builds a Detail from the
 * JSON data by hand: the title and, from the first source only, parallel lists of episode names
 * and Episode entries with name and URL. Malformed JSON surfaces as thrown exceptions rather than
 * as null.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Loads the details of the video that is playing: its title, the names of its episodes and its streams. */
public class DetailPanel {
    /** One video's details; id "0" stands for none (an empty placeholder). */
    public static class Detail {
        public final String id;
        public String title = "";
        public final List<String> menuList = new ArrayList<>();
        public final List<Episode> streams = new ArrayList<>();

        public Detail(String id) {
            this.id = id;
        }

        public void setStreams(List<Episode> streams) {
            // The entries are copied into the detail's own list, and null just empties it. The
            // field stays final, so the list object handed out by getters never changes.
            this.streams.clear();
            if (streams != null) {
                this.streams.addAll(streams);
            }
        }

        public boolean isValid() {
            // id is "0" when the data had no id (optString's default), and menuList is empty when
            // the first source had no episodes; either makes the detail invalid.
            return id != null && !"0".equals(id) && !menuList.isEmpty();
        }

        public String getTitle() {
            return title;
        }

        /** The episode names, in play order. */
        public List<String> getMenuList() {
            return menuList;
        }
    }

    public final Context context;

    public DetailPanel(Context context) {
        this.context = context;
    }

    /** Asks the server for the details of video id (blocking); null when it has none. */
    public Detail loadDetail(String id) throws Exception {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("id", id));
        HttpResponse response = HttpClient.request(ApiConfig.getVideoDetailUrl(), params);
        // Null only when there was no answer or the answer failed. A successful answer always
        // yields a Detail, possibly an invalid one.
        if (response == null || !response.isSuccess()) {
            return null;
        }
        // Missing data falls back to "{}", giving a Detail with id "0" that isValid rejects.
        JSONObject data = new JSONObject(response.getData("{}"));
        Detail detail = new Detail(data.optString("id", "0"));
        detail.title = data.optString("name", "");
        JSONArray sources = data.optJSONArray("sources");
        // Only sources[0] is read; episodes of any further sources are ignored.
        JSONArray episodes = sources == null || sources.length() == 0 ? null
                : sources.getJSONObject(0).optJSONArray("episodes");
        if (episodes != null) {
            for (int i = 0; i < episodes.length(); i++) {
                // getJSONObject throws JSONException for a non-object entry, which leaves through
                // throws Exception.
                JSONObject item = episodes.getJSONObject(i);
                // menuList and streams are filled in the same step, so index i names the same
                // episode in both.
                detail.menuList.add(item.optString("name", ""));
                Episode stream = new Episode();
                stream.name = item.optString("name", "");
                stream.url = item.optString("url", "");
                detail.streams.add(stream);
            }
        }
        return detail;
    }
}
