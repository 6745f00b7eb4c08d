/*
 * Handles each long-poll response. On success it resets the retry count, starts the next poll at
 * once, parses the body as a JSON array and passes it to the polling listener. On failure it
 * re-polls a limited number of times, then gives up and reports the error.
 */
package com.alravo.core.signaling;

import com.google.gson.JsonArray;
import com.alravo.core.utils.GsonUtils;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PollingMessageCallback implements Callback {

    public final HttpPollingClient client;

    public PollingMessageCallback(HttpPollingClient client) {
        this.client = client;
    }

    @Override public void onFailure(@NotNull Call call, @NotNull IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // Cancellation comes from stop, which already notifies the listener, so it is not treated
        // as an error.
        if (call.isCanceled()) {
            return;
        }
        if (this.client.started) {

            HttpPollingClient httpPollingClient = this.client;
            int retryCount = httpPollingClient.retryCount;
            // A retryCount of 0 to 3 is retried. Four consecutive failures therefore re-poll, and
            // the fifth clears started and reports the exception; for example, retryCount 3
            // becomes 4 and polls again, and the next failure then sees 4.
            if (retryCount <= 3) {
                int retry = retryCount + 1;
                httpPollingClient.retryCount = retry;
                HttpPollingClient.poll(httpPollingClient);
            } else {
                httpPollingClient.started = false;
                PollingListener listener = this.client.listener;
                if (listener != null) {
                    listener.onError(e);
                }
            }
        }
    }

    @Override public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        this.client.retryCount = 0;
        // The next poll goes out before this body is read, so parsing and listener work overlap
        // with it. A missing body, or one that parses to null, delivers nothing.
        HttpPollingClient.poll(this.client);
        ResponseBody body = response.body();
        if (body != null) {
            HttpPollingClient httpPollingClient = this.client;
            String s = body.string();
            Intrinsics.checkNotNullExpressionValue(s, "it.string()");
            JsonArray jsonArray = GsonUtils.INSTANCE.fromJson(s, JsonArray.class);
            if (jsonArray != null) {
                PollingListener listener = httpPollingClient.listener;
                if (listener != null) {
                    listener.onMessage(jsonArray);
                }
            }
        }
    }
}
