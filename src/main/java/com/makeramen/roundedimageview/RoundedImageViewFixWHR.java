/*
 * Reads whr once at construction and applies it after every normal measure, so only the height
 * changes.
 */
package com.makeramen.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.ViviTV.R;
import android.util.AttributeSet;

/**
 * The project's RoundedImageView whose height follows its width at the width:height ratio of its
 * whr attribute; without one (0) it measures as a plain RoundedImageView.
 */
public class RoundedImageViewFixWHR extends RoundedImageView {

    private float whr;

    public RoundedImageViewFixWHR(Context context) {
        this(context, null);
    }

    public RoundedImageViewFixWHR(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built from code without attributes, whr stays 0 and the view keeps the base measurement.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
            whr = a.getFloat(R.styleable.RoundedImageView_whr, 0f);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (whr > 0) {
            int width = getMeasuredWidth();
            // Width 300 with whr 1.5 gives height 200; the parent's height spec plays no part in
            // this height.
            setMeasuredDimension(width, Math.round(width / whr));
        }
    }
}
