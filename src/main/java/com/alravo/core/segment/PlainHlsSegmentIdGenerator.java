/*
 * Builds a segment id from the stream id and sequence number alone.
 */
package com.alravo.core.segment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PlainHlsSegmentIdGenerator implements HlsSegmentIdGenerator {
    @Override
    @NotNull
    public String onSegmentId(@NotNull String streamId, long sn, @NotNull String segmentUrl, @Nullable String range) {
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        Intrinsics.checkNotNullParameter(segmentUrl, "segmentUrl");
        // The URL and range are ignored, so for example "abc" with sn 5 gives "abc-5" for any URL.
        return streamId + "-" + sn;
    }
}
