// Stands in for xUtils3 (org.xutils, not served by any registry reached here), under the shrunk
// member names that org/xutils/cache/DiskCacheFile calls.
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
