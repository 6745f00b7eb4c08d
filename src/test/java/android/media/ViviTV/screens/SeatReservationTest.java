/*
 * Robolectric tests of SeatReservationActivity, the code lock that a bare host activity opens
 * through the static start. open writes an app config with the lock's minutes, calls start, and
 * builds the activity from the intent the host's shadow recorded. enter types a code as remote
 * number keys and clicks the OK button. The tests then move the main looper's clock forward and
 * check visibility, the countdown text and isFinishing.
 */
package android.media.ViviTV.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.activity.SeatReservationActivity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The seat reservation lock, opened by its start method with the duration of the hotel config the app holds. */
@RunWith(RobolectricTestRunner.class)
public class SeatReservationTest {

    /** The screen the lock is opened from. */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static SeatReservationActivity open(int minutes) {
        Activity host = host();
        // The config must be in place before start, which takes the duration from it; the first
        // test checks that open(30) gives durationMinutes 30.
        MainApp.getInstance().getConfig().setAppConfig("{\"LiuweiTime\": " + minutes + "}");
        SeatReservationActivity.start(host);
        // Robolectric does not launch the started activity; the shadow only keeps its intent, and
        // handing that intent to buildActivity gives the screen the same extras.
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(SeatReservationActivity.class, intent).setup().get();
    }

    /** Types the code on the pad with the remote's number keys and presses its OK key. */
    private static void enter(SeatReservationActivity screen, String code) {
        for (char c : code.toCharArray()) {
            // Digit c maps to KEYCODE_0 plus its value, so '7' sends KEYCODE_7; this holds only
            // for the characters 0 to 9.
            screen.numLockPanel.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (c - '0')));
        }
        key(screen.numLockPanel, "OK").performClick();
    }

    private static Button key(View view, String text) {
        // Depth-first search: a Button with exactly this text is returned, otherwise its children
        // are searched in order and the first match wins; the result is null when there is none.
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = key(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pressCenter(SeatReservationActivity screen) {
        screen.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
    }

    @Test
    public void aCodeLocksAndOnlyTheSameCodeUnlocks() {
        SeatReservationActivity screen = open(30);
        assertEquals(30, screen.durationMinutes);

        enter(screen, "4711");
        // Two seconds into a 30-minute lock, the countdown reads 30:00 minus 2 s, that is 29:58.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, screen.binding.countLayout.getVisibility());
        assertEquals("29:58", screen.binding.countTimerText.getText().toString());

        pressCenter(screen);
        assertEquals(View.VISIBLE, screen.binding.numLayout.getVisibility());
        enter(screen, "1234");
        assertFalse(screen.isFinishing());

        enter(screen, "4711");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backKeepsTheLockAndTheTimeoutEndsIt() {
        SeatReservationActivity screen = open(1);
        enter(screen, "12");

        // onKeyDown answers false for back, and the screen does not finish.
        assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(screen.isFinishing());

        // 61 s is one second past the 1-minute lock, so the timeout has run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noReservationDurationOpensNoLock() {
        Activity host = host();
        // No config is written before start here, and start launches nothing.
        SeatReservationActivity.start(host);
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
