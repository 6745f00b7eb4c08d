/*
 * Base adapter that owns the row backgrounds. Subclasses build row views through getItemView, and
 * the final getView paints each one normal or focused and reports focus changes. Only one view is
 * remembered as focused; setFocusedPosition resets it at once, and notifyDataSetChanged repaints
 * the rest.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter that marks one row as playing and one as focused: the focused row gets the
 * focused background, the others the normal one, and subclasses hear when a row gains or loses
 * the focus mark.
 */
public abstract class EpisodeSelector extends BaseAdapter {
    private int playingPosition = -1;
    private int focusedPosition = -1;
    /** The row view last drawn as focused. */
    private View focusedView;

    /** The row view for position, without the backgrounds this class sets. */
    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    public abstract int getNormalBackground();

    public abstract int getFocusedBackground();

    /** view gained (hasFocus) or lost the focus mark. */
    public abstract void onItemFocusChanged(View view, boolean hasFocus);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = getItemView(position, convertView, parent);
        boolean focused = position == focusedPosition;
        view.setBackgroundResource(focused ? getFocusedBackground() : getNormalBackground());
        if (focused) {
            focusedView = view;
            // This runs on every redraw of the focused row, not only when the focus moves, so
            // onItemFocusChanged can hear true several times for the same row.
            onItemFocusChanged(view, true);
        } else if (view == focusedView) {
            // a recycled view that showed the focused row
            focusedView = null;
            // Without this reset, a recycled view would keep the focused look and focusedView
            // would point at a row showing another position.
            onItemFocusChanged(view, false);
        }
        return view;
    }

    public int getPlayingPosition() {
        return playingPosition;
    }

    public void setPlayingPosition(int position) {
        playingPosition = position;
        // Nothing here draws the playing mark; subclasses read getPlayingPosition in getItemView,
        // and this redraw lets them show the change.
        notifyDataSetChanged();
    }

    public int getFocusedPosition() {
        return focusedPosition;
    }

    /** Moves the focus mark to position; the row that had it goes back to normal. */
    public void setFocusedPosition(int position) {
        // For the same position, returning early avoids a false lost-and-regained focus callback
        // and a needless redraw.
        if (position == focusedPosition) {
            return;
        }
        if (focusedView != null) {
            focusedView.setBackgroundResource(getNormalBackground());
            onItemFocusChanged(focusedView, false);
            focusedView = null;
        }
        focusedPosition = position;
        notifyDataSetChanged();
    }
}
