/*
 * Checks the storage permissions and, when any is missing, adds a view-less fragment that makes
 * the request and receives its result. request, the fragment's onCreate and its
 * onRequestPermissionsResult run in that order. The fragment holds the callback until the answer
 * comes and then removes itself.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for {@link PermissionHelper#getRequiredPermissions()} and reports the answer to a callback,
 * through a fragment without a view, so the activity need not forward the result.
 */
public final class PermissionRequester {

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    private PermissionRequester() {
    }

    /** Calls onGranted at once when nothing is missing (or before Android 6). */
    public static void request(FragmentActivity activity, int requestCode, Callback callback) {
        String[] permissions = PermissionHelper.getRequiredPermissions();
        boolean missing = false;
        // Before Android 6, missing stays false and the callback is told granted at once. From
        // Android 13 the list is empty, so the loop finds nothing missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing = true;
                    break;
                }
            }
        }
        if (!missing) {
            callback.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.requestCode = requestCode;
        fragment.callback = callback;
        // commitAllowingStateLoss lets the fragment be added even after the activity's state was
        // saved.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionRequester").commitAllowingStateLoss();
    }

    /** Makes the request once added and removes itself after the answer. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        int requestCode;
        Callback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // Recreated by the system: the caller's callback is gone, nothing to answer.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The result comes back to this fragment's onRequestPermissionsResult, not to the
            // activity's.
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] names, @NonNull int[] results) {
            if (code != requestCode || callback == null) {
                return;
            }
            // An empty results array, as when the request is interrupted, counts as denied.
            boolean granted = results.length > 0;
            for (int result : results) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            Callback answer = callback;
            // The callback is cleared before removal and before answering, so a second delivery of
            // the result returns early and the callback runs only once.
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (granted) {
                answer.onGranted();
            } else {
                answer.onDenied();
            }
        }
    }
}
