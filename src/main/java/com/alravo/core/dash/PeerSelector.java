/*
 * Chooses which peers to fetch a segment from, based on each peer's recorded state for that
 * segment. Peers holding the complete segment come first. With peer protection, the first complete
 * peer is used alone. Otherwise the first two complete peers are paired directly. Only when fewer
 * than two are complete are the forward and reverse partial holders gathered and all three lists
 * handed to selectPair. Every list entry must be a DashDataChannel, since filterByState casts each
 * one.
 */
package com.alravo.core.dash;

import com.alravo.core.p2p.ChannelUtils;
import com.alravo.core.p2p.DataChannel;
import com.alravo.core.p2p.TargetPeers;
import com.alravo.core.segment.SegmentState;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class PeerSelector {

    @NotNull
    public static final TargetPeers selectPeer(@NotNull List<? extends DataChannel> peers, @NotNull String segId, boolean peerProtection) {
        Intrinsics.checkNotNullParameter(peers, "peers");
        Intrinsics.checkNotNullParameter(segId, "segId");
        List completeList = filterByState((List<DataChannel>) peers, SegmentState.COMPLETE, segId);
        // Peer protection narrows the choice to the first complete peer in list order, wrapped by
        // createPairFor.
        if (peerProtection && !completeList.isEmpty()) {
            return ChannelUtils.createPairFor((DataChannel) completeList.get(0));
        }
        List doubleComplete = completeList;
        // Two or more complete peers: the first two in list order form the pair, with false as the
        // third argument.
        if (doubleComplete.size() >= 2) {
            return new TargetPeers((DataChannel) doubleComplete.get(0), (DataChannel) doubleComplete.get(1), false, 4, null);
        }
        // With zero or one complete peer, partial holders in each direction are collected, and the
        // choice among the three lists is left to selectPair.
        List partialForward = filterByState((List<DataChannel>) peers, SegmentState.PARTIAL_FORWARD, segId);
        List partialReverse = filterByState((List<DataChannel>) peers, SegmentState.PARTIAL_REVERSE, segId);
        return ChannelUtils.selectPair(completeList, partialForward, partialReverse);
    }

    @NotNull
    public static final List<DataChannel> filterByState(@NotNull List<? extends DataChannel> peers, @NotNull SegmentState state, @NotNull String segId) {
        Intrinsics.checkNotNullParameter(peers, "peers");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(segId, "segId");
        // Keeps the input order. A peer without a store never matches, and an entry that is not a
        // DashDataChannel throws ClassCastException at the cast.
        ArrayList result = new ArrayList();
        for (Object peer : peers) {
            DashDataChannel gmP2PPeer = (DashDataChannel) peer;
            Intrinsics.checkNotNullParameter(segId, "segId");
            Intrinsics.checkNotNullParameter(state, "state");
            SegmentStateStore store = gmP2PPeer.segmentStore;
            // With ANY this matches any peer that has the id recorded at all; other states need an
            // exact match.
            if (store == null ? false : store.hasState(segId, state)) {
                result.add(peer);
            }
        }
        return result;
    }
}
