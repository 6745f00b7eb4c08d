/*
 * Reports the player's buffered time ahead; the code shown always returns -1.
 */
package com.alravo.core.p2p;

/** Asks the player how much it has buffered ahead, in ms; -1 when the player does not say. */
public class PlayerInteractor {
    public long onBufferedDuration() {
        return -1;
    }
}
