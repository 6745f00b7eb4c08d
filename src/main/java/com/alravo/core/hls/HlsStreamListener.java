/*
 * Turns stream callbacks into actions on one data channel: initial buffers are sent, later data is
 * queued, and the upload is marked complete in three cases. These are an abort, a chunk flagged
 * complete, or initial buffers that already match the expected attachment count. The remote peer's
 * id serves as this listener's peer id.
 */
package com.alravo.core.hls;

import com.alravo.core.p2p.DataChannel;
import com.alravo.core.p2p.PieceMsg;
import com.alravo.core.p2p.StreamListener;

import java.nio.ByteBuffer;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class HlsStreamListener implements StreamListener {
    public final DataChannel channel;
    public final PieceMsg config;

    public HlsStreamListener(DataChannel channel, PieceMsg config) {
        this.channel = channel;
        this.config = config;
    }

    @Override
    @NotNull
    public String getPeerId() {
        return this.channel.remotePeerId;
    }

    @Override
    public void onAbort(@NotNull String reason, @Nullable String detail) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // The abort is passed on first and the upload is then closed, so an aborted stream still
        // ends the upload.
        this.channel.abortPiece(reason, detail, true);
        this.channel.uploadComplete();
    }

    @Override
    public void onData(@NotNull ByteBuffer data, boolean isComplete) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Data arriving while the channel is not uploading is dropped, but a chunk flagged
        // complete still calls uploadComplete.
        if (this.channel.uploading) {
            this.channel.enqueueData(data);
        }
        if (isComplete) {
            this.channel.uploadComplete();
        }
    }

    @Override
    public void onInitialBufferArray(@NotNull List<? extends ByteBuffer> bufArr) {
        Intrinsics.checkNotNullParameter(bufArr, "bufArr");
        if (!bufArr.isEmpty()) {
            this.channel.sendBuffers(bufArr);
        }
        // Example: with attachments set to 3, three initial buffers finish the upload at once,
        // while two leave it open for later onData calls.
        if (bufArr.size() == this.config.attachments) {
            this.channel.uploadComplete();
        }
    }
}
