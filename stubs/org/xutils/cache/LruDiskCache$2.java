// Stands in for xUtils3 (org.xutils): org/xutils/cache/DiskCacheFile, the library's own class copied,
// calls it under shrunk member names that the served library does not have.
package org.xutils.cache;

/** The trim that DiskCacheFile.commit hands to the cache's executor. */
public final class LruDiskCache$2 implements Runnable {
    private final LruDiskCache cache;

    public LruDiskCache$2(LruDiskCache cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        cache.trim();
    }
}
