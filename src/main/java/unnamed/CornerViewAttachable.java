/*
 * Lets a list entry take a badge view placed in a chosen top corner.
 */
package unnamed;

import android.view.View;

/** A list entry that can carry a badge view in one of its top corners. */
public interface CornerViewAttachable {
    /** The corner a badge sits in. */
    enum Corner {
        LEFT_TOP, RIGHT_TOP
    }

    void attachCornerView(View view, Corner corner);
}
