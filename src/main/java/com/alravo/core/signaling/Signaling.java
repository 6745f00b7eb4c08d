/*
 * Defines the operations of a signaling connection: connect, reconnect, close or destroy it, query
 * its state, relay single or batched signals to a peer id, send a reject, and set the one listener
 * for its events.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** A connection to the signaling server that relays WebRTC offers, answers and candidates between peers. */
public interface Signaling {
    void connect();

    void close();

    void destroy();

    void reconnect();

    boolean isOpen();

    boolean isClosed();

    String getName();

    void sendSignal(String to, JsonObject data, String str);

    void sendSignalBatch(String to, JsonArray data, String str);

    void sendReject(String to, String reason, boolean fatal, String str);

    void setListener(SignalListener listener);
}
