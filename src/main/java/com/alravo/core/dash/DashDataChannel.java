/*
 * Extends the peer data channel with an optional per-segment state store, so callers can ask
 * whether this remote peer holds a segment in a given state and can drop segments from that view.
 * While no store is set, every query here answers false.
 */
package com.alravo.core.dash;

import com.alravo.core.p2p.DataChannel;
import com.alravo.core.p2p.DataChannelListener;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.PeerChannelPool;
import com.alravo.core.segment.SegmentState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DashDataChannel extends DataChannel {
    public DashDataChannel(@NotNull String peerId, @NotNull String remotePeerId, boolean initiator, @NotNull P2pConfig config, @Nullable DataChannelListener dataChannelListener, boolean foreground, @NotNull String channel, @Nullable String serialNumber, @Nullable PeerChannelPool pool) {
        super(peerId, remotePeerId, initiator, config, dataChannelListener, foreground, channel, serialNumber, pool);
    }

    /**
     * Stays null until assigned from outside; while null, removeSegment does nothing and
     * hasState$default returns false.
     */
    @Nullable
    public SegmentStateStore segmentStore;

    public final void removeSegment(@NotNull String segId) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        SegmentStateStore store = this.segmentStore;
        if (store != null) {
            store.remove(segId);
        }
    }

    /**
     * Default-argument entry point: bit 2 of the mask means the caller left out the state, which
     * then becomes ANY, so mask 2 asks only whether the segment is present in any state.
     */
    public static boolean hasState$default(DashDataChannel dashDataChannel, String str, SegmentState segmentState, int i, Object obj) {
        SegmentState state = (i & 2) != 0 ? SegmentState.ANY : segmentState;
        Intrinsics.checkNotNullParameter(str, "segId");
        Intrinsics.checkNotNullParameter(state, "state");
        SegmentStateStore store = dashDataChannel.segmentStore;
        return store == null ? false : store.hasState(str, state);
    }
}
