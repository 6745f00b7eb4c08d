/*
 * Helpers for peer channel transfer: a shared main-thread handler, the choice of a pair of
 * channels from three candidate groups, and splitting a byte array into readable buffers of at
 * most 64000 bytes. selectPair falls back to createPairFor when a single complete channel exists
 * with no forward or reverse candidate.
 */
package com.alravo.core.p2p;

import android.os.Handler;
import android.os.Looper;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ChannelUtils {
    /**
     * Built once at class load on the main looper, so runnables posted through it run on the
     * Android main thread.
     */
    @NotNull
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Handler getMainHandler() {
        return mainHandler;
    }

    @NotNull
    public static final TargetPeers createPairFor(@NotNull DataChannel target) {
        TargetPeers targetPeers;
        Intrinsics.checkNotNullParameter(target, "target");
        // Puts the target in the second or the first slot with even odds; the other slot stays
        // null.
        if (Math.random() > 0.5d) {
            targetPeers = new TargetPeers(null, target, false, 4, null);
        } else {
            targetPeers = new TargetPeers(target, null, false);
        }
        return targetPeers;
    }

    @NotNull
    public static final TargetPeers selectPair(@NotNull List<? extends DataChannel> completeGroup, @NotNull List<? extends DataChannel> forwardGroup, @NotNull List<? extends DataChannel> reverseGroup) {
        DataChannel first;
        DataChannel second;
        Intrinsics.checkNotNullParameter(completeGroup, "completeGroup");
        Intrinsics.checkNotNullParameter(forwardGroup, "forwardGroup");
        Intrinsics.checkNotNullParameter(reverseGroup, "reverseGroup");
        // Only a group of exactly one complete channel is paired with the others; with zero or
        // several, the first entries of the forward and reverse groups are used, and either may be
        // null when its group is empty.
        if (completeGroup.size() == 1) {
            if (!forwardGroup.isEmpty() && !reverseGroup.isEmpty()) {
                // Example: forward weight 5 and reverse weight 3 give (forward, complete); a tie
                // or a heavier reverse gives (complete, reverse).
                if (forwardGroup.get(0).weight > reverseGroup.get(0).weight) {
                    first = forwardGroup.get(0);
                } else {
                    first = completeGroup.get(0);
                }
                if (forwardGroup.get(0).weight > reverseGroup.get(0).weight) {
                    second = completeGroup.get(0);
                } else {
                    second = reverseGroup.get(0);
                }
                return new TargetPeers(first, second, false, 4, null);
            } else if (!forwardGroup.isEmpty()) {
                return new TargetPeers(forwardGroup.get(0), completeGroup.get(0), false, 4, null);
            } else {
                if (!reverseGroup.isEmpty()) {
                    return new TargetPeers(completeGroup.get(0), reverseGroup.get(0), false, 4, null);
                }
                return createPairFor(completeGroup.get(0));
            }
        } else {
            return new TargetPeers(CollectionsKt.firstOrNull(forwardGroup), CollectionsKt.firstOrNull(reverseGroup), false, 4, null);
        }
    }

    @NotNull
    public static final List<ByteBuffer> splitBuffers(@NotNull byte[] buffer) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        int length = buffer.length;
        ArrayList<ByteBuffer> mutableList = new ArrayList();
        // Example: 150000 bytes gives two full 64000-byte buffers and one of 22000 starting at
        // offset 128000; an empty array yields an empty list.
        int countTimes = length / 64000;
        int remainder = length % 64000;
        int curIndex = 0;
        if (countTimes > 0) {
            int byteCount = 0;
            do {
                curIndex++;
                ByteBuffer target = ByteBuffer.allocate(64000);
                target.put(buffer, byteCount, 64000);
                ((Buffer) target).flip();
                // The flip above sets position to zero and the limit to the bytes written, so
                // readers see the chunk from its start.
                Intrinsics.checkNotNullExpressionValue(target, "target");
                mutableList.add(target);
                byteCount += 64000;
            } while (curIndex < countTimes);
            // From here curIndex holds the offset where the remainder starts, not the chunk count.
            curIndex = byteCount;
        }
        if (remainder > 0) {
            ByteBuffer target2 = ByteBuffer.allocate(remainder);
            target2.put(buffer, curIndex, remainder);
            ((Buffer) target2).flip();
            Intrinsics.checkNotNullExpressionValue(target2, "target");
            mutableList.add(target2);
        }
        return mutableList;
    }
}
