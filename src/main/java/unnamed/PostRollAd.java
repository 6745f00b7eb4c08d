/*
 * Holds a public ready flag that isReady returns unchanged; whoever sets the flag decides
 * readiness.
 */
package unnamed;

/** The post-roll break of a title: ready once its video ads are downloaded. */
public class PostRollAd {
    public boolean ready;

    public boolean isReady() {
        return ready;
    }
}
