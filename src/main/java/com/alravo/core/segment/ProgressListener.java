/*
 * Receives the progress of a body being read: each chunk with an end flag, the full bytes with
 * their type, or a failure reason.
 */
package com.alravo.core.segment;

import java.nio.ByteBuffer;

/** Follows a segment body while it is read: each 64000-byte chunk, the whole body, or an error. */
public interface ProgressListener {
    void onError(String reason);

    void bodyComplete(byte[] data, String contentType);

    void update(ByteBuffer buffer, boolean isEnd);
}
