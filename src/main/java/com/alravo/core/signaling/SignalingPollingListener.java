/*
 * Relays polling transport events to the SignalListener of a WebSocketSignaling, so the layer
 * above sees the same open, message and close events whichever transport is active. Close and
 * error are ignored while the websocket reports connected. WebSocketSignaling stops polling once
 * the websocket opens, and without this check that stop would reach the listener as a lost
 * connection.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alravo.core.logger.P2pLogger;
import com.alravo.core.utils.CoreUtils;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SignalingPollingListener implements PollingListener {

    public final WebSocketSignaling signaling;

    public SignalingPollingListener(WebSocketSignaling signaling) {
        this.signaling = signaling;
    }

    @Override
    public void onClose() {
        if (this.signaling.wsManager.isWsConnected()) {
            return;
        }
        SignalListener listener = this.signaling.listener;
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void onError(@Nullable Exception e) {
        if (this.signaling.wsManager.isWsConnected()) {
            return;
        }
        // A null exception comes from PollingOpenCallback when the opening reply parses to null.
        // Only real exceptions are logged, but both cases close.
        if (e != null) {
            String stackTraceToString = CoreUtils.stackTraceToString(e);
            P2pLogger.error(stackTraceToString);
        }
        SignalListener listener = this.signaling.listener;
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void onMessage(@NotNull JsonArray msgs) {
        Intrinsics.checkNotNullParameter(msgs, "msgs");
        WebSocketSignaling webSocketSignaling = this.signaling;
        SignalListener listener = webSocketSignaling.listener;
        if (listener != null) {
            Iterator<JsonElement> iterator = msgs.iterator();
            while (iterator.hasNext()) {
                // Each element must be a JSON object; otherwise getAsJsonObject throws
                // IllegalStateException and the remaining elements are not delivered.
                JsonObject asJsonObject = iterator.next().getAsJsonObject();
                Intrinsics.checkNotNullExpressionValue(asJsonObject, "msg.asJsonObject");
                listener.onMessage(asJsonObject, webSocketSignaling.name);
            }
        }
    }

    @Override
    public void onOpen(int version) {
        // sendSignalBatch uses the stored version to decide whether signals can go as one batch.
        this.signaling.version = version;
        P2pLogger.info(Intrinsics.stringPlus("http polling opened, version ", Integer.valueOf(this.signaling.version)));
        SignalListener listener = this.signaling.listener;
        if (listener != null) {
            listener.onOpen();
        }
    }
}
