// Part of the local backend stand-in (see BackendServer): the live TV endpoints — the channel
// list (types and channels, sources encrypted as the app's MediaEncHelper stand-in reads them),
// the programme guide of the day of the request and the playback reports (report_log).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;

final class LiveApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    private LiveApi() {
    }

    static void register(BackendServer s) {
        s.route("/live_channels", r -> BackendServer.envelope(0, "ok", channelList(s)));
        s.route("/live_epg", r -> BackendServer.envelope(0, "ok", guide(s.data("live"), LocalDate.now())));
        s.route("/report_log", r -> report(r));
    }

    /** {"Type": [...], "Live": [...]}, the keys of the app's LiveDataInfo, with absolute play URLs. */
    static JsonObject channelList(BackendServer s) {
        JsonObject live = s.data("live");
        JsonArray types = new JsonArray();
        for (JsonElement e : live.getAsJsonArray("types")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject type = new JsonObject();
            type.addProperty("TId", t.get("id").getAsString());
            type.addProperty("Tname", t.get("name").getAsString());
            type.addProperty("Password", t.get("password").getAsString());
            type.addProperty("SortNum", t.get("sortNum").getAsInt());
            type.addProperty("VipType", t.get("vipType").getAsInt());
            type.add("LangItems", langItems(t.getAsJsonObject("names")));
            types.add(type);
        }
        JsonArray channels = new JsonArray();
        for (JsonElement e : live.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject channel = new JsonObject();
            channel.addProperty("VId", c.get("vid").getAsInt());
            channel.addProperty("Num", c.get("num").getAsInt());
            channel.addProperty("Name", c.get("name").getAsString());
            channel.addProperty("ItemId", c.get("types").getAsString());
            channel.addProperty("SortNum", c.get("sortNum").getAsInt());
            channel.addProperty("VipType", c.get("vipType").getAsInt());
            channel.addProperty("Quality", c.get("quality").getAsString());
            channel.addProperty("EpgId", c.get("vid").getAsString());
            JsonArray sources = new JsonArray();
            for (JsonElement se : c.getAsJsonArray("sources")) {
                JsonObject src = se.getAsJsonObject();
                JsonObject source = new JsonObject();
                source.addProperty("Url", s.address() + src.get("url").getAsString().substring(1));
                source.addProperty("Type", src.get("type").getAsInt());
                sources.add(source);
            }
            channel.addProperty("SourceText", encrypt(BackendServer.GSON.toJson(sources)));
            channel.add("LangItems", langItems(c.getAsJsonObject("names")));
            channels.add(channel);
        }
        JsonObject out = new JsonObject();
        out.add("Type", types);
        out.add("Live", channels);
        out.addProperty("tvnum", channels.size());
        out.addProperty("uptime", System.currentTimeMillis());
        return out;
    }

    /**
     * The guide of the given day: each channel's programmes repeat in order in slots of its
     * slotMinutes from 00:00 to the end of the day, so some programme is always on air.
     */
    static JsonArray guide(JsonObject live, LocalDate day) {
        JsonArray items = new JsonArray();
        for (JsonElement e : live.getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray programs = c.getAsJsonArray("programs");
            int slot = c.get("slotMinutes").getAsInt();
            for (int i = 0; i * slot < 24 * 60; i++) {
                JsonObject p = programs.get(i % programs.size()).getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("ChannelId", c.get("vid").getAsString());
                item.addProperty("PlayDate", day.toString());
                item.addProperty("PlayTime", LocalTime.MIDNIGHT.plusMinutes((long) i * slot).format(TIME));
                item.addProperty("ProgramName", p.get("name").getAsString());
                if (p.has("names")) {
                    item.add("NameMultiLang", p.get("names"));
                }
                items.add(item);
            }
        }
        return items;
    }

    /** The playback reports received (PlaybackTracker's uploads), in order. */
    static final java.util.List<Map<String, String>> REPORTS = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Keeps a report that carries its log; answers with the number of reports kept, or an error without a log. */
    static JsonObject report(BackendServer.Request r) {
        if (r.params.get("log") == null) {
            return BackendServer.envelope(1, "no log", null);
        }
        REPORTS.add(new java.util.LinkedHashMap<>(r.params));
        return BackendServer.envelope(0, "ok", new com.google.gson.JsonPrimitive(REPORTS.size()));
    }

    private static JsonArray langItems(JsonObject names) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> name : names.entrySet()) {
            JsonObject item = new JsonObject();
            item.addProperty("LangId", Integer.parseInt(name.getKey()));
            item.addProperty("Name", name.getValue().getAsString());
            out.add(item);
        }
        return out;
    }

    /** The form MediaEncHelper (the app's stand-in) decrypts: Base64 of the UTF-8 text. */
    static String encrypt(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
