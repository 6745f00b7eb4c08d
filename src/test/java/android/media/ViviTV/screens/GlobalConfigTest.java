/*
 * Checks the global config path: the Pre_launcher start fetches the config from the backend,
 * GlobalConfigHelper applies it to MainApp's static flags and to preferences, and the fetched text
 * is kept encrypted under "appConfigSaved"; with the server unreachable, the saved copy is
 * decrypted and applied instead. Because the helper is a singleton and the flags are static,
 * resetHelper clears the helper's private state by reflection and sets each flag the first test
 * checks to the opposite of what it expects, so a passing assert shows the config set it. Both
 * tests wait on launchOtherAppsEnabled, which the reset makes false and both configs set to true.
 */
package android.media.ViviTV.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.Pre_launcher;
import android.media.ViviTV.StartApp;
import android.media.ViviTV.model.GlobalConfigHelper;
import android.os.Looper;

import backend.BackendServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import unnamed.ApiConfig;
import unnamed.LiveDataHelper;
import unnamed.PrefsStore;

/** The global config: fetched from the backend while the splash shows, kept encrypted, pushed into settings and MainApp. */
@RunWith(RobolectricTestRunner.class)
public class GlobalConfigTest {

    /** Forgets what an earlier test's load left in the helper (a load in flight, its configs, its retries). */
    @Before
    public void resetHelper() throws Exception {
        GlobalConfigHelper helper = GlobalConfigHelper.get();
        // cancelPendingRetryTask is private, so it is called by reflection to drop retries
        // scheduled by an earlier failed load.
        Method cancel = GlobalConfigHelper.class.getDeclaredMethod("cancelPendingRetryTask");
        cancel.setAccessible(true);
        cancel.invoke(helper);
        // isLoading goes back to false and both stored configs to null, so nothing from a previous
        // load is applied or counted as in flight.
        for (String name : new String[]{"isLoading", "configLocal", "configOnline"}) {
            Field f = GlobalConfigHelper.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(helper, name.equals("isLoading") ? (Object) false : null);
        }
        LiveDataHelper.instance = null;
        MainApp.fullSearchKeyboard = MainApp.albumSetStyle = MainApp.typeDetailsShowResCount = MainApp.vodAdsEnabled = MainApp.accountOptional = MainApp.launchOtherAppsEnabled = false;
        MainApp.albumWithIntroStyle = MainApp.liveAdsEnabled = MainApp.livePlaybackEnabled = MainApp.noAccount = MainApp.accountNeeded = true;
    }

    /**
     * Up to 100 steps of a 20 ms sleep and 100 ms of main looper time; it returns silently on
     * timeout, and the asserts after it report the failure.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void theStartFetchesTheConfigAndSetsTheFlagsItNames() throws Exception {
        BackendServer backend = StartApp.startBackend();
        // a setting the user chose on this device stays
        MainApp.preferences.edit().putInt("sharpness", 1).commit();
        try {
            Robolectric.buildActivity(Pre_launcher.class, StartApp.launcherIntent()).setup();
            // Lets the splash finish its start before the wait on the flags.
            StartApp.runUntilNextScreen(30);
            idleUntil(() -> MainApp.launchOtherAppsEnabled);

            assertTrue(MainApp.fullSearchKeyboard);                       // full search keyboard
            assertTrue(MainApp.albumSetStyle);                       // album set ...
            assertFalse(MainApp.albumWithIntroStyle);                      // ... not album with intro
            assertTrue(MainApp.typeDetailsShowResCount && MainApp.typeDetailsShowSearch && MainApp.typeDetailsShowFav);
            assertTrue(MainApp.vodAdsEnabled);                       // "VOD" ads, case ignored
            assertFalse(MainApp.liveAdsEnabled);
            assertTrue(MainApp.liveShiftingEnabled && MainApp.liveProgrammeEnabled);
            assertFalse(MainApp.livePlaybackEnabled || MainApp.duplicateLoginCheck || MainApp.appStoreEnabled);
            assertTrue(MainApp.accountOptional);                       // account optional
            assertFalse(MainApp.noAccount || MainApp.accountNeeded);
            assertTrue(MainApp.launchOtherAppsEnabled);
            assertEquals(1, MainApp.preferences.getInt("sharpness", -1));
            // Preferences the config sets: autoplay of subtitles on, decode type 0.
            assertTrue(MainApp.preferences.getBoolean("can_autoplay_srt", false));
            assertEquals(0, MainApp.preferences.getInt("decodetype", -1));
            // the fetched text is kept encrypted for the next start
            Application app = RuntimeEnvironment.getApplication();
            // The stored string must not contain a plain config key, and decrypting it must give
            // back exactly the file the backend served.
            String saved = PrefsStore.getString(app, "appConfigSaved");
            String file = Files.readString(Paths.get("stubs/backend/files/app_global_config.json"));
            assertFalse(saved.contains("albumStyle"));
            assertEquals(file, MediaEncHelper.get(app).decrypt(saved));
        } finally {
            backend.stop();
        }
    }

    @Test
    public void withTheServerDownTheSavedConfigApplies() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A small config with a required account, encrypted with the app's own helper and saved
        // before any load.
        String saved = new JSONObject().put("accountMechanism", "need_account").put("launch3RdAppEnabled", true).toString();
        PrefsStore.putString(app, "appConfigSaved", MediaEncHelper.get(app).encrypt(saved));
        // Starting and then stopping the backend leaves an address where nothing listens, and
        // ApiConfig points there so the fetch fails.
        BackendServer backend = StartApp.startBackend();
        backend.stop();
        ApiConfig.setServerAddress(backend.address());

        GlobalConfigHelper.get().asyncLoad();
        // Only the saved config can set this flag, because the fetch fails.
        idleUntil(() -> MainApp.launchOtherAppsEnabled);

        assertTrue(MainApp.accountNeeded);                           // account required, from the saved copy
        assertFalse(MainApp.noAccount || MainApp.accountOptional);
        assertEquals("need_account", GlobalConfigHelper.get().getConfig().getAccountMechanism());
        resetHelper();                                   // stops the retries the failure scheduled
    }
}
