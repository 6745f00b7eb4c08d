/*
 * A ListPopup of text rows. A click marks the row, closes the popup, and then hands the index to
 * the listener through a post on the given handler. As a result the listener runs after the
 * dismissal, on the handler's thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.List;

/** A chooser of one text among several (subtitle names); the choice goes to its listener on the player's handler. */
public class SourcePopup extends ListPopup {
    /** Told the row the user picked. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public final Handler handler;
    public final OnItemSelectedListener listener;

    public SourcePopup(Context context, Handler handler, OnItemSelectedListener listener) {
        super(context);
        this.handler = handler;
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        setRows(items);
    }

    @Override
    public void onRowClicked(final int index) {
        mark(index);
        dismiss();
        if (listener != null) {
            // The handler must be non-null whenever a listener is set. The index is final so the
            // Runnable can capture it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onItemSelected(index);
                }
            });
        }
    }
}
