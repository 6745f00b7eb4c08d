/*
 * A PopupWindow built from the given context; this class adds nothing to it.
 */
package unnamed;

import android.content.Context;
import android.widget.PopupWindow;

/** The player's settings popup (decode, scale and subtitle options), closed with the player. */
public class SettingsPopup extends PopupWindow {
    public SettingsPopup(Context context) {
        super(context);
    }
}
