/*
 * Sets itself up with a horizontal LinearLayoutManager and filters keys in two stages. An optional
 * dispatcher can consume any key first. Then, when forbiddenLeftRightKeyEvent is on, left and
 * right presses are kept from moving the focus out of the row.
 */
package android.media.ViviTV.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A horizontal row of items for the remote, with a key dispatcher and an option to keep left/right inside the row. */
public class HorizontalRecyclerView extends RecyclerView {

    public interface KeyEventDispatcher {
        /** true consumes the key. */
        boolean dispatchKeyEvent(KeyEvent event);
    }

    private KeyEventDispatcher keyEventDispatcher;
    private boolean forbiddenLeftRightKeyEvent;

    public HorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public HorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setKeyEventDispatcher(KeyEventDispatcher keyEventDispatcher) {
        this.keyEventDispatcher = keyEventDispatcher;
    }

    public void setForbiddenLeftRightKeyEvent(boolean forbidden) {
        this.forbiddenLeftRightKeyEvent = forbidden;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (keyEventDispatcher != null && keyEventDispatcher.dispatchKeyEvent(event)) {
            return true;
        }
        if (forbiddenLeftRightKeyEvent && event.getAction() == KeyEvent.ACTION_DOWN
                && (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT)) {
            View focused = getFocusedChild();
            int direction = event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : View.FOCUS_RIGHT;
            // The next focus target is found before the event is dispatched, while the focus is
            // still on the current child.
            View next = focused == null ? null : focusSearch(focused, direction);
            boolean handled = super.dispatchKeyEvent(event);
            // Consumes the press when the list handled it, when there is no target, or when the
            // target lies outside this view, so at the row's ends the focus stays put; only an
            // unhandled move to another child of this row is let through.
            return handled || next == null || !isDescendant(next);
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean isDescendant(View view) {
        // Starts at the parent, so the view itself does not count.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == this) {
                return true;
            }
        }
        return false;
    }
}
