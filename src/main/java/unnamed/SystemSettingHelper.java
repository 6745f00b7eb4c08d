/*
 * Opens a settings screen as a new task, falling back to the main settings page when no action is
 * given.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

/** Opens a page of the system settings: the given settings action, or the main page for null. */
public final class SystemSettingHelper {
    private SystemSettingHelper() {
    }

    public static void open(Context context, String action) {
        // Null and "" both pick ACTION_SETTINGS.
        Intent intent = new Intent(TextUtils.isEmpty(action) ? Settings.ACTION_SETTINGS : action);
        // NEW_TASK lets a context that is not an Activity, such as the application, start the
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When the device has no such page, startActivity throws and the error is only logged.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
