// Stands in for com.youth.banner:banner's Banner (no registry serves it): a plain FrameLayout with
// the constructors the layouts' bindings need; the bindings call none of the library's own members.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The home banner's frame (the library's image carousel is not used by the code). */
public class Banner extends FrameLayout {

    public Banner(Context context) {
        super(context);
    }

    /**
     * Unlike the library's banner, this reads none of the library's own XML attributes.
     */
    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
