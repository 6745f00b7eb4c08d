// Stands in for xUtils3 (org.xutils): org/xutils/cache/DiskCacheFile, the library's own class copied,
// calls it under shrunk member names that the served library does not have.
package org.xutils.common.util;

import java.io.File;

/** File helpers. */
public final class FileUtil {
    private FileUtil() {
    }

    /** Deletes the file, or the directory with all it holds (deleteFileOrDir); true when gone. */
    public static boolean a(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                a(child);
            }
        }
        return file.delete();
    }
}
