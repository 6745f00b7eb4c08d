/*
 * Brings a VodOperationWindow back to its playing look after playback resumes.
 */
package unnamed;

/** Puts the player's control bar in its playing state after playback resumes from a key. */
public final class OperationWindowHelper {
    private OperationWindowHelper() {
    }

    /** Refreshes the play/pause icons of a shown window and lets it hide on its timer again. */
    public static void showPlaying(VodOperationWindow window) {
        if (window == null) {
            return;
        }
        // The cover is hidden even when the window is not showing; the rest only touches a shown
        // window.
        window.hideCover();
        if (window.isShowing()) {
            window.updatePlayIcons();
            // Auto-hide is switched back on before the timer restarts, so the window hides again
            // after its timeout.
            window.setAutoHideEnabled(true);
            window.resetHideTimer();
        }
    }
}
