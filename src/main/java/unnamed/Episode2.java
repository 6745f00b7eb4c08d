package unnamed;

/**
 * How the video fills the player (the "scale" setting), stepped through with next/previous. The
 * int value is what the player views take.
 */
public enum Episode2 {
    ORIGINAL_SIZE(0),
    ORIGINAL_PROPORTION(1),
    FULL_SCREEN(2),
    FULL_FILL(3);

    private final int value;

    Episode2(int value) {
        this.value = value;
    }

    public int intVal() {
        return value;
    }

    /** The mode after this one, wrapping from the last to the first. */
    public static Episode2 next(Episode2 mode) {
        Episode2[] all = values();
        return all[(mode.ordinal() + 1) % all.length];
    }

    /** The mode before this one, wrapping from the first to the last. */
    public static Episode2 previous(Episode2 mode) {
        Episode2[] all = values();
        return all[(mode.ordinal() + all.length - 1) % all.length];
    }
}
