package unnamed;

/** Steps an index within bounds. */
public final class IndexUtil {
    private IndexUtil() {
    }

    /** index + step, kept within min..max. */
    public static int step(int min, int max, int index, int step) {
        return Math.max(min, Math.min(max, index + step));
    }
}
