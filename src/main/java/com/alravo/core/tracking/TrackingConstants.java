/*
 * Holds constants for the tracking code: one value decoded from Base64 when the class loads, and
 * the JSON media type used for request bodies.
 */
package com.alravo.core.tracking;

import org.jetbrains.annotations.NotNull;

import com.alravo.core.utils.CoreUtils;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;

public final class TrackingConstants {
    /**
     * Decoded once, during class initialization.
     */
    @NotNull
    public static final String decodedValue = CoreUtils.decodeBase64("d3NzOi8vc2lnbmFsLmNkbmJ5ZS5jb20=");
    @NotNull
    public static final MediaType JSON_MEDIA_TYPE;

    static {
        // MediaType.get throws on malformed input rather than returning null, so the check that
        // follows only asserts a non-null value.
        MediaType parse = MediaType.get("application/json; charset=utf-8");
        Intrinsics.checkNotNullExpressionValue(parse, "get(\"application/json; charset=utf-8\")");
        JSON_MEDIA_TYPE = parse;
    }
}
