/*
 * Turns player requests and peer messages into segment loads. selectSegment blocks on a
 * SegmentWaiter keyed by scheduler and segment, while load picks peers or HTTP. Every load ends
 * either in complete, which caches the bytes, wakes the waiter and sends HAVE, or in a failure
 * publish. The loading map is the shared claim that keeps one load per id. The two synthesizer
 * maps record whether a peer load serves the player or a prefetch, and that decides what fallBack
 * does. Synthesizer endings are handed to executor instead of running on the caller's thread.
 */
package com.alravo.core.p2p;

import com.alravo.core.download.SegmentWaiter;
import com.alravo.core.logger.P2pLogger;
import com.alravo.core.segment.HttpSegmentLoader;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentState;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.alravo.core.utils.JsonExtKt;

/**
 * The load path that the HLS and DASH schedulers share. A segment the player asks for comes from
 * the cache, else from the peers that hold it (a Synthesizer, with HTTP for what they miss by the
 * deadline), else over HTTP; each loaded segment is announced to the peers (HAVE) and served to
 * those that ask (REQUEST). The subclasses keep what each peer holds.
 */
public abstract class SegmentScheduler extends BtScheduler implements SynthesizerListener {
    /** How long the player waits for a segment, ms. */
    public static final long LOAD_TIMEOUT = 30000;
    /** Time HTTP gets for what peers did not deliver by the deadline, ms. */
    public static final long HTTP_LOAD_TIME = 3000;

    /** Segments being loaded, by id, so that each loads once. */
    private final Map<String, SegmentBase> loading = new ConcurrentHashMap<>();
    /** The stream's segments in play order as its playlist lists them, for prefetching. */
    private volatile List<SegmentBase> playlist = new ArrayList<>();

    protected SegmentScheduler(P2pConfig config, P2pStatisticsListener listener, boolean live) {
        super(config, listener, live);
        // The cache's eviction hook points here, so every segment that leaves both memory and disk
        // is announced to peers as LOST.
        segmentManager.onEvicted = this::onSegmentEvicted;
    }

    /** A data channel of this stream's kind, with its record of what the peer holds. */
    public abstract DataChannel createDataChannel(String peerId, String remotePeerId, boolean initiator, DataChannelListener listener, String channel, PeerChannelPool pool);

    /** Peers to load the segment from, chosen among the idle ones. */
    protected abstract TargetPeers selectPeers(List<DataChannel> idle, SegmentBase segment);

    /** What the peer holds of the segment, or null. */
    protected abstract SegmentState peerState(DataChannel peer, SegmentBase segment);

    /**
     * Records that the peer holds the segment in the given state; called for each METADATA entry
     * as COMPLETE and for each HAVE.
     */
    protected abstract void recordHave(DataChannel peer, long sn, String segId, int level, SegmentState state);

    /**
     * Forgets the peer's hold on the segment; called on LOST and on PIECE_NOT_FOUND.
     */
    protected abstract void recordLost(DataChannel peer, long sn, String segId, int level);

    /** Feeds an upload to the peer from a segment that is still arriving. */
    protected abstract StreamListener uploadStream(DataChannel peer, PieceMsg piece);

    /**
     * Sets depth 0 for live streams and 3 for VOD; requestFromPeer looks that many playlist
     * entries past the current segment, so at 0 its loop runs no turns.
     */
    @Override
    public void initialize() {
        // Runs from BtScheduler's constructor, before this class's fields exist.
        setPrefetchDepth(live ? 0 : 3);
    }

    /** The playlist's segments, in play order; VOD prefetching looks ahead in it. */
    public final void setPlaylist(List<SegmentBase> segments) {
        // A copy is stored and the field is replaced whole, so a reader that already took the old
        // list keeps iterating it undisturbed.
        this.playlist = new ArrayList<>(segments);
    }

    /**
     * Prefixes the segment id with this instance's identity hash, so a publish from one scheduler
     * wakes only waits made under the same key.
     */
    private String waitKey(String segId) {
        return System.identityHashCode(this) + ":" + segId;
    }

    /**
     * Loads the segment the player asks for and waits for it; the result carries its bytes, or none
     * when every source failed in time.
     */
    @Override
    public SegmentBase selectSegment(SegmentBase segment) {
        // Recorded first, so requestFromPeer counts ahead from this segment and fallBack knows
        // that a prefetch of it is now the player's.
        currentSegment = segment;
        String segId = segment.getSegId();
        // Fast path: a cached segment returns at once, with no waiter and no load.
        SegmentBase cached = segmentManager.get(segId);
        if (cached != null) {
            return cached;
        }
        SegmentWaiter waiter = SegmentWaiter.FACTORY.createWaiter(waitKey(segId));
        // Checked again after the waiter exists. A load that completed between the first check and
        // here published before anyone waited, so only the cache has it.
        cached = segmentManager.get(segId);
        if (cached != null) {
            return cached;
        }
        SegmentBase result;
        // Held from the start of the load, so that a publish cannot come between the check and the wait.
        waiter.lock.lock();
        try {
            // Starts the load or joins a running one; urgent makes a prefetch already running for
            // this id take the deadline instead.
            load(segment, true);
            // If a publish came during load, waiter.segment is already filled and is taken without
            // waiting; otherwise the wait lasts up to LOAD_TIMEOUT.
            result = waiter.segment != null ? waiter.segment : waiter.waitForSegment(LOAD_TIMEOUT);
        } finally {
            waiter.lock.unlock();
        }
        // After a timeout the cache is tried once more, since the segment may have landed there
        // meanwhile; null when it did not.
        return result != null ? result : segmentManager.get(segId);
    }

    /** Starts a load unless one runs: from peers when some hold the segment, else over HTTP. */
    private void load(SegmentBase segment, boolean urgent) {
        String segId = segment.getSegId();
        // putIfAbsent is the claim. The first caller for an id starts the load; any later caller
        // finds the entry and at most shortens an existing prefetch.
        if (loading.putIfAbsent(segId, segment) != null) {
            // The player now needs a segment being prefetched: its peers get only the deadline.
            Synthesizer prefetch = urgent ? (Synthesizer) prefetchSynthesizers.get(segId) : null;
            if (prefetch != null) {
                prefetch.setTimeout(deadline, true);
            }
            return;
        }
        // Only active channels are offered; the subclass decides which of them hold the segment.
        TargetPeers peers = selectPeers(peerSet.getActiveChannels(), segment);
        // Peers are used when P2P is on, some peer qualifies, and the load is not the player's own
        // segment under prefetchOnly. Example: with prefetchOnly on, an urgent load with two
        // qualifying peers still goes straight to HTTP.
        if (config.isP2pEnabled() && !peers.isEmpty() && !(urgent && config.getPrefetchOnly())) {
            loadFromPeers(segment, peers, urgent);
        } else if (urgent) {
            loadOverHttp(segment);
        } else {
            // A prefetch with no peer is abandoned and its claim released, so a later
            // requestFromPeer or player request can start it again.
            loading.remove(segId);
        }
    }

    private void loadFromPeers(SegmentBase segment, TargetPeers peers, boolean urgent) {
        String segId = segment.getSegId();
        // The synthesizer reports back through this scheduler's output, error and abort callbacks.
        Synthesizer synthesizer = new Synthesizer(speedEstimator, config, segment.getSN(), segment.getLevel(), segId, true, this,
                new SynthesizerExtra(segment, HTTP_LOAD_TIME));
        (urgent ? synthesizerMap : prefetchSynthesizers).put(segId, synthesizer);
        P2pLogger.info("load " + segment + " from peers " + peers);
        // The forward peer is asked to send from the start of the segment (reverse false).
        if (peers.forwardPeer != null) {
            synthesizer.setForwardChannel(peers.forwardPeer);
            peers.forwardPeer.sendRequest(segId, segment.getSN(), segment.getLevel(), urgent, false);
        }
        // A second peer fills from the back (reverse true); a channel that selectPeers gave for
        // both sides is asked only once.
        if (peers.reversePeer != null && peers.reversePeer != peers.forwardPeer) {
            synthesizer.setReverseChannel(peers.reversePeer);
            peers.reversePeer.sendRequest(segId, segment.getSN(), segment.getLevel(), urgent, true);
        }
        // A prefetch has until the player needs it, the player's segment only the deadline.
        synthesizer.setTimeout(urgent ? deadline : LOAD_TIMEOUT, true);
    }

    private void loadOverHttp(final SegmentBase segment) {
        // A copy, so removing Range affects only this request and the whole segment is fetched;
        // the segment's own headers stay as they were.
        Map<String, String> headers = new LinkedHashMap<>(segment.getHeaders());
        headers.remove("Range");
        HttpSegmentLoader.load(segment, headers, new LoaderCallback() {
            @Override
            public void onHeader(String contentType, long contentLength, long fileSize) {
            }

            @Override
            public void onFailure(String segId, int code, boolean retry) {
                P2pLogger.warn("http load " + segment + " failed, code " + code);
                // The claim is released before the publish, so a player woken without bytes can
                // start a new load of the segment.
                loading.remove(segment.getSegId());
                // Publishing the requested segment wakes selectSegment now instead of at
                // LOAD_TIMEOUT.
                SegmentWaiter.FACTORY.publish(waitKey(segment.getSegId()), segment);
            }

            @Override
            public void onResponse(byte[] httpPayload, String contentType, long time) {
                addHttpDownloaded(httpPayload.length);
                complete(segment, httpPayload);
            }
        }, config.getOkHttpClient(), false, null);
    }

    /** Keeps the loaded segment, wakes the player's wait and tells every peer. */
    private void complete(SegmentBase segment, byte[] data) {
        // A fresh object carries the bytes, so the cache never holds the player's request object;
        // headers are not carried over.
        SegmentBase loaded = new SegmentBase(segment.getSN(), segment.getSegId(), segment.getLevel(), segment.getUrlString());
        loaded.setBuffer(data);
        // Cached before the claim is released, so requestFromPeer, which checks both, never sees
        // the id as neither held nor loading and starts it again.
        segmentManager.put(loaded);
        loading.remove(segment.getSegId());
        SegmentWaiter.FACTORY.publish(waitKey(segment.getSegId()), loaded);
        // Every channel is told, not only the active ones, so each peer can ask for the segment.
        for (DataChannel peer : peerSet.getAllChannels()) {
            peer.sendMsgHave(loaded.getSN(), loaded.getSegId(), loaded.getLevel(), false, true);
        }
    }

    private Synthesizer synthesizerOf(String segId) {
        // A null id gives null, which lets onDataChannelRequest pass an absent id through.
        if (segId == null) {
            return null;
        }
        // The player's load is looked up first, then a prefetch.
        Destroyer d = synthesizerMap.get(segId);
        if (d == null) {
            d = prefetchSynthesizers.get(segId);
        }
        return (Synthesizer) d;
    }

    /** Drops the synthesizer; true when it was still there, so that its end is handled once. */
    private boolean dropSynthesizer(String segId) {
        if (synthesizerMap.contains(segId)) {
            synthesizerMap.remove(segId);
            return true;
        }
        if (prefetchSynthesizers.contains(segId)) {
            prefetchSynthesizers.remove(segId);
            return true;
        }
        return false;
    }

    @Override
    public void onSynthesizerOutput(SegmentBase segment, SynthesizerInfo info) {
        final String segId = segment.getSegId();
        // Read before the hop to executor. If the claim is gone by the time complete runs, the
        // synthesized segment itself is used.
        final SegmentBase requested = loading.get(segId);
        executor.execute(() -> {
            // Only the first ending of a synthesizer goes on. A later output, error or abort for
            // the same id finds it dropped and stops here.
            if (!dropSynthesizer(segId)) {
                return;
            }
            P2pLogger.info("synthesized " + segment + " " + info);
            // Both figures come from the synthesizer: bytes from peers with their speed, and any
            // bytes it fetched over HTTP.
            addP2pDownloaded(info.p2p, info.speed);
            addHttpDownloaded(info.http);
            complete(requested != null ? requested : segment, segment.getBuffer());
        });
    }

    /**
     * Error and abort end alike: the peers are given up on for that segment.
     */
    @Override
    public void onSynthesizerError(PieceMsg pieceMsg, SegmentBase segment) {
        fallBack(pieceMsg.segId);
    }

    @Override
    public void onSynthesizerAbort(PieceMsg pieceMsg) {
        fallBack(pieceMsg.segId);
    }

    /** Peers failed the segment: the player's segment loads over HTTP, a prefetch is dropped. */
    private void fallBack(final String segId) {
        executor.execute(() -> {
            // Read before dropSynthesizer removes the entry; it tells whether the load was the
            // player's.
            boolean urgent = synthesizerMap.contains(segId);
            if (!dropSynthesizer(segId)) {
                return;
            }
            // No claim means the segment already completed or was abandoned, so there is nothing
            // to fall back for.
            SegmentBase segment = loading.get(segId);
            if (segment == null) {
                return;
            }
            // A prefetch that the player has since asked for stays in prefetchSynthesizers,
            // because load only shortened its timeout; the currentSegment check catches that case.
            // Example: if a prefetch of c fails after the player moved to c, c loads over HTTP,
            // while a failed prefetch of d is just released.
            if (urgent || currentSegment != null && segId.equals(currentSegment.getSegId())) {
                P2pLogger.warn("peers failed " + segment + ", load over http");
                loadOverHttp(segment);
            } else {
                loading.remove(segId);
            }
        });
    }

    private void onSegmentEvicted(SegmentBase segment) {
        // LOST goes to every channel, so peers stop counting on this node for that segment.
        for (DataChannel peer : peerSet.getAllChannels()) {
            peer.sendLost(segment.getSN(), segment.getSegId(), segment.getLevel());
        }
    }

    /** The segments held, as METADATA's "field" lists them. */
    public final List<Map<String, Object>> getField() {
        // Follows getSegments' order, disk entries first and then memory; only sn, level and
        // seg_id are listed, never bytes.
        List<Map<String, Object>> field = new ArrayList<>();
        for (SegmentBase seg : segmentManager.getSegments()) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("sn", seg.getSN());
            item.put("level", seg.getLevel());
            item.put("seg_id", seg.getSegId());
            field.add(item);
        }
        return field;
    }

    /** A new peer: what its METADATA says it holds is recorded. */
    @Override
    public void addPeer(DataChannel peer, JsonObject metadata) {
        super.addPeer(peer, metadata);
        // Entries that are not objects, or that lack seg_id, are skipped; a non-array field
        // records nothing.
        JsonElement field = metadata.get("field");
        if (field != null && field.isJsonArray()) {
            for (JsonElement e : (JsonArray) field) {
                if (e.isJsonObject()) {
                    JsonObject item = e.getAsJsonObject();
                    String segId = JsonExtKt.getString(item, "seg_id");
                    if (segId != null) {
                        recordHave(peer, JsonExtKt.getLong(item, "sn"), segId, JsonExtKt.getInt(item, "level"), SegmentState.COMPLETE);
                    }
                }
            }
        }
        // A VOD peer is asked at once for one segment ahead, without waiting for the next
        // scheduleDownloads.
        if (!live) {
            requestFromPeer(peer);
        }
    }

    @Override
    public void onDataChannelHave(DataChannel dc, long sn, String segId, int level, boolean reverse, boolean complete) {
        // complete wins over reverse: HAVE with complete false and reverse true becomes
        // PARTIAL_REVERSE.
        SegmentState state = complete ? SegmentState.COMPLETE : reverse ? SegmentState.PARTIAL_REVERSE : SegmentState.PARTIAL_FORWARD;
        recordHave(dc, sn, segId, level, state);
        // A segment being loaded from peers may take this one on a free side.
        if (synthesizerMap.contains(segId)) {
            notifySynthesizer(dc, segId, segId, sn, level, state);
        }
    }

    @Override
    public void onDataChannelLost(DataChannel dc, long sn, String segId, int level) {
        recordLost(dc, sn, segId, level);
    }

    @Override
    public void onDataChannelPiece(DataChannel dc, PieceMsg msg) {
        // A piece that no running synthesizer wants, such as one arriving after its load ended, is
        // refused so the peer stops sending it.
        Synthesizer synthesizer = synthesizerOf(msg.segId);
        if (synthesizer != null) {
            synthesizer.onPiece(dc, msg);
        } else {
            dc.cancelRequest(msg.sn, msg.level, msg.segId);
        }
    }

    /**
     * A peer asks for a segment: it gets it when held, or its pieces as they come when it is
     * arriving from other peers and its size is known; else PIECE_NOT_FOUND.
     */
    @Override
    public void onDataChannelRequest(DataChannel dc, String segId, long sn, int level, boolean urgent, boolean reverse) {
        // A cached entry without bytes counts as not held.
        SegmentBase segment = segId == null ? null : segmentManager.get(segId);
        if (segment == null || segment.getBuffer() == null) {
            Synthesizer synthesizer = synthesizerOf(segId);
            PieceMsg meta = synthesizer == null ? null : synthesizer.meta;
            // The header reuses the synthesizer's meta (sn, id, level, size, piece count) with the
            // side this peer asked for.
            if (meta != null && meta.attachments > 0) {
                PieceMsg piece = new PieceMsg(meta.sn, meta.segId, meta.level, meta.dataSize, meta.attachments, reverse);
                // If the header cannot be sent, the request falls through to PIECE_NOT_FOUND and
                // no stream is attached.
                if (dc.sendPieceHeader(piece)) {
                    P2pLogger.info("upload " + segId + " to " + dc.remotePeerId + " while it arrives");
                    // The listener from uploadStream follows the synthesizer on the requested
                    // side, so pieces go on to this peer as they arrive.
                    synthesizer.addStreamListener(reverse, uploadStream(dc, piece));
                    return;
                }
            }
            dc.sendPieceNotFound(segId, sn, level);
            return;
        }
        P2pLogger.info("upload " + segment + " to " + dc.remotePeerId + (reverse ? " reverse" : ""));
        dc.sendPiece(segment.getBuffer(), segment.getSegId(), segment.getSN(), segment.getLevel(), reverse);
    }

    @Override
    public void onDataChannelPieceCancel(DataChannel dc, String segId, long sn, int level) {
        P2pLogger.info(dc.remotePeerId + " canceled " + segId);
    }

    @Override
    public void onDataChannelPieceNotFound(DataChannel dc, String segId, long sn, int level) {
        // The peer's record is corrected so selectPeers stops choosing it for this segment; a
        // synthesizer drops the channel only if it uses it.
        recordLost(dc, sn, segId, level);
        Synthesizer synthesizer = synthesizerOf(segId);
        if (synthesizer != null && synthesizer.isPeerChannel(dc)) {
            synthesizer.removeChannel(dc, false);
        }
    }

    @Override
    public void cancelSegment(String peerId) {
        // An unknown peer id has nothing to cancel.
        DataChannel peer = peerSet.channels.get(peerId);
        if (peer == null) {
            return;
        }
        // Both maps' values are copied up front, so the player's load and every prefetch drop the
        // peer, with the loop working on a fixed set.
        List<Destroyer> running = new ArrayList<>(synthesizerMap.cache.values());
        running.addAll(prefetchSynthesizers.cache.values());
        for (Destroyer d : running) {
            Synthesizer synthesizer = (Synthesizer) d;
            if (synthesizer.hasPeer(peerId)) {
                synthesizer.removeChannel(peer, false);
            }
        }
    }

    /** VOD: each idle peer is asked for a coming segment it holds. */
    @Override
    public void scheduleDownloads() {
        // Live streams and disabled P2P never prefetch.
        if (live || !config.isP2pEnabled()) {
            return;
        }
        for (DataChannel peer : peerSet.getActiveChannels()) {
            requestFromPeer(peer);
        }
    }

    /** Prefetches from the peer the first of the next prefetchDepth segments that it holds and this one lacks. */
    @Override
    public void requestFromPeer(DataChannel peer) {
        // Both volatile fields are read once, so the scan works on one playlist and one current
        // segment throughout.
        SegmentBase current = currentSegment;
        List<SegmentBase> list = playlist;
        // start is the index after the current segment. It stays 0 when there is no current
        // segment or it is not in the playlist, so the scan then begins at the first entry.
        int start = 0;
        if (current != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSegId().equals(current.getSegId())) {
                    start = i + 1;
                    break;
                }
            }
        }
        // Example: with playlist a,b,c,d,e, current b and depth 3, entries c, d and e are checked,
        // and the first that qualifies is loaded.
        for (int i = start; i < list.size() && i < start + prefetchDepth; i++) {
            SegmentBase next = list.get(i);
            String segId = next.getSegId();
            // A segment qualifies only when the peer holds all of it, it is not cached, and no
            // load has claimed it.
            if (peerState(peer, next) == SegmentState.COMPLETE && !segmentManager.contains(segId) && !loading.containsKey(segId)) {
                // Claimed before loadFromPeers, as load does with putIfAbsent, so no second load
                // starts for it.
                loading.put(segId, next);
                // This peer alone is asked, as the forward side; at most one prefetch starts per
                // call.
                loadFromPeers(next, new TargetPeers(peer, null, false), false);
                return;
            }
        }
    }

    @Override
    public void destroy() {
        // Iterates over copies of each map's values, so the loop is not tied to the live maps
        // while synthesizers are destroyed.
        for (Destroyer d : new ArrayList<>(synthesizerMap.cache.values())) {
            d.destroy();
        }
        for (Destroyer d : new ArrayList<>(prefetchSynthesizers.cache.values())) {
            d.destroy();
        }
        super.destroy();
        // executor is shut down last, after the synthesizers and the base scheduler.
        executor.shutdown();
    }
}
