/*
 * The small view of an ad that sessions time and hand to their listeners.
 */
package unnamed;

/** One ad the player shows: its serial number, its content (image, video or text) and how long it shows. */
public interface AdItem {
    String getSN();

    String getContent();

    int getDurationSeconds();
}
