/*
 * Returns an open builder holding a followed by b, and a null part appends "null".
 */
package unnamed;

/** Starts a StringBuilder with two strings, for the caller to append more. */
public final class TextJoiner {
    public static StringBuilder join(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }
}
