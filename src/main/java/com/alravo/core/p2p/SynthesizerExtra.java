/*
 * Value pair of a segment and an HTTP load time. Two instances are equal only when the segments
 * are equal by their own equals and the times match.
 */
package com.alravo.core.p2p;

import com.alravo.core.segment.SegmentBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SynthesizerExtra {
    @NotNull
    public final SegmentBase segment;

    public final long httpLoadTime;

    public SynthesizerExtra(@NotNull SegmentBase segment, long httpLoadTime) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        this.segment = segment;
        this.httpLoadTime = httpLoadTime;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SynthesizerExtra)) {
            return false;
        }
        SynthesizerExtra other = (SynthesizerExtra) obj;
        if (!Intrinsics.areEqual(this.segment, other.segment)) {
            return false;
        }
        return this.httpLoadTime == other.httpLoadTime;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal pairs give equal hashes, since both fields are folded in
        // with multiplier 31.
        return (this.segment.hashCode() * 31) + Long.hashCode(this.httpLoadTime);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SynthesizerExtra(segment=");
        sb.append(this.segment);
        sb.append(", httpLoadTime=");
        sb.append(this.httpLoadTime);
        sb.append(')');
        return sb.toString();
    }
}
