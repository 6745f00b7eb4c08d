/*
 * Picks up to two peers to fetch a segment from, preferring peers whose tracker reports the
 * segment complete. Every entry in the list is cast to HlsDataChannel, so each must be one. When
 * fewer than two peers hold the whole segment, peers with forward-partial and reverse-partial
 * copies are gathered too. All three lists then go to ChannelUtils.selectPair to build the result.
 */
package com.alravo.core.hls;

import com.alravo.core.p2p.ChannelUtils;
import com.alravo.core.p2p.DataChannel;
import com.alravo.core.p2p.TargetPeers;
import com.alravo.core.segment.SegmentState;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PeerSelector {

    @NotNull
    public static final TargetPeers selectPeers(@NotNull List<? extends DataChannel> peers, long id, int idx,
                                                @Nullable String formatId, boolean fillEdgeCase) {
        Intrinsics.checkNotNullParameter(peers, "peers");
        List<DataChannel> fullPeers = filterPeers(peers, SegmentState.COMPLETE, id, idx, formatId);
        // With fillEdgeCase set, the first complete holder alone decides the pair through
        // createPairFor, even if more complete holders exist.
        if (fillEdgeCase && !fullPeers.isEmpty()) {
            return ChannelUtils.createPairFor(fullPeers.get(0));
        }
        if (fullPeers.size() >= 2) {
            // Two or more complete holders: the first two in list order are taken.
            return new TargetPeers(fullPeers.get(0), fullPeers.get(1), false, 4, null);
        } else {
            return ChannelUtils.selectPair(
                    fullPeers,
                    filterPeers(peers, SegmentState.PARTIAL_FORWARD, id, idx, formatId),
                    filterPeers(peers, SegmentState.PARTIAL_REVERSE, id, idx, formatId));
        }
    }

    @NotNull
    public static final List<DataChannel> filterPeers(@NotNull List<? extends DataChannel> peers,
                                                      @NotNull SegmentState state, long id, int idx, @Nullable String formatId) {
        Intrinsics.checkNotNullParameter(peers, "peers");
        Intrinsics.checkNotNullParameter(state, "state");
        List<DataChannel> res = new ArrayList<>();
        // Keeps the input order; a peer with no tracker is skipped, and an entry that is not an
        // HlsDataChannel throws ClassCastException.
        for (DataChannel peer : peers) {
            SegmentTracker tracker = ((HlsDataChannel) peer).tracker;
            if (tracker == null ? false : tracker.hasSegmentWithId(id, idx, formatId, state)) {
                res.add(peer);
            }
        }
        return res;
    }
}
