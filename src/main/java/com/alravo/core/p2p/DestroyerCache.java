/*
 * Keeps at most 13 named Destroyer objects and calls destroy on each one it evicts or removes,
 * with every method holding the instance lock.
 */
package com.alravo.core.p2p;

import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DestroyerCache {

    @NotNull
    public final ConcurrentHashMap<String, Destroyer> cache = new ConcurrentHashMap();

    public final synchronized void put(@NotNull String key, @NotNull Destroyer destroyer) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(destroyer, "destroyer");
        this.cache.put(key, destroyer);
        // Eviction takes whichever key the map enumerates first, which follows hash layout rather
        // than insertion order, so the entry just added can be the one destroyed.
        if (this.cache.size() > 13) {
            do {
                String keyToDelete = (String) this.cache.keys().nextElement();
                Destroyer item = this.cache.get(keyToDelete);
                if (item != null) {
                    item.destroy();
                    this.cache.remove(keyToDelete);
                }
            } while (this.cache.size() > 13);
        }
    }

    public final synchronized boolean contains(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.cache.containsKey(key);
    }

    @Nullable
    public final synchronized Destroyer get(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Lookup neither destroys nor removes the entry; a missing key gives null.
        return this.cache.get(key);
    }

    public final synchronized void remove(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key does nothing; otherwise destroy runs before the entry leaves the map.
        Destroyer item = this.cache.get(key);
        if (item != null) {
            item.destroy();
            this.cache.remove(key);
        }
    }
}
