/*
 * Adapts the shared scheduler to DASH, where a peer's holdings are keyed by segment id alone. Each
 * hook casts the peer to DashDataChannel and reads or writes its SegmentStateStore by segId,
 * ignoring the sn and level the base class passes. Every channel the scheduler sees must therefore
 * come from createDataChannel here: a channel of any other type makes the casts throw
 * ClassCastException.
 */
package com.alravo.core.dash;

import com.alravo.core.p2p.DataChannel;
import com.alravo.core.p2p.DataChannelListener;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.p2p.PeerChannelPool;
import com.alravo.core.p2p.PieceMsg;
import com.alravo.core.p2p.SegmentScheduler;
import com.alravo.core.p2p.StreamListener;
import com.alravo.core.p2p.StreamOptions;
import com.alravo.core.p2p.TargetPeers;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentState;
import com.alravo.core.tracking.StreamingType;

import java.util.List;

/** Schedules a DASH stream, whose segments go by id. */
public final class DashScheduler extends SegmentScheduler {

    public DashScheduler(P2pConfig config, P2pStatisticsListener listener, boolean live) {
        super(config, listener, live);
    }

    @Override
    public StreamingType getStreamingType() {
        return StreamingType.DASH;
    }

    @Override
    public DataChannel createDataChannel(String peerId, String remotePeerId, boolean initiator, DataChannelListener listener, String channel, PeerChannelPool pool) {
        DashDataChannel dc = new DashDataChannel(peerId, remotePeerId, initiator, config, listener, live, channel, null, pool);
        // Each new channel gets its own empty store. peerState and recordHave treat a null store
        // as holding nothing.
        dc.segmentStore = new SegmentStateStore(true, null);
        return dc;
    }

    @Override
    protected TargetPeers selectPeers(List<DataChannel> idle, SegmentBase segment) {
        // Candidates are chosen by segment id only.
        return PeerSelector.selectPeer(idle, segment.getSegId(), false);
    }

    @Override
    protected SegmentState peerState(DataChannel peer, SegmentBase segment) {
        SegmentStateStore store = ((DashDataChannel) peer).segmentStore;
        // A null result means the peer is not known to hold this segment.
        return store == null ? null : store.states.get(segment.getSegId());
    }

    @Override
    protected void recordHave(DataChannel peer, long sn, String segId, int level, SegmentState state) {
        // sn and level are not used for DASH. A later state for the same segId replaces the
        // earlier one.
        SegmentStateStore store = ((DashDataChannel) peer).segmentStore;
        if (store != null) {
            store.put(segId, state);
        }
    }

    /**
     * Removal goes by segId only; sn and level are ignored.
     */
    @Override
    protected void recordLost(DataChannel peer, long sn, String segId, int level) {
        ((DashDataChannel) peer).removeSegment(segId);
    }

    @Override
    protected StreamListener uploadStream(DataChannel peer, PieceMsg piece) {
        // Only the piece's attachments reach the stream listener, wrapped in StreamOptions.
        return new DashStreamListener(peer, new StreamOptions(piece.attachments));
    }
}
