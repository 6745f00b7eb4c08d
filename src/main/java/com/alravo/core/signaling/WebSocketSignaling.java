/*
 * Connects to a signaling server over a websocket and falls back to HTTP long polling through
 * HttpPollingClient when the websocket fails. When the websocket opens again, polling is stopped
 * and the websocket takes over. sendMessage prefers polling while it is started and otherwise uses
 * a connected websocket. Incoming websocket text is parsed as JSON and routed by its action field:
 * close ends the session, ver stores the protocol version, and anything else reaches the
 * SignalListener tagged with this instance's name.
 */
package com.alravo.core.signaling;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alravo.core.logger.LoggerConfig;
import com.alravo.core.logger.P2pLogger;
import com.alravo.core.p2p.EngineExceptionListener;
import com.alravo.core.tracking.TrackingManager;
import com.alravo.core.utils.CoreUtils;
import com.alravo.core.utils.EngineException;
import com.alravo.core.utils.EngineExceptionEmitter;
import com.alravo.core.utils.HttpClientBase;
import com.alravo.core.utils.JsonExtKt;
import com.alravo.core.utils.WsManager.WsConnection;
import com.alravo.core.utils.WsManager.WsStatusListener;

import java.io.EOFException;
import java.net.SocketException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okio.ByteString;

public final class WebSocketSignaling implements Signaling {

    @NotNull
    public final WsConnection wsManager;

    @NotNull
    public final String name;

    @NotNull
    public final HttpPollingClient polling;

    /**
     * Limits engine exception reporting to the first websocket failure that is neither a
     * SocketException nor an EOFException; nothing in this class resets it.
     */
    public boolean errorReported;

    /**
     * Set by close and cleared whenever the websocket opens again.
     */
    public boolean normalClosed;

    /**
     * Written from websocket and polling callback threads and read by sendSignalBatch. The default
     * of 0 keeps batching off until a version arrives.
     */
    public volatile int version;

    @Nullable
    public SignalListener listener;

    public WebSocketSignaling(@NotNull String addr, @NotNull String name) {
        Intrinsics.checkNotNullParameter(addr, "addr");
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        // The polling client is built from the same address; its constructor turns ws/wss into
        // http/https.
        this.polling = new HttpPollingClient(addr);
        if (LoggerConfig.isDebugEnabled()) {
            StringBuilder append = new StringBuilder().append("websocket ").append(getName()).append(" addr：");
            P2pLogger.debug(append.append(addr).toString(), new Object[0]);
        }
        // The reconnect delay is a random whole number of seconds from 15 to 59: Math.random() in
        // [0,1), times 45, plus 15, truncated. For example, 0.5 gives 22.5 + 15 = 37.5, hence 37
        // and 37000 ms.
        double random = Math.random();
        double d = random * ((double) 45);
        double d2 = 15;
        Double.isNaN(d2);
        Double.isNaN(d);
        int random2 = (int) (d + d2);
        OkHttpClient.Builder builder = HttpClientBase.Companion.getInstance().newBuilder();
        // Unlike the polling client, this client keeps connection retries on and adds a 95-second
        // websocket ping.
        builder.pingInterval(95L, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        OkHttpClient httpClient = builder.build();
        Intrinsics.checkNotNullExpressionValue(httpClient, "builder.build()");
        Context context = TrackingManager.Companion.getContext();
        // Throws if no tracking context has been set, because the connection builder needs one.
        Intrinsics.checkNotNull(context);
        this.wsManager = new WsConnection.Builder(context).wsUrl(addr).needReconnect(true).reconnectInterval(random2 * 1000).reconnectFactor(1.3d).client(httpClient).build();
        this.wsManager.setWsStatusListener(new WsStatusListener() {
            @Override
            public void onReconnect() {
                P2pLogger.warn(Intrinsics.stringPlus(WebSocketSignaling.this.name, " signal reconnect"));
            }

            @Override
            public void onClosed(int code, @NotNull String reason) {
                Intrinsics.checkNotNullParameter(reason, "reason");
                P2pLogger.info(WebSocketSignaling.this.name + " signal ws connection closed, code:" + code + ", reason:"
                        + reason);
                // close codes 4000-4999 come from the server and end the session
                if (code < 5000 && code >= 4000) {
                    WebSocketSignaling.this.close();
                } else {
                    SignalListener listener = WebSocketSignaling.this.listener;
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            }

            @Override
            public void onMessage(@NotNull String text) {
                Intrinsics.checkNotNullParameter(text, "text");
                try {
                    // Parse failures and anything thrown below, including by the listener, are
                    // logged and swallowed inside this callback.
                    JsonObject jsonObject = JsonExtKt.parseJsonObject(text);
                    String string = JsonExtKt.getString(jsonObject, "action");
                    // Messages with no action field are dropped.
                    if (string == null) {
                        return;
                    }
                    if (!Intrinsics.areEqual(string, "close")) {
                        if (!Intrinsics.areEqual(string, "ver")) {
                            WebSocketSignaling webSocketSignaling = WebSocketSignaling.this;
                            SignalListener listener = webSocketSignaling.listener;
                            if (listener != null) {
                                listener.onMessage(jsonObject, webSocketSignaling.name);
                                return;
                            }
                            return;
                        }
                        // A ver message only updates the version and is not forwarded.
                        WebSocketSignaling.this.version = JsonExtKt.getInt(jsonObject, "ver");
                        return;
                    }
                    // close runs before the log line; the reason is read from the same message and
                    // may be null.
                    WebSocketSignaling.this.close();
                    StringBuilder append = new StringBuilder().append("server close signal ").append(WebSocketSignaling.this.name).append(" reason ");
                    String string2 = JsonExtKt.getString(jsonObject, "reason");
                    P2pLogger.warn(append.append((Object) string2).toString());
                } catch (Exception e) {
                    String stackTraceToString = CoreUtils.stackTraceToString(e);
                    P2pLogger.error(stackTraceToString);
                }
            }

            @Override
            public void onBinaryMessage(@NotNull ByteString bytes) {
                // Binary frames are ignored.
                Intrinsics.checkNotNullParameter(bytes, "bytes");
            }

            @Override
            public void onOpen(@NotNull Response response) {
                Intrinsics.checkNotNullParameter(response, "response");
                P2pLogger.info(Intrinsics.stringPlus(WebSocketSignaling.this.name, " signal connection opened"));
                WebSocketSignaling.this.normalClosed = false;
                // If polling took over earlier, the listener already got onOpen from polling, so
                // this only stops polling and skips a second onOpen. SignalingPollingListener
                // ignores the resulting onClose while the websocket reports connected.
                if (WebSocketSignaling.this.polling.started) {
                    WebSocketSignaling.this.polling.stop();
                    return;
                }
                SignalListener listener = WebSocketSignaling.this.listener;
                if (listener != null) {
                    listener.onOpen();
                }
            }

            @Override
            public void onFailure(@NotNull Throwable t) {
                Intrinsics.checkNotNullParameter(t, "t");
                StringBuilder append = new StringBuilder().append(WebSocketSignaling.this.name).append(" signal ws connection failed, reason: ");
                String message = t.getMessage();
                P2pLogger.warn(append.append((Object) message).toString());
                // Socket exceptions are only logged: they neither start polling nor reach the
                // engine exception listener.
                if (t instanceof SocketException) {
                    return;
                }
                WebSocketSignaling webSocketSignaling = WebSocketSignaling.this;
                if (!webSocketSignaling.polling.started) {
                    // fall back to http polling while the websocket is unavailable
                    P2pLogger.info("start polling");
                    // Reset because an earlier stop or failed opening may have left stopped set,
                    // which would turn every poll into a no-op.
                    webSocketSignaling.polling.stopped = false;
                    StartPollingAction onComplete = new StartPollingAction(webSocketSignaling.polling);
                    // The hello POST with an empty body opens polling; PollingOpenCallback then
                    // marks it started, and StartPollingAction issues the first poll. The polling
                    // listener is attached right after the request is enqueued, on this thread.
                    webSocketSignaling.polling.httpClient.newCall(webSocketSignaling.polling.buildRequest(true, true, "")).enqueue(new PollingOpenCallback(webSocketSignaling.polling, onComplete));
                    SignalingPollingListener pollingListener = new SignalingPollingListener(webSocketSignaling);
                    Intrinsics.checkNotNullParameter(pollingListener, "listener");
                    webSocketSignaling.polling.listener = pollingListener;
                }
                // EOF failures are never reported, and of the other failures only the first is.
                if (!WebSocketSignaling.this.errorReported && !(t instanceof EOFException)) {
                    EngineExceptionEmitter emitter = EngineExceptionEmitter.Companion.getInstance();
                    EngineException engineException = new EngineException(t);
                    Intrinsics.checkNotNullParameter(engineException, "e");
                    EngineExceptionListener engineExceptionListener = emitter.exceptionListener;
                    if (engineExceptionListener != null) {
                        engineExceptionListener.onSignalException(engineException);
                    }
                    WebSocketSignaling.this.errorReported = true;
                }
            }
        });
    }

    /**
     * Polling wins while it is started, even if the websocket is also up. If neither transport is
     * available, the message is neither sent nor queued.
     */
    public final void sendMessage(Map<String, ? extends Object> map) {
        if (this.polling.started) {
            Intrinsics.checkNotNullParameter(map, "msg");
            // The message is queued before sending is checked, so a flush in flight can pick it up
            // in its follow-up flush.
            this.polling.pendingMessages.add((Map<String, Object>) map);
            if (!this.polling.sending) {
                this.polling.flushMessages();
            }
        } else if (this.wsManager.isWsConnected()) {
            WsConnection aVar = this.wsManager;
            String stringExt = JsonExtKt.toJson(map);
            Intrinsics.checkNotNull(stringExt);
            Intrinsics.checkNotNullParameter(stringExt, "msg");
            aVar.sendMessage(stringExt);
        }
    }

    public void close() {
        // Returns early only when the websocket status is -1 and polling is not started.
        if (isClosed()) {
            return;
        }
        // Both transports are shut down, and normalClosed records that the session was ended on
        // purpose.
        this.wsManager.stopConnect();
        this.polling.stop();
        this.normalClosed = true;
    }

    public boolean getNormalClosed() {
        return this.normalClosed;
    }

    public void connect() {
        this.wsManager.startConnect();
    }

    public void destroy() {
        // The listener is cleared first, so close and stop deliver no callbacks to it. The extra
        // polling stop does nothing once polling is no longer started.
        this.listener = null;
        close();
        this.polling.stop();
        this.polling.listener = null;
    }

    @NotNull
    public String getName() {
        return this.name;
    }

    public boolean isBackupConnected() {
        return false;
    }

    public boolean isClosed() {
        int status;
        // Status reads are synchronized on wsManager.
        synchronized (wsManager) {
            status = wsManager.status;
        }
        return status == -1 && !polling.started;
    }

    /**
     * Open means polling is started or the websocket status is 1.
     */
    public boolean isOpen() {
        boolean started = this.polling.started;
        boolean open = true;
        if (!started) {
            int status;
            synchronized (wsManager) {
                status = wsManager.status;
            }
            if (status != 1) {
                open = false;
            }
        }
        return open;
    }

    /**
     * startConnect runs only when the status is neither 1 nor 0. The status is read twice, under
     * separate locks.
     */
    public void reconnect() {
        int status;
        synchronized (wsManager) {
            status = wsManager.status;
        }
        if (status != 1) {
            int currentStatus;
            synchronized (wsManager) {
                currentStatus = wsManager.status;
            }
            if (currentStatus != 0) {
                this.wsManager.startConnect();
            }
        }
    }

    public void sendReject(String to, String reason, boolean fatal, String str) {
        Intrinsics.checkNotNullParameter(to, "remotePeerId");
        // LinkedHashMap keeps insertion order, so the JSON fields come out in the order they are
        // put. fatal appears only when true, and reason only when it is non-null.
        Map hashMap = new LinkedHashMap<>();
        hashMap.put("action", "reject");
        hashMap.put("to_peer_id", to);
        if (fatal) {
            hashMap.put("fatal", Boolean.TRUE);
        }
        if (reason != null) {
            hashMap.put("reason", reason);
        }
        sendMessage(hashMap);
    }

    public void sendSignal(String to, JsonObject jsonObject, String str) {
        Intrinsics.checkNotNullParameter(to, "remotePeerId");
        Intrinsics.checkNotNullParameter(jsonObject, "data");
        Map hashMap = new LinkedHashMap<>();
        hashMap.put("to_peer_id", to);
        hashMap.put("action", "signal");
        hashMap.put("data", jsonObject);
        sendMessage(hashMap);
    }

    public void sendSignalBatch(String to, JsonArray jsonArray, String str) {
        Intrinsics.checkNotNullParameter(to, "remotePeerId");
        Intrinsics.checkNotNullParameter(jsonArray, "data");
        // Batching needs version 50 or more and at least two elements. Version 60 with three
        // signals sends one "signals" message, version 40 with three sends three "signal"
        // messages, and an empty array sends nothing.
        if (this.version < 50 || jsonArray.size() <= 1) {
            Iterator<JsonElement> iterator = jsonArray.iterator();
            while (iterator.hasNext()) {
                // Each element must be a JSON object, or getAsJsonObject throws and the elements
                // after it are not sent.
                JsonObject asJsonObject = iterator.next().getAsJsonObject();
                Intrinsics.checkNotNullExpressionValue(asJsonObject, "it.asJsonObject");
                Intrinsics.checkNotNullParameter(to, "remotePeerId");
                Intrinsics.checkNotNullParameter(asJsonObject, "data");
                Map hashMap = new LinkedHashMap<>();
                hashMap.put("to_peer_id", to);
                hashMap.put("action", "signal");
                hashMap.put("data", asJsonObject);
                sendMessage(hashMap);
            }
            return;
        }
        Map hashMap2 = new LinkedHashMap<>();
        hashMap2.put("to_peer_id", to);
        hashMap2.put("action", "signals");
        hashMap2.put("data", jsonArray);
        sendMessage(hashMap2);
    }

    public void setListener(@Nullable SignalListener signalListener) {
        this.listener = signalListener;
    }
}
