/*
 * Adds no behaviour to RecyclerView; both constructors pass straight through, so the view can be
 * created in code or inflated from layout XML.
 */
package android.media.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list area of the installed-apps screen: a RecyclerView that holds the app tiles; the screen
 * gives it its layout manager and adapter.
 */
public class ApplicationLayout extends RecyclerView {

    public ApplicationLayout(Context context) {
        super(context);
    }

    public ApplicationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
