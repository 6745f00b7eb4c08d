/*
 * Looks up resources through the fragment while it is attached and falls back to the application
 * context otherwise.
 */
package unnamed;

import android.media.ViviTV.MainApp;

import androidx.fragment.app.Fragment;

/** Resource texts for a fragment, from the application once the fragment has left its activity. */
public final class ResourceTextHelper {
    private ResourceTextHelper() {
    }

    public static String getString(Fragment fragment, int resId) {
        // Fragment.getString throws IllegalStateException when the fragment has no context; the
        // isAdded check keeps late callbacks from hitting that.
        return fragment.isAdded() ? fragment.getString(resId) : MainApp.getContext().getString(resId);
    }

    public static CharSequence getText(Fragment fragment, int resId) {
        return fragment.isAdded() ? fragment.getText(resId) : MainApp.getContext().getText(resId);
    }
}
