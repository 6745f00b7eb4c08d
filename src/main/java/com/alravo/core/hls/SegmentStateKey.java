/*
 * Pairs an optional segment id with a segment state as a value key. Equality and hash code cover
 * both fields, so the key can be used in hash maps and sets.
 */
package com.alravo.core.hls;

import com.alravo.core.segment.SegmentState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SegmentStateKey {
    @Nullable
    public final String segId;
    @NotNull
    public final SegmentState state;

    public SegmentStateKey(@Nullable String segId, @NotNull SegmentState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.segId = segId;
        this.state = state;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SegmentStateKey)) {
            return false;
        }
        SegmentStateKey segmentStateKey = (SegmentStateKey) other;
        // A null segId equals only another null segId.
        if (!Intrinsics.areEqual(this.segId, segmentStateKey.segId)) {
            return false;
        }
        return this.state == segmentStateKey.state;
    }

    @Override
    public int hashCode() {
        String segId = this.segId;
        int hashCode = segId == null ? 0 : segId.hashCode();
        // A null segId hashes as 0, leaving just the state's hash; two keys with null ids and the
        // same state are equal and hash alike.
        return this.state.hashCode() + (hashCode * 31);
    }

    @Override
    @NotNull
    public String toString() {
        return "StateObj(segId=" + this.segId + ", state=" + this.state + ")";
    }
}
