/*
 * Wraps its children into lines. onMeasure walks the visible children to find the total width and
 * height, and onLayout walks them again with the same fitting rule to place each line. The two
 * loops must stay in step, or children would be placed outside the measured size. Children need
 * MarginLayoutParams, which the layout-param overrides supply.
 */
package android.media.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.ViviTV.R;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new line when a child no longer fits
 * (itemSpacing between children, lineSpacing between lines, each line placed by android:gravity).
 */
public class FlowLayout extends ViewGroup {

    private int itemSpacing;
    private int lineSpacing;
    /**
     * Only the horizontal part is used, resolved per layout direction; children are always
     * top-aligned within a line.
     */
    private int gravity = Gravity.START;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
            gravity = a.getInt(R.styleable.FlowLayout_android_gravity, gravity);
            itemSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0);
            lineSpacing = a.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Without a width limit, every child goes on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test puts the first child of a line on it even when it is wider
            // than maxWidth, so a line is never empty. With maxWidth 300, spacing 10 and widths of
            // 120, the first line reaches 120+10+120 = 250, and 250+10+120 = 380 > 300 wraps the
            // third child.
            if (lineWidth > 0 && lineWidth + itemSpacing + w > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                // Line spacing goes only between lines; the last line is added after the loop,
                // without it.
                usedHeight += lineHeight + lineSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? itemSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        usedWidth = Math.max(usedWidth, lineWidth);
        usedHeight += lineHeight;
        // resolveSize keeps an EXACTLY size, caps the content size at an AT_MOST limit, and uses
        // the content size as is when UNSPECIFIED.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int start = 0;
        while (start < getChildCount()) {
            // One line: the children from start up to the first that does not fit.
            int lineWidth = 0;
            int lineHeight = 0;
            int end = start;
            // The inner loop always takes the child at start, or skips it when GONE, so end passes
            // start and the outer loop ends.
            for (; end < getChildCount(); end++) {
                View child = getChildAt(end);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                if (lineWidth > 0 && lineWidth + itemSpacing + w > maxWidth) {
                    break;
                }
                lineWidth += (lineWidth > 0 ? itemSpacing : 0) + w;
                int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
                lineHeight = Math.max(lineHeight, h);
            }
            int left = getPaddingLeft();
            // getAbsoluteGravity turns START and END into LEFT or RIGHT for the layout direction,
            // so the default START puts lines on the right in right-to-left layouts.
            int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.CENTER_HORIZONTAL) {
                // Centring splits the free space: a 250-wide line in 300 starts 25 in.
                left += (maxWidth - lineWidth) / 2;
            } else if (horizontal == Gravity.RIGHT) {
                left += maxWidth - lineWidth;
            }
            for (int i = start; i < end; i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int x = left + lp.leftMargin;
                int y = top + lp.topMargin;
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                // The next child starts after this one's right margin plus the spacing, matching
                // the width sum used for fitting.
                left = x + child.getMeasuredWidth() + lp.rightMargin + itemSpacing;
            }
            top += lineHeight + lineSpacing;
            start = end;
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Params that fail this test are converted by generateLayoutParams(p), which keeps the
        // margins when the source already has them; the casts above rely on it.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
