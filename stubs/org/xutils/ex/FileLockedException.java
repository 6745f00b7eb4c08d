// Stands in for xUtils3 (org.xutils, not served by any registry reached here), under the shrunk
// member names that org/xutils/cache/DiskCacheFile calls.
package org.xutils.ex;

import java.io.IOException;

/** The lock of a cache file could not be taken; the message is the file's path. */
public class FileLockedException extends IOException {
    public FileLockedException(String path) {
        super(path);
    }
}
