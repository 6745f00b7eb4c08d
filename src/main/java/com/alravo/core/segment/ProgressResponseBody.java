package com.alravo.core.segment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.BufferedByteSource;
import unnamed.ContentMediaType;
import unnamed.HttpResponseBody;
import unnamed.RuntimeChecks;
import unnamed.SourceBuffers;

/**
 * Type and length come from the wrapped body; only the source is replaced, so reads pass through
 * ProgressSource.
 */
public final class ProgressResponseBody extends HttpResponseBody {
    @NotNull
    public final HttpResponseBody responseBody;
    @NotNull
    public final ProgressListener listener;

    @Nullable
    public BufferedByteSource bufferedSource;

    public ProgressResponseBody(@NotNull HttpResponseBody responseBody, @NotNull ProgressListener progressListener) {
        RuntimeChecks.checkParameterNotNull(responseBody, "responseBody");
        RuntimeChecks.checkParameterNotNull(progressListener, "progressListener");
        this.responseBody = responseBody;
        this.listener = progressListener;
    }

    @NotNull
    public final HttpResponseBody getResponseBody() {
        return this.responseBody;
    }

    @Override
    @Nullable
    public ContentMediaType contentType() {
        return this.responseBody.contentType();
    }

    @Override
    @NotNull
    public BufferedByteSource source() {
        // Built once and cached, so repeated source() calls share one ProgressSource and bytes are
        // not counted or reported twice.
        if (this.bufferedSource == null) {
            BufferedByteSource source = this.responseBody.source();
            RuntimeChecks.checkExpressionNotNull(source, "responseBody.source()");
            this.bufferedSource = SourceBuffers.buffer(new ProgressSource(this, source));
        }

        BufferedByteSource result = this.bufferedSource;
        RuntimeChecks.checkNotNull(result);
        return result;
    }

    @Override
    public long contentLength() {
        return this.responseBody.contentLength();
    }
}
