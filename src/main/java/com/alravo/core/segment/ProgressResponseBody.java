/*
 * Wraps an OkHttp response body so that every read of it goes through a ProgressSource reporting
 * to a ProgressListener.
 */
package com.alravo.core.segment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import kotlin.jvm.internal.Intrinsics;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
    @NotNull
    public final ResponseBody responseBody;
    @NotNull
    public final ProgressListener listener;

    @Nullable
    public BufferedSource bufferedSource;

    public ProgressResponseBody(@NotNull ResponseBody responseBody, @NotNull ProgressListener progressListener) {
        Intrinsics.checkNotNullParameter(responseBody, "responseBody");
        Intrinsics.checkNotNullParameter(progressListener, "progressListener");
        this.responseBody = responseBody;
        this.listener = progressListener;
    }

    @NotNull
    public final ResponseBody getResponseBody() {
        return this.responseBody;
    }

    @Override
    @Nullable
    public MediaType contentType() {
        return this.responseBody.contentType();
    }

    @Override
    @NotNull
    public BufferedSource source() {
        // The buffered source is built once and cached. Repeated calls return the same
        // ProgressSource, so the chunk count is never restarted.
        if (this.bufferedSource == null) {
            BufferedSource source = this.responseBody.source();
            Intrinsics.checkNotNullExpressionValue(source, "responseBody.source()");
            this.bufferedSource = Okio.buffer(new ProgressSource(this, source));
        }

        BufferedSource result = this.bufferedSource;
        Intrinsics.checkNotNull(result);
        return result;
    }

    @Override
    public long contentLength() {
        return this.responseBody.contentLength();
    }
}
