/*
 * Counts references per segment id, grouped by an integer index, in nested concurrent maps. Retain
 * adds one, starting a new id at 1, and release subtracts one, removing the entry instead of
 * storing zero.
 */
package com.alravo.core.hls;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public final class RefCountTable {
    @NotNull
    public final Map<Integer, Map<Long, Integer>> counts = new ConcurrentHashMap<>();

    /**
     * An unseen index gets a new, empty inner map that stays stored, so even a release on an
     * unknown index leaves an empty map behind.
     */
    public final Map<Long, Integer> getOrCreateMap(int index) {
        Map<Long, Integer> inner = counts.get(index);
        if (inner == null) {
            inner = new ConcurrentHashMap<>();
            counts.put(index, inner);
        }
        return inner;
    }

    public final void retain(long id, int index) {
        Map<Long, Integer> inner = getOrCreateMap(index);
        if (!inner.containsKey(id)) {
            inner.put(id, 1);
            return;
        }
        Integer countBox = inner.get(id);
        if (countBox == null) return;
        inner.put(id, countBox + 1);
    }

    public final void release(long id, int index) {
        Map<Long, Integer> inner = getOrCreateMap(index);
        Integer countBox = inner.get(id);
        if (countBox == null) return;

        int count = countBox;
        // Example: a count of 2 becomes 1, and a count of 1 removes the id, so a stored entry
        // never holds 0.
        if (count == 1) {
            inner.remove(id);
        } else {
            inner.put(id, count - 1);
        }
    }
}
