/*
 * Builds a key from a quality level and a sequence number.
 */
package com.alravo.core.segment;

import org.jetbrains.annotations.NotNull;

public final class SegmentKeyFormatter {
    @NotNull
    public static final String formatKey(long sn, int level) {
        // Level comes first, so formatKey(7, 2) gives "2-7".
        return level + "-" + sn;
    }
}
