/*
 * Changes drawing, not layout: the focused child moves to the end of the drawing order, and every
 * focus change forces a redraw so that the order follows the focus.
 */
package android.media.ViviTV.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that draws its focused child last, so a focused item that grows is not covered
 * by its neighbours.
 */
public class ExtendedRelativeLayout extends RelativeLayout {

    public ExtendedRelativeLayout(Context context) {
        this(context, null);
    }

    public ExtendedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int drawingPosition) {
        int focused = indexOfChild(getFocusedChild());
        if (focused < 0 || focused >= childCount) {
            return drawingPosition;
        }
        if (drawingPosition == childCount - 1) {
            return focused;
        }
        // Positions before the focused child keep their child and later ones shift by one: with
        // four children and child 1 focused, positions 0 to 3 draw children 0, 2, 3, 1.
        return drawingPosition < focused ? drawingPosition : drawingPosition + 1;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        invalidate();
    }
}
