/*
 * Watches an ExoPlayer for stalled playback by sampling its position every 12 seconds into a
 * five-slot sliding window. A Timer thread fires each sample and hands the work to a main-looper
 * Handler, so all player calls happen on the main thread. When the window is full and every sample
 * is equal, the player is stopped and cleared, and a second later the caller's RetryCallback runs.
 * Callers pair startChecking with stopChecking, and a new start cancels any running timer first.
 */
package android.media.ViviTV.player.widget;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.android.exoplayer2.SimpleExoPlayer;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class StallChecker {
    public static final String TAG = "P2P";

    public static final int SAMPLE_COUNT = 5;

    /**
     * A weak reference keeps the checker from holding the player alive; every posted task returns
     * early once it has been cleared.
     */
    public final WeakReference<SimpleExoPlayer> playerRef;
    /**
     * Oldest sample is at index 0 and the newest is at SAMPLE_COUNT - 1; -1 marks an empty slot.
     */
    public final long [] positions;
    public Timer timer;
    /**
     * Bound to the main looper, so ExoPlayer calls and the retry callback run on the main thread
     * rather than the Timer thread.
     */
    public final Handler handler;

    public StallChecker(Context context, SimpleExoPlayer player) {
        playerRef = new WeakReference<>(player);
        positions = new long[SAMPLE_COUNT];
        handler = new Handler(context.getMainLooper());
    }

    public final void addPosition(long position) {
        // Shifts left and drops the oldest sample, for example [1,2,3,4,5] plus 6 gives
        // [2,3,4,5,6].
        for (int i = 0; i < SAMPLE_COUNT - 1; i++) {
            positions[i] = positions[i + 1];
        }
        positions[SAMPLE_COUNT - 1] = position;
    }

    public final void dumpPositions() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < positions.length; i++) {
            builder.append(" - ").append(positions[i]);
        }
        Log.i(TAG, "pos : " + builder);
    }

    public final void resetPositions() {
        for (int i = 0; i < SAMPLE_COUNT; i++) {
            positions[i] = -1;
        }
    }

    public interface RetryCallback {
        void onRetry();
    }

    public void startChecking(final RetryCallback callback) {
        // Cancels any previous timer so two checkers never sample the same window at once.
        if (timer != null) {
            stopChecking();
        }

        // Slots holding -1 mark the window as not yet full. With the first run at 0 and a 12000 ms
        // period, the earliest possible trigger is the fifth run, at about 48 s.
        resetPositions();
        timer = new Timer("ExoChecker");
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the sampling is posted to
                // the main-thread handler.
                handler.post(new Runnable() {
                @Override
                public void run() {
                if (playerRef == null || playerRef.get() == null) {
                    return;
                }

                long position = playerRef.get().getCurrentPosition();
                long buffered = playerRef.get().getBufferedPosition();
                long totalMs = playerRef.get().getTotalBufferedDuration();

                addPosition(position);

                // Wait until every sample slot has been filled
                for (long l : positions) {
                    if (l == -1) {
                        return;
                    }
                }

                // Playback is considered stuck when all samples hold the same position
                boolean rebuffering = true;
                // Compares each neighbouring pair for i = 0 to 3; the pass at i = 4 only acts on
                // the result. For example, [7,7,7,7,7] keeps rebuffering true, while [7,7,8,8,8]
                // clears it at i = 1.
                for (int i = 0; i < SAMPLE_COUNT; i++) {
                    if (i == SAMPLE_COUNT - 1) {
                        if (rebuffering) {
                            // Will Retry
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (playerRef == null || playerRef.get() == null) {
                                        return;
                                    }

                                    // Stopping and clearing media items leaves the player idle
                                    // before the caller reloads it in onRetry.
                                    playerRef.get().stop();
                                    playerRef.get().clearMediaItems();
                                    // The retry callback is delayed 1000 ms after the stop.
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.i(TAG, "---->>> Will Retry <<<----");
                                            if (callback != null) {
                                                callback.onRetry();
                                            }
                                        }
                                    }, 1000);
                                }
                            });

                            // Reset state
                            resetPositions();
                        }
                        // Ends this sample after the last index, whether or not a retry was
                        // scheduled, so the loop never reads positions[i + 1] past the end.
                        return;
                    }

                    // Once cleared, rebuffering stays false for the rest of the pass, because the
                    // first operand short-circuits.
                    if (!rebuffering || !Long.valueOf(positions[i]).equals(positions[i + 1])) {
                        rebuffering = false;
                    }
                }
                }
                });
            }

        }, 0, 12000);
    }

    public void stopChecking() {
        if (timer != null) {
            // The cancelled timer is left in the field, so a later startChecking calls
            // stopChecking again before creating a new one.
            timer.cancel();
            timer.purge();
        }
        // Clearing the window means a later start waits for five fresh samples before it can
        // trigger a retry.
        resetPositions();
    }
}
