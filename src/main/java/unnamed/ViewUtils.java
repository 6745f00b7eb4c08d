/*
 * Turns a dp radius into pixels and installs an outline provider together with outline clipping,
 * so a view is drawn with rounded corners.
 */
package unnamed;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Small view helpers: rounded corners clipped on a view. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Clips view (its background and content) to a rounded rectangle of radiusDp corners. */
    public static void setCornerRadius(Context context, View view, float radiusDp) {
        // Density converts dp to pixels once: 8 dp on a 2.0-density screen gives a 16 px radius.
        final float radius = radiusDp * context.getResources().getDisplayMetrics().density;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // The outline is built from the view's current width and height each time it is
                // requested, so it follows later resizes.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without clipping to the outline, the outline would shape only shadows, not the drawn
        // content.
        view.setClipToOutline(true);
    }
}
