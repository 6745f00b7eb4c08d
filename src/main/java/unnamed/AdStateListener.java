/*
 * Carries the three callbacks an ad session sends: show, hide, and onAdIdle once the break is
 * done.
 */
package unnamed;

/** Told when an ad session shows an ad, hides it, and has nothing left to show. */
public interface AdStateListener {
    void onAdShown(AdItem item);

    void onAdIdle();

    void onAdHidden(AdItem item);
}
