/*
 * Adapts the shared scheduler to HLS, where a peer's holdings are keyed by level and sequence
 * number, with the segment id stored alongside. Each hook casts the peer to HlsDataChannel and
 * consults its SegmentTracker, so channels must come from createDataChannel here, or the casts
 * throw ClassCastException. Lookups and records use all of sn, level and segId, and removal uses
 * only sn and level.
 */
package com.alravo.core.hls;

import com.alravo.core.p2p.DataChannel;
import com.alravo.core.p2p.DataChannelListener;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.p2p.PeerChannelPool;
import com.alravo.core.p2p.PieceMsg;
import com.alravo.core.p2p.SegmentScheduler;
import com.alravo.core.p2p.StreamListener;
import com.alravo.core.p2p.TargetPeers;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.segment.SegmentState;
import com.alravo.core.tracking.StreamingType;

import java.util.List;

/** Schedules an HLS stream, whose segments go by sequence number and level. */
public final class HlsScheduler extends SegmentScheduler {

    public HlsScheduler(P2pConfig config, P2pStatisticsListener listener, boolean live) {
        super(config, listener, live);
    }

    @Override
    public StreamingType getStreamingType() {
        return StreamingType.HLS;
    }

    @Override
    public DataChannel createDataChannel(String peerId, String remotePeerId, boolean initiator, DataChannelListener listener, String channel, PeerChannelPool pool) {
        HlsDataChannel dc = new HlsDataChannel(peerId, remotePeerId, initiator, config, listener, live, channel, null, pool);
        // Each channel starts with an empty tracker of its own.
        dc.tracker = new SegmentTracker();
        return dc;
    }

    @Override
    protected TargetPeers selectPeers(List<DataChannel> idle, SegmentBase segment) {
        // Selection matches on sequence number, level and segment id together.
        return PeerSelector.selectPeers(idle, segment.getSN(), segment.getLevel(), segment.getSegId(), false);
    }

    @Override
    protected SegmentState peerState(DataChannel peer, SegmentBase segment) {
        SegmentTracker tracker = ((HlsDataChannel) peer).tracker;
        // getSegmentMap creates an empty map for a level it has not seen, so even this lookup can
        // add a level to the tracker. A missing sn yields a null state.
        SegmentStateKey key = tracker == null ? null : tracker.getSegmentMap(segment.getLevel()).get(segment.getSN());
        return key == null ? null : key.state;
    }

    @Override
    protected void recordHave(DataChannel peer, long sn, String segId, int level, SegmentState state) {
        SegmentTracker tracker = ((HlsDataChannel) peer).tracker;
        if (tracker != null) {
            // put replaces any earlier entry for the same level and sn.
            tracker.put(sn, level, segId, state);
        }
    }

    /**
     * Drops the peer's entry by sn and level; segId is not used.
     */
    @Override
    protected void recordLost(DataChannel peer, long sn, String segId, int level) {
        ((HlsDataChannel) peer).removeSegment(sn, level);
    }

    @Override
    protected StreamListener uploadStream(DataChannel peer, PieceMsg piece) {
        // Unlike DASH, the listener receives the whole piece message.
        return new HlsStreamListener(peer, piece);
    }
}
