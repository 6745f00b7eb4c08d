/*
 * Lets callers append to a start text that may be null without checking for null first.
 */
package unnamed;

/** Starts a StringBuilder with a first text (a null text counts as empty). */
public final class BuilderHelper {
    private BuilderHelper() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start == null ? "" : start);
    }
}
