/*
 * Builds a popup whose only content is a clickable white-on-translucent-black text naming the
 * season and, when asked, the episode. The constructor sets up the whole popup, and show() then
 * places it centred at the bottom or top of the anchor's window. A click closes the popup first
 * and then hands the stored index to the listener's playEpisode. The popup registers itself as its
 * own dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The episode hint over the player: the season text and the episode it points at; clicking it
 * plays that episode. It shows on the side the direction names (1 bottom, otherwise top).
 */
public class ItemSelectListener extends PopupWindow implements PopupWindow.OnDismissListener {
    /** Plays the episode the hint points at. */
    public interface OnItemClickListener {
        void playEpisode(int index);
    }

    public final View anchor;
    public final int episodeIndex;
    public final int direction;
    public final OnItemClickListener listener;

    public ItemSelectListener(Context context, View anchor, String label, int episodeIndex, boolean showIndex,
                              int direction, OnItemClickListener listener) {
        super(context);
        this.anchor = anchor;
        this.episodeIndex = episodeIndex;
        this.direction = direction;
        this.listener = listener;
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xCC000000);
        // The shown number is one-based: label "Season 2", index 4 and showIndex true give "Season
        // 2 5".
        text.setText(showIndex ? label + " " + (episodeIndex + 1) : label);
        text.setClickable(true);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hint closes before playback is asked for, so it is gone when the episode
                // starts.
                dismiss();
                ItemSelectListener.this.listener.playEpisode(ItemSelectListener.this.episodeIndex);
            }
        });
        setContentView(text);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOnDismissListener(this);
    }

    public void show() {
        // A detached anchor has no window token, and showAtLocation needs one to attach the popup,
        // so nothing shows until the anchor is in a window.
        if (!isShowing() && anchor.getWindowToken() != null) {
            showAtLocation(anchor, (direction == 1 ? Gravity.BOTTOM : Gravity.TOP) | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onDismiss() {
        // The isShowing check means dismiss runs only while the popup is still on screen.
        if (isShowing()) {
            dismiss();
        }
    }
}
