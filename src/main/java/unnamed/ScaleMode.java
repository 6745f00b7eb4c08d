/*
 * Four modes in a fixed ring, each carrying an int for the views; next and previous step by
 * ordinal with wraparound, so reordering the constants changes the stepping order.
 */
package unnamed;

/**
 * How the video fills the player (the "scale" setting), stepped through with next/previous. The
 * int value is what the player views take.
 */
public enum ScaleMode {
    ORIGINAL_SIZE(0),
    ORIGINAL_PROPORTION(1),
    FULL_SCREEN(2),
    FULL_FILL(3);

    private final int value;

    ScaleMode(int value) {
        this.value = value;
    }

    public int intVal() {
        return value;
    }

    /** The mode after this one, wrapping from the last to the first. */
    public static ScaleMode next(ScaleMode mode) {
        ScaleMode[] all = values();
        // Example: FULL_FILL has ordinal 3, and (3 + 1) % 4 = 0 gives ORIGINAL_SIZE.
        return all[(mode.ordinal() + 1) % all.length];
    }

    /** The mode before this one, wrapping from the first to the last. */
    public static ScaleMode previous(ScaleMode mode) {
        ScaleMode[] all = values();
        // Adding the length before subtracting keeps the sum non-negative: ORIGINAL_SIZE gives (0
        // + 4 - 1) % 4 = 3, which is FULL_FILL.
        return all[(mode.ordinal() + all.length - 1) % all.length];
    }
}
