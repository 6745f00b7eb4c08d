package unnamed;

import android.text.TextUtils;

/** The name shown for a play source. */
public final class SourceNames {
    private SourceNames() {
    }

    /** The source's own name, trimmed; "-" when it has none. */
    public static String getDisplayName(String name) {
        return TextUtils.isEmpty(name) || name.trim().isEmpty() ? "-" : name.trim();
    }
}
