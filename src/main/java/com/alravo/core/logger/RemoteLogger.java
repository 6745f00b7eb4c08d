/*
 * Sends log records over a WebSocket uploader as JSON. Each record carries the level and a
 * time-stamped text. While the socket is down, records wait in a bounded queue. The next record
 * logged while connected sends the queued records ahead of itself in one "records" payload.
 * Setting closed stops any further recording.
 */
package com.alravo.core.logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.alravo.core.utils.JsonExtKt;

import com.orhanobut.logger.FormatStrategy;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteLogger implements FormatStrategy {
    @NotNull
    public final com.alravo.core.utils.WsManager.Uploader uploader;
    @NotNull
    public final BlockingQueue<Map<String, Object>> queue;

    @NotNull
    public final SimpleDateFormat timeFormat;

    public volatile boolean closed;

    public RemoteLogger(@NotNull com.alravo.core.utils.WsManager.Uploader uploader) {
        Intrinsics.checkNotNullParameter(uploader, "uploader");
        this.uploader = uploader;
        // Capacity of 1000 records.
        this.queue = new ArrayBlockingQueue<>(1000);
        // Time of day only, with milliseconds, such as 14:03:07.250.
        this.timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.UK);
    }

    @Override
    public void log(int lvl, @Nullable String tag, @NotNull String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (this.closed) {
            return;
        }
        Map<String, Object> msg = new LinkedHashMap<>();

        String extra = this.timeFormat.format(new Date(System.currentTimeMillis())) + ": " + message;
        Intrinsics.checkNotNullExpressionValue(extra, "builder.toString()");

        msg.put("level", lvl);
        msg.put("text", extra);

        if (this.uploader.isWsConnected()) {
            List<Map<String, Object>> msgs = new ArrayList<>();

            // Draining takes queued records in arrival order, so older records come before the new
            // one in the payload.
            while (!this.queue.isEmpty()) {
                Map<String, Object> queuedMsg = this.queue.poll();
                if (queuedMsg == null) {
                    break;
                }
                msgs.add(queuedMsg);
            }

            msgs.add(msg);
            Map<String, Object> payload = new LinkedHashMap<>();
            payload.put("records", msgs);
            this.uploader.send(JsonExtKt.toJson(payload));
        } else {
            // When the queue is full, offer returns false and discards this record, so the oldest
            // 1000 waiting records are kept.
            this.queue.offer(msg);
        }
    }
}
