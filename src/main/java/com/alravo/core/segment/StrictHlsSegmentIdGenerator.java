package com.alravo.core.segment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.KotlinMetadata;
import unnamed.RegexPattern;
import unnamed.RuntimeChecks;
import unnamed.StringSearch;
import unnamed.StringStarts;

@KotlinMetadata(bv = {1, 0, 3}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\u0002\b\u0007\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\t\u0010\nJ*\u0010\b\u001a\u00020\u00022\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u00022\b\u0010\u0007\u001a\u0004\u0018\u00010\u0002H\u0016\u00a8\u0006\u000b", d2 = {"Lcom/alravo/core/segment/StrictHlsSegmentIdGenerator;", "Lcom/alravo/core/segment/HlsSegmentIdGenerator;", "", "streamId", "", "sn", "segmentUrl", "range", "onSegmentId", "<init>", "()V", "sdk_release"}, k = 1, mv = {1, 5, 1})
public final class StrictHlsSegmentIdGenerator implements HlsSegmentIdGenerator {
    @Override
    @NotNull
    public String onSegmentId(@NotNull String streamId, long sn, @NotNull String segmentUrl, @Nullable String range) {
        RuntimeChecks.checkParameterNotNull(streamId, "streamId");
        RuntimeChecks.checkParameterNotNull(segmentUrl, "segmentUrl");
        String finalUrl = segmentUrl;
        if (StringSearch.containsDefault(finalUrl, "?", false, 2, null)) {
            String substring = finalUrl.substring(0, StringSearch.indexOfDefault(finalUrl, '?', 0, false, 6, null));
            RuntimeChecks.checkExpressionNotNull(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            finalUrl = substring;
        }
        if (StringStarts.startsWithDefault(finalUrl, "http", false, 2, null)) {
            finalUrl = new RegexPattern("(http|https):\\/\\/").replace(finalUrl, "");
        }
        String segId = range != null ? finalUrl + "|" + range : finalUrl;
        return segId;
    }
}
