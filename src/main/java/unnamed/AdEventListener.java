/*
 * Adds two calls that bracket a whole break around the per-ad callbacks.
 */
package unnamed;

/** An ad state listener of a break of ads played one after another: also told when the break starts and ends. */
public interface AdEventListener extends AdStateListener {
    void onAdBreakStarted();

    void onAdBreakFinished();
}
