/*
 * A one-second tick on the inherited handler drives both modes; the constructor used decides
 * whether positionProvider is null, and so whether each tick calls tickBreaks or tickRotation.
 * Break mode alternates between waiting (group -1) and playing, with showNext making every
 * advance; both modes count shownSeconds per ad and call reportShown whenever one appears.
 */
package unnamed;

import android.media.ViviTV.ad.model.MiddleAdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Two kinds of timed ad sessions. With a position provider it runs the mid-roll breaks: each group
 * starts once playback reaches the delay of its first ad, plays its ads one after another (each for
 * its seconds) and ends. Without one it rotates text ads, each shown for its seconds, round after
 * round until released.
 */
public class AdBreakPlayer extends AdSessionHandle {
    public final PositionProvider positionProvider;
    public final List<MiddleAdInfo[]> groups = new ArrayList<>();
    public final List<AdItem> ads = new ArrayList<>();
    public final AdStateListener listener;
    public int group = -1;
    public int index;
    public int shownSeconds;
    /**
     * The next group to wait for; it only grows, so each group plays at most once.
     */
    public int nextGroup;

    /**
     * Break mode: the listener must be an AdBreakListener since tickBreaks and showNext cast it
     * back.
     */
    public AdBreakPlayer(PositionProvider positionProvider, List<MiddleAdInfo[]> groups, AdBreakListener listener) {
        this.positionProvider = positionProvider;
        if (groups != null) {
            this.groups.addAll(groups);
        }
        this.listener = listener;
    }

    public AdBreakPlayer(List<? extends AdItem> ads, AdStateListener listener) {
        this.positionProvider = null;
        if (ads != null) {
            this.ads.addAll(ads);
        }
        this.listener = listener;
    }

    @Override
    public void start() {
        if (running || finished) {
            return;
        }
        running = true;
        // Only a rotation at its very start shows the first ad here; otherwise the ad on screen
        // keeps its counted seconds.
        if (positionProvider == null && index == 0 && shownSeconds == 0 && !ads.isEmpty()) {
            listener.onAdShown(ads.get(0));
            reportShown();
        }
        handler.postDelayed(tick, 1000);
    }

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (isHostGone()) {
                cancel();
                return;
            }
            // Paused ticks count nothing but keep rescheduling.
            if (!paused) {
                if (positionProvider != null) {
                    tickBreaks();
                } else {
                    tickRotation();
                }
            }
            // A tick step may have stopped the session, so only reschedule while still running.
            if (running) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public final void tickRotation() {
        if (ads.isEmpty()) {
            return;
        }
        shownSeconds++;
        AdItem item = ads.get(index);
        // A duration of 0 or less still lasts one tick. With durations 5 and 3, ad 0 is hidden on
        // tick 5, ad 1 three ticks later, then onAdIdle marks the round's end and ad 0 shows
        // again.
        if (shownSeconds >= Math.max(1, item.getDurationSeconds())) {
            listener.onAdHidden(item);
            index++;
            if (index >= ads.size()) {
                index = 0;
                listener.onAdIdle();
            }
            shownSeconds = 0;
            listener.onAdShown(ads.get(index));
            reportShown();
        }
    }

    public final void tickBreaks() {
        AdBreakListener breaks = (AdBreakListener) listener;
        if (group < 0) {
            // Waiting for the next group's second.
            while (nextGroup < groups.size() && first(groups.get(nextGroup)) == null) {
                nextGroup++;
            }
            // Groups with no non-null ad are skipped for good; once none remain, the session stops
            // and is marked finished, so start will not run it again.
            if (nextGroup >= groups.size()) {
                stop();
                finished = true;
                listener.onAdIdle();
                return;
            }
            // Groups start in list order: with delays 60 then 30, the second waits for the first,
            // and a seek past several delays still plays them one after another.
            if (positionProvider.getCurrentSeconds() >= first(groups.get(nextGroup)).getDelaySeconds()) {
                group = nextGroup++;
                // -1 so showNext's first step lands on the first non-null ad.
                index = -1;
                breaks.onBreakStart(group);
                showNext();
            }
            return;
        }
        shownSeconds++;
        MiddleAdInfo item = groups.get(group)[index];
        if (shownSeconds >= Math.max(1, item.getDurationSeconds())) {
            listener.onAdHidden(item);
            showNext();
        }
    }

    public final void showNext() {
        MiddleAdInfo[] ads = groups.get(group);
        do {
            index++;
        } while (index < ads.length && ads[index] == null);
        // Past the last ad: back to waiting before onBreakEnd, so the listener sees no break
        // running.
        if (index >= ads.length) {
            int ended = group;
            group = -1;
            ((AdBreakListener) listener).onBreakEnd(ended);
            return;
        }
        shownSeconds = 0;
        listener.onAdShown(ads[index]);
        reportShown();
    }

    public static MiddleAdInfo first(MiddleAdInfo[] ads) {
        if (ads != null) {
            for (MiddleAdInfo ad : ads) {
                if (ad != null) {
                    return ad;
                }
            }
        }
        return null;
    }
}
