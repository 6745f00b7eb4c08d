/*
 * Receives the long-polling connection's events: open with the server's version number, close,
 * errors, and batches of messages.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonArray;

/** Events of the HTTP long-polling fallback: opened with the server's version, closed, failed, messages. */
public interface PollingListener {
    void onOpen(int version);

    void onClose();

    void onError(Exception e);

    void onMessage(JsonArray msgs);
}
