/*
 * Decides from a video's vipLevel and the app's activation info whether it may play, and shows the
 * dialog used when it may not. canPlay and isPlayable apply the same test to the list entry and to
 * the detail record.
 */
package unnamed;

import android.app.Activity;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.SettingFragmentActivity;

/** Who may play what: free videos always, VIP videos only on an activated device. */
public final class VideoRules {
    /** Hears when the no-rights notice is closed. */
    public interface Callback {
        default void onClosed() {
        }
    }

    private VideoRules() {
    }

    public static boolean canPlay(VodItem video) {
        // A vipLevel of 0 means free and skips the activation check; any other value, say 2, needs
        // getActiveInfo to be non-null and activated.
        return video.vipLevel == 0 || isDeviceActivated();
    }

    /** The same rule for a video's details: free, or an activated device. */
    public static boolean isPlayable(EpisodeSource video) {
        return video.vipLevel == 0 || isDeviceActivated();
    }

    private static boolean isDeviceActivated() {
        // The null check comes first, so a device with no activation info yet counts as not
        // activated instead of throwing.
        return MainApp.getActiveInfo() != null && MainApp.getActiveInfo().isActivated();
    }

    /** Tells the user the video needs an activated device; the positive button opens the activation settings. */
    public static void showNoRights(final Activity activity, final Callback callback) {
        ConfirmDialog dialog = new ConfirmDialog.Builder(activity)
                .setMessage(R.string.video_needs_activation)
                .setNegativeText(R.string.browse_cancel)
                .setPositiveText(R.string.browse_open_settings)
                .setOnPositiveClick((d, v) -> SettingFragmentActivity.open(activity))
                .build();
        // onClosed is tied to dismissal rather than to a button, so it runs whenever the dialog
        // goes away; callback must not be null.
        dialog.setOnDismissListener(d -> callback.onClosed());
        dialog.show();
    }
}
