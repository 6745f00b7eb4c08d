/*
 * Resets the font scale of the given Resources in place and returns the same object.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Resources at the normal font scale, whatever the system's font size setting, so the player's texts keep their size. */
public final class ResourcesWrapper {
    private ResourcesWrapper() {
    }

    public static Resources wrap(Resources resources) {
        Configuration config = resources.getConfiguration();
        // Changed only when the scale differs, e.g. 1.3 becomes 1.0. updateConfiguration alters
        // this Resources instance itself, so every holder of it sees normal-size text.
        if (config.fontScale != 1.0f) {
            // The copy is edited so that the object returned by getConfiguration is not modified
            // directly.
            Configuration fixed = new Configuration(config);
            fixed.fontScale = 1.0f;
            resources.updateConfiguration(fixed, resources.getDisplayMetrics());
        }
        return resources;
    }
}
