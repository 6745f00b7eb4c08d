/*
 * Wraps CustomToast for short messages and ignores null input.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/** Shows a short message in the app's toast. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        CustomToast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resolves the string resource and then calls the text variant, so both share its null checks.
     */
    public static void show(Context context, int messageRes) {
        if (context == null) {
            return;
        }
        show(context, context.getString(messageRes));
    }
}
