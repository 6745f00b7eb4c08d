/*
 * A TextView that shows the source name exactly as given, with no trimming or fallback.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/** The label over the player that names the play source being played. */
public class SourcePanel extends TextView {
    public SourcePanel(Context context) {
        super(context);
    }

    public void setSourceName(String name) {
        setText(name);
    }
}
