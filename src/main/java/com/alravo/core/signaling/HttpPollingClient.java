/*
 * Provides an HTTP long-polling transport that can stand in for a websocket. The address is
 * rewritten from ws/wss to http/https, outgoing messages are queued and posted as JSON arrays, and
 * incoming messages arrive through a chain of GET requests. The opening request with the hello
 * flag must succeed first: PollingOpenCallback sets started and triggers the first poll, and each
 * poll response then issues the next one through PollingMessageCallback. The started, stopped and
 * sending flags are volatile because OkHttp callbacks run on its dispatcher threads while sends
 * and stop come from other threads.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.HttpClientBase;
import com.alravo.core.utils.JsonExtKt;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import kotlin.text.StringsKt;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpPollingClient {
    @NotNull
    public final OkHttpClient httpClient;

    @Nullable
    public Call call;

    @NotNull
    public String url;

    @NotNull
    public final ConcurrentLinkedQueue<Map<String, Object>> pendingMessages = new ConcurrentLinkedQueue<>();

    /**
     * Set by PollingOpenCallback on a successful opening response, and cleared by stop or once
     * poll retries run out.
     */
    public volatile boolean started;

    /**
     * While true, poll issues nothing, which ends the poll chain.
     */
    public volatile boolean stopped;

    /**
     * True while a flush POST is in flight; sendMessage skips flushing then, and the response
     * handler flushes whatever was queued in the meantime.
     */
    public volatile boolean sending;

    /**
     * Counts consecutive failed polls and is reset to 0 by every poll response.
     */
    public int retryCount;

    @Nullable
    public PollingListener listener;

    public HttpPollingClient(@NotNull String addr) {
        Intrinsics.checkNotNullParameter(addr, "addr");
        String oldWsScheme;
        String newHttpScheme;
        if (StringsKt.startsWith(addr, "wss", false)) {
            oldWsScheme = "wss";
            newHttpScheme = "https";
        } else {
            oldWsScheme = "ws";
            newHttpScheme = "http";
        }
        this.url = StringsKt.startsWith(addr, oldWsScheme, false) ? newHttpScheme + addr.substring(oldWsScheme.length()) : addr;
        OkHttpClient.Builder builder = HttpClientBase.Companion.getInstance().newBuilder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Zero means no timeout in OkHttp, so the server can hold a long poll open indefinitely.
        // With connection retry turned off, failures reach the callbacks, which do their own retry
        // counting.
        OkHttpClient.Builder timeoutBuilder = builder.callTimeout(0L, unit).readTimeout(0L, unit).connectTimeout(0L, unit);
        timeoutBuilder.retryOnConnectionFailure(false);
        OkHttpClient h = timeoutBuilder.build();
        Intrinsics.checkNotNullExpressionValue(h, "HttpClientBase.getInstance().newBuilder()\n            .callTimeout(0, TimeUnit.MILLISECONDS)\n            .readTimeout(0, TimeUnit.MILLISECONDS)\n            .connectTimeout(0, TimeUnit.MILLISECONDS)\n            .retryOnConnectionFailure(false)\n            .build()");
        this.httpClient = h;
    }

    /**
     * The service flag appends "&hello" verbatim with no separator check, so the url must already
     * carry a query string. The client flag makes a POST with the JSON body; without it OkHttp
     * builds a GET.
     */
    public final Request buildRequest(boolean service, boolean client, String bodyString) {
        String str = this.url;
        if (service) {
            str = Intrinsics.stringPlus(str, "&hello");
        }
        Request.Builder builder = new Request.Builder().url(str);
        if (client) {
            builder = builder.post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), bodyString));
        }
        Request build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "builder.build()");
        return build;
    }

    public final void stop() {
        // Acts only on a started client, so repeated calls notify the listener once per start.
        if (this.started) {
            // stopped is set before cancelling, so any poll attempted by an in-flight callback
            // does nothing. The cancelled call's onFailure returns early on isCanceled.
            this.stopped = true;
            this.started = false;
            Call call = this.call;
            if (call != null) {
                call.cancel();
            }
            PollingListener listener = this.listener;
            if (listener != null) {
                listener.onClose();
            }
        }
    }

    /**
     * Issues one long-poll GET and keeps its call for stop. The callback schedules the next poll,
     * so polls run as a chain until stopped is set.
     */
    public static final void poll(HttpPollingClient poller) {
        if (!poller.stopped) {
            Call f8 = poller.httpClient.newCall(poller.buildRequest(false, false, ""));
            f8.enqueue(new PollingMessageCallback(poller));
            poller.call = f8;
        }
    }

    public final void flushMessages() {
        // Drains every queued message into one JSON array, so everything queued before the drain
        // goes out in a single POST, in queue order.
        JsonArray messages = new JsonArray();
        Map m;
        while ((m = this.pendingMessages.poll()) != null) {
            GsonUtils gsonUtils = GsonUtils.INSTANCE;
            JsonElement jsonTree = GsonUtils.GSON.toJsonTree(m);
            Intrinsics.checkNotNullExpressionValue(jsonTree, "gson.toJsonTree(src)");
            messages.add(jsonTree);
        }
        this.sending = true;
        OkHttpClient httpClient = this.httpClient;
        String stringExt = JsonExtKt.toJson(messages);
        Intrinsics.checkNotNull(stringExt);
        httpClient.newCall(buildRequest(false, true, stringExt)).enqueue(new Callback() {
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(e, "e");
                HttpPollingClient.this.sending = false;
                call.isCanceled();
            }

            public void onResponse(@NotNull Call call, @NotNull Response response) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                response.close();
                HttpPollingClient.this.sending = false;
                // Messages queued while this POST was in flight are sent by a follow-up flush,
                // because sendMessage skipped flushing while sending was true.
                if (!HttpPollingClient.this.pendingMessages.isEmpty()) {
                    HttpPollingClient.this.flushMessages();
                }
            }
        });
    }
}
