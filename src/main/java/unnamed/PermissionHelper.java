/*
 * Names the storage permissions to request and holds a shared static callback for the answer.
 * Callers set callback before asking, and the screen that receives the result calls it.
 */
package unnamed;

import android.Manifest;
import android.os.Build;

/**
 * The runtime permissions the app asks for, and the callback that gets the answer of a permission
 * request made for the user screen (album 101, storage 102).
 */
public final class PermissionHelper {

    /** Told whether the requested permission was granted. */
    public interface Callback {
        void onResult(boolean granted);
    }

    /** Set by whoever asks before the request; the user screen reports the answer to it. */
    public static Callback callback = granted -> {
    };

    private PermissionHelper() {
    }

    /**
     * The storage permissions. From Android 13 on they are never granted to this app (target 34),
     * so there is nothing to ask for and the list is empty.
     */
    public static String[] getRequiredPermissions() {
        // Below Android 13, both read and write storage are asked for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[0];
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
