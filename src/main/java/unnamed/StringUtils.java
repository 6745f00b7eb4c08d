/*
 * Two string helpers that accept null input.
 */
package unnamed;

/** String helpers of the live channel store. */
public final class StringUtils {
    private StringUtils() {
    }

    /** The parts joined in order; a null part adds nothing. */
    public static String concat(String... parts) {
        // With no parts the result is "", and concat("a", null, "b") gives "ab".
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /** Whether text is null or has no characters. */
    public static boolean isEmpty(CharSequence text) {
        // Whitespace counts as content, so " " is not empty.
        return text == null || text.length() == 0;
    }
}
