// Stands in for com.leochuan viewpagerlayoutmanager's AutoPlayRecyclerView (no registry serves it):
// a plain RecyclerView with the constructors the layouts' bindings need; the bindings call none of
// the library's own members.
package com.leochuan;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The banner pager list (the library's auto-play is not used by the code). */
public class AutoPlayRecyclerView extends RecyclerView {

    public AutoPlayRecyclerView(Context context) {
        super(context);
    }

    public AutoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
