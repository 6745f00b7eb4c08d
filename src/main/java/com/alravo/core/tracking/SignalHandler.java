/*
 * Bridges signaling-connection events into the TrackerClient. Incoming messages are routed by
 * their "action" field to handleSignal or handleReject. Open and close events post a
 * statistics-listener notification to the main-thread handler, and an open event also marks the
 * tracker connected and asks it for peers.
 */
package com.alravo.core.tracking;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.signaling.SignalListener;
import com.alravo.core.utils.JsonExtKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SignalHandler implements SignalListener {

    public final TrackerClient tracker;

    public SignalHandler(TrackerClient tracker) {
        this.tracker = tracker;
    }

    /**
     * Runs on the main handler's thread once onOpen posts it, and does nothing if no statistics
     * listener is set.
     */
    public static final void notifyServerConnected(TrackerClient tracker) {
        Intrinsics.checkNotNullParameter(tracker, "this$0");
        P2pStatisticsListener listener = tracker.statisticsListener;
        //noinspection ConstantConditions
        if (listener != null) {
            listener.onServerConnected(true);
        }
    }

    @Override 
    public void onMessage(@NotNull JsonObject msg, @Nullable String msgStr) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        TrackerClient client = this.tracker;
        //noinspection ConstantConditions
        client.getClass();
        // The sender id comes from "from_peer_id" or, failing that, from "from". A message with
        // neither is dropped before its action is looked at.
        String action = JsonExtKt.getString(msg, "action");
        String fromPeerId = JsonExtKt.getString(msg, "from_peer_id");
        if (fromPeerId == null) {
            fromPeerId = JsonExtKt.getString(msg, "from");
            if (fromPeerId == null)
                return;
        }
        // Only "signal" and "reject" are acted on, and every other action is ignored.
        if (Intrinsics.areEqual(action, "signal")) {
            JsonObject jsonObject;
            // Gson's getAsJsonObject returns null for a missing "data" key and throws when the
            // value is not an object. Both cases pass null as the payload.
            try {
                //noinspection ConstantConditions
                jsonObject = msg.getAsJsonObject("data");
                if (jsonObject == null) {
                    jsonObject = null;
                }
            } catch (Exception ignored) {
                jsonObject = null;
            }
            //noinspection ConstantConditions
            client.handleSignal(fromPeerId, jsonObject, null, msgStr);
        }
        else if (Intrinsics.areEqual(action, "reject")) {
            //noinspection ConstantConditions
            client.handleReject(fromPeerId, JsonExtKt.getString(msg, "reason"), JsonExtKt.getBoolean(msg, "fatal"));
        }
    }

    public static final void notifyServerDisconnected(TrackerClient tracker) {
        Intrinsics.checkNotNullParameter(tracker, "this$0");
        P2pStatisticsListener listener = tracker.statisticsListener;
        //noinspection ConstantConditions
        if (listener != null) {
            listener.onServerConnected(false);
        }
    }

    @Override 
    public void onOpen() {
        // The flag is set on this callback's thread before the listener notification is posted.
        this.tracker.connected = true;
        Handler handler = TrackerClient.mainHandler;
        TrackerClient.Companion companion = TrackerClient.Companion;
        TrackerClient client = this.tracker;
        handler.post(() -> notifyServerConnected(client));
        // Asks the tracker for peers right after the signaling connection opens.
        TrackerClient.requestPeers$default(this.tracker, 0, 1, null);
    }

    @Override 
    public void onClose() {
        Handler handler = TrackerClient.mainHandler;
        TrackerClient.Companion companion = TrackerClient.Companion;
        TrackerClient client = this.tracker;
        // Only the listener notification happens on close. It goes through the same main-thread
        // handler as the open notification.
        handler.post(() -> notifyServerDisconnected(client));
    }
}
