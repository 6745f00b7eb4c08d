/*
 * Builds a small overlay with an icon above a white text, centred in a vertical layout, and
 * exposes setters for both. The popup sizes itself to its content.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ImageView;

/** The on-screen display over the video: an icon (seek direction) and a text (target / duration). */
public class OsdPopup extends PopupWindow {
    public final ImageView iconView;
    public final TextView textView;

    public OsdPopup(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        root.addView(iconView);
        root.addView(textView);
        setContentView(root);
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Neither focusable nor touchable, so keys and touches still go to the views beneath while
        // the overlay shows.
        setFocusable(false);
        setTouchable(false);
    }

    public void setIcon(int resId) {
        // Takes a drawable resource id; the text view below keeps its own content.
        iconView.setImageResource(resId);
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
