/*
 * Static check of whether a RecyclerView's final item is fully shown at the bottom.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Scroll position checks for lists. */
public final class ScrollViewUtils {
    private ScrollViewUtils() {
    }

    /** Whether child is the list's last entry and is shown down to its bottom edge. */
    public static boolean isChildAtBottom(RecyclerView list, View child) {
        if (list == null || child == null || list.getAdapter() == null) {
            return false;
        }
        // A child with no adapter position gives -1, which matches the last index only when the
        // adapter is empty.
        int position = list.getChildAdapterPosition(child);
        // The child's bottom is compared with the inner edge of the bottom padding, in the list's
        // coordinates.
        return position == list.getAdapter().getItemCount() - 1
                && child.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
