// Stands in for com.romandanylyk:pageindicatorview's PageIndicatorView (no registry serves it): a
// plain View with the constructors the layouts' bindings need; the bindings call none of the
// library's own members.
package com.rd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The page dots view (the library's indicator drawing is not used by the code). */
public class PageIndicatorView extends View {

    public PageIndicatorView(Context context) {
        super(context);
    }

    /**
     * Unlike the library's view, this reads none of the library's own XML attributes.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
