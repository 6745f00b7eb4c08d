/*
 * Drives SearchActivityV3 under Robolectric against a local BackendServer. setUp starts the
 * backend, builds the search screen from the intent that launch sends, and waits for the
 * empty-keyword prompt. Each test then clicks keys on the on-screen keyboard and polls the result
 * fragment until the backend's answer is shown.
 */
package android.media.ViviTV.activity.browse;

import android.media.ViviTV.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.activity.SearchActivityV3;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The search page: keys typed on its keyboard search the local backend's catalogue. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private BackendServer backend;
    private ActivityController<SearchActivityV3> searchScreen;
    private SearchActivityV3 search;

    @Before
    public void setUp() throws Exception {
        backend = Browse.startBackend();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SearchActivityV3.launch(home);
        // The screen is built from the intent launch started, so it gets whatever extras launch
        // put there.
        searchScreen = Robolectric.buildActivity(SearchActivityV3.class, shadowOf(home).getNextStartedActivity()).setup();
        search = searchScreen.get();
        // The prompt proves that the first search, made with an empty keyword, has already been
        // shown.
        assertTrue(Browse.runUntil(() -> Browse.findText(search, "Type a name to search") != null, 10));
    }

    @After
    public void tearDown() throws InterruptedException {
        // Background requests are finished before the backend stops, so none reaches a closed
        // server.
        StartApp.finishBackgroundWork();
        backend.stop();
    }

    private void type(String keys) {
        for (char key : keys.toCharArray()) {
            // Each key is found on the keyboard by the character it shows and clicked in turn.
            Browse.findText(search.keyboard.getView(), String.valueOf(key)).performClick();
        }
    }

    @Test
    public void aKeywordFindsTheMatchingVideosAndOpensOne() throws Exception {
        type("HARBOR");

        assertEquals("HARBOR", search.binding.keyboardInputEdit.getText().toString());
        // The answer comes from a background thread, so the count is polled rather than read at
        // once.
        assertTrue(Browse.runUntil(() -> search.resultFragment.adapter.getCount() == 4, 10));
        assertTrue(Browse.texts(search.resultFragment.getView()).contains("4 videos found"));
        // Position 2 is clicked through the adapter's own listener; the detail intent must carry
        // 2001, that result's id in the backend's data.
        search.resultFragment.adapter.onItemClickListener.onItemClick(2, search.resultFragment.adapter.getItem(2));
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(VideoDetailsFragmentActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2001", detail.getStringExtra(VideoDetailsFragmentActivity.EXTRA_ID));
    }

    @Test
    public void theLastRowLoadsTheNextPageAndANewKeywordStartsAtPageOne() throws Exception {
        type("R");
        assertTrue(Browse.runUntil(() -> search.resultFragment.adapter.getCount() >= 8, 10));
        // Selecting the last item brings the grid's last row into view, so onScroll asks for the
        // next page and the count grows from at least 8 to 16.
        search.resultFragment.gridView.setSelection(search.resultFragment.adapter.getCount() - 1);
        assertTrue(Browse.runUntil(() -> search.resultFragment.adapter.getCount() == 16, 10));
        assertTrue(Browse.texts(search.resultFragment.getView()).contains("16 videos found"));

        // Clear then AR starts a new search from page 1, which replaces the earlier results and
        // resets the page count.
        Browse.findText(search.keyboard.getView(), "Clear").performClick();
        type("AR");
        assertTrue(Browse.runUntil(() -> Browse.texts(search.resultFragment.getView()).contains("11 videos found"), 10));
        search.resultFragment.gridView.setSelection(search.resultFragment.adapter.getCount() - 1);
        // The count must settle at 11, the total reported for AR, and not pass it once every page
        // is shown.
        assertTrue(Browse.runUntil(() -> search.resultFragment.adapter.getCount() == 11, 10));
    }

    @Test
    public void anAnswerThatComesAfterThePageWasLeftIsDropped() throws Exception {
        // The search request is held until the screen is destroyed. Its answer then reaches a
        // fragment that is no longer added, so showResults drops it and the adapter stays empty.
        CountDownLatch held = StartApp.holdBackgroundWork();
        type("HARBOR");
        searchScreen.pause().stop().destroy();
        held.countDown();
        StartApp.finishBackgroundWork();
        // Runs the result the background thread posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, search.resultFragment.adapter.getCount());
    }

    @Test
    public void anEmptyKeywordFindsNothing() throws Exception {
        type("ZZ");
        assertTrue(Browse.runUntil(() -> Browse.findText(search, "No video matches") != null, 10));

        // Clearing empties the keyword, so the fragment shows the typing prompt without asking the
        // backend.
        Browse.findText(search.keyboard.getView(), "Clear").performClick();

        assertTrue(Browse.runUntil(() -> Browse.findText(search, "Type a name to search") != null, 10));
        assertEquals(0, search.resultFragment.adapter.getCount());
        assertEquals("", search.binding.keyboardInputEdit.getText().toString());
    }
}
