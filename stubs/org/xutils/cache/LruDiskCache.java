// Stands in for xUtils3 (org.xutils): org/xutils/cache/DiskCacheFile, the library's own class copied,
// calls it under shrunk member names that the served library does not have.
package org.xutils.cache;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** A cache directory and the records of the files committed to it; one per directory name. */
public final class LruDiskCache {
    private static final Map<String, LruDiskCache> CACHES = new HashMap<>();

    /** Whether the cache can take files (available). */
    public boolean a = true;
    /** The records of the committed files. */
    public final EntityStore b = new EntityStore();
    /** Runs the trims after commits. */
    public final Executor e = Executors.newSingleThreadExecutor();

    private LruDiskCache() {
    }

    /** The cache of this directory name (getDiskCache). */
    public static synchronized LruDiskCache d(String dirName) {
        LruDiskCache cache = CACHES.get(dirName);
        if (cache == null) {
            cache = new LruDiskCache();
            CACHES.put(dirName, cache);
        }
        return cache;
    }

    /** Drops the records whose files are gone. */
    void trim() {
        // This only drops records of missing files, while xUtils' trim also deletes expired and
        // over-limit files.
        synchronized (b.entities) {
            Iterator<DiskCacheEntity> it = b.entities.values().iterator();
            while (it.hasNext()) {
                if (!new File(it.next().b).exists()) {
                    it.remove();
                }
            }
        }
    }

    /** The records, by path. */
    public static final class EntityStore {
        final Map<String, DiskCacheEntity> entities = new LinkedHashMap<>();

        /** Saves the record, replacing the one of the same path (replace). */
        public void i0(DiskCacheEntity entity) {
            // Records are kept in memory only, while xUtils saves them to its database.
            synchronized (entities) {
                entities.put(entity.b, entity);
            }
        }
    }
}
