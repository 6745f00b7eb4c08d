/*
 * Immutable pair of a playlist's text and its sequence number.
 */
package com.alravo.core.abs;

/** A playlist a peer shared, with its media sequence number. */
public final class PlaylistInfo {
    public final long seq;
    public final String data;

    public PlaylistInfo(long seq, String data) {
        this.seq = seq;
        this.data = data;
    }
}
