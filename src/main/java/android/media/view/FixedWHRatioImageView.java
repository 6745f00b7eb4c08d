/*
 * Lets ImageView measure normally, then replaces only the measured height with the width divided
 * by the ratio, rounded.
 */
package android.media.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.ViviTV.R;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose height follows its width at the width:height ratio of its ratio attribute;
 * without one (0) it measures as a plain ImageView.
 */
public class FixedWHRatioImageView extends ImageView {

    private float ratio;

    public FixedWHRatioImageView(Context context) {
        this(context, null);
    }

    public FixedWHRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.fixedWHRadioImageView);
            // A missing attribute reads as 0, which turns the override off.
            ratio = a.getFloat(R.styleable.fixedWHRadioImageView_ratio, 0f);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Applied after super, so the width stays what ImageView chose while the height ignores
        // the parent's height spec; ratio 1.5 with width 300 gives height 200.
        if (ratio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, Math.round(width / ratio));
        }
    }
}
