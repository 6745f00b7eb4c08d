/*
 * Reads the soft-decode list from MainApp.preferences on every call, so a changed setting applies
 * at once.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.text.TextUtils;

/** Play sources whose streams only play with the soft decoder (the decode setting's "soft sources"). */
public final class DecodeRules {
    private DecodeRules() {
    }

    /** Whether sourceName is one of the comma-separated names of the "softDecodeSources" setting. */
    public static boolean forceSoftDecode(String sourceName) {
        // No name or no preferences yet means no forced soft decoding.
        if (TextUtils.isEmpty(sourceName) || MainApp.preferences == null) {
            return false;
        }
        // Both sides are trimmed and compared ignoring case, so the setting "A, b" matches the
        // name " B ". An empty setting splits into one empty entry, which never matches a
        // non-empty name.
        for (String name : MainApp.preferences.getString("softDecodeSources", "").split(",")) {
            if (name.trim().equalsIgnoreCase(sourceName.trim())) {
                return true;
            }
        }
        return false;
    }
}
