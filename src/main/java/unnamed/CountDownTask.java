/*
 * Pairs an AsyncTask with a CountDownLatch, so a waiting thread learns when the background task
 * has ended.
 */
package unnamed;

import android.os.AsyncTask;

import java.util.concurrent.CountDownLatch;

/** Runs one task in the background and then opens the latch, even when the task throws. */
public class CountDownTask extends AsyncTask<Void, Void, Void> {
    private final CountDownLatch latch;
    private final Runnable task;

    public CountDownTask(CountDownLatch latch, Runnable task) {
        this.latch = latch;
        this.task = task;
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            task.run();
        } finally {
            // Counting down in finally releases threads blocked in await even on failure; the
            // exception itself still propagates out of doInBackground.
            latch.countDown();
        }
        return null;
    }
}
