/*
 * Records, per segment id, the state a peer has announced, in a concurrent map. A store can be
 * seeded with ids marked COMPLETE. A bounded store caps itself at 20 entries by evicting keys in
 * the map's iteration order after each insert. hasState needs an exact match, with ANY meaning any
 * recorded state, while matchesState also accepts COMPLETE for any requested state. getSegmentIds
 * returns a snapshot of the ids, cut short once their total length passes a limit.
 */
package com.alravo.core.dash;

import com.alravo.core.segment.SegmentState;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class SegmentStateStore {
    /**
     * Only when true does put enforce the 20-entry cap.
     */
    public final boolean bounded;

    @NotNull
    public final ConcurrentHashMap<String, SegmentState> states;

    /**
     * Every seeded id starts as COMPLETE; a null set leaves the store empty.
     */
    public SegmentStateStore(boolean bounded, @Nullable Set<String> gmlinkedSegIds) {
        this.bounded = bounded;
        states = new ConcurrentHashMap();
        if (gmlinkedSegIds != null) {
            for (String key : gmlinkedSegIds) {
                states.put(key, SegmentState.COMPLETE);
            }
        }
    }

    // Default-argument constructor; the passed set is ignored.
    public SegmentStateStore(boolean bounded, Set set, int mask, DefaultConstructorMarker marker) {
        this(bounded, null);
    }

    // Collects the segment ids, stopping once their total length exceeds 60000 characters.
    @NotNull
    public final Set<String> getSegmentIds() {
        Set<String> result = new HashSet<>();
        // ConcurrentHashMap key enumeration is weakly consistent, so puts or removes made during
        // the walk may or may not be seen.
        Enumeration<String> keys = states.keys();
        Intrinsics.checkNotNullExpressionValue(keys, "internalMap.keys()");
        Iterator<String> it = CollectionsKt.iterator(keys);
        // Running sum of key lengths. The key that crosses the limit is still included: lengths
        // 59990 then 20 give 60010, both ids are kept, and the walk stops.
        int knownLinkSize = 0;
        while (it.hasNext()) {
            String key = it.next();
            result.add(key);
            knownLinkSize += key.length();
            if (knownLinkSize > 60000) {
                break;
            }
        }
        return result;
    }

    public final void remove(@NotNull String segId) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        states.remove(segId);
    }

    // When bounded, evicts entries until at most 20 remain.
    public final void put(@NotNull String segId, @NotNull SegmentState state) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        Intrinsics.checkNotNullParameter(state, "state");
        states.put(segId, state);
        // The new entry can itself be evicted, since removal follows the map's hash-based key
        // order, not insertion order.
        if (bounded && states.size() > 20) {
            do {
                ConcurrentHashMap map = states;
                map.remove(map.keys().nextElement());
            } while (states.size() > 20);
        }
    }

    /**
     * Bit 2 of the mask means the state was left out, so it defaults to ANY.
     */
    public static boolean hasState$default(SegmentStateStore segmentStateStore, String str, SegmentState segmentState, int i, Object obj) {
        return segmentStateStore.hasState(str, (i & 2) != 0 ? SegmentState.ANY : segmentState);
    }

    public final boolean hasState(@NotNull String segId, @NotNull SegmentState state) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        Intrinsics.checkNotNullParameter(state, "state");
        // ANY only asks whether the id is present, whatever state it holds.
        if (state == SegmentState.ANY) {
            if (states.containsKey(segId)) {
                return true;
            } else {
                return false;
            }
        }
        // An absent id gives null, which never equals the non-null state checked above, so the
        // result is false.
        return states.get(segId) == state;
    }

    public final boolean matchesState(@NotNull String segId, @NotNull SegmentState state) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        Intrinsics.checkNotNullParameter(state, "state");
        // COMPLETE satisfies every request; otherwise an exact match is needed, and an absent id
        // gives false.
        SegmentState configuredState = (SegmentState) states.get(segId);
        return configuredState == SegmentState.COMPLETE || configuredState == state;
    }
}
