/*
 * Copies a response body into one array as it is read, and hands it to a ProgressListener in
 * 64000-byte chunks. A final partial chunk goes out on close, followed by bodyComplete with the
 * whole array. It only tracks bodies whose declared length is positive and fits in an int; for any
 * other body the buffer has capacity 0 and reads pass straight through.
 */
package com.alravo.core.segment;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

import com.alravo.core.logger.P2pLogger;

import okio.ForwardingSource;
import okio.Source;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressSource extends ForwardingSource {
    public final ProgressResponseBody body;
    /**
     * The declared content length, which is -1 when unknown.
     */
    public final long totalLength;
    /**
     * Number of 64000-byte chunks already sent. buffer.position() minus chunkIndex * 64000 is the
     * count of bytes not yet sent.
     */
    public int chunkIndex;

    public final ByteBuffer buffer;
    /**
     * The buffer's mark always sits at the start of the first unsent chunk. This flag places it
     * once, at position 0.
     */
    public boolean marked;

    public volatile boolean closed;

    public ProgressSource(ProgressResponseBody progressBody, Source source) {
        super(source);
        body = progressBody;
        totalLength = body.getResponseBody().contentLength();
        buffer = ByteBuffer.allocate(totalLength > 0L && totalLength <= Integer.MAX_VALUE ? (int) totalLength : 0);
    }

    @Override
    public long read(@NotNull okio.Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");

        // Reports the error and returns 0 without reading.
        if (byteCount == -1L) {
            body.listener.onError(Intrinsics.stringPlus("ProgressResponseBody byteCount is ", Long.valueOf(byteCount)));
            return 0L;
        }

        var bytesRead = super.read(sink, byteCount);// 从okio读取
        // End of input (-1) and untracked bodies return the count unchanged.
        if (buffer.capacity() == 0 || bytesRead < 0L) {
            return bytesRead;
        }
        // The buffer is exactly the declared length, so any extra byte fails the read instead of
        // overflowing the buffer.
        if (bytesRead > buffer.remaining()) {
            body.listener.onError(Intrinsics.stringPlus("ProgressResponseBody body exceeds content length ", Long.valueOf(totalLength)));
            throw new IOException("response body exceeds content length " + totalLength);
        }
        if (!marked) {
            marked = true;
            ((Buffer) buffer).mark();
        }
        var tempBuffer = new okio.Buffer();
        // The new bytes are the last bytesRead bytes of sink. They are copied without being
        // consumed, so the caller still receives them.
        sink.copyTo(tempBuffer, sink.size() - bytesRead, bytesRead);// 将读取的数据写入到tempBuffer
        byte[] byteArray = tempBuffer.readByteArray();
        buffer.put(byteArray, 0, (int) bytesRead);
        // At most one chunk is sent per read, so a read that crosses several boundaries leaves a
        // backlog for later reads.
        if (buffer.position() - chunkIndex * 64000 >= 64000) {// a full 64000-byte chunk is ready
            byte[] bytes = new byte[64000];
            int index = buffer.position();
            ((Buffer) buffer).reset();
            buffer.get(bytes, 0, 64000);
            ((Buffer) buffer).mark();
            // The end flag is true when this chunk finishes the body. With totalLength 128000, the
            // second chunk ends at position 128000 and is flagged as the end.
            body.listener.update(ByteBuffer.wrap(bytes), buffer.position() == (int) totalLength);
            ((Buffer) buffer).position(index);
            ++chunkIndex;
        }
        return bytesRead;
    }

    @Override
    public void close() throws IOException {
        super.close();
        // The flag makes the chunk and completion reporting run only once, even if close is called
        // again.
        if (closed) {
            return;
        }
        closed = true;
        // With totalLength 150000 and two chunks sent, 22000 bytes remain and go out as the last
        // chunk.
        int leftLength = buffer.position() - chunkIndex * 64000;
        if (leftLength > 0) {
            if (1 <= leftLength && leftLength <= 64000) {
                byte[] bytes = new byte[leftLength];
                ((Buffer) buffer).reset();
                buffer.get(bytes, 0, leftLength);
                body.listener.update(ByteBuffer.wrap(bytes), true);
            } else {
              P2pLogger.error("error in InputStreamWrapper, size is " + leftLength);
            }
        }
        // The whole backing array is passed on: totalLength bytes, or an empty array for an
        // untracked body.
        body.listener.bodyComplete(buffer.array(), String.valueOf(body.responseBody.contentType()));
    }
}
