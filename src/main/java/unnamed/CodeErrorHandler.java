/*
 * Shows a two-button notice for an activation code error and can close the calling screen once the
 * notice goes away.
 */
package unnamed;

import android.app.Activity;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.SettingFragmentActivity;

/** Tells what a list answer's activation code means and offers the activation settings. */
public class CodeErrorHandler {
    private final Activity activity;

    public CodeErrorHandler(Activity activity) {
        this.activity = activity;
    }

    /** finishOnClose also closes the screen once the notice is closed. */
    public void handle(int code, final boolean finishOnClose) {
        // The code is formatted into the list_needs_activation text. The positive button opens the
        // settings screen, and the dialog then dismisses itself.
        ConfirmDialog dialog = new ConfirmDialog.Builder(activity)
                .setMessageText(activity.getString(R.string.list_needs_activation, code))
                .setNegativeText(R.string.browse_cancel)
                .setPositiveText(R.string.browse_open_settings)
                .setOnPositiveClick((d, v) -> SettingFragmentActivity.open(activity))
                .build();
        // The dismiss listener fires on every close (either button or back), so with finishOnClose
        // the screen also finishes after the settings screen is opened.
        dialog.setOnDismissListener(d -> {
            if (finishOnClose) {
                activity.finish();
            }
        });
        dialog.show();
    }
}
