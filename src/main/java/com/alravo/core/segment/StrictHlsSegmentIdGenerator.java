/*
 * Builds a segment id from the segment URL, without its query string and scheme, plus the byte
 * range when one is given.
 */
package com.alravo.core.segment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StrictHlsSegmentIdGenerator implements HlsSegmentIdGenerator {
    @Override
    @NotNull
    public String onSegmentId(@NotNull String streamId, long sn, @NotNull String segmentUrl, @Nullable String range) {
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        Intrinsics.checkNotNullParameter(segmentUrl, "segmentUrl");
        String finalUrl = segmentUrl;
        // Everything from the first "?" onward is dropped, so URLs that differ only in their query
        // give the same id.
        if (StringsKt.contains(finalUrl, "?", false)) {
            String substring = finalUrl.substring(0, StringsKt.indexOf(finalUrl, '?', 0, false));
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            finalUrl = substring;
        }
        if (StringsKt.startsWith(finalUrl, "http", false)) {
            finalUrl = new Regex("(http|https):\\/\\/").replace(finalUrl, "");
        }
        // The stream id and sn are not used. A path "h/s1.ts?k=v" with range "0-99" gives
        // "h/s1.ts|0-99".
        String segId = range != null ? finalUrl + "|" + range : finalUrl;
        return segId;
    }
}
