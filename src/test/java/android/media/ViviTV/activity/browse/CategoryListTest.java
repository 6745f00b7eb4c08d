/*
 * Drives a video type's category screen through Robolectric against a local backend that each test
 * starts and stops. Each test builds a plain host activity and asks TypeDetailsActivity.start for
 * the intent it would launch. It then builds TypeDetailsActivityLand from that intent, so the
 * screen receives the same extras as a real launch. List loads finish after the call that starts
 * them, so every check polls with Browse.runUntil instead of asserting at once.
 */
package android.media.ViviTV.activity.browse;

import android.media.ViviTV.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.activity.TypeDetailsActivity;
import android.media.ViviTV.activity.TypeDetailsActivityLand;
import android.media.ViviTV.fragmens.SingleCategoryVideoListFragment;
import android.media.ViviTV.model.VideoTypeInfo;
import android.view.View;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A video type's category screen: its list pages and filters through the local backend. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend per test keeps one test's paging or filter state from reaching the next.
        backend = Browse.startBackend();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Runs before backend.stop(), so work still pending from the test finds the server
        // running.
        StartApp.finishBackgroundWork();
        backend.stop();
    }

    /**
     * The intent recorded by start is not launched; it is read back from the host's shadow and
     * used to build the landscape screen directly.
     */
    private TypeDetailsActivityLand open(String menuId, String name) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        VideoTypeInfo type = new VideoTypeInfo();
        type.tid = menuId;
        type.name = name;
        TypeDetailsActivity.start(home, type, false);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(TypeDetailsActivityLand.class, intent).setup().get();
    }

    @Test
    public void theListPagesAndFilters() throws Exception {
        TypeDetailsActivityLand screen = open("1", "Movies");
        // fragments is checked for null first because it may not be built yet when polling starts.
        assertTrue("no list", Browse.runUntil(() -> screen.fragments != null
                && ((SingleCategoryVideoListFragment) screen.fragments.get(0)).adapter.getCount() > 0, 20));
        SingleCategoryVideoListFragment list = (SingleCategoryVideoListFragment) screen.fragments.get(0);

        // 10 movies, 8 a page: page 1, then the next page appended
        assertEquals(8, list.adapter.getCount());
        // The count text shows the catalogue total of 10, not the 8 rows loaded so far.
        assertEquals("10", list.countText.getText().toString());
        // Appends page two to page one: 8 + 2 = 10 rows, with no reload of the first page.
        list.loadNextPage();
        assertTrue(Browse.runUntil(() -> list.adapter.getCount() == 10, 10));
        // the topic tabs came from the menu's lists
        assertNotNull(Browse.findText(screen, "Hot movies"));

        // the user picks the area France in the filter bar
        ((View) Browse.findText(list.filterLayout, "France").getParent()).performClick();
        // Picking a filter replaces the list instead of appending to it: 3 rows, not 10 + 3.
        assertTrue(Browse.runUntil(() -> list.adapter.getCount() == 3, 10));
        assertEquals("Quiet Rooms", list.adapter.getItem(0).getName());
        // The request parameter holds the area's value "3", not the label "France".
        assertEquals("3", list.params.get("area"));
    }

    @Test
    public void aListForActivatedDevicesOnlyShowsTheActivationNotice() throws Exception {
        TypeDetailsActivityLand screen = open("4", "Premium");
        // the user opens the menu's topic, whose list the backend refuses with code 403
        assertTrue(Browse.runUntil(() -> Browse.findText(screen, "Gala nights") != null, 20));
        Browse.findText(screen, "Gala nights").performClick();

        assertTrue(Browse.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 20));
        assertTrue(Browse.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(
                "This list is for activated devices (code 403). Activate this device in the settings."));
        // The refused list leaves the adapter empty, with no rows kept from an earlier load.
        assertEquals(0, ((SingleCategoryVideoListFragment) screen.fragments.get(0)).adapter.getCount());
    }
}
