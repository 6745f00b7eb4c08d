/*
 * daysBetween parses both dates with a new SimpleDateFormat on each call, which avoids sharing
 * that non-thread-safe class, and converts the millisecond gap to whole days.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Day arithmetic on "yyyy-MM-dd" dates. */
public final class DateUtil {
    private DateUtil() {
    }

    /** Whole days from from to to (negative when to is earlier); 0 when either does not parse. */
    public static long daysBetween(String from, String to) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            // toDays truncates toward zero. The format uses the default time zone, so a gap 23
            // hours short of a day (across a daylight-saving change) gives 0.
            long diff = format.parse(to).getTime() - format.parse(from).getTime();
            return TimeUnit.MILLISECONDS.toDays(diff);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
