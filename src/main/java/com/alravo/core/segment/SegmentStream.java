/*
 * Holds a segment that arrives over HTTP in chunks, along with its declared length, the chunks
 * received so far and the upload listeners following it.
 */
package com.alravo.core.segment;

import com.alravo.core.p2p.StreamListener;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A segment arriving over HTTP in chunks, with the listeners that follow it. */
public final class SegmentStream {
    public final long sn;
    public final int level;
    public final String segId;
    public final int length;
    public volatile boolean completed;
    /**
     * Copy-on-write lists let a listener or buffer be added while another thread iterates;
     * destroy's loop sees a fixed snapshot.
     */
    public final List<StreamListener> listeners = new CopyOnWriteArrayList<>();
    public final List<ByteBuffer> buffers = new CopyOnWriteArrayList<>();

    public SegmentStream(long sn, int level, String segId, int length) {
        this.sn = sn;
        this.level = level;
        this.segId = segId;
        this.length = length;
    }

    /** The load failed: each listener is told and dropped. */
    public void destroy() {
        for (StreamListener listener : listeners) {
            listener.onAbort("segment stream destroyed", segId);
        }
        listeners.clear();
        // Listeners are told before the buffers are cleared, so none is left waiting on a stream
        // that has been emptied.
        buffers.clear();
    }
}
