/*
 * A cache File that also carries its DiskCacheEntity and a ProcessLock, and hands the lock to
 * IOUtil.b on close or finalization. commit takes a ".tmp" file, locks the entity's path, renames
 * itself to that path and passes the entity to the cache found from the parent directory name. It
 * then returns a new instance that holds the new lock, while this temp instance goes through
 * IOUtil.b and FileUtil.a.
 */
package org.xutils.cache;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

import org.xutils.common.util.FileUtil;
import org.xutils.common.util.IOUtil;
import org.xutils.common.util.ProcessLock;
import org.xutils.ex.FileLockedException;

public final class DiskCacheFile extends File implements Closeable {
    public final ProcessLock lock;
    public final DiskCacheEntity entity;

    public DiskCacheFile(String str, DiskCacheEntity diskCacheEntity, ProcessLock processLock) {
        super(str);
        this.entity = diskCacheEntity;
        this.lock = processLock;
    }

    /**
     * Makes the same IOUtil.b call as close, for an instance that is collected without being
     * closed.
     */
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        IOUtil.b(this.lock);
    }

    @Override
    public void close() {
        IOUtil.b(this.lock);
    }

    public DiskCacheFile commit() throws FileLockedException {
        LruDiskCache d = LruDiskCache.d(getParentFile().getName());
        // A file whose name does not end in ".tmp", or a cache whose flag a is false, is returned
        // untouched, so committing an already committed file changes nothing.
        if (!d.a || !getName().endsWith(".tmp")) {
            return this;
        }
        DiskCacheEntity diskCacheEntity = this.entity;
        DiskCacheFile diskCacheFile = null;
        ProcessLock processLock = null;
        // set once the temp file has been renamed to its final name
        boolean renamed = false;
        try {
            String str = diskCacheEntity.b;
            processLock = ProcessLock.g(str, true, 3000);
            if (processLock == null || !processLock.b()) {
                throw new FileLockedException(str);
            }
            diskCacheFile = new DiskCacheFile(str, diskCacheEntity, processLock);
            if (!renameTo(diskCacheFile)) {
                throw new IOException("rename:" + getAbsolutePath());
            }
            renamed = true;
            try {
                // Any failure here is swallowed: the rename has already happened, so the commit
                // still succeeds.
                d.b.i0(diskCacheEntity);
            } catch (Throwable th) {
                th.getMessage();
            }
            d.e.execute(new LruDiskCache$2(d));
        } catch (InterruptedException e) {
            e.getMessage();
            IOUtil.b(this);
            FileUtil.a(this);
            return this;
        } catch (Throwable th2) {
            // Before the rename, the new instance and its lock are discarded; after it, only this
            // temp instance is.
            if (!renamed) {
                IOUtil.b(diskCacheFile);
                IOUtil.b(processLock);
                FileUtil.a(diskCacheFile);
            } else {
                IOUtil.b(this);
                FileUtil.a(this);
            }
            throw sneakyThrow(th2);
        }
        IOUtil.b(this);
        FileUtil.a(this);
        return diskCacheFile;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
