// Stands in for xUtils3 (org.xutils): org/xutils/cache/DiskCacheFile, the library's own class copied,
// calls it under shrunk member names that the served library does not have.
package org.xutils.ex;

import java.io.IOException;

/** The lock of a cache file could not be taken; the message is the file's path. */
public class FileLockedException extends IOException {
    public FileLockedException(String path) {
        super(path);
    }
}
