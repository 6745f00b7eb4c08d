/*
 * Plain data holder of two public strings; only content has a getter, and videoUrl is read
 * directly.
 */
package unnamed;

/** The pre-roll video that plays in the player itself before a title: its video URL and its link. */
public class PreRollAd {
    public String videoUrl;
    public String content;

    public String getContent() {
        return content;
    }
}
