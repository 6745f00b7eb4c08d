/*
 * Builds a MaterialDialog with the given text and an indeterminate progress circle (progress(true,
 * 0), so the max of 0 plays no part); it is only built, so the caller must call show().
 */
package unnamed;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/** Ready-made dialogs. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** A dialog with the given text and an endless progress circle. */
    public static MaterialDialog createLoadingDialog(Context context, int contentRes) {
        return new MaterialDialog.Builder(context)
                .content(contentRes)
                .progress(true, 0)
                .build();
    }
}
