/*
 * Contract for turning a stream id, sequence number, segment URL and optional byte range into a
 * segment id.
 */
package com.alravo.core.segment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public interface HlsSegmentIdGenerator {
    @NotNull
    String onSegmentId(@NotNull String streamId, long sn, @NotNull String segmentUrl, @Nullable String range);
}
