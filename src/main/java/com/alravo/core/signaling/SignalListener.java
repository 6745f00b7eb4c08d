/*
 * Receives a signaling connection's lifecycle and each message, with the connection's name so one
 * handler can serve several connections.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonObject;

/** Events of a signaling connection: opened, closed, and each message with the connection's name. */
public interface SignalListener {
    void onOpen();

    void onClose();

    void onMessage(JsonObject msg, String name);
}
