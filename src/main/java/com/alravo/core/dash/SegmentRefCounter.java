/*
 * Keeps a per-segment count of active holders. Acquire adds one, release subtracts one and drops
 * the entry at zero, and forget drops it whatever its count. Every method is synchronized, so each
 * check-then-write on the map runs as a single step.
 */
package com.alravo.core.dash;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reference counts per segment id.
 */
public final class SegmentRefCounter {
    @NotNull
    public final Map<String, Integer> counts = new ConcurrentHashMap<>();

    /**
     * Releasing an unknown id does nothing, and a count of 1 removes the key, so no entry ever
     * holds zero: 2 goes to 1, then the entry is removed.
     */
    public final synchronized void release(@NotNull String segId) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        if (counts.containsKey(segId)) {
            Integer count = counts.get(segId);
            if(count != null) {
                int n = count;
                if (n == 1) {
                    counts.remove(segId);
                } else {
                    counts.put(segId, n - 1);
                }
            }
        }
    }

    /**
     * Discards the count at once, so later releases of this id do nothing until it is acquired
     * again.
     */
    public final synchronized void forget(@NotNull String segId) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        counts.remove(segId);
    }

    public final synchronized void acquire(@NotNull String segId) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        // The first acquire stores 1 and each later one adds one, so two acquires leave 2.
        if (!counts.containsKey(segId)) {
            counts.put(segId, 1);
        } else {
            Integer count = counts.get(segId);
            Intrinsics.checkNotNull(count);
            int n = count;
            counts.put(segId, n + 1);
        }
    }
}
