/*
 * Appends the int and the closing char, then returns the text; for example, "Item{id=", 7 and '}'
 * give "Item{id=7}".
 */
package unnamed;

/** Ends a toString under construction with its last value and closing character. */
public final class StringBuilders {
    public static String finish(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }
}
