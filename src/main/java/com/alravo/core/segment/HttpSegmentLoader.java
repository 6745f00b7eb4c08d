/*
 * Starts one asynchronous HTTP GET for a segment and reports headers, data or failure through a
 * LoaderCallback. A per-call OkHttp client carries an interceptor that reports content type,
 * length and the Content-Range total before any body is read. In stream mode the interceptor also
 * swaps the body for a ProgressResponseBody. Reading the InputStream handed to onResponseStream
 * then feeds 64000-byte chunks through the ProgressListener into the SegmentStream that onResponse
 * stores in a shared holder, and the full bytes arrive via bodyComplete when the source closes.
 * Without stream mode, onResponse reads the whole body and hands it over at once.
 */
package com.alravo.core.segment;

import com.alravo.core.logger.LoggerConfig;
import com.alravo.core.logger.P2pLogger;
import com.alravo.core.p2p.LoaderCallback;
import com.alravo.core.p2p.SegmentLoaderCallback;
import com.alravo.core.p2p.StreamListener;
import com.alravo.core.utils.NetworkManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import okhttp3.CacheControl;
import kotlin.jvm.JvmOverloads;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.TextJoiner;

/**
 * Holds no state; all of the work happens in the static load method.
 */
public final class HttpSegmentLoader {

    /**
     * Returns the Call as soon as it is enqueued, so the caller can cancel it. Results arrive
     * later on OkHttp's dispatcher threads, not on the calling thread.
     */
    @JvmOverloads
    @NotNull
    public static Call load(@NotNull final SegmentBase segment,
                                @Nullable final Map<String, String> headers,
                                @NotNull final LoaderCallback callback,
                                @Nullable Call.Factory client,
                                boolean streamMode,
                                @Nullable Long timeout) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        Intrinsics.checkNotNullParameter(callback, "callback");
        var url = segment.getUrlString();
        var sn = segment.getSN();
        var level = segment.getLevel();
        var segId = segment.getSegId();
        var logStr = Intrinsics.stringPlus("httploader load segment url: ", url);
        // The Range value only enriches the log line here; it reaches the server through the
        // headers loop further down.
        if (headers != null && headers.containsKey("Range")) {
            logStr = TextJoiner.join(logStr, " range ").append(headers.get("Range")).toString();
        }
        if (LoggerConfig.isDebugEnabled()) {
            P2pLogger.debug(logStr, new Object[0]);
        }
        // Both delivery paths report elapsed time as now minus this start.
        var start = System.currentTimeMillis();
        // Written by onResponse and read by the listener. It stays null when streamMode is off or
        // the body length is not positive, and then chunk updates and the destroy in onError are
        // skipped.
        final var holder = new Ref.ObjectRef<SegmentStream>();
        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onError(@NotNull String reason) {
                Intrinsics.checkNotNullParameter(reason, "reason");
                P2pLogger.error(reason);
                SegmentStream stream = holder.element;
                if (stream != null) {
                    stream.destroy();
                }
            }

            @Override
            public void bodyComplete(@NotNull byte[] data, @NotNull String contentType) {
                Intrinsics.checkNotNullParameter(data, "data");
                Intrinsics.checkNotNullParameter(contentType, "contentType");
                callback.onResponse(data, contentType, System.currentTimeMillis() - start);
            }

            @Override
            public void update(@NotNull ByteBuffer buffer, boolean isEnd) {
                Intrinsics.checkNotNullParameter(buffer, "buffer");
                SegmentStream stream = holder.element;
                if (stream != null) {
                    synchronized (stream) {
                        Intrinsics.checkNotNullParameter(buffer, "buffer");
                        if (buffer.hasRemaining()) {
                            if (isEnd) {
                                stream.completed = true;
                            }
                            synchronized (stream.listeners) {
                                stream.buffers.add(buffer);
                                Iterator iterator = stream.listeners.iterator();
                                while (iterator.hasNext()) {
                                    StreamListener streamListener = (StreamListener) iterator.next();
                                    ByteBuffer dup = buffer.duplicate();
                                    Intrinsics.checkNotNullExpressionValue(dup, "data.duplicate()");
                                    streamListener.onData(dup, stream.completed);
                                }
                            }
                            // After the final chunk no more data can come, so the listeners are
                            // dropped.
                            if (stream.completed) {
                                stream.listeners.clear();
                            }
                        }
                    }
                }
            }

        };
        // client must be an OkHttpClient or null; any other factory throws ClassCastException.
        OkHttpClient okclient = (OkHttpClient) client;
        // A null client falls back to the shared NetworkManager client.
        if (okclient == null) {
            okclient = NetworkManager.instance.okHttpClient;
        }
        // newBuilder keeps the base client's connection pool and dispatcher, so the added
        // interceptor only affects this call.
        OkHttpClient.Builder builder = okclient.newBuilder().addInterceptor(new Interceptor() {
            public final Response intercept(@NotNull Interceptor.Chain chain) throws IOException {

                Request request = chain.request();
                Intrinsics.checkNotNullExpressionValue(request, "chain.request()");
                Response oResponse = chain.proceed(request);
                Intrinsics.checkNotNullExpressionValue(oResponse, "chain.proceed(request)");
                var contentRange = oResponse.header("Content-Range", null);
                var rangeTotal = 0L;
                if (contentRange != null) {
                    // "bytes 0-999/5000" gives rangeTotal 5000; any other number of parts, or a
                    // non-numeric total such as "*", leaves 0.
                    List value = StringsKt.split(contentRange, new String[]{"/"}, false, 0);
                    if (value.size() == 2) {
                        try {
                            rangeTotal = Long.parseLong((String) value.get(1));
                        } catch (NumberFormatException e) {
                            rangeTotal = 0L;
                        }
                    }
                }

                // OkHttp's contentLength is -1 when the length is unknown, and String.valueOf
                // turns a missing content type into "null".
                var body = oResponse.body();
                if (body != null) {
                    callback.onHeader(String.valueOf(body.contentType()), body.contentLength(), rangeTotal);
                    // Without stream mode the response passes through untouched and is read in
                    // onResponse.
                    if (!streamMode) {
                        return oResponse;
                    } else {
                        Response.Builder builder = oResponse.newBuilder();
                        // Every later read of this body goes through ProgressSource, which is what
                        // drives the chunk updates.
                        ProgressResponseBody progressBody = new ProgressResponseBody(body, progressListener);
                        builder.body(progressBody);

                        Response newResponse = builder.build();
                        return newResponse == null ? oResponse : newResponse;
                    }
                } else {
                    return oResponse;
                }
            }
        });
        // callTimeout bounds the whole call, including reading the body, in milliseconds.
        if (timeout != null) {
            long timeoutV = timeout;
            builder.callTimeout(timeoutV, TimeUnit.MILLISECONDS);
        }

        OkHttpClient okHttpClient = builder.build();
        Intrinsics.checkNotNullExpressionValue(okHttpClient, "builder.build()");
        Request.Builder requestBuilder = (new Request.Builder()).url(url).removeHeader("User-Agent");
        // no-cache makes any cache check with the server instead of serving a stored response
        // unchecked.
        CacheControl cacheControl = new CacheControl.Builder().noCache().build();
        requestBuilder = requestBuilder.cacheControl(cacheControl).method("GET", null);
        Intrinsics.checkNotNullExpressionValue(requestBuilder, "builder");
        // addHeader appends rather than replaces, so each map entry becomes its own header line.
        if (headers != null) {
            for (Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iterator.next();
                requestBuilder = requestBuilder.addHeader((String) entry.getKey(), (String) entry.getValue());
                Intrinsics.checkNotNullExpressionValue(requestBuilder, "builder.addHeader(key, value)");
            }
        }

        Request okRequest = requestBuilder.build();
        Intrinsics.checkNotNullExpressionValue(okRequest, "builder.build()");
        Call call = okHttpClient.newCall(okRequest);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                // A cancel from the caller ends quietly and is not reported as a failure.
                if (call.isCanceled()) {
                    return;
                }
                e.printStackTrace();
                // Status 0 marks a failure with no HTTP response at all.
                callback.onFailure(segment.getSegId(), 0, false);
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Default content type by segment kind, used when the response has no content-type
                // header. Any other segment type defaults to "".
                var contentType = "";
                if (segment instanceof DashSegment) {
                    contentType = DashSegment.DEFAULT_CONTENT_TYPE;
                } else if (segment instanceof HlsSegment) {
                    contentType = HlsSegment.DEFAULT_CONTENT_TYPE;
                }

                try {
                    var respContentType = response.header("content-type", contentType);
                    if (respContentType == null) {
                        respContentType = "";
                    }

                    var body = response.body();
                    // Thrown here so that the catch below reports the failure with the response's
                    // status code.
                    if (body == null) {
                        throw new Exception("response body is null");
                    } else {
                        var length = body.contentLength();
                        if (streamMode) {
                            // A SegmentStream is created only for a known positive length, because
                            // its size comes from that length. With -1 or 0, null is passed to
                            // onResponseStream.
                            if (length > 0L) {
                                holder.element = new SegmentStream(sn, level, segId, (int) length);
                            }

                            // In stream mode the callback must be a SegmentLoaderCallback.
                            // Otherwise this cast throws, and the catch below reports a failure.
                            SegmentLoaderCallback segmentCallback = (SegmentLoaderCallback) callback;
                            // Consuming this stream pulls data through ProgressSource, and closing
                            // it emits the last chunk and calls bodyComplete.
                            InputStream stream = body.byteStream();
                            Intrinsics.checkNotNullExpressionValue(stream, "body.byteStream()");
                            segmentCallback.onResponseStream(stream, respContentType, length, holder.element);
                        } else {
                            var responseData = body.bytes();
                            body.close();
                            // A call cancelled while the body was downloading delivers nothing.
                            if (!call.isCanceled()) {
                                callback.onResponse(responseData, respContentType, System.currentTimeMillis() - start);
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Covers every failure in delivery, including the cast above, and reports it
                    // with the HTTP status code.
                    callback.onFailure(segment.getSegId(), response.code(), false);
                }
            }
        });

        Intrinsics.checkNotNullExpressionValue(call, "call");
        return call;
    }

    // Applies the default arguments selected by the mask; the timeout is always passed as null.
    public static Call load$default(SegmentBase segment, Map headers, LoaderCallback callback, Call.Factory client, boolean streamMode, Long timeout, int mask, Object marker) {
        // Bit 8 resets the client to null and bit 16 resets streamMode to false.
        if ((mask & 8) != 0) {
            client = null;
        }

        if ((mask & 16) != 0) {
            streamMode = false;
        }

        return load(segment, headers, callback, client, streamMode, null);
    }

}
