/*
 * Records which HLS segments one peer has, as a two-level map from level to sequence number to a
 * SegmentStateKey that holds the id and state. put replaces entries, and the two has-methods only
 * read. Because getSegmentMap creates a level's map on first access, a query for a new level also
 * adds an empty map for it.
 */
package com.alravo.core.hls;

import com.alravo.core.segment.SegmentState;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** What one peer holds of an HLS stream: per level, each sequence number with its segment id and state. */
public final class SegmentTracker {
    /**
     * Concurrent maps at both levels let several threads put and query without outside locking.
     */
    private final Map<Integer, Map<Long, SegmentStateKey>> levels = new ConcurrentHashMap<>();

    public Map<Long, SegmentStateKey> getSegmentMap(int level) {
        return levels.computeIfAbsent(level, l -> new ConcurrentHashMap<>());
    }

    public void put(long sn, int level, String segId, SegmentState state) {
        getSegmentMap(level).put(sn, new SegmentStateKey(segId, state));
    }

    /** ANY matches whatever state is held; other states must match exactly. */
    public boolean hasSegment(long sn, int level, SegmentState state) {
        SegmentStateKey key = getSegmentMap(level).get(sn);
        return key != null && (state == SegmentState.ANY || key.state == state);
    }

    /** As hasSegment, and the ids must agree where both are known. */
    public boolean hasSegmentWithId(long sn, int level, String segId, SegmentState state) {
        SegmentStateKey key = getSegmentMap(level).get(sn);
        // A null id on either side counts as a match. For example, a held null id matches a
        // request for "a", but a held "b" does not.
        return key != null && (state == SegmentState.ANY || key.state == state)
                && (segId == null || key.segId == null || segId.equals(key.segId));
    }
}
