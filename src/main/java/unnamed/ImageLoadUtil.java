package unnamed;

import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/** Loads an image URL into a view with Picasso, showing the placeholder while loading, on error or without a URL. */
public final class ImageLoadUtil {
    private ImageLoadUtil() {
    }

    public static void loadImage(ImageView view, String url, int placeholder) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
            return;
        }
        Picasso.with(view.getContext()).load(url).placeholder(placeholder).error(placeholder).into(view);
    }
}
