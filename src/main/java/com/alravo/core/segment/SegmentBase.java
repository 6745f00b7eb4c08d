/*
 * Describes one segment. Only its bytes and its headers can change after construction; everything
 * else is fixed.
 */
package com.alravo.core.segment;

import java.util.LinkedHashMap;
import java.util.Map;

/** One media segment: its sequence number, id, level, URL, request headers and, once loaded, its bytes. */
public class SegmentBase {
    private final long sn;
    private final String segId;
    private final int level;
    private final String url;
    /**
     * The same mutable map is handed out on every call, so changes by one caller are seen by all;
     * SegmentScheduler copies it before editing.
     */
    private final Map<String, String> headers = new LinkedHashMap<>();
    /**
     * volatile, so bytes set on a loading thread are visible to the thread that reads them from
     * the cache.
     */
    private volatile byte[] buffer;

    public SegmentBase(long sn, String segId, int level, String url) {
        this.sn = sn;
        this.segId = segId;
        this.level = level;
        this.url = url;
    }

    public String getUrlString() {
        return url;
    }

    /** Headers sent with the segment's HTTP request; callers may add to them (Range). */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getSegId() {
        return segId;
    }

    public long getSN() {
        return sn;
    }

    public int getLevel() {
        return level;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    @Override
    public String toString() {
        // Example: level 2, sn 15, id x gives Segment(2-15 x); DASH segments show level 0 and sn
        // -1.
        return "Segment(" + level + "-" + sn + " " + segId + ")";
    }
}
