/*
 * Turns milliseconds into control-bar text.
 */
package unnamed;

import java.util.Locale;

/** Durations as the control bar shows them: "HH:mm:ss". */
public final class DurationFormatter {
    private DurationFormatter() {
    }

    /** ms as "HH:mm:ss"; negative values count as 0. */
    public static String formatDuration(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        // Hours do not wrap: 3723500 ms gives "01:02:03" and 90000000 ms gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
