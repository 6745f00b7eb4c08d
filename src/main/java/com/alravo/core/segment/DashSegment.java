/*
 * Represents a DASH segment. Its sequence number is fixed at -1 and its level at 0, so only the id
 * and URL vary.
 */
package com.alravo.core.segment;

/** A segment of a DASH manifest; DASH segments have no sequence number (-1) and go by id. */
public final class DashSegment extends SegmentBase {
    /**
     * A content type for DASH segment bodies.
     */
    public static final String DEFAULT_CONTENT_TYPE = "video/mp4";

    public DashSegment(String segId, String url) {
        super(-1, segId, 0, url);
    }
}
