/*
 * Holds one shared speed figure; getPeerLimit returns it unchanged, and volatile makes writes
 * visible across threads.
 */
package com.alravo.core.p2p;

/** The measured HTTP download speed in bytes per ms, which a peer must beat to keep loading. */
public final class SpeedEstimator {
    public volatile int speed;

    public int getPeerLimit() {
        return speed;
    }
}
