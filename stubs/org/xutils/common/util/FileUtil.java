// Stands in for xUtils3 (org.xutils, not served by any registry reached here), under the shrunk
// member names that org/xutils/cache/DiskCacheFile calls.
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
