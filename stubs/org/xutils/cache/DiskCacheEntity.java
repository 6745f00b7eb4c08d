// Stands in for xUtils3 (org.xutils, not served by any registry reached here), under the shrunk
// member names that org/xutils/cache/DiskCacheFile calls.
package org.xutils.cache;

/** The record of one cached file. */
public final class DiskCacheEntity {
    /** The file's final path in the cache directory. */
    public String b;
}
