/*
 * Runs a timed sequence on the main-thread handler of AdSessionHandle. start calls next, which
 * shows an ad and schedules tick one second later. tick counts seconds while not paused, then
 * keeps ticking, moves to the next ad, or ends the break through finish. After a stop, index is
 * kept, so a later start resumes ticking the same ad instead of opening a new break.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a list of ads one after another, each for its own seconds (at least one), and then tells
 * the listener the break is over. The break can be held to a total number of seconds, or run the
 * list several rounds (a carousel).
 */
public class AdPlayState extends AdSessionHandle {
    /**
     * The session's own copy of the list. A null list leaves it empty, and the first next then
     * finishes the break at once.
     */
    public final List<AdItem> items = new ArrayList<>();
    public final AdStateListener listener;
    /**
     * -1 means no overall limit; only a value of 0 or more ends the break early.
     */
    public int totalSeconds = -1;
    public int rounds = 1;
    /**
     * -1 marks a break not yet begun; start uses it to tell a first start from a resume.
     */
    public int index = -1;
    public int round;
    /**
     * elapsedSeconds counts the whole break for the totalSeconds limit, while shownSeconds counts
     * only the current ad and is reset by next.
     */
    public int elapsedSeconds;
    public int shownSeconds;

    public AdPlayState(List<? extends AdItem> items, AdStateListener listener) {
        if (items != null) {
            this.items.addAll(items);
        }
        this.listener = listener;
    }

    /** A break that ends after totalSeconds even when its ads would run longer. */
    public AdPlayState(int totalSeconds, List<? extends AdItem> items, AdStateListener listener) {
        this(items, listener);
        this.totalSeconds = totalSeconds;
    }

    /** A carousel that runs the list rounds times. */
    public AdPlayState(List<? extends AdItem> items, int rounds, AdStateListener listener) {
        this(items, listener);
        this.rounds = Math.max(1, rounds);
    }

    @Override
    public void start() {
        // A running session is not started twice, and a finished or cancelled one never starts
        // again.
        if (running || finished) {
            return;
        }
        running = true;
        if (listener instanceof AdEventListener && index < 0) {
            ((AdEventListener) listener).onAdBreakStarted();
        }
        if (index < 0) {
            next();
        } else {
            handler.postDelayed(tick, 1000);
        }
    }

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (!paused) {
                // While paused, the timer keeps firing but adds no seconds, so the ad stays up
                // until play resumes.
                elapsedSeconds++;
                shownSeconds++;
            }
            AdItem item = items.get(index);
            // The total limit is checked before the ad's own duration. For example, with
            // totalSeconds 10 and two 6-second ads, the second ad is hidden after 4 of its seconds
            // and the break ends. A duration of 0 or less counts as 1 second.
            if (totalSeconds >= 0 && elapsedSeconds >= totalSeconds) {
                listener.onAdHidden(item);
                finish();
            } else if (shownSeconds >= Math.max(1, item == null ? 1 : item.getDurationSeconds())) {
                listener.onAdHidden(item);
                next();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public final void next() {
        index++;
        // Passing the end of the list starts a new round. For example, 2 ads with rounds 2 play ad
        // 0, ad 1, ad 0, ad 1, and the break finishes when round reaches 2.
        if (index >= items.size()) {
            round++;
            if (round >= rounds || items.isEmpty()) {
                finish();
                return;
            }
            index = 0;
        }
        shownSeconds = 0;
        // When the fragment is gone, the break is cancelled with no call to onAdIdle or
        // onAdBreakFinished.
        if (isHostGone()) {
            cancel();
            return;
        }
        listener.onAdShown(items.get(index));
        reportShown();
        handler.postDelayed(tick, 1000);
    }

    public final void finish() {
        // stop clears the handler so no leftover tick fires after the break, and finished then
        // blocks any restart.
        stop();
        finished = true;
        listener.onAdIdle();
        if (listener instanceof AdEventListener) {
            ((AdEventListener) listener).onAdBreakFinished();
        }
    }
}
