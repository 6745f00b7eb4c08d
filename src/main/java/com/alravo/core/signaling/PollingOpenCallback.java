/*
 * Handles the reply to the polling transport's opening hello request. Success marks the client
 * started, runs the supplied completion action (the first poll, when given StartPollingAction) and
 * reads a version number from the JSON reply. Failure stops the client and reports the error
 * unless the call was cancelled.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonObject;
import com.alravo.core.utils.GsonUtils;
import com.alravo.core.utils.JsonExtKt;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import kotlin.Unit;
import okhttp3.Callback;
import kotlin.jvm.functions.Function0;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PollingOpenCallback implements Callback {

    public final HttpPollingClient client;
    public final Function0<Unit> onComplete;

    public PollingOpenCallback(HttpPollingClient client, Function0<Unit> onComplete) {
        this.client = client;
        this.onComplete = onComplete;
    }

    @Override public void onFailure(@NotNull Call call, @NotNull IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // stopped is set even on cancellation, so any later poll call issues nothing.
        this.client.stopped = true;
        if (call.isCanceled()) {
            return;
        }
        PollingListener listener = this.client.listener;
        if (listener != null) {
            listener.onError(e);
        }
    }

    @Override public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        this.client.started = true;
        // onComplete runs before the body is parsed, so polling starts even when the reply cannot
        // be parsed.
        onComplete.invoke();
        ResponseBody body = response.body();
        // Throws if the response has no body, after started has already been set.
        Intrinsics.checkNotNull(body);
        String s = body.string();
        Intrinsics.checkNotNullExpressionValue(s, "response.body()!!.string()");
        JsonObject jsonObject = GsonUtils.INSTANCE.fromJson(s, JsonObject.class);
        // A body that parses to null is reported as onError with no exception.
        if (jsonObject == null) {
            PollingListener listener = this.client.listener;
            if (listener != null) {
                listener.onError(null);
            }
            return;
        }
        PollingListener listener = this.client.listener;
        if (listener != null) {
            // For example, a reply of {"ver":60} opens with version 60.
            listener.onOpen(JsonExtKt.getInt(jsonObject, "ver"));
        }
    }
}
