/*
 * A process-wide estimate of how much playback buffer is left. Callers add buffered milliseconds,
 * and the estimate is that total minus the wall-clock time since the last reset. Once the time
 * used up passes the total, the predictor resets itself.
 */
package com.alravo.core.utils;

import com.alravo.core.logger.P2pLogger;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

public final class BufferedPredictor {

    /**
     * A lazily created shared instance, built through BufferedPredictorCreator.
     */
    @NotNull
    public static final Companion COMPANION = new Companion();

    public static final class Companion extends SingletonHolder<BufferedPredictor> {
        
        public Companion() {
        }

        @Override
        @NotNull 
        public Function0<BufferedPredictor> getCreator() {
            return BufferedPredictorCreator.INSTANCE;
        }
    }

    public long bufferedMs;
    /**
     * Starts at 0, so the first getRemainingBuffer call sees a huge elapsed time and resets unless
     * bufferedMs is larger still.
     */
    public long lastResetTime;

    /**
     * With 5000 ms added and 2000 ms elapsed, this returns 3000 + 1500 = 4500. At exactly 0
     * remaining it returns 1500, and below 0 it resets and returns 0.
     */
    public final long getRemainingBuffer() {
        long passedTime = System.currentTimeMillis() - this.lastResetTime;
        long remainingBuffer = this.bufferedMs - passedTime;

        if (remainingBuffer < 0) {
            reset();
            return 0;
        } else {
            return remainingBuffer + 1500; 
        }
    }

    public final void addBufferedTime(long ms) {
        // The total only grows here and returns to 0 only through reset.
        this.bufferedMs += ms;
    }

    public final void reset() {
        P2pLogger.info("BufferedPredictor reset");
        this.lastResetTime = System.currentTimeMillis();
        this.bufferedMs = 0;
    }
}
