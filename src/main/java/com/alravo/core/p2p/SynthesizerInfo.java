/*
 * Immutable triple of speed, http and p2p integers, compared field by field in equals and folded
 * into hashCode in that order.
 */
package com.alravo.core.p2p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.StringBuilders;

public final class SynthesizerInfo {
    public final int speed;
    public final int http;
    public final int p2p;

    public SynthesizerInfo(int speed, int http, int p2p) {
        this.speed = speed;
        this.http = http;
        this.p2p = p2p;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SynthesizerInfo)) {
            return false;
        }
        SynthesizerInfo other = (SynthesizerInfo) obj;
        if (this.speed != other.speed) {
            return false;
        }
        if (this.http != other.http) {
            return false;
        }
        return this.p2p == other.p2p;
    }

    @Override
    public int hashCode() {
        // With speed 1, http 2 and p2p 3, this gives (1 * 31 + 2) * 31 + 3 = 1026.
        return (((Integer.hashCode(this.speed) * 31) + Integer.hashCode(this.http)) * 31) + Integer.hashCode(this.p2p);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SynthesizerInfo(speed=");
        sb.append(this.speed);
        sb.append(", http=");
        sb.append(this.http);
        sb.append(", p2p=");
        return StringBuilders.finish(sb, this.p2p, ')');
    }
}
