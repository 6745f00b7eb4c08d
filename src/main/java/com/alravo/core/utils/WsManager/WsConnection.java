/*
 * Keeps one OkHttp WebSocket to wsUrl, with its state (status, the current socket, the reconnect
 * count and manualClose) guarded by the object's lock. startConnect opens a socket; each listener
 * callback acts only if its socket is still the current one, so events of a replaced or stopped
 * socket are dropped. A close or failure the connection did not ask for clears the socket and,
 * when needReconnect is set, schedules connect() on a shared timer thread. stopConnect sets
 * manualClose, which every later step checks, and cancels the pending try.
 */
package com.alravo.core.utils.WsManager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * A WebSocket client that reconnects after a failure or a close it did not ask for, waiting
 * reconnectInterval ms first and reconnectFactor times longer on each further try (at most 2 min).
 */
public final class WsConnection implements IWsManager {
    private static final long MAX_RECONNECT_MS = 120000;
    /**
     * One daemon thread shared by all connections, so pending reconnects never keep the process
     * alive and run one at a time.
     */
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ws-reconnect");
        t.setDaemon(true);
        return t;
    });

    /** -1 closed, 0 connecting, 1 open; read under this object's lock. */
    public int status = -1;

    private final Context context;
    private final String wsUrl;
    private final boolean needReconnect;
    private final int reconnectInterval;
    private final double reconnectFactor;
    private final OkHttpClient client;
    /**
     * Each callback copies this into a local before the null check and calls it outside the lock.
     */
    private WsStatusListener listener;
    private WebSocket webSocket;
    /**
     * Set by stopConnect and cleared by startConnect; connect, tryReconnect and the timer task all
     * check it.
     */
    private boolean manualClose;
    /**
     * The exponent of the next delay; onOpen resets it to 0.
     */
    private int reconnectCount;
    private ScheduledFuture<?> reconnectTask;

    private WsConnection(Builder builder) {
        this.context = builder.context;
        this.wsUrl = builder.wsUrl;
        this.needReconnect = builder.needReconnect;
        this.reconnectInterval = builder.reconnectInterval;
        this.reconnectFactor = builder.reconnectFactor;
        this.client = builder.client;
    }

    public void setWsStatusListener(WsStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void startConnect() {
        manualClose = false;
        connect();
    }

    private synchronized void connect() {
        // A second startConnect while connecting or open, or a reconnect that fires then, opens no
        // second socket.
        if (status != -1 || manualClose) {
            return;
        }
        status = 0;
        // newWebSocket returns before connecting, and callbacks come on OkHttp's threads; since
        // this method holds the lock, onOpen's check waits until webSocket is assigned.
        webSocket = client.newWebSocket(new Request.Builder().url(wsUrl).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (WsConnection.this) {
                    // A socket dropped by stopConnect or replaced since then must not mark the
                    // connection open.
                    if (ws != webSocket) {
                        return;
                    }
                    status = 1;
                    // Resetting the count makes the next loss wait reconnectInterval again.
                    reconnectCount = 0;
                }
                WsStatusListener l = listener;
                if (l != null) {
                    l.onOpen(response);
                }
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                WsStatusListener l = listener;
                if (l != null && ws == webSocket) {
                    l.onMessage(text);
                }
            }

            @Override
            public void onMessage(WebSocket ws, ByteString bytes) {
                WsStatusListener l = listener;
                if (l != null && ws == webSocket) {
                    l.onBinaryMessage(bytes);
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                // Answering the peer's close completes the close handshake, after which onClosed
                // follows.
                ws.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                // lost() clears the socket and sets status to -1, which connect() needs; a socket
                // that stopConnect already cleared fails this check, so its close is neither
                // reported nor retried.
                if (!lost(ws)) {
                    return;
                }
                WsStatusListener l = listener;
                if (l != null) {
                    l.onClosed(code, reason);
                }
                tryReconnect();
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                if (!lost(ws)) {
                    return;
                }
                WsStatusListener l = listener;
                if (l != null) {
                    l.onFailure(t);
                }
                tryReconnect();
            }
        });
    }

    /** Marks the socket closed; false when it is no longer this connection's socket. */
    private synchronized boolean lost(WebSocket ws) {
        if (ws != webSocket) {
            return false;
        }
        webSocket = null;
        status = -1;
        return true;
    }

    private synchronized void tryReconnect() {
        if (!needReconnect || manualClose) {
            return;
        }
        // Example with interval 10000 and factor 2: waits of 10, 20, 40, 80 s, then 160 s capped
        // to 120 s; with the default factor 1 every wait is 10 s.
        long delay = (long) Math.min(MAX_RECONNECT_MS, reconnectInterval * Math.pow(reconnectFactor, reconnectCount));
        reconnectCount++;
        reconnectTask = TIMER.schedule(() -> {
            synchronized (WsConnection.this) {
                // Checked again because stopConnect may run after scheduling, and cancel(false)
                // does not stop a task already running.
                if (manualClose) {
                    return;
                }
            }
            if (!isNetworkConnected()) {
                // Without a network no connection is tried; the next try is scheduled with a
                // longer delay, as the count has grown.
                tryReconnect();
                return;
            }
            WsStatusListener l = listener;
            if (l != null) {
                l.onReconnect();
            }
            // connect() itself does nothing if a socket exists or stopConnect has run since.
            connect();
        }, delay, TimeUnit.MILLISECONDS);
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || info.isConnected();
    }

    /** Closes the socket normally; it is not reopened until startConnect. */
    @Override
    public synchronized void stopConnect() {
        manualClose = true;
        if (reconnectTask != null) {
            reconnectTask.cancel(false);
            reconnectTask = null;
        }
        // The field is cleared before close, so this socket's onClosed fails lost() and neither
        // reports nor reconnects; 1000 is the normal closure code.
        WebSocket ws = webSocket;
        webSocket = null;
        status = -1;
        if (ws != null) {
            ws.close(1000, "normal close");
        }
    }

    @Override
    public synchronized boolean isWsConnected() {
        return status == 1;
    }

    @Override
    public synchronized int getCurrentStatus() {
        return status;
    }

    @Override
    public synchronized void setCurrentStatus(int status) {
        // connect() runs only at -1, so setting any other value here holds off connecting;
        // isWsConnected and sendMessage read it too.
        this.status = status;
    }

    @Override
    public synchronized WebSocket getWebSocket() {
        return webSocket;
    }

    @Override
    public boolean sendMessage(String msg) {
        WebSocket ws;
        synchronized (this) {
            // The socket is taken under the lock and sent outside it; false means not open or
            // OkHttp refused the message.
            ws = status == 1 ? webSocket : null;
        }
        return ws != null && ws.send(msg);
    }

    @Override
    public boolean sendMessage(ByteString byteString) {
        WebSocket ws;
        synchronized (this) {
            ws = status == 1 ? webSocket : null;
        }
        return ws != null && ws.send(byteString);
    }

    /** Settings of a WsConnection. */
    public static final class Builder {
        private final Context context;
        private String wsUrl;
        private boolean needReconnect;
        /**
         * Defaults: no reconnect, and a 10 s wait that does not grow; wsUrl and client have none.
         */
        private int reconnectInterval = 10000;
        private double reconnectFactor = 1;
        private OkHttpClient client;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder wsUrl(String wsUrl) {
            this.wsUrl = wsUrl;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            this.needReconnect = needReconnect;
            return this;
        }

        public Builder reconnectInterval(int ms) {
            this.reconnectInterval = ms;
            return this;
        }

        public Builder reconnectFactor(double factor) {
            this.reconnectFactor = factor;
            return this;
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public WsConnection build() {
            return new WsConnection(this);
        }
    }
}
