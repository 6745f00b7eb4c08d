/*
 * Wraps one WsConnection: construction starts connecting at once, and send drops the boolean
 * result, so a message sent while the socket is not open is dropped without notice.
 */
package com.alravo.core.utils.WsManager;

/** Sends remote log records over its own WebSocket connection. */
public final class Uploader {
    public final WsConnection connection;

    public Uploader(WsConnection connection) {
        this.connection = connection;
        connection.startConnect();
    }

    public boolean isWsConnected() {
        return connection.isWsConnected();
    }

    public void send(String msg) {
        connection.sendMessage(msg);
    }
}
