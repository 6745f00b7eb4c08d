/*
 * Handles the HTTP request that fills a synthesizer's remaining pieces: the header is checked
 * against the expected sizes, the body is split into buffers written into empty slots after the
 * index held in rangeHolder, and failures go to the synthesizer's listener. Each callback does
 * nothing once the synthesizer is destroyed. A response also blends its measured speed into the
 * synthesizer's estimator and clears httpLoader.
 */
package com.alravo.core.p2p;

import com.alravo.core.logger.P2pLogger;
import com.alravo.core.segment.SegmentBase;

import com.alravo.core.segment.SegmentStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class SegmentLoaderCallback implements LoaderCallback {
    public final Synthesizer synthesizer;

    public final SegmentBase segment;

    public final long rangeStart;

    public final String rangeHeader;

    /**
     * Shared holder; onResponse starts writing at element + 1, and onHeader sets it to -1 when the
     * whole segment came back, so writing then starts at slot 0.
     */
    public final Ref.IntRef rangeHolder;

    public final int expectedSize;

    public final long requestStartTime;

    public SegmentLoaderCallback(Synthesizer synthesizer, SegmentBase segment, long rangeStart, String rangeHeader, Ref.IntRef rangeHolder, int expectedSize, long requestStartTime) {
        this.synthesizer = synthesizer;
        this.segment = segment;
        this.rangeStart = rangeStart;
        this.rangeHeader = rangeHeader;
        this.rangeHolder = rangeHolder;
        this.expectedSize = expectedSize;
        this.requestStartTime = requestStartTime;
    }

    @Override
    public void onHeader(@NotNull String contentType, long contentLength, long fileSize) {
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        if (synthesizer.destroyed) {
            return;
        }
        boolean fileSizeMismatch;
        boolean failed = false;
        int size = (int) contentLength;
        // A body as long as meta.dataSize, with fileSize 0 or equal to it, is the whole segment.
        // Otherwise it fails only if its length differs from expectedSize or a positive fileSize
        // differs from dataSize: dataSize 100000, expectedSize 40000, length 40000, fileSize
        // 100000 passes unchanged.
        if (size != this.synthesizer.meta.dataSize || (fileSize != 0 && ((int) fileSize) != this.synthesizer.meta.dataSize)) {
            if (fileSize <= 0 || ((int) fileSize) == this.synthesizer.meta.dataSize) {
                fileSizeMismatch = false;
            } else {
                P2pLogger.error("onBodyStart fileSize " + fileSize + " != " + this.synthesizer.meta.dataSize);
                fileSizeMismatch = true;
            }
            if (size != expectedSize) {
                P2pLogger.error("onBodyStart size " + contentLength + " != expectedSize " + expectedSize);
                failed = true;
            } else {
                failed = fileSizeMismatch;
            }
            if (failed) {
                this.synthesizer.listener.onSynthesizerError(this.synthesizer.meta, this.segment);
                return;
            }
            return;
        }
        P2pLogger.warn("syn range request " + this.rangeStart + " resp whole ts, range " + this.rangeHeader);
        this.rangeHolder.element = -1;
    }

    @Override
    public void onFailure(@NotNull String segId, int code, boolean retry) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        if (synthesizer.destroyed) {
            return;
        }
        this.synthesizer.listener.onSynthesizerError(this.synthesizer.meta, this.segment);
    }

    @Override
    public void onResponse(@NotNull byte[] httpPayload, @NotNull String contentType, long time) {
        Intrinsics.checkNotNullParameter(httpPayload, "httpPayload");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        if (this.synthesizer.destroyed) {
            return;
        }
        // Bytes per millisecond, with elapsed time floored at 1 ms: 60000 bytes in 200 ms gives
        // 300.
        int speed = httpPayload.length / (int) Math.max(1L, System.currentTimeMillis() - requestStartTime);
        SpeedEstimator speedEstimator = synthesizer.coordinator;
        double previous = speedEstimator.speed;
        Double.isNaN(previous);
        double current = speed;
        // Weights the new sample 0.6 and the old estimate 0.4: old 100 and new 300 give 220.
        speedEstimator.speed = (int) (current * 0.6 + previous * 0.4);
        List<ByteBuffer> splitBuffers = ChannelUtils.splitBuffers(httpPayload);
        // Each split buffer goes to slot bufferIndex and is passed one-based: with element 3 the
        // first lands in slot 4 as index 5. Filled slots are skipped but still advance the index,
        // and writing stops at the array end or on destroy.
        int bufferIndex = this.rangeHolder.element + 1;
        int last = splitBuffers.size() - 1;
        if (last >= 0) {
            int position = 0;
            while (true) {
                int next = position + 1;
                if (this.synthesizer.destroyed) {
                    break;
                } else if (bufferIndex > this.synthesizer.buffers.length - 1) {
                    P2pLogger.error("fromIndex > bufArr size");
                    break;
                } else {
                    if (this.synthesizer.buffers[bufferIndex] == null) {
                        this.synthesizer.receivePieceData(false, bufferIndex + 1, (ByteBuffer) splitBuffers.get(position), false);
                    } else {
                        P2pLogger.warn("loadRemainBufferByHttp already has " + bufferIndex);
                    }
                    bufferIndex += 1;
                    if (next > last) {
                        break;
                    } else {
                        position = next;
                    }
                }
            }
        }
        // Runs after the loop however it ended.
        this.synthesizer.httpLoader = null;
    }

    /**
     * Stream mode: the body is read through to its end and closed, which hands the whole payload
     * to onResponse.
     */
    public void onResponseStream(@NotNull InputStream stream, @NotNull String contentType, long length, SegmentStream segmentStream) {
        // Reads 8 KB chunks until end of stream and keeps none of them; an IOException reports
        // failure with code 0 and no retry.
        byte[] chunk = new byte[8192];
        try (InputStream in = stream) {
            while (in.read(chunk) != -1) {
                // the body's source passes each read on to the segment stream
            }
        } catch (IOException e) {
            onFailure(this.segment.getSegId(), 0, false);
        }
    }
}
