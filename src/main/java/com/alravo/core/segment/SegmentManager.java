/*
 * Caches loaded segments in two tiers, guarded by this object's lock. put inserts into memory,
 * spills the least recently used entries to files, then trims disk by total bytes. get returns a
 * memory entry directly or rebuilds a segment from its file. Segments that fit in neither tier are
 * collected during put and handed to onEvicted only after the lock is released.
 */
package com.alravo.core.segment;

import com.alravo.core.logger.P2pLogger;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The loaded segments by id: the latest memCount in memory, and older ones on disk in cacheDir
 * while they fit in diskLimit bytes (0 keeps none on disk). A segment dropped from both is
 * reported to onEvicted.
 */
public final class SegmentManager {
    private final int memCount;
    private final long diskLimit;
    private final File cacheDir;
    /**
     * Access order (the true flag) means every get moves an entry to the end, so the iterator's
     * first entry is the least recently used one, which put spills.
     */
    private final LinkedHashMap<String, SegmentBase> memory = new LinkedHashMap<>(16, 0.75f, true);
    /** Segments on disk, without their bytes, oldest first. */
    private final LinkedHashMap<String, SegmentBase> disk = new LinkedHashMap<>(16, 0.75f, true);
    /**
     * Running total of bytes written to disk, compared against diskLimit.
     */
    private long diskBytes;
    public volatile Consumer<SegmentBase> onEvicted;

    public SegmentManager(int memCount, long diskLimit, File cacheDir) {
        // A memCount of 0 or less still keeps one segment in memory; without cacheDir nothing goes
        // to disk, whatever diskLimit says.
        this.memCount = Math.max(1, memCount);
        this.diskLimit = cacheDir == null ? 0 : diskLimit;
        this.cacheDir = cacheDir;
    }

    public synchronized boolean contains(String segId) {
        return memory.containsKey(segId) || disk.containsKey(segId);
    }

    /** The segment with its bytes, or null when it is not held. */
    public SegmentBase get(String segId) {
        SegmentBase onDisk;
        synchronized (this) {
            SegmentBase seg = memory.get(segId);
            if (seg != null) {
                return seg;
            }
            onDisk = disk.get(segId);
        }
        // The file is read outside the lock so disk I/O does not hold up other callers; each call
        // returns a new object with freshly read bytes.
        if (onDisk == null) {
            return null;
        }
        try {
            SegmentBase seg = new SegmentBase(onDisk.getSN(), segId, onDisk.getLevel(), onDisk.getUrlString());
            seg.setBuffer(Files.readAllBytes(fileOf(segId).toPath()));
            return seg;
        } catch (Exception e) {
            // A failed read is treated as not held, while the disk entry stays.
            P2pLogger.error("read cached segment " + segId + " failed: " + e);
            return null;
        }
    }

    public void put(SegmentBase segment) {
        List<SegmentBase> evicted = new ArrayList<>();
        synchronized (this) {
            memory.put(segment.getSegId(), segment);
            // Example: with memCount 2 and memory holding a and b, putting c removes a and writes
            // it to disk; if the write fails, a is evicted.
            while (memory.size() > memCount) {
                Iterator<Map.Entry<String, SegmentBase>> it = memory.entrySet().iterator();
                SegmentBase oldest = it.next().getValue();
                it.remove();
                if (!toDisk(oldest)) {
                    evicted.add(oldest);
                }
            }
            // Disk is then trimmed, least recently used first, until it is under the limit; a
            // segment written moments ago can be removed in the same put.
            while (diskBytes > diskLimit && !disk.isEmpty()) {
                Iterator<Map.Entry<String, SegmentBase>> it = disk.entrySet().iterator();
                SegmentBase oldest = it.next().getValue();
                it.remove();
                File file = fileOf(oldest.getSegId());
                diskBytes -= file.length();
                file.delete();
                evicted.add(oldest);
            }
        }
        // Listeners run after the lock is released, so onEvicted can call back into this manager
        // without blocking.
        Consumer<SegmentBase> listener = onEvicted;
        if (listener != null) {
            for (SegmentBase seg : evicted) {
                listener.accept(seg);
            }
        }
    }

    private boolean toDisk(SegmentBase segment) {
        byte[] data = segment.getBuffer();
        // A segment larger than the whole limit never goes to disk and is evicted at once.
        if (diskLimit <= 0 || data == null || data.length > diskLimit) {
            return false;
        }
        try {
            cacheDir.mkdirs();
            Files.write(fileOf(segment.getSegId()).toPath(), data);
        } catch (Exception e) {
            P2pLogger.error("write cached segment " + segment.getSegId() + " failed: " + e);
            return false;
        }
        // Disk entries keep no bytes; get reads them back from the file.
        disk.put(segment.getSegId(), new SegmentBase(segment.getSN(), segment.getSegId(), segment.getLevel(), segment.getUrlString()));
        diskBytes += data.length;
        return true;
    }

    private File fileOf(String segId) {
        // The file name comes from Md5Util.md5 of the id, not from the id itself.
        return new File(cacheDir, Md5Util.md5(segId));
    }

    /** All held segments, without their bytes for those on disk. */
    public synchronized List<SegmentBase> getSegments() {
        // Disk entries come first, then memory, and the disk ones have no bytes.
        List<SegmentBase> all = new ArrayList<>(disk.values());
        all.addAll(memory.values());
        return all;
    }

    /** Drops every segment and deletes the disk files. */
    public synchronized void destroy() {
        // Files are deleted, but onEvicted is not told.
        for (String segId : disk.keySet()) {
            fileOf(segId).delete();
        }
        disk.clear();
        memory.clear();
        diskBytes = 0;
    }
}
