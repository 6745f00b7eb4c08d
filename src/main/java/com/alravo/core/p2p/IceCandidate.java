/*
 * Immutable value holding an ICE candidate line, its SDP media line index and media id, compared
 * and hashed by all three fields.
 */
package com.alravo.core.p2p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class IceCandidate {
    @NotNull
    public final String candidate;
    public final int sdpMLineIndex;

    @NotNull
    public final String mid;

    public IceCandidate(@NotNull String candidate, int sdpMLineIndex, @NotNull String mid) {
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(mid, "mid");
        this.candidate = candidate;
        this.sdpMLineIndex = sdpMLineIndex;
        this.mid = mid;
    }

    /**
     * Two candidates are equal only when candidate text, index and mid all match; the constructor
     * rejects null text and mid.
     */
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IceCandidate)) {
            return false;
        }
        IceCandidate iceCandidate = (IceCandidate) o;
        if (!Intrinsics.areEqual(this.candidate, iceCandidate.candidate)) {
            return false;
        }
        if (this.sdpMLineIndex != iceCandidate.sdpMLineIndex) {
            return false;
        }
        if (Intrinsics.areEqual(this.mid, iceCandidate.mid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the fields with multiplier 31 in the order equals checks them, so equal
        // candidates hash alike.
        return (((this.candidate.hashCode() * 31) + this.sdpMLineIndex) * 31) + this.mid.hashCode();
    }

    @NotNull
    public String toString() {
        return "ICECandidate(candidate=" + this.candidate + ", sdpMLineIndex=" + this.sdpMLineIndex + ", mid=" + this.mid + ')';
    }
}
