/*
 * Immutable message describing one piece of a segment: sequence number, segment id, level, data
 * size, attachment count and direction flag, with value equality over all six fields. copy builds
 * a variant by taking masked fields from an existing message and the rest from its arguments.
 */
package com.alravo.core.p2p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.HashCodes;

public final class PieceMsg {
    public final int attachments;
    public final int dataSize;
    public final boolean reverse;
    public final int level;
    public final long sn;

    @NotNull
    public final String segId;

    public PieceMsg(long sn, @NotNull String segId, int level, int dataSize, int attachments, boolean reverse) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        this.sn = sn;
        this.segId = segId;
        this.level = level;
        this.dataSize = dataSize;
        this.attachments = attachments;
        this.reverse = reverse;
    }

    public int hashCode() {
        // Long.hashCode folds the upper and lower 32 bits of sn before the multiplier is applied.
        int snHash = Long.hashCode(this.sn) * 31;
        // The level, dataSize, attachments and reverse fields are folded into the
        // HashCodes.combine result with multiplier 31, in the order equals compares them.
        return (((((HashCodes.combine(this.segId, snHash, 31) + this.level) * 31) + this.dataSize) * 31 + this.attachments) * 31) + (this.reverse ? 1 : 0);
    }

    // Copies msg; every field whose bit is set in mask is taken from msg instead of the given value.
    public static PieceMsg copy(PieceMsg msg, long sn, String segId, int level, int dataSize, int attachments, boolean reverse, int mask, Object marker) {
        // Example: mask 0x05 keeps sn and level from msg and takes segId, dataSize, attachments
        // and reverse from the arguments; mask 0 uses only the arguments and 0x3F copies msg
        // unchanged.
        long newSn = (mask & 1) != 0 ? msg.sn : sn;
        String newSegId;
        if ((mask & 2) != 0) {
            newSegId = msg.segId;
        } else {
            newSegId = segId;
        }
        int newLevel = (mask & 4) != 0 ? msg.level : level;
        int newDataSize = (mask & 8) != 0 ? msg.dataSize : dataSize;
        int newAttachments = (mask & 0x10) != 0 ? msg.attachments : attachments;
        boolean newReverse = (mask & 0x20) != 0 ? msg.reverse : reverse;
        // The check runs on the chosen segId, so a null argument passes when mask bit 0x2 supplies
        // msg.segId instead.
        Intrinsics.checkNotNullParameter(newSegId, "segId");
        return new PieceMsg(newSn, newSegId, newLevel, newDataSize, newAttachments, newReverse);
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PieceMsg)) {
            return false;
        }
        PieceMsg pieceMsg = (PieceMsg) o;
        if (this.sn != pieceMsg.sn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.segId, pieceMsg.segId)) {
            return false;
        }
        if (this.level != pieceMsg.level) {
            return false;
        }
        if (this.dataSize != pieceMsg.dataSize) {
            return false;
        }
        if (this.attachments != pieceMsg.attachments) {
            return false;
        }
        if (this.reverse == pieceMsg.reverse) {
            return true;
        }
        return false;
    }

    @NotNull
    public String toString() {
        return "DataChannelPieceMsg(SN=" + this.sn + ", segId=" + this.segId + ", level=" + this.level + ", dataSize=" + this.dataSize + ", attachments=" + this.attachments + ", reverse=" + this.reverse + ')';
    }
}
