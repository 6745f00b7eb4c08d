// Stands in for org.lucasr.twowayview's widget.TwoWayView (only 0.1.4, another class, is served)
// (no registry serves it): a plain RecyclerView with the constructors the layouts' bindings need;
// the bindings call none of the library's own members.
package org.lucasr.twowayview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView; the code uses only instanceof and RecyclerView members. */
public class TwoWayView extends RecyclerView {

    public TwoWayView(Context context) {
        super(context);
    }

    /**
     * Unlike the library's view, this reads none of the library's own XML attributes.
     */
    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
