/*
 * Runs on the Timer's thread when scheduled and calls the synthesizer's checkLoad, passing
 * loadTimeout through and always true as the second argument.
 */
package com.alravo.core.p2p;

import java.util.TimerTask;

/** Fires a synthesizer's load check when its deadline passes. */
public final class SynthesizerTimeoutTask extends TimerTask {
    public final Synthesizer synthesizer;
    public final boolean loadTimeout;

    /**
     * loadTimeout is a boxed Boolean, unboxed into the final field when the task is built.
     */
    public SynthesizerTimeoutTask(Synthesizer synthesizer, Boolean loadTimeout) {
        this.synthesizer = synthesizer;
        this.loadTimeout = loadTimeout;
    }

    @Override
    public void run() {
        synthesizer.checkLoad(loadTimeout, true);
    }
}
