/*
 * Package-private helpers for the browse tests: starting the backend, collecting and finding shown
 * texts, and advancing Robolectric's main looper until a condition holds. Both tree walks go
 * depth-first in child order and skip any view that is not VISIBLE, together with its subtree.
 */
package android.media.ViviTV.activity.browse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.ViviTV.MainApp;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Waiting and finding for the browse tests: the main looper runs while the app's loaders work. */
final class Browse {
    private Browse() {
    }

    /** Starts the local backend and saves its address as the app's "ServerAddress" (as StartApp does). */
    static BackendServer startBackend() throws Exception {
        // Unlike StartApp.startBackend, this grants no storage permissions.
        BackendServer backend = BackendServer.start();
        MainApp.preferences.edit().putString("ServerAddress", backend.address()).commit();
        unnamed.ApiConfig.setServerAddress(backend.address());
        return backend;
    }

    /** The texts of the shown text views under view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Runs the main looper until condition holds; false after maxSeconds of app time. */
    static boolean runUntil(BooleanSupplier condition, int maxSeconds) throws InterruptedException {
        // maxSeconds 5 gives 50 steps of 100 ms of app time each.
        for (int step = 0; step < maxSeconds * 10; step++) {
            // The looper is idled before the first check, so even a condition already true costs
            // one step; the sleep comes after the check, so a success returns at once.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The first shown view under root whose text is text, or null. */
    static View findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the characters of the CharSequence, so styled text matches by its
        // characters alone.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The first match in depth-first child order wins; later views with the same text
                // are never reached.
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View findText(Activity activity, String text) {
        // Searching from the decor view covers the activity's whole window, not only its content
        // view.
        return findText(activity.getWindow().getDecorView(), text);
    }
}
