/*
 * Dismisses a popup only when it is shown, tolerating the case where its window is already
 * detached.
 */
package unnamed;

import android.widget.PopupWindow;

/** Hides popups whose window may already be gone. */
public final class PopupHelper {
    private PopupHelper() {
    }

    public static void hide(PopupWindow popup) {
        // Null or hidden popups are skipped, so this may be called any number of times.
        if (popup == null || !popup.isShowing()) {
            return;
        }
        try {
            // dismiss throws IllegalArgumentException when the window manager no longer knows the
            // popup's window.
            popup.dismiss();
        } catch (IllegalArgumentException e) {
            // the window left with its activity
        }
    }
}
