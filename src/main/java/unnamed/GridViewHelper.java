package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.view.View;
import android.widget.GridView;

/** Prepares a video grid for the remote: the grid takes focus itself and, if asked, gets its selection back when focus returns. */
public final class GridViewHelper {
    private GridViewHelper() {
    }

    public static void init(final GridView grid, Context context, boolean restoreSelection) {
        grid.setFocusable(true);
        grid.setFocusableInTouchMode(true);
        if (!restoreSelection) {
            return;
        }
        final int[] lastSelected = {AdapterView.INVALID_POSITION};
        grid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                lastSelected[0] = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        grid.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && lastSelected[0] != AdapterView.INVALID_POSITION && lastSelected[0] < grid.getCount()) {
                grid.setSelection(lastSelected[0]);
            }
        });
    }
}
