// Part of the local backend stand-in (see BackendServer): the player's endpoints — the play check of an
// episode (allowed or not in the sender's area, with the ad lists of the video's type) and the subtitle tracks
// of an episode's file. Data: data/play.json; media and subtitle files: files/vod/.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class PlayApi {
    private PlayApi() {
    }

    static void register(BackendServer s) {
        // The play check: the ads of the video's type (with their file URLs on this server) and
        // isContentEnabled false for an area on the blocked list. Episode numbers start at 1.
        s.route("/play_check", r -> {
            if (r.intParam("episode", 0) < 1) {
                return BackendServer.envelope(2, "bad episode", null);
            }
            JsonObject play = s.data("play");
            JsonObject ads = play.getAsJsonObject("ads");
            JsonObject data = ads.has(r.param("type", "")) ? absolute(s, ads.getAsJsonObject(r.param("type", "")).deepCopy())
                    : new JsonObject();
            boolean blocked = false;
            for (JsonElement area : play.getAsJsonArray("blockedAreas")) {
                blocked |= area.getAsString().equals(r.param("area", ""));
            }
            data.addProperty("isContentEnabled", !blocked);
            return BackendServer.envelope(0, "ok", data);
        });
        // The subtitle tracks of the episode file the url names.
        s.route("/subtitles", r -> {
            String url = r.param("url", "");
            String file = url.substring(url.lastIndexOf('/') + 1);
            JsonObject subtitles = s.data("play").getAsJsonObject("subtitles");
            JsonArray tracks = new JsonArray();
            if (subtitles.has(file)) {
                for (JsonElement e : subtitles.getAsJsonArray(file)) {
                    JsonObject track = e.getAsJsonObject().deepCopy();
                    track.addProperty("url", s.address() + track.remove("file").getAsString().substring(1));
                    tracks.add(track);
                }
            }
            return BackendServer.envelope(0, "ok", tracks);
        });
    }

    /** The ad lists with each "content" path made a URL of this server. */
    static JsonObject absolute(BackendServer s, JsonObject ads) {
        for (Map.Entry<String, JsonElement> list : ads.entrySet()) {
            for (JsonElement e : list.getValue().getAsJsonArray()) {
                if (e.isJsonArray()) {
                    for (JsonElement inner : e.getAsJsonArray()) {
                        fix(s, inner.getAsJsonObject());
                    }
                } else {
                    fix(s, e.getAsJsonObject());
                }
            }
        }
        return ads;
    }

    private static void fix(BackendServer s, JsonObject ad) {
        String content = ad.get("content").getAsString();
        if (content.startsWith("/")) {
            ad.addProperty("content", s.address() + content.substring(1));
        }
    }
}
