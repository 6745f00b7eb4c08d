/*
 * Starts a shortcut's intent from the given context, does nothing when either input is null, and
 * shows the app-not-found toast when the start fails.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import android.media.ViviTV.R;

/** Starts the target intent of a shortcut item; a target no app handles gives a toast. */
public final class ShortcutLauncher {
    private ShortcutLauncher() {
    }

    public static void launch(Context context, Intent target) {
        if (context == null || target == null) {
            return;
        }
        // Any exception, such as no activity handling the intent, ends in the toast instead of a
        // crash.
        try {
            context.startActivity(target);
        } catch (Exception e) {
            CustomToast.makeText(context, R.string.app_not_found, Toast.LENGTH_SHORT).show();
        }
    }
}
