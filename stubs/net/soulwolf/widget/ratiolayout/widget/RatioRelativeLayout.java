// Stands in for net.soulwolf.widget:ratiolayout's RatioRelativeLayout (no registry serves it): a
// plain RelativeLayout with the constructors the layouts' bindings need; the bindings call none of
// the library's own members.
package net.soulwolf.widget.ratiolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A relative layout (the library's ratio sizing is not used by the code). */
public class RatioRelativeLayout extends RelativeLayout {

    public RatioRelativeLayout(Context context) {
        super(context);
    }

    /**
     * Unlike the library's, this reads no ratio attributes and measures as a plain RelativeLayout.
     */
    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
