/*
 * Concatenation runs left to right from a String, so join("ep", 1, "/", 12) gives "ep1/12" rather
 * than a sum.
 */
package unnamed;

/** Joins two labels with the numbers that follow them. */
public final class TextJoin {
    public static String join(String a, int b, String c, int d) {
        return a + b + c + d;
    }
}
