/*
 * Static join of two strings. A null argument shows up as the text "null", following Java's string
 * concatenation.
 */
package unnamed;

/** Joins two texts. */
public final class ConcatHelper {
    private ConcatHelper() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
