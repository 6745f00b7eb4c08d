/*
 * Loads drawables and gives them bounds from dimension resources, because a drawable set through
 * setCompoundDrawables draws nothing until it has bounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Drawables with bounds taken from dimension resources. */
public final class DrawableSizer {
    private DrawableSizer() {
    }

    public static Drawable loadSquare(Context context, int drawableRes, int sizeDimen) {
        return loadSized(context, drawableRes, sizeDimen, sizeDimen);
    }

    public static Drawable loadSized(Context context, int drawableRes, int widthDimen, int heightDimen) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable != null) {
            // The dimensions are read as whole pixels; a missing drawable (null) is returned
            // unchanged.
            drawable.setBounds(0, 0, context.getResources().getDimensionPixelSize(widthDimen),
                    context.getResources().getDimensionPixelSize(heightDimen));
        }
        return drawable;
    }
}
