/*
 * Represents an HLS segment, which passes its sequence number, id, level and URL unchanged to
 * SegmentBase.
 */
package com.alravo.core.segment;

/** A segment of an HLS media playlist. */
public final class HlsSegment extends SegmentBase {
    public static final String DEFAULT_CONTENT_TYPE = "video/mp2t";

    public HlsSegment(long sn, String segId, int level, String url) {
        super(sn, segId, level, url);
    }
}
