/*
 * Keeps a queue of ready PeerChannel instances, each with a random 10-character id and the
 * configured ICE servers, so callers can take one without building it first. The constructor fills
 * the queue only when the config enables ICE preflight; otherwise channels are made on demand in
 * acquire.
 */
package com.alravo.core.p2p;

import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class PeerChannelPool {
    public final int poolSize;

    @NotNull
    public final P2pConfig config;

    @NotNull
    public final ConcurrentLinkedQueue<PeerChannel> channels;

    public PeerChannelPool(@NotNull P2pConfig config, int poolSize) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        this.poolSize = poolSize;
        this.channels = new ConcurrentLinkedQueue<>();
        if (config.isICEPreflight()) {
            fill();
        }
    }

    public final synchronized boolean hasPendingMessages() {
        boolean pending = false;
        if (this.channels.isEmpty()) {
            return false;
        }
        // Only the head of the queue is inspected; signals pending on later channels are not
        // counted.
        PeerChannel first = CollectionsKt.firstOrNull(this.channels);
        ConcurrentLinkedQueue<JsonObject> signals;
        int size = 0;
        if (!(first == null || (signals = first.pendingSignals) == null)) {
            size = signals.size();
        }
        if (size > 0) {
            pending = true;
        }
        return pending;
    }

    public final PeerChannel createChannel() {
        StringBuilder sb = new StringBuilder(10);
        Random random = new Random();
        for (int i = 0; i < 10; i++) {
            // Each of the 10 characters is drawn uniformly from the 62 letters and digits.
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(random.nextInt("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".length())));
        }
        String id = sb.toString();
        Intrinsics.checkNotNullExpressionValue(id, "generateRandomString(10)");
        return new PeerChannel(id, true, null, this.config.getIceServers());
    }

    public final synchronized void closeAll() {
        Iterator<PeerChannel> iterator = this.channels.iterator();
        while (iterator.hasNext()) {
            iterator.next().dispose();
        }
        this.channels.clear();
    }

    public final synchronized void fill() {
        // Existing channels are disposed before refilling, so calling fill again replaces pooled
        // channels rather than adding to them.
        closeAll();
        int poolSize = this.poolSize;
        for (int i = 0; i < poolSize; i++) {
            this.channels.add(createChannel());
        }
    }

    @NotNull
    public final synchronized PeerChannel acquire() {
        PeerChannel ret;
        if (this.channels.isEmpty()) {
            // An empty queue yields a fresh channel that the pool neither keeps nor replaces.
            ret = createChannel();
        } else {
            ret = this.channels.poll();
            Intrinsics.checkNotNullExpressionValue(ret, "ret");
            // The top-up adds one channel only when fewer than 5 remain, so a pool of 8 shrinks to
            // 5 and then holds there, while a pool of 3 stays at 3.
            if (this.channels.size() < 5) {
                this.channels.add(createChannel());
            }
        }
        return ret;
    }
}
