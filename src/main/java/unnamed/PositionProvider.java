/*
 * One method that implementers answer with the current position; nothing is stored here.
 */
package unnamed;

/** The playback position, in whole seconds, that the mid-roll breaks are timed against. */
public interface PositionProvider {
    int getCurrentSeconds();
}
