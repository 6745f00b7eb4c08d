/*
 * Overrides measuring only: when the width is known, the height spec is replaced by an exact
 * height computed from the width and the ratio, before RelativeLayout measures its children.
 */
package android.media.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.ViviTV.R;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose height follows its width at a fixed width:height ratio (attribute
 * rlRatio); its users are video containers, so the ratio is 16:9 unless given.
 */
public class FixWHRatioRelativeLayout extends RelativeLayout {

    private float ratio = 16f / 9f;

    public FixWHRatioRelativeLayout(Context context) {
        this(context, null);
    }

    public FixWHRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fwhrl);
            ratio = a.getFloat(R.styleable.fwhrl_rlRatio, ratio);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width gives nothing to derive from, and a ratio of 0 or less is ignored,
        // so in those cases the parent's height spec is kept. At 16:9, a width of 1280 gives a
        // height of 720.
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = Math.round(width / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
