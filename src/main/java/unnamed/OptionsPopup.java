/*
 * A PopupWindow subclass that adds nothing but its own type.
 */
package unnamed;

import android.content.Context;
import android.widget.PopupWindow;

/** The player's options popup, closed with the player. */
public class OptionsPopup extends PopupWindow {
    public OptionsPopup(Context context) {
        super(context);
    }
}
