/*
 * Starts another installed app: launchApp asks the held context's package manager for the
 * package's launcher intent and either starts it or shows a toast.
 */
package android.media.ViviTV.utils;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.R;
import android.widget.Toast;

import unnamed.AppItem;
import unnamed.CustomToast;

/** Starts an installed app by its package's launcher intent; an app not installed gives a toast. */
public class AppLaunchHelper {
    private final Context context;

    public AppLaunchHelper(Context context) {
        this.context = context;
    }

    /** True when the app was started. */
    public boolean launchApp(AppItem app) {
        // A null package name skips the lookup and counts as not installed.
        Intent intent = app.getPackageName() == null ? null
                : context.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            CustomToast.makeText(context, R.string.app_not_found, Toast.LENGTH_SHORT).show();
            return false;
        }
        // Needed when the held context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
