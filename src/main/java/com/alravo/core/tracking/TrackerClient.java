/*
 * Runs one stream's P2P session. start posts to the tracker's channel endpoint; the answer gives
 * this node's id, level and report interval, then WebSocket signaling connects with that id and a
 * timer starts posting traffic stats to the peers endpoint. Named peers are dialed as initiators.
 * Channels sit in pending until their METADATA arrives, then move to the scheduler's peerSet, and
 * pending plus scheduler peers together never exceed maxPeers. The refused set, shared by the
 * tracker path and the signaling path, stops any further contact with a peer after a fatal reject.
 */
package com.alravo.core.tracking;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alravo.core.logger.P2pLogger;
import com.alravo.core.p2p.DataChannel;
import com.alravo.core.p2p.DataChannelListener;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.p2p.PeerChannelPool;
import com.alravo.core.p2p.SchedulerFactory;
import com.alravo.core.p2p.SegmentScheduler;
import com.alravo.core.signaling.Signaling;
import com.alravo.core.signaling.WebSocketSignaling;
import com.alravo.core.utils.CoreUtilsKt;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.JsonExtKt;
import com.alravo.core.utils.NetworkManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One stream's P2P session: it announces the stream to the tracker, keeps the signaling
 * connection, connects to the peers that the tracker and the peers name, hands each opened peer
 * to the scheduler, and reports its traffic with each peers request.
 */
public final class TrackerClient implements DataChannelListener {
    /**
     * A shared holder for values read across instances: the announce round trip and the cache
     * folder.
     */
    public static final Companion Companion = new Companion();
    /**
     * A handler bound to the main thread's looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The level the tracker gave this peer, sent to peers in STATS. */
    public static volatile int level;

    /** Peers asked of the tracker when none is named. */
    private static final int DEFAULT_PEER_COUNT = 10;

    public static final class Companion {
        /**
         * Set on each successful announce to the measured round trip.
         */
        private volatile long timeOffset;
        private volatile File cacheDir;

        /** How long the tracker took to answer the announce, ms: the network's delay that peers add to a deadline. */
        public long getTimeOffset() {
            return timeOffset;
        }

        /** The segment cache's folder in the app's cache, or null without a context. */
        public File getCacheDir() {
            // Filled on first use; when there is no context or the lookup fails it stays null, and
            // the next call tries again.
            if (cacheDir == null) {
                Context context = TrackingManager.Companion.getContext();
                if (context != null) {
                    try {
                        cacheDir = CoreUtilsKt.getDiskCacheDir(context, "p2p");
                    } catch (Exception e) {
                        P2pLogger.warn("no cache dir: " + e);
                    }
                }
            }
            return cacheDir;
        }
    }

    /** Counts traffic for the next report and passes each figure on to the app's listener. */
    public final class StatsHolder implements P2pStatisticsListener {
        /**
         * All three counters change only under this object's lock, so requestPeers reads a
         * consistent set.
         */
        public final ReportStats reportStats = new ReportStats();

        @Override
        public void onHttpDownloaded(int kb) {
            synchronized (reportStats) {
                reportStats.httpDownloaded += kb;
            }
            // The volatile listener is read once into a local, so a concurrent change cannot make
            // the null check and the call see different listeners.
            P2pStatisticsListener l = statisticsListener;
            if (l != null) {
                l.onHttpDownloaded(kb);
            }
        }

        @Override
        public void onP2pDownloaded(int kb, int speed) {
            synchronized (reportStats) {
                reportStats.downloaded += kb;
            }
            P2pStatisticsListener l = statisticsListener;
            if (l != null) {
                l.onP2pDownloaded(kb, speed);
            }
        }

        @Override
        public void onP2pUploaded(int kb, int speed) {
            synchronized (reportStats) {
                reportStats.uploaded += kb;
            }
            P2pStatisticsListener l = statisticsListener;
            if (l != null) {
                l.onP2pUploaded(kb, speed);
            }
        }

        @Override
        public void onPeers(List<String> peers) {
            P2pStatisticsListener l = statisticsListener;
            if (l != null) {
                l.onPeers(peers);
            }
        }

        @Override
        public void onServerConnected(boolean connected) {
            P2pStatisticsListener l = statisticsListener;
            if (l != null) {
                l.onServerConnected(connected);
            }
        }
    }

    public final P2pConfig config;
    public final String channel;
    public final StatsHolder statsHolder = new StatsHolder();
    public final SegmentScheduler scheduler;
    public volatile P2pStatisticsListener statisticsListener;
    public volatile boolean destroyed;
    public volatile boolean connected;
    public volatile String peerId;

    private volatile Signaling signaler;
    private final PeerChannelPool pool;
    /** Channels still connecting, before their METADATA makes them peers of the scheduler. */
    private final Map<String, DataChannel> pending = new ConcurrentHashMap<>();
    /** Peers that refused for good. */
    private final Set<String> refused = ConcurrentHashMap.newKeySet();
    /**
     * A daemon thread, so the periodic requests do not keep the process alive.
     */
    private final Timer timer = new Timer("p2p-tracker", true);
    /**
     * Seconds between peers requests; 10 until the tracker sends report_interval.
     */
    private volatile long reportInterval = 10;

    public TrackerClient(P2pConfig config, String channel, StreamingType type, boolean live, P2pStatisticsListener statisticsListener) {
        this.config = config;
        this.channel = channel;
        this.statisticsListener = statisticsListener;
        // statsHolder is the scheduler's statistics listener, so the scheduler's traffic is
        // counted for the tracker and forwarded to the app.
        this.scheduler = (SegmentScheduler) SchedulerFactory.create(type, config, statsHolder, live);
        // Only with ICE preflight on is a pool made, and only initiating channels are given it.
        this.pool = config.isICEPreflight() ? new PeerChannelPool(config, 3) : null;
    }

    private String url(String path) {
        String base = config.getAnnounce();
        // Joins with exactly one slash: a base of api or of api/ both give api/channel.
        return base.endsWith("/") ? base + path : base + "/" + path;
    }

    private Request post(String path, Map<String, Object> body) {
        return new Request.Builder().url(url(path))
                .post(RequestBody.create(TrackingConstants.JSON_MEDIA_TYPE, JsonExtKt.toJson(body))).build();
    }

    /** Announces the stream; the answer gives this peer's id, then signaling connects. */
    public void start() {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("channel", channel);
        body.put("device", "android");
        body.put("version", "3.8.5");
        body.put("type", scheduler.getStreamingType().name().toLowerCase());
        body.put("live", scheduler.live);
        // The round trip is timed from just before the call is queued to the response.
        final long sent = System.currentTimeMillis();
        NetworkManager.instance.okHttpClient.newCall(post("channel", body)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed announce is only logged; no id is set, so signaling never connects and
                // requestPeers returns at once.
                P2pLogger.error("announce failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody rb = response.body()) {
                    // A non-200 code, an empty body or a missing id all count as a refusal;
                    // try-with-resources closes the body in every case.
                    JsonObject json = response.code() == 200 && rb != null ? GsonUtils.INSTANCE.fromJson(rb.string(), JsonObject.class) : null;
                    String id = json == null ? null : JsonExtKt.getString(json, "id");
                    if (id == null) {
                        P2pLogger.error("announce refused, code " + response.code());
                        return;
                    }
                    onAnnounced(json, id, System.currentTimeMillis() - sent);
                }
            }
        });
    }

    private void onAnnounced(JsonObject json, String id, long roundTrip) {
        // destroy may have run while the announce was in flight; nothing is started afterwards.
        if (destroyed) {
            return;
        }
        Companion.timeOffset = roundTrip;
        peerId = id;
        // level is updated only when the answer carries it; otherwise the previous value stays.
        if (json.has("level")) {
            level = JsonExtKt.getInt(json, "level");
        }
        int interval = JsonExtKt.getInt(json, "report_interval");
        // A missing or zero interval keeps the current one.
        if (interval > 0) {
            reportInterval = interval;
        }
        P2pLogger.info("announced " + channel + " as " + id);
        String addr = config.getWsSignalerAddr() != null ? config.getWsSignalerAddr() : TrackingConstants.decodedValue;
        // The id is added as a query parameter, joined with an ampersand when the address already
        // has a query, as in ?x=1&id=...
        Signaling signaling = new WebSocketSignaling(addr + (addr.contains("?") ? "&" : "?") + "id=" + id, "main");
        signaling.setListener(new SignalHandler(this));
        signaler = signaling;
        signaling.connect();
        // The first request comes one interval after the announce, then once per interval, but
        // only while connected and not destroyed.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (connected && !destroyed) {
                    requestPeers(DEFAULT_PEER_COUNT);
                }
            }
        }, reportInterval * 1000, reportInterval * 1000);
    }

    /** Default-argument form: mask bit 1 asks for the default number of peers. */
    public static void requestPeers$default(TrackerClient tracker, int count, int mask, Object marker) {
        // Example: mask 1 asks for 10 peers whatever count is; mask 0 asks for count.
        tracker.requestPeers((mask & 1) != 0 ? DEFAULT_PEER_COUNT : count);
    }

    /** Reports the traffic since the last report and asks for up to count more peers. */
    public void requestPeers(int count) {
        // Without an id the tracker has not yet answered, so there is nothing to report under.
        if (destroyed || peerId == null) {
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("channel", channel);
        body.put("id", peerId);
        // The count is clamped to the free room. Example: maxPeers 20 with 12 peers and 3 pending
        // allows 5, so asking for 10 sends 5; a full node sends 0 but still reports.
        body.put("count", Math.max(0, Math.min(count, scheduler.maxPeers - connectionCount())));
        body.put("conns", scheduler.peerCount());
        ReportStats stats = statsHolder.reportStats;
        // All three figures are read under the counters' lock, so the report is not split by a
        // concurrent update.
        synchronized (stats) {
            body.put("downloaded", stats.downloaded);
            body.put("uploaded", stats.uploaded);
            body.put("http", stats.httpDownloaded);
        }
        NetworkManager.instance.okHttpClient.newCall(post("peers", body)).enqueue(new PeersCallback(this));
    }

    /** Connects to the peers the tracker named, as many as there is room for. */
    public static void handlePeersResponse(TrackerClient tracker, JsonObject json) {
        JsonElement peers = json.get("peers");
        // A missing or non-array peers field connects to nothing.
        if (peers != null && peers.isJsonArray()) {
            tracker.connectTo(GsonUtils.INSTANCE.fromJsonArray((JsonArray) peers, Peer.class));
        }
    }

    private int connectionCount() {
        // Pending channels count, so a burst of names cannot push past maxPeers before any
        // METADATA arrives.
        return scheduler.peerCount() + pending.size();
    }

    private void connectTo(List<Peer> peers) {
        for (Peer peer : peers) {
            String remote = peer.id;
            // Skipped: this node itself, refused peers, and peers already pending or connected, so
            // a peer named twice is dialed once.
            if (destroyed || remote == null || remote.equals(peerId) || refused.contains(remote)
                    || pending.containsKey(remote) || scheduler.peerSet.channels.containsKey(remote)) {
                continue;
            }
            // Once full, the rest of the list is dropped, not just skipped.
            if (connectionCount() >= scheduler.maxPeers) {
                return;
            }
            P2pLogger.info("connect to peer " + remote);
            // This side initiates, so the channel gets the pool.
            pending.put(remote, scheduler.createDataChannel(peerId, remote, true, this, channel, pool));
        }
    }

    private DataChannel channelOf(String remotePeerId) {
        DataChannel dc = scheduler.peerSet.channels.get(remotePeerId);
        // A connected channel is preferred over a pending one for the same id.
        return dc != null ? dc : pending.get(remotePeerId);
    }

    /**
     * A signal from a peer: an offer opens a channel to it (when there is room), answers and
     * candidates go to the channel being connected. No data means the server lost the peer.
     */
    public void handleSignal(String fromPeerId, JsonObject data, Object unused, String msgStr) {
        if (destroyed || refused.contains(fromPeerId)) {
            return;
        }
        DataChannel dc = channelOf(fromPeerId);
        // Signal data that is absent closes any channel to that peer, non-fatally.
        if (data == null) {
            if (dc != null) {
                removeChannel(dc, false);
            }
            return;
        }
        String type = JsonExtKt.getString(data, "type");
        if ("offer".equals(type)) {
            if (dc != null) {
                // Both sides offered: the smaller id keeps its own offer, the other answers.
                if (!dc.getInitiator() || peerId.compareTo(fromPeerId) < 0) {
                    return;
                }
                // The initiating channel is dropped before its replacement answers the remote
                // offer.
                pending.remove(fromPeerId);
                dc.close();
            } else if (connectionCount() >= scheduler.maxPeers) {
                Signaling s = signaler;
                if (s != null) {
                    // A non-fatal reject, so the peer may try again later.
                    s.sendReject(fromPeerId, "reach max conns", false, null);
                }
                return;
            }
            // The answering side gets no pool.
            dc = scheduler.createDataChannel(peerId, fromPeerId, false, this, channel, null);
            pending.put(fromPeerId, dc);
            dc.getPeerChannel().onReceiveOffer(JsonExtKt.getString(data, "sdp"));
        } else if (dc == null) {
            P2pLogger.warn("signal " + type + " from unknown peer " + fromPeerId);
        } else if ("answer".equals(type)) {
            dc.getPeerChannel().onReceiveAnswer(JsonExtKt.getString(data, "sdp"));
        } else if ("candidate".equals(type)) {
            JsonObject c = JsonExtKt.getJsonObject(data, "candidate");
            String candidate = JsonExtKt.getString(c, "candidate");
            String mid = JsonExtKt.getString(c, "sdpMid");
            // A candidate without its text or its mid is ignored.
            if (candidate != null && mid != null) {
                dc.getPeerChannel().onReceiveCandidate(candidate, mid, JsonExtKt.getInt(c, "sdpMLineIndex"));
            }
        }
    }

    /** A peer refused to connect: its channel goes, and for good when the refusal is fatal. */
    public void handleReject(String fromPeerId, String reason, boolean fatal) {
        P2pLogger.warn("peer " + fromPeerId + " rejected: " + reason);
        if (fatal) {
            // Fatal rejects add the peer to refused, which handleSignal and connectTo both check.
            refused.add(fromPeerId);
        }
        DataChannel dc = channelOf(fromPeerId);
        if (dc != null) {
            removeChannel(dc, fatal);
        }
    }

    private void removeChannel(DataChannel dc, boolean fatal) {
        if (fatal) {
            refused.add(dc.remotePeerId);
        }
        // Removes the pending entry only if it still maps to this exact channel, so a newer
        // channel for the same peer stays.
        pending.remove(dc.remotePeerId, dc);
        // The scheduler drops the peer only if this channel is the one registered for it.
        if (scheduler.peerSet.channels.get(dc.remotePeerId) == dc) {
            scheduler.removePeer(dc);
        }
        dc.close();
    }

    @Override
    public void onDataChannelOpen(DataChannel dc) {
        P2pLogger.info("datachannel open " + dc.remotePeerId);
        // The peer hears what this node holds first, so it can record COMPLETE entries before
        // asking for anything.
        dc.sendMetadata(scheduler.getField(), scheduler.live, scheduler.peerCount(), null, false);
    }

    /** The peer's METADATA: it becomes a peer of the scheduler. */
    @Override
    public void onDataChannelMetaData(DataChannel dc, JsonObject metadata) {
        // Only a channel still pending, and the very one in the map, is promoted; a second
        // METADATA or a replaced channel is ignored.
        if (destroyed || pending.remove(dc.remotePeerId) != dc) {
            return;
        }
        scheduler.addPeer(dc, metadata);
    }

    @Override
    public void onDataChannelClose(DataChannel dc, boolean fatal) {
        removeChannel(dc, fatal);
    }

    @Override
    public void onDataChannelFail(DataChannel dc, boolean fatal) {
        removeChannel(dc, fatal);
    }

    @Override
    public void onDataChannelTimeout(DataChannel dc) {
        removeChannel(dc, false);
    }

    @Override
    public void onDataChannelSignal(DataChannel dc, JsonArray signals) {
        Signaling s = signaler;
        // Signals are dropped while signaling is not open.
        if (s != null && s.isOpen()) {
            s.sendSignalBatch(dc.remotePeerId, signals, null);
        }
    }

    /** A signal relayed by a peer: for this peer it is handled, for another it is passed on. */
    @Override
    public void onDataChannelPeerSignal(DataChannel dc, String action, String toPeerId, String fromPeerId, JsonObject data, String reason, boolean fatal) {
        // Relays a message meant for another peer, or handles it here when it is addressed to this
        // node.
        if (toPeerId.equals(peerId)) {
            if ("signal".equals(action)) {
                handleSignal(fromPeerId, data, null, null);
            } else if ("reject".equals(action)) {
                handleReject(fromPeerId, reason, fatal);
            }
            return;
        }
        DataChannel target = scheduler.peerSet.channels.get(toPeerId);
        if (target == null) {
            // Sent back to the asker with a non-fatal reason when the target is not a connected
            // peer.
            dc.sendPeerReject(fromPeerId, toPeerId, "peer not found", false);
        } else if ("signal".equals(action)) {
            target.sendPeerSignal(toPeerId, fromPeerId, data);
        } else {
            target.sendPeerReject(toPeerId, fromPeerId, reason, fatal);
        }
    }

    @Override
    public void onDataChannelPeers(DataChannel dc, List<Peer> peers) {
        connectTo(peers);
    }

    /** Tells the peer which other peers this one has. */
    @Override
    public void onDataChannelGetPeers(DataChannel dc) {
        List<Map<String, Object>> peers = new ArrayList<>();
        // Only connected peers are listed, not pending ones, and never the asker itself.
        for (String id : scheduler.peerSet.channels.keySet()) {
            if (!id.equals(dc.remotePeerId)) {
                Map<String, Object> peer = new LinkedHashMap<>();
                peer.put("id", id);
                peers.add(peer);
            }
        }
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("event", "PEERS");
        msg.put("peers", peers);
        dc.sendJson(msg);
    }

    /** Closes every channel and the signaling connection, then the scheduler. */
    public void destroy() {
        // Set first, so an announce, a signal, a peer list or a METADATA still in flight stops at
        // its destroyed check.
        destroyed = true;
        timer.cancel();
        Signaling s = signaler;
        if (s != null) {
            s.destroy();
        }
        // Channels are collected before pending is cleared, so none is missed.
        List<DataChannel> channels = new ArrayList<>(pending.values());
        channels.addAll(scheduler.peerSet.getAllChannels());
        pending.clear();
        for (DataChannel dc : channels) {
            dc.close();
        }
        if (pool != null) {
            pool.closeAll();
        }
        // The scheduler goes last, after every channel is closed.
        scheduler.destroy();
    }
}
