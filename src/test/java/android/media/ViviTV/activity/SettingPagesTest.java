/*
 * Robolectric tests of three settings pages, each opened through
 * SettingFragmentActivityTest.openSettings at its index and found in the activity's fragments
 * list. The playback and other pages are checked for writing their choices into MainApp and for
 * loadSettings reading them back. The records page is checked against RecordManager's counts, and
 * the register page against the backend's stored users, the local preferences and its locked state
 * when reopened. setUp resets the LiveDataHelper singleton and MainApp's login and registration
 * flags, because statics outlive each test.
 */
package android.media.ViviTV.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.StartApp;
import android.media.ViviTV.model.persistent.VodRecode;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import unnamed.LiveDataHelper;
import unnamed.PrefsStore;
import unnamed.RecordManager;

/** The settings pages: a setting read back by its user, clearing records, user registration. */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        LiveDataHelper.instance = null;
        MainApp.loginInfo = null;
        MainApp.justRegistered = false;
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() throws InterruptedException {
        StartApp.finishBackgroundWork();
        backend.stop();
    }

    private static View page(SettingFragmentActivity settings, int index) {
        // index is the position in the activity's fragments list, which these tests take to match
        // focusIndex: 1 playback, 2 records, 3 other, 4 register.
        return settings.fragments.get(index).getView();
    }

    @Test
    public void decoderAndLanguageChosenOnTheirPagesAreWhatTheirUsersRead() throws Exception {
        SettingFragmentActivity settings = SettingFragmentActivityTest.openSettings(1);
        View play = page(settings, 1);
        assertEquals("Automatic", ((TextView) play.findViewById(R.id.tv_decode_type)).getText().toString());

        // One click steps the decoder from Automatic to Hardware.
        play.findViewById(R.id.ll_decode_type).performClick();

        assertEquals("Hardware", ((TextView) play.findViewById(R.id.tv_decode_type)).getText().toString());
        // the live section picks its decoder by this mode
        assertEquals(1, MainApp.getDecodeMode());

        View other = page(settings, 3);
        // One click on the language row moves the language to index 1.
        other.findViewById(R.id.ll_language).performClick();

        // the channel names are looked up in this language, after the restart it asks for
        assertEquals("简体中文", ((TextView) other.findViewById(R.id.tv_language)).getText().toString());
        assertEquals(1, MainApp.getLangId());
        assertTrue(MainApp.restartPending);

        // a new run of the app starts with what was chosen
        MainApp.decodeType = 0;
        MainApp.loadSettings();
        assertEquals(1, MainApp.decodeType);
        assertEquals(1, MainApp.getLanguageIndex());
    }

    @Test
    public void clearRecordsEmptiesTheListsEachRowNames() throws Exception {
        RecordManager records = RecordManager.getInstance(RuntimeEnvironment.getApplication());
        // Types 1 to 5 get one record each and type 1 gets a second one, six records in all.
        for (int type = 1; type <= 5; type++) {
            records.save(new VodRecode("v" + type, "Video " + type, "", "1", type), false);
        }
        records.save(new VodRecode("v9", "Video 9", "", "1", 1), false);

        SettingFragmentActivity settings = SettingFragmentActivityTest.openSettings(2);
        View clear = page(settings, 2);
        // The favourites hint counts types 1, 2 and 5 together, so v1, v9, v2 and v5 make 4, while
        // types 3 and 4 make the 2 play records.
        assertEquals("4 favourites", ((TextView) clear.findViewById(R.id.collection_hint)).getText().toString());
        assertEquals("2 play records", ((TextView) clear.findViewById(R.id.play_record_hint)).getText().toString());

        clear.findViewById(R.id.clear_collection).performClick();

        // Clearing favourites empties types 1, 2 and 5 only; the type-3 play record survives, as
        // the next line checks.
        assertEquals(0, records.countOf(1) + records.countOf(2) + records.countOf(5));
        assertEquals(1, records.countOf(3));
        assertEquals("Cleared", ((TextView) clear.findViewById(R.id.collection_hint)).getText().toString());

        clear.findViewById(R.id.clear_play_record).performClick();

        assertEquals(0, records.countOf(3) + records.countOf(4));
        // hasRecord confirms that this particular record is gone, not just that the count dropped.
        assertFalse(records.hasRecord("v3", 3));
    }

    @Test
    public void registerStoresTheUserAndLocksTheForm() throws Exception {
        SettingFragmentActivity settings = SettingFragmentActivityTest.openSettings(4);
        View form = page(settings, 4);
        ((TextView) form.findViewById(R.id.edt_user_name_layout_fragment_user_register)).setText("Ana Lima");
        ((Spinner) form.findViewById(R.id.spinner_area_layout_fragment_user_register)).setSelection(2);
        ((TextView) form.findViewById(R.id.edt_address_layout_fragment_user_register)).setText("Rua 1");

        form.findViewById(R.id.btn_register_layout_fragment_user_register).performClick();
        SettingFragmentActivityTest.runUntil(() -> !PrefsStore.getString(settings, "userId").isEmpty());

        // The backend assigns 100001, and the same id appears under the name in its
        // registeredUsers map.
        assertEquals("100001", PrefsStore.getString(settings, "userId"));
        // The area is stored as the spinner position, so selection 2 gives "2".
        assertEquals("2", PrefsStore.getString(settings, "area"));
        @SuppressWarnings("unchecked")
        Map<String, String> users = (Map<String, String>) backend.state.get("registeredUsers");
        assertEquals("100001", users.get("Ana Lima"));
        // Registering also starts HomeActivity and sets justRegistered, which setUp resets for the
        // next test.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(MainApp.justRegistered);

        // back on the page, the form shows the registration and takes no other
        View again = page(SettingFragmentActivityTest.openSettings(4), 4);
        TextView name = again.findViewById(R.id.edt_user_name_layout_fragment_user_register);
        assertEquals("Ana Lima", name.getText().toString());
        assertFalse(name.isEnabled());
        assertFalse(again.findViewById(R.id.spinner_area_layout_fragment_user_register).isEnabled());
        // The button is made INVISIBLE, not GONE, so it still takes its place in the layout.
        assertEquals(View.INVISIBLE, again.findViewById(R.id.btn_register_layout_fragment_user_register).getVisibility());
    }
}
