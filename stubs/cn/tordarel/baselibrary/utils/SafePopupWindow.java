// Stand-in for the maker's base library class (cn.tordarel.baselibrary, served by no registry): a PopupWindow
// whose show and dismiss survive a window that has already gone, with the auto-hide hooks its subclasses fill.
package cn.tordarel.baselibrary.utils;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/** A PopupWindow whose show and dismiss do nothing once the parent's window has gone. */
public class SafePopupWindow extends PopupWindow {
    public SafePopupWindow() {
        super();
    }

    public SafePopupWindow(Context context) {
        super(context);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (parent == null || parent.getWindowToken() == null) {
            return;
        }
        try {
            super.showAtLocation(parent, gravity, x, y);
        } catch (RuntimeException e) {
            // the parent's activity is finishing
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (RuntimeException e) {
            // the window left with its activity
        }
    }

    /** Whether the popup hides itself some time after the last use; the base popup never does. */
    public void setAutoHideEnabled(boolean enable) {
    }

    /** Restarts the auto-hide delay; the base popup has none. */
    public void resetHideTimer() {
    }
}
