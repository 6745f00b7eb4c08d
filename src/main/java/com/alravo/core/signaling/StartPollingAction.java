package com.alravo.core.signaling;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Passed to PollingOpenCallback as onComplete. Its result is always null.
 */
public final class StartPollingAction implements Function0<Unit> {
    public final HttpPollingClient client;

    public StartPollingAction(HttpPollingClient client) {
        this.client = client;
    }

    // issues the first poll once the hello request has succeeded
    @Override
    public Unit invoke() {
        HttpPollingClient.poll(client);
        return null;
    }
}
