/*
 * Resolves a font name to a Typeface, trying an asset file before a system family.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

/** Typefaces by the names the server's text ads use: a font file under assets/fonts, or a system family. */
public final class TypefaceUtils {
    private TypefaceUtils() {
    }

    public static Typeface getTypeface(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            // No name means the platform default.
            return Typeface.DEFAULT;
        }
        try {
            // createFromAsset throws a RuntimeException when fonts/<name> is missing or
            // unreadable, which passes the name on to Typeface.create as a family name.
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
        } catch (RuntimeException e) {
            return Typeface.create(name, Typeface.NORMAL);
        }
    }
}
