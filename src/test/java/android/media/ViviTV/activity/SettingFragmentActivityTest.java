/*
 * Robolectric tests of SettingFragmentActivity. One reaches it the way the splash does after a
 * refused activation; the others open it straight on the account page and log in against the local
 * backend. setUp clears MainApp's activation and login info and the LiveDataHelper singleton, so
 * each test starts unactivated and logged out, and tearDown drains background work before the
 * backend stops. runUntil and openSettings are also used by SettingPagesTest.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.Pre_launcher;
import android.media.ViviTV.R;
import android.media.ViviTV.StartApp;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.LiveDataHelper;

/** The settings host as the start reaches it, and its account page against the licence endpoint. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        LiveDataHelper.instance = null;
        MainApp.activeInfo = null;
        MainApp.loginInfo = null;
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() throws InterruptedException {
        StartApp.finishBackgroundWork();
        backend.stop();
    }

    /** Runs the main looper while background work goes on, until done holds or 20 s of app time pass. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // done is checked before each step, so a condition that already holds returns without
        // running the looper at all.
        for (int step = 0; step < 200 && !done.getAsBoolean(); step++) {
            // The real sleep gives background threads time to finish before the looper runs what
            // they posted.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static SettingFragmentActivity openSettings(int focusIndex) {
        Intent intent = new Intent(MainApp.getAppContext(), SettingFragmentActivity.class);
        // focusIndex picks the page shown first: 0 is the account page here, and 4 is the
        // registration form in SettingPagesTest.
        intent.putExtra("focusIndex", focusIndex);
        intent.putExtra("needToHome", true);
        return Robolectric.buildActivity(SettingFragmentActivity.class, intent).setup().get();
    }

    @Test
    public void refusedActivationOpensThisHostWithItsPages() throws Exception {
        // The splash runs first, so the settings activity is built from the exact intent it
        // started, extras included.
        Robolectric.buildActivity(Pre_launcher.class, StartApp.launcherIntent()).setup();
        Intent next = StartApp.runUntilNextScreen(30);
        assertEquals(SettingFragmentActivity.class.getName(), next.getComponent().getClassName());

        SettingFragmentActivity settings = Robolectric.buildActivity(SettingFragmentActivity.class, next).setup().get();

        List<String> texts = StartApp.visibleTexts(settings.getWindow().getDecorView());
        // containsAll ignores order and extra texts; the full list is the failure message.
        assertTrue(texts.toString(), texts.containsAll(List.of("Account", "Playback", "Clear records", "Other", "Register", "About")));
        // the account page is shown first, ready to log in and to enter the home afterwards
        assertTrue(settings.authorizationFragment.isResumed());
        assertTrue(settings.authorizationFragment.needToHome);
        assertEquals("Authenticate", settings.authorizationFragment.binding.btnActive.getText().toString());
    }

    @Test
    public void loginWithAWrongPasswordShowsThatRefusal() throws Exception {
        SettingFragmentActivity settings = openSettings(0);
        View page = settings.authorizationFragment.getView();
        ((TextView) page.findViewById(R.id.edt_auth_user_name)).setText("expired01");
        ((TextView) page.findViewById(R.id.edt_auth_password)).setText("4321");

        // The reply arrives asynchronously, so the state text is polled below instead of read at
        // once.
        page.findViewById(R.id.btn_active).performClick();
        TextView state = page.findViewById(R.id.tv_state);
        // runUntil returns quietly on timeout, so the assertEquals below is what reports a
        // failure.
        runUntil(() -> state.getText().toString().equals("Wrong password"));

        assertEquals("Wrong password", state.getText().toString());
        // The refused reply is still kept in the fragment's loginInfo rather than left null.
        assertEquals(1, settings.authorizationFragment.loginInfo.getState());
        assertTrue(page.findViewById(R.id.btn_active).isEnabled());
        assertEquals(View.GONE, page.findViewById(R.id.btn_return).getVisibility());
        // the refused account is not kept as the device's account
        assertFalse("expired01".equals(MainApp.getUserName()));
    }

    @Test
    public void theRightPasswordOfAnExpiredAccountShowsExpiry() throws Exception {
        SettingFragmentActivity settings = openSettings(0);
        View page = settings.authorizationFragment.getView();
        ((TextView) page.findViewById(R.id.edt_auth_user_name)).setText("expired01");
        ((TextView) page.findViewById(R.id.edt_auth_password)).setText("1234");

        page.findViewById(R.id.btn_active).performClick();
        TextView state = page.findViewById(R.id.tv_state);
        runUntil(() -> state.getText().toString().equals("The account has expired"));

        assertEquals("The account has expired", state.getText().toString());
        // The end date comes from the backend's reply for this account and is shown even though
        // the account has expired.
        assertEquals("2025-12-31", ((TextView) page.findViewById(R.id.tv_end_date)).getText().toString());
        assertNotNull(settings.authorizationFragment.loginInfo);
        // The reply is stored, but isValid is false for it.
        assertFalse(settings.authorizationFragment.loginInfo.isValid());
    }
}
