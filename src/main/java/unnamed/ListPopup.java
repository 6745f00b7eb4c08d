/*
 * Shows a vertical list of text rows in a focusable popup and tracks which row is marked. setRows
 * builds the rows and re-applies the current mark, and mark recolours them. Each row's click goes
 * to the subclass's onRowClicked with the row's position; the subclass decides whether a click
 * also calls mark.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/** A focusable popup that lists one text row per choice and marks the selected one; a click picks a row. */
public abstract class ListPopup extends PopupWindow {
    public final Context context;
    public final LinearLayout list;
    /**
     * Position of the marked row; -1 marks none, so every row stays white.
     */
    public int selected = -1;

    public ListPopup(Context context) {
        super(context);
        this.context = context;
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xCC000000);
        setContentView(list);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable so that the popup, not the screen below, gets the remote's keys while it is
        // shown.
        setFocusable(true);
    }

    /** Rebuilds the rows from the labels. */
    public final void setRows(List<String> labels) {
        list.removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            // A final copy for each row, so each listener reports its own position and not the
            // loop's last value.
            final int index = i;
            TextView row = new TextView(context);
            row.setText(labels.get(i));
            row.setFocusable(true);
            row.setClickable(true);
            row.setPadding(24, 12, 24, 12);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRowClicked(index);
                }
            });
            list.addView(row);
        }
        // The rows are new views, so the mark is laid on again; a selected value past the new row
        // count leaves all rows white.
        mark(selected);
    }

    /** Marks row index as the selected one (yellow text). */
    public final void mark(int index) {
        selected = index;
        for (int i = 0; i < list.getChildCount(); i++) {
            ((TextView) list.getChildAt(i)).setTextColor(i == index ? Color.YELLOW : Color.WHITE);
        }
    }

    public abstract void onRowClicked(int index);
}
