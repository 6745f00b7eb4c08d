/*
 * Base class holding a session's lifecycle flags and its main-thread Handler. Subclasses implement
 * start and post their timers to handler, and stop, cancel and release tear them down in growing
 * steps. running and paused are read by subclass timers, finished marks a session that may not
 * start again, and host is checked through isHostGone before anything is shown. reportShown asks
 * the state listener for the player state and writes it to the playback log.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/**
 * One running ad session of the player (pre-roll, mid-roll, post-roll, pause or text ads): it shows
 * its ads on the main thread with timers that pause with the player and stop for good once the
 * session is cancelled or its fragment is gone.
 */
public abstract class AdSessionHandle {
    /** Gives the player's state that goes with each ad shown. */
    public interface OnAdStateListener {
        SessionInfo buildPlayerInfo(AdSessionHandle handle);
    }

    /** The player state sent with an ad report: title, state code ("o" playing, "b"/tag paused, "e" ended), ad count, position in s. */
    public static class SessionInfo {
        public String title;
        public String state;
        public String count;
        public String position;
    }

    /**
     * Bound to the main looper, so every timer runs on the UI thread whichever thread made the
     * session.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Fragment host;
    public OnAdStateListener stateListener;
    public boolean running;
    public boolean paused;
    public boolean finished;

    public abstract void start();

    /**
     * attach and attachTo do the same thing. Without a host, isHostGone is always false, so the
     * session never stops for a lost fragment.
     */
    public void attach(Fragment fragment) {
        host = fragment;
    }

    public void attachTo(Fragment fragment) {
        attach(fragment);
    }

    public void setOnAdStateListener(OnAdStateListener listener) {
        stateListener = listener;
    }

    /** Stops the timers; the session can be started again. */
    public void stop() {
        running = false;
        // A null token removes every pending callback and message on this handler, which means all
        // of this session's timers.
        handler.removeCallbacksAndMessages(null);
    }

    /** Stops for good. */
    public void cancel() {
        stop();
        finished = true;
    }

    /**
     * Also drops the fragment and listener references, so a released session holds neither.
     */
    public void release() {
        cancel();
        host = null;
        stateListener = null;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** A session whose fragment has left its activity shows nothing more. */
    public final boolean isHostGone() {
        // A null host counts as present. A set host counts as gone once it has no activity or is
        // detached.
        return host != null && (host.getActivity() == null || host.isDetached());
    }

    /**
     * These static helpers accept null, so callers can pass a session that was never created.
     */
    public static void release(AdSessionHandle handle) {
        if (handle != null) {
            handle.release();
        }
    }

    public static void setPaused(AdSessionHandle handle, boolean paused) {
        if (handle != null) {
            handle.setPaused(paused);
        }
    }

    /** Logs the player state that goes with an ad to the playback log; a null info is skipped. */
    public static void report(AdSessionHandle handle, SessionInfo info) {
        if (info == null) {
            return;
        }
        // The log line names the session by its class, or "player" when no session is given.
        PlaybackTracker.getInstance().log("ad " + (handle == null ? "player" : handle.getClass().getSimpleName())
                + " title=" + info.title + " state=" + info.state + " count=" + info.count + " position=" + info.position);
    }

    /** Reports the state that goes with an ad just shown, when a state listener is set. */
    public final void reportShown() {
        if (stateListener != null) {
            report(this, stateListener.buildPlayerInfo(this));
        }
    }
}
