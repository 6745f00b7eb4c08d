package com.alravo.core.segment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.KotlinMetadata;

@KotlinMetadata(bv = {1, 0, 3}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\u0002\b\u0005\b\u00e6\u0080\u0001\u0018\u00002\u00020\u0001J*\u0010\b\u001a\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u00022\b\u0010\u0007\u001a\u0004\u0018\u00010\u0002H&\u00a8\u0006\t", d2 = {"Lcom/alravo/core/segment/HlsSegmentIdGenerator;", "", "", "streamId", "", "sn", "segmentUrl", "range", "onSegmentId", "sdk_release"}, k = 1, mv = {1, 5, 1})
public interface HlsSegmentIdGenerator {
    @NotNull
    String onSegmentId(@NotNull String streamId, long sn, @NotNull String segmentUrl, @Nullable String range);
}
