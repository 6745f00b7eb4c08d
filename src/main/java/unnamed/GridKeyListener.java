package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

/** Key listener of a grid: a first pass for any key, then hooks for the D-pad at the grid's edges. */
public abstract class GridKeyListener implements View.OnKeyListener {
    protected final GridView grid;

    public GridKeyListener(GridView grid) {
        this.grid = grid;
    }

    /** Any key, before the edge handling; true consumes it. */
    public boolean handleKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    /** Left in the left column; true consumes the key. */
    public boolean onLeftKey() {
        return false;
    }

    /** Up in the top row; the key then moves focus as usual. */
    public void onUpKey() {
    }

    /** A D-pad key that moves the selection inside the grid. */
    public void onStayGrid() {
    }

    /** Whether down in the last row asks for the next page. */
    public boolean canLoadMore() {
        return false;
    }

    public void loadMore() {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (handleKey(v, keyCode, event)) {
            return true;
        }
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        int position = grid.getSelectedItemPosition();
        int columns = Math.max(1, grid.getNumColumns());
        int count = grid.getCount();
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (position <= 0 || position % columns == 0) {
                    return onLeftKey();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                if (position < columns) {
                    onUpKey();
                    return false;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (position / columns == (count - 1) / columns) {
                    if (canLoadMore()) {
                        loadMore();
                        return true;
                    }
                    return false;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (position == count - 1 || position % columns == columns - 1) {
                    return false;
                }
                break;
            default:
                return false;
        }
        onStayGrid();
        return false;
    }
}
