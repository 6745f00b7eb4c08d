/*
 * Static helpers that loop over a varargs list of views and give each non-null one the same
 * listener.
 */
package unnamed;

import android.view.View;

/** Sets one click or key listener on several views at once; null views are skipped. */
public final class ViewFocusHelper {
    private ViewFocusHelper() {
    }

    /**
     * Null entries let callers pass views that may be absent from a layout without checking each
     * one first.
     */
    public static void setClickListeners(View.OnClickListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * Passing a null listener clears the key listener on every given view.
     */
    public static void setKeyListeners(View.OnKeyListener listener, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnKeyListener(listener);
            }
        }
    }
}
