// Part of the local backend stand-in (see BackendServer): the video-on-demand endpoints — a video
// type's category lists, the labels and subjects, the pages of the category, topic and label lists (filtered and sorted by
// what the request sends; "0" or no value = no filter), video details, keyword search and the
// praise votes (kept per device and counted).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

final class VodApi {
    /** The list answer's code for a menu that only activated devices may list; this device never is. */
    static final int NOT_ACTIVATED = 403;

    private VodApi() {
    }

    static void register(BackendServer s) {
        s.route("/category_filters", r -> {
            JsonObject vod = s.data("vod");
            JsonObject menu = find(vod.getAsJsonArray("menus"), r.param("menuid", ""));
            if (menu == null) {
                return BackendServer.envelope(1, "no such menu", null);
            }
            return BackendServer.envelope(0, "ok", filters(s, vod, menu));
        });
        s.route("/category_videos", r -> {
            JsonObject vod = s.data("vod");
            String menuId = filter(r, "menuid");
            if (activationRequired(vod, menuId)) {
                return BackendServer.envelope(NOT_ACTIVATED, "device not activated", null);
            }
            Predicate<JsonObject> match = v -> matches(v, "menuId", menuId)
                    && matches(v, "subMenuId", filter(r, "submenuid"))
                    && matches(v, "area", filter(r, "area"))
                    && matches(v, "year", filter(r, "year"))
                    && (filter(r, "themetype") == null || contains(v, "topics", filter(r, "themetype")));
            return BackendServer.envelope(0, "ok", page(s, vod, r, select(vod, match, r)));
        });
        s.route("/topic_videos", r -> {
            JsonObject vod = s.data("vod");
            if (activationRequired(vod, filter(r, "menuid"))) {
                return BackendServer.envelope(NOT_ACTIVATED, "device not activated", null);
            }
            String topic = filter(r, "themetype");
            Predicate<JsonObject> match = v -> matches(v, "menuId", filter(r, "menuid"))
                    && (topic == null || contains(v, "topics", topic));
            return BackendServer.envelope(0, "ok", page(s, vod, r, select(vod, match, r)));
        });
        s.route("/label_albums", r -> {
            JsonObject vod = s.data("vod");
            String label = filter(r, "label");
            JsonObject subject = find(vod.getAsJsonArray("subjects"), r.param("subject", ""));
            Predicate<JsonObject> match = v -> (label == null || contains(v, "labels", label))
                    && (subject == null || contains(subject, "videos", v.get("id").getAsString()));
            return BackendServer.envelope(0, "ok", page(s, vod, r, select(vod, match, r)));
        });
        s.route("/label_list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.data("vod").getAsJsonArray("subject".equals(r.param("type", "")) ? "subjects" : "labels")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", e.getAsJsonObject().get("id").getAsString());
                entry.addProperty("name", e.getAsJsonObject().get("name").getAsString());
                out.add(entry);
            }
            return BackendServer.envelope(0, "ok", out);
        });
        s.route("/search", r -> {
            JsonObject vod = s.data("vod");
            String keyword = r.param("keyword", "").trim().toLowerCase(Locale.ROOT);
            Predicate<JsonObject> match = v -> !keyword.isEmpty()
                    && (v.get("name").getAsString().toLowerCase(Locale.ROOT).contains(keyword)
                    || v.get("actors").getAsString().toLowerCase(Locale.ROOT).contains(keyword));
            return BackendServer.envelope(0, "ok", page(s, vod, r, select(vod, match, r)));
        });
        s.route("/video_detail", r -> {
            JsonObject vod = s.data("vod");
            JsonObject video = find(vod.getAsJsonArray("videos"), r.param("id", ""));
            if (video == null) {
                return BackendServer.envelope(1, "no such video", null);
            }
            return BackendServer.envelope(0, "ok", detail(s, vod, video));
        });
        s.route("/GetMoviePraise.aspx", r -> {
            JsonObject out = new JsonObject();
            JsonObject video = find(s.data("vod").getAsJsonArray("videos"), r.param("movieid", ""));
            if (video == null || r.param("deviceid", "").isEmpty()) {
                out.addProperty("Code", 0);
                return out;
            }
            Map<String, Integer> votes = votes(s, video.get("id").getAsString());
            int up = video.get("upVotes").getAsInt();
            int down = video.get("downVotes").getAsInt();
            for (int vote : votes.values()) {
                up += vote == 1 ? 1 : 0;
                down += vote == -1 ? 1 : 0;
            }
            out.addProperty("Code", 1);
            out.addProperty("PraiseValue", votes.getOrDefault(r.param("deviceid", ""), 0));
            out.addProperty("UpVoteNum", up);
            out.addProperty("DownVoteNum", down);
            return out;
        });
        s.route("/SetMoviePraise.aspx", r -> {
            JsonObject out = new JsonObject();
            JsonObject video = find(s.data("vod").getAsJsonArray("videos"), r.param("movieid", ""));
            int praise = r.intParam("praise", 0);
            if (video == null || r.param("deviceid", "").isEmpty() || (praise != 1 && praise != -1)) {
                out.addProperty("Code", 0);
                return out;
            }
            votes(s, video.get("id").getAsString()).put(r.param("deviceid", ""), praise);
            out.addProperty("Code", 1);
            return out;
        });
    }

    /** Whether menu menuId lists its videos only to activated devices (this device never is). */
    static boolean activationRequired(JsonObject vod, String menuId) {
        JsonObject menu = menuId == null ? null : find(vod.getAsJsonArray("menus"), menuId);
        return menu != null && menu.has("activationRequired") && menu.get("activationRequired").getAsBoolean();
    }

    /** The request's value of name, or null when it is missing or "0" (no filter). */
    static String filter(BackendServer.Request r, String name) {
        String value = r.param(name, "0");
        return "0".equals(value) ? null : value;
    }

    static boolean matches(JsonObject video, String field, String wanted) {
        return wanted == null || wanted.equals(video.get(field).getAsString());
    }

    static boolean contains(JsonObject object, String arrayField, String wanted) {
        for (JsonElement e : object.getAsJsonArray(arrayField)) {
            if (e.getAsString().equals(wanted)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject find(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The matching videos in catalogue order, or newest / most played first as "sortOrder" or "sort" asks. */
    static List<JsonObject> select(JsonObject vod, Predicate<JsonObject> match, BackendServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : vod.getAsJsonArray("videos")) {
            if (match.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        String sort = filter(r, "sortOrder") != null ? filter(r, "sortOrder") : filter(r, "sort");
        if ("new".equals(sort)) {
            out.sort(Comparator.comparing((JsonObject v) -> v.get("releaseDate").getAsString()).reversed());
        } else if ("hot".equals(sort)) {
            out.sort(Comparator.comparingInt((JsonObject v) -> v.get("playCount").getAsInt()).reversed());
        }
        return out;
    }

    /** The page the request asks for ("page", from 1) of videos, as the app's VideoPageInfo. */
    static JsonObject page(BackendServer s, JsonObject vod, BackendServer.Request r, List<JsonObject> videos) {
        int pageSize = vod.get("pageSize").getAsInt();
        int page = Math.max(1, r.intParam("page", 1));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(videos.size(), page * pageSize); i++) {
            items.add(item(s, videos.get(i)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalCount", videos.size());
        out.addProperty("totalPages", (videos.size() + pageSize - 1) / pageSize);
        out.addProperty("pageSize", pageSize);
        out.add("items", items);
        return out;
    }

    /** A list tile of a video (the app's VodItem). */
    static JsonObject item(BackendServer s, JsonObject video) {
        JsonObject item = new JsonObject();
        item.addProperty("id", video.get("id").getAsString());
        item.addProperty("name", video.get("name").getAsString());
        item.addProperty("posterUrl", s.address() + "files/splash/splash1.png");
        item.addProperty("grade", video.get("score").getAsString());
        item.addProperty("vipLevel", video.get("vipLevel").getAsInt());
        return item;
    }

    /** The title and category lists of a menu, by the keys the app's filters read. */
    static JsonObject filters(BackendServer s, JsonObject vod, JsonObject menu) {
        JsonObject filters = new JsonObject();
        JsonArray topics = new JsonArray();
        for (JsonElement e : menu.getAsJsonArray("topics")) {
            JsonObject topic = e.getAsJsonObject().deepCopy();
            if (topic.has("imageUrl")) {
                topic.addProperty("imageUrl", s.address() + topic.get("imageUrl").getAsString().substring(1));
            }
            topics.add(topic);
        }
        filters.add("themetype", topics);
        filters.add("item", menu.getAsJsonArray("items"));
        filters.add("subCategory", menu.getAsJsonArray("items"));
        filters.add("area", vod.getAsJsonArray("areas"));
        filters.add("year", vod.getAsJsonArray("years"));
        filters.add("sortOrder", vod.getAsJsonArray("sorts"));
        filters.add("sort", vod.getAsJsonArray("sorts"));
        JsonArray categories = new JsonArray();
        for (JsonElement e : vod.getAsJsonArray("menus")) {
            JsonObject category = new JsonObject();
            category.addProperty("id", e.getAsJsonObject().get("id").getAsString());
            category.addProperty("name", e.getAsJsonObject().get("name").getAsString());
            category.add("children", e.getAsJsonObject().getAsJsonArray("items"));
            categories.add(category);
        }
        filters.add("category", categories);
        JsonObject out = new JsonObject();
        out.addProperty("title", menu.get("name").getAsString());
        out.add("filters", filters);
        return out;
    }

    /** A video's details (the app's EpisodeSource): texts, episodes with play URLs, related albums, recommendations. */
    static JsonObject detail(BackendServer s, JsonObject vod, JsonObject video) {
        JsonObject out = new JsonObject();
        String id = video.get("id").getAsString();
        out.addProperty("id", id);
        out.addProperty("name", video.get("name").getAsString());
        out.addProperty("typeId", video.get("menuId").getAsString());
        out.addProperty("posterUrl", s.address() + "files/splash/splash1.png");
        out.addProperty("bannerUrl", s.address() + "files/splash/splash2.png");
        out.addProperty("releaseDate", video.get("releaseDate").getAsString());
        out.addProperty("year", video.get("year").getAsString());
        JsonObject area = find(vod.getAsJsonArray("areas"), video.get("area").getAsString());
        out.addProperty("area", area == null ? "" : area.get("name").getAsString());
        for (String field : new String[] {"director", "actors", "introduction", "info", "playInfo", "grade", "score"}) {
            out.addProperty(field, video.get(field).getAsString());
        }
        out.addProperty("playCount", video.get("playCount").getAsInt());
        out.addProperty("vipLevel", video.get("vipLevel").getAsInt());
        JsonArray related = new JsonArray();
        if (video.has("related")) {
            for (JsonElement e : video.getAsJsonArray("related")) {
                JsonObject other = find(vod.getAsJsonArray("videos"), e.getAsString());
                JsonObject album = new JsonObject();
                album.addProperty("id", other.get("id").getAsString());
                album.addProperty("name", other.get("name").getAsString());
                related.add(album);
            }
        }
        out.add("episodes", related);
        JsonArray episodes = new JsonArray();
        for (int n = 1; n <= video.get("episodes").getAsInt(); n++) {
            JsonObject episode = new JsonObject();
            episode.addProperty("name", "Episode " + n);
            episode.addProperty("url", s.address() + "files/vod/episode" + n + ".mp4");
            episodes.add(episode);
        }
        JsonObject source = new JsonObject();
        source.add("episodes", episodes);
        JsonArray sources = new JsonArray();
        sources.add(source);
        out.add("sources", sources);
        JsonArray recommends = new JsonArray();
        for (JsonElement e : vod.getAsJsonArray("videos")) {
            JsonObject other = e.getAsJsonObject();
            if (other.get("menuId").equals(video.get("menuId")) && !other.get("id").getAsString().equals(id)
                    && recommends.size() < 6) {
                recommends.add(item(s, other));
            }
        }
        out.add("recommends", recommends);
        return out;
    }

    /** The votes sent for a video, by device id (1 up, -1 down). */
    @SuppressWarnings("unchecked")
    static Map<String, Integer> votes(BackendServer s, String videoId) {
        Map<String, Map<String, Integer>> all = (Map<String, Map<String, Integer>>)
                s.state.computeIfAbsent("praiseVotes", k -> new ConcurrentHashMap<String, Map<String, Integer>>());
        return all.computeIfAbsent(videoId, k -> new ConcurrentHashMap<>());
    }
}
