/*
 * Receives the pieces of a segment as it arrives: the buffers already held first, then each new
 * buffer with an end flag, or an abort with its reason.
 */
package com.alravo.core.p2p;

import java.nio.ByteBuffer;
import java.util.List;

/** Takes the pieces of a segment that is still arriving, for one peer's upload. */
public interface StreamListener {
    String getPeerId();

    void onAbort(String reason, String segId);

    void onData(ByteBuffer data, boolean isLast);

    void onInitialBufferArray(List<? extends ByteBuffer> bufArr);
}
