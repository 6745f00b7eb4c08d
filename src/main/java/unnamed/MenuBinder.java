/*
 * Keeps the title and the quality and renders both into one text view. setQuality stores the
 * quality and re-runs setTitle, so the text always shows the latest pair.
 */
package unnamed;

import android.content.Context;
import android.widget.PopupWindow;
import android.widget.TextView;

/** The player's title bar: the title of what plays and its quality. */
public class MenuBinder extends PopupWindow {
    public final TextView titleView;
    public String title = "";
    public StreamQuality quality;

    public MenuBinder(Context context) {
        super(context);
        titleView = new TextView(context);
        setContentView(titleView);
    }

    public void setTitle(String title) {
        this.title = title;
        // With quality label "HD", title "News" shows as "News  HD"; with no quality, only the
        // title shows.
        titleView.setText(quality == null ? title : title + "  " + quality.getLabel());
    }

    public void setQuality(StreamQuality quality) {
        this.quality = quality;
        setTitle(title);
    }
}
