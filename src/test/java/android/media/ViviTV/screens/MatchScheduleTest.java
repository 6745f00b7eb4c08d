/*
 * Opens MatchScheduleActivity directly against the local backend and compares what it loads and
 * shows with stubs/backend/data/match.json, which the test reads from disk. Each match in that
 * file carries a dayOffset, and the screen is expected to build seven MatchSchedule days from
 * today, each holding the matches of its offset in file order. menuRecycler lists the days with
 * their counts, and clicking a row fills scheduleRecycler with that day's matches. With the
 * backend stopped the screen shows a toast with code -1 and keeps schedules empty.
 */
package android.media.ViviTV.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.ViviTV.StartApp;
import android.media.ViviTV.activity.MatchScheduleActivity;
import android.media.ViviTV.model.LeagueMatchItem;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ApiConfig;
import unnamed.MatchSchedule;

/** The match schedule (started on its own: nothing in the app opens it) against the local backend. */
@RunWith(RobolectricTestRunner.class)
public class MatchScheduleTest {

    /**
     * Up to 100 steps of a 20 ms sleep and 100 ms of main looper time; it returns silently and the
     * asserts after it report a timeout.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void leftMenuListsTheBackendsMatchesPerDay() throws Exception {
        BackendServer backend = StartApp.startBackend();
        try {
            MatchScheduleActivity screen = Robolectric.buildActivity(MatchScheduleActivity.class).setup().get();
            // Waits until the backend's schedule has been loaded into the screen.
            idleUntil(() -> !screen.schedules.isEmpty());

            JsonObject data = JsonParser.parseString(
                    Files.readString(Paths.get("stubs/backend/data/match.json"))).getAsJsonObject();
            LocalDate today = LocalDate.now();
            assertEquals(7, screen.schedules.size());
            List<String> rows = new ArrayList<>();
            for (int day = 0; day < 7; day++) {
                MatchSchedule schedule = screen.schedules.get(day);
                // LocalDate.toString gives the ISO year-month-day form, so getDate must use the
                // same form; day 0 is today.
                assertEquals(today.plusDays(day).toString(), schedule.getDate());
                List<Long> expected = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("matches")) {
                    // Ids whose dayOffset equals the day, in file order; offset 0 is today and
                    // offset 2 is two days later.
                    if (e.getAsJsonObject().get("dayOffset").getAsInt() == day) {
                        expected.add(e.getAsJsonObject().get("id").getAsLong());
                    }
                }
                List<Long> ids = new ArrayList<>();
                for (LeagueMatchItem match : schedule.getMatches()) {
                    ids.add(match.getId());
                }
                assertEquals("matches of " + schedule.getDate(), expected, ids);
                // Each menu row reads as the date followed by the match count in parentheses.
                rows.add(schedule.getDate() + " (" + expected.size() + ")");
            }
            // the menu rows on screen, one per day with its match count, today in focusable first place
            assertEquals(rows.subList(0, screen.menuRecycler.getChildCount()),
                    StartApp.visibleTexts(screen.menuRecycler));
            assertTrue(screen.menuRecycler.getChildCount() > 0);
            // positionOf(0) must be 0: today is the first row.
            assertEquals(0, screen.menuAdapter.positionOf(0));
            assertEquals("Riverside Athletic", screen.schedules.get(0).getMatches().get(0).getHomeName());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void todaysMatchesShowOnTheRightAndAClickedDayShowsItsOwn() throws Exception {
        BackendServer backend = StartApp.startBackend();
        try {
            MatchScheduleActivity screen = Robolectric.buildActivity(MatchScheduleActivity.class).setup().get();
            // The adapter is set only after the day's list is ready, and by then the progress bar
            // is gone.
            idleUntil(() -> screen.scheduleRecycler.getAdapter() != null);
            assertEquals(View.GONE, screen.progressBar.getVisibility());
            // today's three matches, kick-off time, both teams and the score or the status
            assertEquals(3, screen.scheduleRecycler.getAdapter().getItemCount());
            shadowOf(Looper.getMainLooper()).idle();
            LeagueMatchItem first = screen.schedules.get(0).getMatches().get(0);
            // Kick-off seconds times 1000 give milliseconds, formatted as HH:mm in the default
            // time zone, as the row shows them.
            String kickOff = new SimpleDateFormat("HH:mm", Locale.US).format(new Date(first.getKickOffTimeSecs() * 1000));
            List<String> row = StartApp.visibleTexts(screen.scheduleRecycler.getChildAt(0));
            assertEquals(List.of(kickOff, "Riverside Athletic",
                    first.isComplete() ? "0 : 0" : "VS", first.isComplete() ? "Full time" : "Not started", "Westgate Rovers"), row);

            // Row 2 is two days ahead, with two matches; row 3 has none, and the list must empty.
            screen.menuRecycler.getChildAt(2).performClick();
            assertEquals(2, screen.scheduleRecycler.getAdapter().getItemCount());
            screen.menuRecycler.getChildAt(3).performClick();
            assertEquals(0, screen.scheduleRecycler.getAdapter().getItemCount());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void unreachableServerShowsTheFailureWithItsCode() throws Exception {
        BackendServer backend = StartApp.startBackend();
        backend.stop();
        // The address of a stopped server, so the request gets no answer.
        ApiConfig.setServerAddress(backend.address());

        MatchScheduleActivity screen = Robolectric.buildActivity(MatchScheduleActivity.class).setup().get();
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        // The toast carries the failure code -1, and no schedule is kept.
        assertEquals("Could not load the match schedule (code -1)", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.schedules.isEmpty());
    }
}
