/*
 * Makes one VodOperationWindow the click, key and focus listener of each given view, so that
 * window handles every event of the bar's buttons. All three public methods delegate to one
 * private loop, so the window must implement all three listener interfaces.
 */
package unnamed;

import android.view.View;

/** Wires the control bar's buttons to the bar itself: clicks, keys and focus changes. */
public final class ViewListeners {
    private ViewListeners() {
    }

    /**
     * The three public methods do identical wiring; which one a caller uses changes nothing.
     */
    public static void bindOptionButtons(VodOperationWindow window, View... views) {
        bind(window, views);
    }

    public static void bindToggleViews(VodOperationWindow window, View... views) {
        bind(window, views);
    }

    public static void bindPlaybackButtons(VodOperationWindow window, View... views) {
        bind(window, views);
    }

    private static void bind(VodOperationWindow window, View... views) {
        for (View view : views) {
            // A null view is skipped, so the caller may pass views that the current layout lacks.
            if (view == null) {
                continue;
            }
            view.setOnClickListener(window);
            view.setOnKeyListener(window);
            view.setOnFocusChangeListener(window);
        }
    }
}
