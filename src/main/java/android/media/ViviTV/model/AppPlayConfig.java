/*
 * Holds the two int timeouts timeoutVod and timeoutLive that AppGlobalConfig carries as
 * playConfig; both stay 0 until set and are returned unchanged.
 */
package android.media.ViviTV.model;

public class AppPlayConfig {

    private int timeoutVod;
    private int timeoutLive;

    public int getTimeoutLive() {
        return timeoutLive;
    }

    public int getTimeoutVod() {
        return timeoutVod;
    }

    public void setTimeoutLive(int timeoutLive) {
        this.timeoutLive = timeoutLive;
    }

    public void setTimeoutVod(int timeoutVod) {
        this.timeoutVod = timeoutVod;
    }

}
