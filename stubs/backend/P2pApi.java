// Part of the local backend stand-in (see BackendServer): the P2P engine's tracker — it gives each
// peer that announces a stream an id, keeps the peers of each stream (channel) while they report,
// with the traffic they report, and answers each with the other peers of its stream.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class P2pApi {
    /** One peer of a stream: when it last reported and the traffic it reported, in KB. */
    static final class PeerRecord {
        final String id;
        volatile long lastSeen = System.currentTimeMillis();
        long downloaded;
        long uploaded;
        long http;

        PeerRecord(String id) {
            this.id = id;
        }
    }

    private P2pApi() {
    }

    static void register(BackendServer s) {
        Map<String, Map<String, PeerRecord>> channels = new ConcurrentHashMap<>();
        s.state.put("p2p", channels);
        s.route("/p2p/channel", r -> announce(s.data("p2p"), channels, body(r)));
        s.route("/p2p/peers", r -> peers(s.data("p2p"), channels, body(r)));
    }

    private static JsonObject body(BackendServer.Request r) {
        return JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** {"id", "report_interval", "peers"}: a new peer of the stream named by "channel". */
    static JsonObject announce(JsonObject data, Map<String, Map<String, PeerRecord>> channels, JsonObject req) {
        Map<String, PeerRecord> peers = channels.computeIfAbsent(req.get("channel").getAsString(), c -> new ConcurrentHashMap<>());
        String id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("report_interval", data.get("reportInterval").getAsInt());
        out.add("peers", others(data, peers, id, data.get("maxPeers").getAsInt()));
        peers.put(id, new PeerRecord(id));
        return out;
    }

    /** {"peers"}: up to "count" other live peers of the stream; the report's traffic is added to the peer's. */
    static JsonObject peers(JsonObject data, Map<String, Map<String, PeerRecord>> channels, JsonObject req) {
        Map<String, PeerRecord> peers = channels.computeIfAbsent(req.get("channel").getAsString(), c -> new ConcurrentHashMap<>());
        String id = req.get("id").getAsString();
        PeerRecord me = peers.computeIfAbsent(id, PeerRecord::new);
        synchronized (me) {
            me.lastSeen = System.currentTimeMillis();
            me.downloaded += req.has("downloaded") ? req.get("downloaded").getAsLong() : 0;
            me.uploaded += req.has("uploaded") ? req.get("uploaded").getAsLong() : 0;
            me.http += req.has("http") ? req.get("http").getAsLong() : 0;
        }
        int count = req.has("count") ? req.get("count").getAsInt() : data.get("maxPeers").getAsInt();
        JsonObject out = new JsonObject();
        out.add("peers", others(data, peers, id, Math.min(count, data.get("maxPeers").getAsInt())));
        return out;
    }

    /** The stream's peers other than id that reported within peerTimeout seconds; the others are dropped. */
    private static JsonArray others(JsonObject data, Map<String, PeerRecord> peers, String id, int max) {
        long oldest = System.currentTimeMillis() - data.get("peerTimeout").getAsLong() * 1000;
        peers.values().removeIf(p -> p.lastSeen < oldest);
        JsonArray out = new JsonArray();
        for (PeerRecord p : peers.values()) {
            if (out.size() >= max) {
                break;
            }
            if (!p.id.equals(id)) {
                JsonObject peer = new JsonObject();
                peer.addProperty("id", p.id);
                out.add(peer);
            }
        }
        return out;
    }
}
