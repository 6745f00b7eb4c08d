// Stands in for xUtils3 (org.xutils, not served by any registry reached here), under the shrunk
// member names that org/xutils/cache/DiskCacheFile calls.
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
