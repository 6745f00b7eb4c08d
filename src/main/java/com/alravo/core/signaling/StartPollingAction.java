package com.alravo.core.signaling;

import unnamed.FY;
import unnamed.Zl;

/**
 * Passed to PollingOpenCallback as onComplete. Its result is always null.
 */
public final class StartPollingAction implements Zl<FY> {
    public final HttpPollingClient client;

    public StartPollingAction(HttpPollingClient client) {
        this.client = client;
    }

    // issues the first poll once the hello request has succeeded
    @Override
    public FY invoke() {
        HttpPollingClient.poll(client);
        return null;
    }
}
