/*
 * Extends the peer data channel with an optional segment tracker that records which segments the
 * remote peer holds. Both operations go through the tracker: removal does nothing while it is
 * unset, and lookup reports false.
 */
package com.alravo.core.hls;

import com.alravo.core.p2p.DataChannel;
import com.alravo.core.p2p.DataChannelListener;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.PeerChannelPool;
import com.alravo.core.segment.SegmentState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class HlsDataChannel extends DataChannel {
    /**
     * Null until assigned from outside; both methods here check it before use.
     */
    @Nullable
    public SegmentTracker tracker;

    public HlsDataChannel(@NotNull String peerId, @NotNull String remotePeerId, boolean isInitiator,
                          @NotNull P2pConfig config, @Nullable DataChannelListener listener, boolean isLive,
                          @NotNull String channel, @Nullable String token, @Nullable PeerChannelPool pool) {
        super(peerId, remotePeerId, isInitiator, config, listener, isLive, channel, token, pool);
    }

    /**
     * Removes the id from the tracker's map for index idx; with no tracker the call is a no-op.
     */
    public final void removeSegment(long id, int idx) {
        SegmentTracker tracker = this.tracker;
        if (tracker != null) tracker.getSegmentMap(idx).remove(id);
    }

    // Default-argument stub: mask bit 4 means the state was omitted and falls back to ANY.
    public static boolean hasSegment$default(HlsDataChannel hlsDataChannel, long id, int idx, SegmentState segmentState, int mask, Object object) {
        if ((mask & 4) != 0) segmentState = SegmentState.ANY;
        Intrinsics.checkNotNullParameter(segmentState, "state");
        SegmentTracker tracker = hlsDataChannel.tracker;
        // A missing tracker answers false instead of throwing.
        return tracker == null ? false : tracker.hasSegment(id, idx, segmentState);
    }
}
