/*
 * A popup window that keeps the player menu's state: each instance has a selected source index,
 * and a repeat flag and tag are static, so all instances share them. The two listener interfaces
 * are how the player reports readiness and drives stream switching.
 */
package android.media.ViviTV.player;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * The player's source menu: the play sources of the video and its streams. The player answers it
 * through the two listeners: when its details are ready, and for switching between streams.
 */
public class PlayerMenuPopup extends PopupWindow {
    /** Told that the video's details are ready to play. */
    public interface OnPlayerStateListener {
        void onPrepared();
    }

    /** The player's streams as the menu shows and switches them. */
    public interface OnPlayerEventListener {
        /** operation > 0 steps to the previous stream, < 0 to the next. */
        void onSwitchStream(int operation);

        boolean hasMultipleStreams();

        /** The text of a source name in the menu, with its kind. */
        String formatSourceName(String name);
    }

    /** Whether a pressed key repeats in the menu, and the tag of the repeating row ("" for none). */
    public static boolean repeating;
    public static String repeatTag = "";

    public int sourceIndex;

    public PlayerMenuPopup(Context context) {
        super(context);
    }

    /**
     * This is static, so one call changes the repeat state seen by every menu.
     */
    public static void setRepeater(boolean repeat, String tag) {
        repeating = repeat;
        // A null tag becomes an empty tag, so repeatTag is never null.
        repeatTag = tag == null ? "" : tag;
    }

    /**
     * The index is stored without any range check.
     */
    public void setSourceIndex(int index) {
        sourceIndex = index;
    }
}
