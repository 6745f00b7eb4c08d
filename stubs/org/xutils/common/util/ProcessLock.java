// Stands in for xUtils3 (org.xutils): org/xutils/cache/DiskCacheFile, the library's own class copied,
// calls it under shrunk member names that the served library does not have.
package org.xutils.common.util;

import java.io.Closeable;
import java.util.HashSet;
import java.util.Set;

/** A named lock (here within the process): one holder per name at a time. */
public final class ProcessLock implements Closeable {
    private static final Set<String> HELD = new HashSet<>();

    private final String name;
    private boolean valid = true;

    private ProcessLock(String name) {
        this.name = name;
    }

    /**
     * Takes the lock of this name (tryLock), waiting at most maxWaitMillis for its holder to
     * release it; null when it stays taken.
     */
    public static ProcessLock g(String name, boolean writeMode, long maxWaitMillis)
            throws InterruptedException {
        // writeMode is ignored, so every holder excludes all others, while xUtils lets read-mode
        // holders of one name share it, across processes too.
        long deadline = System.currentTimeMillis() + maxWaitMillis;
        synchronized (HELD) {
            while (HELD.contains(name)) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    return null;
                }
                HELD.wait(left);
            }
            HELD.add(name);
        }
        return new ProcessLock(name);
    }

    /** Whether this lock is still held (isValid). */
    public boolean b() {
        return valid;
    }

    @Override
    public void close() {
        synchronized (HELD) {
            if (valid) {
                valid = false;
                HELD.remove(name);
                HELD.notifyAll();
            }
        }
    }
}
