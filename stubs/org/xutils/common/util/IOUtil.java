// Stands in for xUtils3 (org.xutils): org/xutils/cache/DiskCacheFile, the library's own class copied,
// calls it under shrunk member names that the served library does not have.
package org.xutils.common.util;

import java.io.Closeable;

/** Stream helpers. */
public final class IOUtil {
    private IOUtil() {
    }

    /** Closes c, ignoring null and any error (closeQuietly). */
    public static void b(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable ignored) {
        }
    }
}
