/*
 * Turns millisecond durations into player clock text, and every public method goes through
 * format(long, boolean).
 */
package unnamed;

import java.util.Locale;

/** Formats a duration as clock text: "mm:ss", or "h:mm:ss" from one hour on (or when hours are asked for). */
public final class TimeFormatter {
    private TimeFormatter() {
    }

    public static String format(long millis) {
        return format(millis, false);
    }

    /** millis as "mm:ss" or "h:mm:ss"; withHours shows the hours even below one hour. Negative values count as 0. */
    public static String format(long millis, boolean withHours) {
        // Sub-second parts are dropped: 3723000 ms gives "1:02:03", and 65000 ms gives "01:05", or
        // "0:01:05" with withHours.
        long totalSeconds = Math.max(0, millis) / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds / 60 % 60;
        long seconds = totalSeconds % 60;
        if (hours > 0 || withHours) {
            // Locale.US keeps ASCII digits whatever the device language. Hours are not padded, so
            // ten hours reads "10:00:00".
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    public static String formatSeconds(int seconds) {
        // The value is widened to long before multiplying, so large second counts don't overflow
        // int.
        return format(seconds * 1000L, false);
    }
}
