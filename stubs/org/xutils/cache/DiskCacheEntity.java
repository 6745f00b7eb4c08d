// Stands in for xUtils3 (org.xutils): org/xutils/cache/DiskCacheFile, the library's own class copied,
// calls it under shrunk member names that the served library does not have.
package org.xutils.cache;

/** The record of one cached file. */
public final class DiskCacheEntity {
    /** The file's final path in the cache directory. */
    public String b;
}
