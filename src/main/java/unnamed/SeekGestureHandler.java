/*
 * Holds two millisecond values with setters, defaulting to 10 and 30 seconds; the setters accept
 * any value.
 */
package unnamed;

/** The step of a seek by gesture or key: it starts at the seek step and may grow up to the max step. */
public class SeekGestureHandler {
    public int seekStep = 10000;
    public int maxSeekStep = 30000;

    public void setSeekStep(int ms) {
        seekStep = ms;
    }

    public void setMaxSeekStep(int ms) {
        maxSeekStep = ms;
    }
}
