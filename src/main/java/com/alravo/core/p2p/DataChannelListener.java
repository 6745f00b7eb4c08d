/*
 * Callbacks a DataChannel raises about its connection as a whole: open, close, failure and
 * timeout, signaling to relay, peer lists it sends or asks for, and metadata.
 */
package com.alravo.core.p2p;

import com.alravo.core.tracking.Peer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/** Connection-level events of a peer's data channel: open, close, signaling and peer exchange. */
public interface DataChannelListener {
    void onDataChannelOpen(DataChannel dc);

    void onDataChannelClose(DataChannel dc, boolean fatal);

    void onDataChannelFail(DataChannel dc, boolean fatal);

    void onDataChannelTimeout(DataChannel dc);

    void onDataChannelSignal(DataChannel dc, JsonArray signals);

    /**
     * Relays one signaling action from one peer id to another, with a data payload, a reason and a
     * fatal flag.
     */
    void onDataChannelPeerSignal(DataChannel dc, String action, String toPeerId, String fromPeerId, JsonObject data, String reason, boolean fatal);

    void onDataChannelPeers(DataChannel dc, List<Peer> peers);

    void onDataChannelGetPeers(DataChannel dc);

    void onDataChannelMetaData(DataChannel dc, JsonObject metadata);
}
