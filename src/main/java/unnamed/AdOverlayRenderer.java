/*
 * A single static method that sizes a view, sets its transparency, shows it and fills it with a
 * remote picture through Picasso.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/** Draws an image ad over the player: loaded into its view at the given size and transparency. */
public final class AdOverlayRenderer {
    private AdOverlayRenderer() {
    }

    public static void render(ImageView view, Context context, String url, float alpha, int width, int height) {
        // A null view or an empty url leaves the view untouched, including its visibility.
        if (view == null || TextUtils.isEmpty(url)) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The size is applied only when both sides are positive and the view already has layout
        // params; otherwise the layout keeps its own size.
        if (params != null && width > 0 && height > 0) {
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
        view.setAlpha(alpha);
        view.setVisibility(View.VISIBLE);
        // Picasso loads in the background, so the view is already visible before the picture
        // arrives.
        Picasso.with(context).load(url).into(view);
    }
}
