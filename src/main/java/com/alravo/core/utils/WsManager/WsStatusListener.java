/*
 * Callbacks come on OkHttp's threads or the reconnect timer thread, outside WsConnection's lock;
 * onClosed and onFailure come only for the current socket, before any reconnect.
 */
package com.alravo.core.utils.WsManager;

import okhttp3.Response;
import okio.ByteString;

/** Events of a WsConnection: open, messages, reconnect attempts, close and failure. */
public interface WsStatusListener {
    void onOpen(Response response);

    void onMessage(String text);

    void onBinaryMessage(ByteString bytes);

    void onReconnect();

    void onClosed(int code, String reason);

    void onFailure(Throwable t);
}
