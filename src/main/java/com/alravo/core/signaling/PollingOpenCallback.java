package com.alravo.core.signaling;

import com.google.gson.JsonObject;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.JsonExtKt;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import unnamed.As;
import unnamed.F8;
import unnamed.FY;
import unnamed.I8;
import unnamed.Zl;
import unnamed.hO;
import unnamed.iO;

/**
 * Handles the reply to the first "hello" polling request. On success it marks the client started
 * and runs onComplete before the body is read.
 */
public final class PollingOpenCallback implements I8 {

    public final HttpPollingClient client;
    public final Zl<FY> onComplete;

    public PollingOpenCallback(HttpPollingClient client, Zl<FY> onComplete) {
        this.client = client;
        this.onComplete = onComplete;
    }

    @Override public void onFailure(@NotNull F8 call, @NotNull IOException e) {
        As.p(call, "call");
        As.p(e, "e");
        // This is set before the d4() check, so later poll() calls do nothing even when the
        // listener is not told.
        this.client.stopped = true;
        if (call.d4()) {
            return;
        }
        PollingListener listener = this.client.listener;
        if (listener != null) {
            listener.onError(e);
        }
    }

    @Override public void onResponse(@NotNull F8 call, @NotNull hO response) throws IOException {
        As.p(call, "call");
        As.p(response, "response");
        // The first poll is issued before parsing, so a body that fails to parse still leaves
        // polling running while onError(null) is reported.
        this.client.started = true;
        onComplete.invoke();
        iO body = response.g;
        As.m(body);
        String s = body.string();
        As.o(s, "response.body()!!.string()");
        JsonObject jsonObject = GsonUtils.INSTANCE.fromJson(s, JsonObject.class);
        if (jsonObject == null) {
            PollingListener listener = this.client.listener;
            if (listener != null) {
                listener.onError(null);
            }
            return;
        }
        PollingListener listener = this.client.listener;
        if (listener != null) {
            listener.onOpen(JsonExtKt.getInt(jsonObject, "ver"));
        }
    }
}
