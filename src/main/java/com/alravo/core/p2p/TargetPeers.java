/*
 * Mutable holder for up to two chosen peer channels, one forward and one reverse, plus a
 * prefetch-timeout flag. isEmpty is true only when both channels are null, and equals and hashCode
 * cover all three fields with nulls allowed.
 */
package com.alravo.core.p2p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TargetPeers {
    @Nullable
    public DataChannel forwardPeer;

    @Nullable
    public DataChannel reversePeer;
    public boolean prefetchTimeout;

    public TargetPeers(@Nullable DataChannel forwardPeer, @Nullable DataChannel reversePeer, boolean prefetchTimeout) {
        this.forwardPeer = forwardPeer;
        this.reversePeer = reversePeer;
        this.prefetchTimeout = prefetchTimeout;
    }

    /**
     * When bit 4 of mask is set, prefetchTimeout becomes false whatever was passed: mask 4 with
     * true gives false, and mask 0 keeps the argument. The marker is not read.
     */
    public TargetPeers(DataChannel forwardPeer, DataChannel reversePeer, boolean prefetchTimeout, int mask, DefaultConstructorMarker marker) {
        this(forwardPeer, reversePeer, (mask & 4) != 0 ? false : prefetchTimeout);
    }

    public final boolean isEmpty() {
        if (this.forwardPeer == null && this.reversePeer == null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TargetPeers)) {
            return false;
        }
        TargetPeers other = (TargetPeers) obj;
        if (!Intrinsics.areEqual(this.forwardPeer, other.forwardPeer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reversePeer, other.reversePeer)) {
            return false;
        }
        return this.prefetchTimeout == other.prefetchTimeout;
    }

    @Override
    public int hashCode() {
        DataChannel forward = this.forwardPeer;
        int reverseHash = 0;
        // Null channels contribute 0 and a true flag adds 1, so both null with timeout true gives
        // (0 * 31 + 0) * 31 + 1 = 1.
        int hashCode = (forward == null ? 0 : forward.hashCode()) * 31;
        DataChannel reverse = this.reversePeer;
        if (reverse != null) {
            reverseHash = reverse.hashCode();
        }
        int result = (hashCode + reverseHash) * 31;
        boolean timeout = this.prefetchTimeout;
        return result + (timeout ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TargetPeers(forwardPeer=");
        sb.append(this.forwardPeer);
        sb.append(", reversePeer=");
        sb.append(this.reversePeer);
        sb.append(", prefetchTimeout=");
        sb.append(this.prefetchTimeout);
        sb.append(')');
        return sb.toString();
    }
}
