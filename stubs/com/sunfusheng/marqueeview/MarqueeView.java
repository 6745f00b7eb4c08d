// Stands in for com.sunfusheng:marqueeview's MarqueeView (no registry serves it): a plain
// ViewFlipper with the constructors the layouts' bindings need; the bindings call none of the
// library's own members.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/** A view flipper for the news brief (the library's text rolling is not used by the code). */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context) {
        super(context);
    }

    /**
     * Unlike the library's view, this reads none of the library's own XML attributes.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
