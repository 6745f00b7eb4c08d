/*
 * A base adapter for lists of plain text rows. Subclasses supply label and may override
 * markedPosition. setItems replaces the whole list and refreshes the view. getView reuses recycled
 * TextViews.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Plain text rows, one per item, for the album page and the episode chooser; the marked row is yellow. */
public abstract class TextRowAdapter<T> extends BaseAdapter {
    public final Context context;
    /**
     * setItems copies entries into this list, so later changes to the caller's list don't show
     * until setItems is called again.
     */
    public final List<T> items = new ArrayList<>();

    public TextRowAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /** The text of the row at position. */
    public abstract String label(int position);

    /** The row shown marked, -1 for none. */
    public int markedPosition() {
        // -1 never equals a position, so by default no row is yellow.
        return -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled TextView and resets its padding, text and colour each time, since the
        // view may still carry a previously marked row's yellow.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(16, 8, 16, 8);
        view.setText(label(position));
        view.setTextColor(position == markedPosition() ? Color.YELLOW : Color.WHITE);
        return view;
    }
}
