/*
 * Builds HomeActivity in home mode 3 against the local backend and checks the hotel info and the
 * notice board in the top bar. The mode is a static switch, so it is set before the activity is
 * built and reset to 0 after each test. The test polls until the top bar fragment exists and its
 * notice text is filled. It then checks the visible info texts, the hidden search button, and
 * which notices were kept.
 */
package android.media.ViviTV.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.StartApp;
import android.media.ViviTV.activity.HomeActivity;
import android.os.Looper;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import backend.BackendServer;

/** The hotel home (home mode 3): the backend's hotel info, and the notice board in the top bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class HotelHomeTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
        // Must be set before the activity is built, because the home reads the mode during setup.
        MainApp.homeMode = 3;
    }

    @After
    public void tearDown() throws InterruptedException {
        StartApp.finishBackgroundWork();
        // Reset so home tests that run later start in mode 0.
        MainApp.homeMode = 0;
        backend.stop();
    }

    @Test
    public void showsTheHotelInfoAndTicksTheActiveNotices() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeTopViewFragment top = null;
        // the ticker starts 1.5 s after the board arrives and shows its first notice at once
        for (int i = 0; i < 150 && (top == null || top.binding.noticeText.getText().length() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Read again on each pass because topView may be set only after the board arrives.
            top = (HomeTopViewFragment) home.topView;
        }
        List<String> texts = StartApp.visibleTexts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("Reception: 8000", "Room phone: 8318",
                "Wi-Fi: Hotel-Guest", "Wi-Fi password: welcome2024")));
        // the notice board replaces search and settings; the notice not yet due is left out
        assertEquals(View.GONE, top.binding.searchButton.getVisibility());
        // Only 2 of the board's notices are kept; the one not yet due is left out.
        assertEquals(2, top.items.size());
        // The first kept notice is shown as soon as the ticker starts.
        assertEquals("Breakfast 6:30-10:00, 2nd floor", top.binding.noticeText.getText().toString());
    }
}
