/*
 * Starts a builder, then finishes it with a last string or int value and closing text; each finish
 * call returns the built string.
 */
package unnamed;

/** StringBuilder helpers that the models' toString methods share. */
public final class Strings {
    private Strings() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String finishWithString(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }

    /**
     * append(int) writes the value as decimal text, so 5 with "}" adds "5}".
     */
    public static String finishWithInt(StringBuilder sb, int value, String end) {
        return sb.append(value).append(end).toString();
    }
}
