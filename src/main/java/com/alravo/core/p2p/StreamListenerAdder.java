/*
 * Lets uploads attach to a filling segment from either end, and detach again by peer id.
 */
package com.alravo.core.p2p;

/** A segment source that stream listeners can follow while it fills, from the front or from the back. */
public interface StreamListenerAdder {
    void addStreamListener(boolean reverse, StreamListener handler);

    void removeStreamListener(String peerId);
}
