// Stands in for net.soulwolf.widget:ratiolayout's RatioImageView (no registry serves it): a plain
// ImageView with the constructors the layouts' bindings need; the bindings call none of the
// library's own members.
package net.soulwolf.widget.ratiolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view (the library's ratio sizing is not used by the code). */
public class RatioImageView extends ImageView {

    public RatioImageView(Context context) {
        super(context);
    }

    /**
     * Unlike the library's, this reads no ratio attributes and measures as a plain ImageView.
     */
    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
