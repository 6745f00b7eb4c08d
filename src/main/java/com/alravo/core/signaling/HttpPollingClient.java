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

import unnamed.As;
import unnamed.F8;
import unnamed.I8;
import unnamed.OT;
import unnamed.cC;
import unnamed.hH;
import unnamed.hO;
import unnamed.vN;
import unnamed.xN;

/**
 * HTTP long-polling transport built from the websocket address. started is set by the hello
 * response, stopped blocks new polls, and sending marks a message request in flight.
 */
public final class HttpPollingClient {
    @NotNull
    public final hH httpClient;

    @Nullable
    public F8 call;

    @NotNull
    public String url;

    @NotNull
    public final ConcurrentLinkedQueue<Map<String, Object>> pendingMessages = new ConcurrentLinkedQueue<>();

    public volatile boolean started;

    public volatile boolean stopped;

    public volatile boolean sending;

    public int retryCount;

    @Nullable
    public PollingListener listener;

    public HttpPollingClient(@NotNull String addr) {
        As.p(addr, "addr");
        String oldWsScheme;
        String newHttpScheme;
        // The address keeps its security level: a "wss" address maps to "https" and any other to
        // "ws"→"http".
        if (OT.u2(addr, "wss", false, 2, null)) {
            oldWsScheme = "wss";
            newHttpScheme = "https";
        } else {
            oldWsScheme = "ws";
            newHttpScheme = "http";
        }
        this.url = OT.k2(addr, oldWsScheme, newHttpScheme, false, 4, null);
        hH.b builder = HttpClientBase.Companion.getInstance().x();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // All timeouts are 0 so a long poll is never cut off. Connection retry is off because
        // PollingMessageCallback does its own retrying.
        hH.b timeoutBuilder = builder.f(0L, unit).C(0L, unit).i(0L, unit);
        timeoutBuilder.w = false;
        hH h = new hH(timeoutBuilder);
        As.o(h, "HttpClientBase.getInstance().newBuilder()\n            .callTimeout(0, TimeUnit.MILLISECONDS)\n            .readTimeout(0, TimeUnit.MILLISECONDS)\n            .connectTimeout(0, TimeUnit.MILLISECONDS)\n            .retryOnConnectionFailure(false)\n            .build()");
        this.httpClient = h;
    }

    /**
     * The service flag appends "&hello" as is, so url must already carry a query string. The
     * client flag attaches bodyString as a JSON body.
     */
    public final vN buildRequest(boolean service, boolean client, String bodyString) {
        String str = this.url;
        if (service) {
            str = As.C(str, "&hello");
        }
        vN.a builder = new vN.a().r(str);
        if (client) {
            builder = builder.l(xN.e(cC.c("application/json; charset=utf-8"), bodyString));
        }
        vN build = builder.b();
        As.o(build, "builder.build()");
        return build;
    }

    /**
     * Acts only while started, so onClose fires at most once per started period. stopped is set
     * before the cancel, so callbacks that arrive afterwards do not poll again.
     */
    public final void stop() {
        if (this.started) {
            this.stopped = true;
            this.started = false;
            F8 call = this.call;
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
     * Does nothing once stopped. Only the latest call is kept, and that is the one stop() cancels.
     */
    public static final void poll(HttpPollingClient poller) {
        if (!poller.stopped) {
            F8 f8 = poller.httpClient.b(poller.buildRequest(false, false, ""));
            f8.x2(new PollingMessageCallback(poller));
            poller.call = f8;
        }
    }

    /**
     * Drains the whole queue into one JSON array request. sending stays true until that request
     * finishes, and a response flushes anything queued meanwhile, so only one send is in flight at
     * a time. Messages from a failed request are not queued again.
     */
    public final void flushMessages() {
        JsonArray messages = new JsonArray();
        for (Map m : this.pendingMessages) {
            GsonUtils gsonUtils = GsonUtils.INSTANCE;
            JsonElement jsonTree = GsonUtils.GSON.toJsonTree(m);
            As.o(jsonTree, "gson.toJsonTree(src)");
            messages.add(jsonTree);
        }
        this.sending = true;
        pendingMessages.clear();
        hH httpClient = this.httpClient;
        String stringExt = JsonExtKt.toJson(messages);
        As.m(stringExt);
        httpClient.b(buildRequest(false, true, stringExt)).x2(new I8() {
            public void onFailure(@NotNull F8 call, @NotNull IOException e) {
                As.p(call, "call");
                As.p(e, "e");
                HttpPollingClient.this.sending = false;
                call.d4();
            }

            public void onResponse(@NotNull F8 call, @NotNull hO response) {
                As.p(call, "call");
                As.p(response, "response");
                HttpPollingClient.this.sending = false;
                if (!HttpPollingClient.this.pendingMessages.isEmpty()) {
                    HttpPollingClient.this.flushMessages();
                }
            }
        });
    }
}
