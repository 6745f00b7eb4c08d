/*
 * Feeds a stream's output into one peer data channel. Initial buffers are sent as a batch and
 * later chunks are queued. The channel's upload is marked complete when the stream aborts,
 * delivers its last chunk, or delivers a full initial batch. The listener reports the channel's
 * remote peer id as its own peer id.
 */
package com.alravo.core.dash;

import com.alravo.core.p2p.DataChannel;
import com.alravo.core.p2p.StreamListener;
import com.alravo.core.p2p.StreamOptions;

import java.nio.ByteBuffer;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DashStreamListener implements StreamListener {

    public final DataChannel channel;
    public final StreamOptions options;

    public DashStreamListener(DataChannel channel, StreamOptions options) {
        this.channel = channel;
        this.options = options;
    }

    @Override
    @NotNull
    public String getPeerId() {
        return channel.remotePeerId;
    }

    @Override
    public void onAbort(@NotNull String reason, @Nullable String errorType) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // The abort is always followed by uploadComplete, so both steps run on every abort.
        this.channel.abortPiece(reason, errorType, true);
        this.channel.uploadComplete();
    }

    @Override
    public void onData(@NotNull ByteBuffer data, boolean isLastData) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A chunk arriving while the channel is not open is dropped, but the last-data flag below
        // is still honoured, so completion is signalled either way.
        if (this.channel.opened) {
            this.channel.enqueueData(data);
        }
        if (isLastData) {
            this.channel.uploadComplete();
        }
    }

    @Override
    public void onInitialBufferArray(@NotNull List<? extends ByteBuffer> bufArr) {
        Intrinsics.checkNotNullParameter(bufArr, "bufArr");
        if (!bufArr.isEmpty()) {
            this.channel.sendBuffers(bufArr);
        }
        // Completes only when the batch size equals the configured count: with bufferCount 3,
        // three buffers complete the upload here and two do not; an empty list completes only if
        // bufferCount is 0.
        if (bufArr.size() == this.options.bufferCount) {
            this.channel.uploadComplete();
        }
    }
}
