/*
 * Carries a single immutable count, fixed at construction, of the buffers that make up one
 * segment's upload.
 */
package com.alravo.core.p2p;

/** What an upload stream carries: the number of buffers that make the whole segment. */
public final class StreamOptions {
    public final int bufferCount;

    public StreamOptions(int bufferCount) {
        this.bufferCount = bufferCount;
    }
}
