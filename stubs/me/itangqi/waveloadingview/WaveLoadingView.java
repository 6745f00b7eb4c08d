// Stands in for me.itangqi.waveloadingview's WaveLoadingView (no registry serves it): a plain View
// with the constructors the layouts' bindings need; the bindings call none of the library's own
// members.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The e-book progress view (the library's wave drawing is not used by the code). */
public class WaveLoadingView extends View {

    public WaveLoadingView(Context context) {
        super(context);
    }

    /**
     * Unlike the library's view, this reads none of the library's own XML attributes.
     */
    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
