/*
 * A plain holder whose public fields are filled by its creator. isShortcut tells a shortcut, which
 * carries an intent, from a plain app, which carries only its package.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/** An app on the hotel home's app row: its name, icon and package, or a shortcut with the intent it fires. */
public class AppItem {
    public String name;
    public Drawable icon;
    public String packageName;
    /** Set for a shortcut item: what ShortcutLauncher starts. */
    public Intent shortcutTarget;

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isShortcut() {
        // Only the intent decides; a shortcut may still have a package name.
        return shortcutTarget != null;
    }

    public Intent getShortcutTarget() {
        return shortcutTarget;
    }
}
