/*
 * A Robolectric test class that also serves as the helper set the other tests share. startBackend
 * and launcherIntent prepare a run. runUntilNextScreen, holdBackgroundWork and
 * finishBackgroundWork coordinate MainApp.executor, whose threads run for real, with Robolectric's
 * paused main looper, which only delivers posted results when advanced by hand. The start test
 * chains these: it launches Pre_launcher, waits for each screen, prints it and builds the next
 * activity from the intent it started, for at most five hops.
 */
package android.media.ViviTV;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of a run: starts the local backend, points the app's server address setting at
 * it, starts the launcher activity through the launcher intent, lets loaders and timers run and
 * prints each screen reached with its visible texts. README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** Starts the backend on this machine and saves its address as the app's "ServerAddress". */
    public static BackendServer startBackend() throws Exception {
        BackendServer backend = BackendServer.start();
        // commit writes synchronously, so the address is stored before any activity reads the
        // setting.
        MainApp.preferences.edit().putString("ServerAddress", backend.address()).commit();
        unnamed.ApiConfig.setServerAddress(backend.address());
        Application app = RuntimeEnvironment.getApplication();
        // The user accepts the permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return backend;
    }

    /** The launcher's intent for this package, as a launcher sends it. */
    public static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // FLAG_ACTIVITY_NEW_TASK matches how a home launcher starts an app from outside any task.
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Runs the main looper (advancing its clock) while background work goes on, until the app
     * starts another activity or shows a dialog, or maxSeconds of app time pass.
     * Returns the started intent, or null.
     */
    public static Intent runUntilNextScreen(int maxSeconds) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The dialog already present at the start is remembered, so only a newly shown dialog ends
        // the wait.
        Dialog before = ShadowDialog.getLatestDialog();
        // Each step advances the looper 100 ms, so maxSeconds 30 gives 300 steps, 30 s of app
        // time, against only about 6 s of real sleep.
        for (int step = 0; step < maxSeconds * 10; step++) {
            // The real sleep gives the executor threads time to finish work and post it before the
            // looper is idled.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // reported once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != before && dialog.isShowing()) {
                return null;
            }
        }
        return null;
    }

    /** Keeps the app's executor (its four threads) from starting new work until the returned latch counts down. */
    public static java.util.concurrent.CountDownLatch holdBackgroundWork() {
        java.util.concurrent.CountDownLatch hold = new java.util.concurrent.CountDownLatch(1);
        // Each of the four tasks blocks one thread; with every thread busy, later work queues
        // until countDown releases them all together.
        for (int i = 0; i < 4; i++) {
            MainApp.executor.execute(() -> {
                try {
                    hold.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        return hold;
    }

    /**
     * Waits until the app's executor has run what was queued (its four threads all reach a barrier),
     * then runs what that work posted, again while that starts new work (a live source check that
     * fails over to the next source, say), so that no task of one test finishes in the next.
     */
    public static void finishBackgroundWork() throws InterruptedException {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) MainApp.executor;
        // At most 10 rounds; work that keeps queuing new work past that is left running.
        for (int round = 0; round < 10; round++) {
            // Four tasks that wait for each other can only all meet once every thread has finished
            // what was queued before them, so reaching the barrier means the earlier queue is
            // empty.
            java.util.concurrent.CountDownLatch barrier = new java.util.concurrent.CountDownLatch(4);
            for (int i = 0; i < 4; i++) {
                pool.execute(() -> {
                    barrier.countDown();
                    try {
                        barrier.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                });
            }
            // The wait is bounded to 10 s and its result is not checked, so a timed-out round
            // still goes on to idle the looper.
            barrier.await(10, java.util.concurrent.TimeUnit.SECONDS);
            // getTaskCount counts every task ever scheduled; taking it before idling lets the
            // check below see whether the looper's callbacks queued new work.
            long submitted = pool.getTaskCount();
            shadowOf(Looper.getMainLooper()).idle();
            // An unchanged count means the work has settled; otherwise another round waits for the
            // newly queued tasks.
            if (pool.getTaskCount() == submitted) {
                return;
            }
        }
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Text views with empty text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return out;
    }

    static void print(Activity activity) {
        System.out.println("== screen " + activity.getClass().getSimpleName() + ": "
                + visibleTexts(activity.getWindow().getDecorView()));
        // The latest dialog is printed only while it is still showing, so one already dismissed is
        // not repeated.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   dialog: " + visibleTexts(dialog.getWindow().getDecorView()));
        }
    }

    @Test
    public void start() throws Exception {
        BackendServer backend = startBackend();
        System.out.println("backend at " + backend.address());
        Intent intent = launcherIntent();
        Activity screen = Robolectric.buildActivity(Pre_launcher.class, intent).setup().get();
        // Five hops bound the walk through screens; a screen that starts nothing, or shows a
        // dialog instead, ends it early.
        for (int hop = 0; hop < 5; hop++) {
            Intent next = runUntilNextScreen(30);
            // The screen is printed before next is checked, so the last screen reached is printed
            // too.
            print(screen);
            if (next == null) {
                break;
            }
            System.out.println("-> started " + next.getComponent().getClassName() + " " + next.getExtras());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next).setup().get();
        }
        backend.stop();
    }
}
