/*
 * start posts a tick that reads the player's duration and position each second and shows the whole
 * seconds left; the tick ends itself when ad mode goes off or the ad runs out, and
 * setAdMode(false) also cancels it. active is read only by start, so changing it does not stop a
 * running countdown.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The seconds left of an ad video that plays in the main player (the pre-roll of MainApp), shown
 * in a small popup while ad mode is on and the countdown is active; the callback hears when the
 * ad has run out.
 */
public class AdCountdown extends PopupWindow {
    /** Told when the ad's time is over. */
    public interface Callback {
        void onCountdownFinished();
    }

    public final Handler handler;
    public final Callback callback;
    public final TextView textView;
    public TordarelVideoView player;
    public boolean active;
    public boolean adMode;

    public AdCountdown(Context context, TordarelVideoView player, Handler handler, boolean active, Callback callback) {
        super(context);
        this.player = player;
        this.handler = handler;
        this.active = active;
        this.callback = callback;
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setBackgroundColor(0x99000000);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so key presses stay with the window below.
        setFocusable(false);
    }

    public void attach(TordarelVideoView player) {
        this.player = player;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** Ad mode: what plays in the player now is an ad. Leaving it stops the countdown. */
    public void setAdMode(boolean adMode) {
        this.adMode = adMode;
        if (!adMode) {
            handler.removeCallbacks(tick);
            // Cleared so no stale number stays up after the ad.
            text("");
        }
    }

    /** Counts the ad down once a second while ad mode and the countdown are on. */
    public void start() {
        // Removing first keeps repeated start calls from running two ticks.
        handler.removeCallbacks(tick);
        if (adMode && active) {
            handler.post(tick);
        }
    }

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Without a player the tick ends and is not rescheduled.
            if (!adMode || player == null) {
                return;
            }
            int left = player.getDuration() - player.getCurrentPosition();
            // A duration of 0 or less means not known yet: no finish, blank text, and another try
            // a second later.
            if (player.getDuration() > 0 && left <= 0) {
                text("");
                if (callback != null) {
                    callback.onCountdownFinished();
                }
                return;
            }
            // Rounds up: 4,200 ms left shows 5 and 1 ms shows 1, so 0 is never shown.
            text(player.getDuration() > 0 ? String.valueOf((left + 999) / 1000) : "");
            handler.postDelayed(this, 1000);
        }
    };

    private void text(String text) {
        textView.setText(text);
    }
}
