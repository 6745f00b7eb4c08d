package com.alravo.core.segment;

import com.alravo.core.logger.LoggerConfig;
import com.alravo.core.logger.P2pLogger;
import com.alravo.core.p2p.LoaderCallback;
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

import unnamed.CachePolicy;
import unnamed.GenerateOverloads;
import unnamed.HttpCall;
import unnamed.HttpCallback;
import unnamed.HttpClient;
import unnamed.HttpInterceptor;
import unnamed.HttpRequest;
import unnamed.HttpResponse;
import unnamed.RealHttpCall;
import unnamed.Refs;
import unnamed.RuntimeChecks;
import unnamed.StringSearch;
import unnamed.TextJoiner;
import unnamed.UnitValue;

public final class HttpSegmentLoader {

    /**
     * Starts an asynchronous GET and returns the call so it can be canceled. Results go to
     * callback; in streamMode, chunks also go to a SegmentStream as they arrive.
     */
    @GenerateOverloads
    @NotNull
    public static HttpCall load(@NotNull final SegmentBase segment,
                                @Nullable final Map<String, String> headers,
                                @NotNull final LoaderCallback callback,
                                @Nullable HttpCall.Factory client,
                                boolean streamMode,
                                @Nullable Long timeout) {
        RuntimeChecks.checkParameterNotNull(segment, "segment");
        RuntimeChecks.checkParameterNotNull(callback, "callback");
        var url = segment.getUrlString();
        var sn = segment.getSN();
        var level = segment.getLevel();
        var segId = segment.getSegId();
        var logStr = RuntimeChecks.concat("httploader load segment url: ", url);
        // Range is read here only for the log line; it is sent with the other headers below.
        if (headers != null && headers.containsKey("Range")) {
            logStr = TextJoiner.join(logStr, " range ").append(headers.get("Range")).toString();
        }
        if (LoggerConfig.isDebugEnabled()) {
            P2pLogger.debug(logStr, new Object[0]);
        }
        var start = System.currentTimeMillis();
        // Filled only in onResponse; until then, or when the length is unknown, chunks are dropped
        // and errors destroy nothing.
        final var holder = new Refs.ObjectRef<SegmentStream>();
        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onError(@NotNull String reason) {
                RuntimeChecks.checkParameterNotNull(reason, "reason");
                P2pLogger.error(reason);
                SegmentStream stream = holder.element;
                if (stream != null) {
                    stream.destroy();
                }
            }

            @Override
            public void bodyComplete(@NotNull byte[] data, @NotNull String contentType) {
                RuntimeChecks.checkParameterNotNull(data, "data");
                RuntimeChecks.checkParameterNotNull(contentType, "contentType");
                callback.onResponse(data, contentType, System.currentTimeMillis() - start);
            }

            @Override
            public void update(@NotNull ByteBuffer buffer, boolean isEnd) {
                RuntimeChecks.checkParameterNotNull(buffer, "buffer");
                SegmentStream stream = holder.element;
                if (stream != null) {
                    // Takes the stream lock, then the listeners lock.
                    synchronized (stream) {
                        RuntimeChecks.checkParameterNotNull(buffer, "buffer");
                        // Empty chunks are ignored, even when isEnd is set.
                        if (buffer.hasRemaining()) {
                            if (isEnd) {
                                stream.completed = true;
                            }
                            synchronized (stream.listeners) {
                                // Each listener gets its own duplicate, so reading it leaves the
                                // stored buffer and other listeners untouched.
                                stream.buffers.add(buffer);
                                Iterator iterator = stream.listeners.iterator();
                                while (iterator.hasNext()) {
                                    StreamListener streamListener = (StreamListener) iterator.next();
                                    ByteBuffer dup = buffer.duplicate();
                                    RuntimeChecks.checkExpressionNotNull(dup, "data.duplicate()");
                                    streamListener.onData(dup, stream.completed);
                                }
                                UnitValue unit = UnitValue.INSTANCE;
                            }
                            if (stream.completed) {
                                // After the last chunk no listener can get more data, so all are
                                // dropped.
                                stream.listeners.clear();
                            }
                        }
                    }
                }
            }

        };
        // client must be an HttpClient or null; any other factory throws ClassCastException.
        HttpClient okclient = (HttpClient) client;
        if (okclient == null) {
            okclient = NetworkManager.instance.okHttpClient;
        }
        // A derived client per call, so the interceptor and timeout leave the shared client
        // unchanged.
        HttpClient.Builder builder = okclient.newBuilder().addInterceptor((HttpInterceptor) (new HttpInterceptor() {
            public final HttpResponse intercept(@NotNull HttpInterceptor.Chain chain) throws IOException {

                HttpRequest request = chain.request();
                RuntimeChecks.checkExpressionNotNull(request, "chain.request()");
                HttpResponse oResponse = chain.proceed(request);
                RuntimeChecks.checkExpressionNotNull(oResponse, "chain.proceed(request)");
                var contentRange = oResponse.header("Content-Range", null);
                var rangeTotal = 0L;
                if (contentRange != null) {
                    // "bytes 0-999/5000" gives rangeTotal 5000; any other number of parts leaves
                    // 0, and a non-numeric total such as "*" makes parseLong throw.
                    List value = StringSearch.splitDefault(contentRange, new String[]{"/"}, false, 0, 6, (Object) null);
                    if (value.size() == 2) {
                        rangeTotal = Long.parseLong((String) value.get(1));
                    }
                }

                var body = oResponse.body;
                if (body != null) {
                    // Headers are reported in both modes, before any body bytes.
                    callback.onHeader(String.valueOf(body.contentType()), body.contentLength(), rangeTotal);
                    if (!streamMode) {
                        return oResponse;
                    } else {
                        HttpResponse.Builder builder = new HttpResponse.Builder(oResponse);
                        ProgressResponseBody progressBody = new ProgressResponseBody(body, progressListener);
                        builder.body = progressBody;

                        HttpResponse newResponse = builder.build();
                        return newResponse == null ? oResponse : newResponse;
                    }
                } else {
                    return oResponse;
                }
            }
        }));
        if (timeout != null) {
            long timeoutV = timeout;
            // Timeout is in milliseconds; null keeps the client's setting.
            builder.timeout(timeoutV, TimeUnit.MILLISECONDS);
        }

        HttpClient okHttpClient = new HttpClient((HttpClient.Builder) builder);
        RuntimeChecks.checkExpressionNotNull(okHttpClient, "builder.build()");
        HttpRequest.Builder requestBuilder = (new HttpRequest.Builder()).url(url).removeHeader("User-Agent");
        CachePolicy.Builder cc = new CachePolicy.Builder();
        // noCache keeps a cached copy from being served without revalidation.
        cc.noCache = true;
        CachePolicy cacheControl = new CachePolicy(cc);
        requestBuilder = requestBuilder.cacheControl(cacheControl).method("GET", null);
        RuntimeChecks.checkExpressionNotNull(requestBuilder, "builder");
        if (headers != null) {
            for (Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // addHeader appends, so a key already on the builder gets a second value.
                requestBuilder = requestBuilder.addHeader((String) entry.getKey(), (String) entry.getValue());
                RuntimeChecks.checkExpressionNotNull(requestBuilder, "builder.addHeader(key, value)");
            }
        }

        HttpRequest okRequest = requestBuilder.build();
        RuntimeChecks.checkExpressionNotNull(okRequest, "builder.build()");
        RealHttpCall call = RealHttpCall.newRealCall(okHttpClient, okRequest, false);
        call.enqueue(new HttpCallback() {
            @Override
            public void onFailure(@NotNull HttpCall call, @NotNull IOException e) {
                RuntimeChecks.checkParameterNotNull(call, "call");
                RuntimeChecks.checkParameterNotNull(e, "e");
                // A canceled call reports nothing.
                if (call.isCanceled()) {
                    return;
                }
                e.printStackTrace();
                // Code 0 means no HTTP response was received.
                callback.onFailure(segment.getSegId(), 0, false);
            }

            @Override
            public void onResponse(@NotNull HttpCall call, @NotNull HttpResponse response) {
                RuntimeChecks.checkParameterNotNull(call, "call");
                RuntimeChecks.checkParameterNotNull(response, "response");
                // Used when the response has no content-type; segment kinds other than Dash and
                // Hls fall back to an empty string.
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

                    var body = response.body;
                    if (body == null) {
                        throw new Exception("response body is null");
                    } else {
                        var length = body.contentLength();
                        if (streamMode) {
                            if (length > 0L) {
                                // A stream is made only for a positive length; otherwise null is
                                // passed on.
                                holder.element = new SegmentStream(sn, level, segId, (int) length);
                            }

                            // streamMode requires a SegmentLoaderCallback; any other callback
                            // throws here and ends up in onFailure.
                            SegmentLoaderCallback segmentCallback = (SegmentLoaderCallback) callback;
                            InputStream stream = body.byteStream();
                            RuntimeChecks.checkExpressionNotNull(stream, "body.byteStream()");
                            // This branch leaves the body open; reading and closing it falls to
                            // the receiver of the stream.
                            segmentCallback.onResponseStream(stream, respContentType, length, holder.element);
                        } else {
                            var responseData = body.bytes();
                            // The body is read in full, then closed; if the call was canceled
                            // meanwhile the data is dropped.
                            body.close();
                            if (!call.isCanceled()) {
                                callback.onResponse(responseData, respContentType, System.currentTimeMillis() - start);
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure here, including a missing body, reports the HTTP status code.
                    callback.onFailure(segment.getSegId(), response.code, false);
                }
            }
        });

        RuntimeChecks.checkExpressionNotNull(call, "call");
        return call;
    }

    // Applies the default arguments selected by the mask; the timeout is always passed as null.
    public static HttpCall load$default(SegmentBase segment, Map headers, LoaderCallback callback, HttpCall.Factory client, boolean streamMode, Long timeout, int mask, Object marker) {
        // Bit 8 selects the default client, bit 16 non-stream mode.
        if ((mask & 8) != 0) {
            client = null;
        }

        if ((mask & 16) != 0) {
            streamMode = false;
        }

        return load(segment, headers, callback, client, streamMode, null);
    }

}
