/*
 * Declares the callbacks through which a PeerChannel's owner learns of incoming binary and JSON
 * messages, outgoing signals (single or batched) and the channel's open, close, disconnect and
 * fail transitions.
 */
package com.alravo.core.p2p;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;

/** Receives what a PeerChannel's WebRTC connection delivers: messages, local signals and state changes. */
public interface PeerChannelListener {
    void didReceiveBinaryMessage(ByteBuffer message);

    void didReceiveJSONMessage(JsonObject message);

    void onSignal(JsonObject signal);

    void onSignalBatch(JsonArray signals);

    void peerChannelDidOpen();

    void peerChannelDidClose();

    void peerChannelDidDisconnect();

    void peerChannelDidFail();
}
