/*
 * Robolectric tests of the splash activity Pre_launcher against a local BackendServer started
 * through StartApp. Each test first clears the LiveDataHelper singleton and MainApp's activation
 * info, because statics survive from one test to the next, and after each test the app's executor
 * is drained before the backend stops. The tests advance the main looper with
 * StartApp.runUntilNextScreen, then check which activity the splash starts, or which dialog it
 * shows instead.
 */
package android.media.ViviTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.ViviTV.activity.SettingFragmentActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.CountDownLatch;

import unnamed.LiveDataHelper;

/** The start: Pre_launcher against the local backend, which refuses this device's activation. */
@RunWith(RobolectricTestRunner.class)
public class PreLauncherTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        LiveDataHelper.instance = null;
        MainApp.activeInfo = null;
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Draining queued work before stopping the backend keeps a task of this test from reaching
        // a stopped server during the next test.
        StartApp.finishBackgroundWork();
        backend.stop();
    }

    @Test
    public void refusedActivationOpensTheSettingsToLogIn() throws Exception {
        Pre_launcher splash = Robolectric.buildActivity(Pre_launcher.class, StartApp.launcherIntent()).setup().get();

        // Allows up to 30 s of looper time for the splash to finish loading and start the next
        // activity.
        Intent next = StartApp.runUntilNextScreen(30);

        assertNotNull("no screen after the splash", next);
        assertEquals(SettingFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("needToHome", false));
        // focusIndex 0 opens the settings on their first page, the account page, as
        // SettingFragmentActivityTest checks.
        assertEquals(0, next.getIntExtra("focusIndex", -1));
        assertTrue(splash.isFinishing());
        // the backend's refusal is what the app holds: no activated session, home data loaded
        assertEquals(0, MainApp.getActiveInfo().getState());
        assertNotNull(splash.homePageData);
        // the channel sync stored the backend's channels on the way
        assertTrue(LiveDataHelper.getInstance(splash).getChannelCount() > 0);
    }

    @Test
    public void aSplashLeftBeforeItsCountdownOpensTheNextScreenOnlyOnceTheUserIsBack() throws Exception {
        // the splash-view request waits until the user has left the splash
        CountDownLatch hold = StartApp.holdBackgroundWork();
        ActivityController<Pre_launcher> controller = Robolectric.buildActivity(Pre_launcher.class, StartApp.launcherIntent()).setup();
        // The splash is paused and stopped before the hold is released, so the held work runs
        // while the splash is not in front.
        controller.pause().stop();
        hold.countDown();

        // While the splash stays stopped, nothing may start even after 30 s of looper time.
        assertNull(StartApp.runUntilNextScreen(30));

        // Bringing the splash back to the front is what lets it go on to the settings screen.
        controller.restart().resume();
        Intent next = StartApp.runUntilNextScreen(30);
        assertNotNull("no screen after the splash", next);
        assertEquals(SettingFragmentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withTheServerDownTheLoadErrorDialogShowsItsCode() throws Exception {
        // Stopping the backend before the splash is built makes its first load fail.
        backend.stop();
        Robolectric.buildActivity(Pre_launcher.class, StartApp.launcherIntent()).setup();

        Intent next = StartApp.runUntilNextScreen(30);

        // A null intent means the wait ended on a newly shown dialog instead of a started
        // activity.
        assertNull(next);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(StartApp.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Loading data failed (code -7008)"));
    }
}
