// Stands in for net.soulwolf.widget:ratiolayout's RatioFrameLayout (no registry serves it): a plain
// FrameLayout with the constructors the layouts' bindings need; the bindings call none of the
// library's own members.
package net.soulwolf.widget.ratiolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame layout (the library's ratio sizing is not used by the code). */
public class RatioFrameLayout extends FrameLayout {

    public RatioFrameLayout(Context context) {
        super(context);
    }

    /**
     * Unlike the library's, this reads no ratio attributes and measures as a plain FrameLayout.
     */
    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
