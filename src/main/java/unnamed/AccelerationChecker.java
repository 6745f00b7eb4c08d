/*
 * Both checks read the PlayerConfig singleton on every call, so they follow config changes;
 * nothing here assigns url, which is set through the public field.
 */
package unnamed;

/**
 * Whether streams go through the P2P engine (AlraVo), as the server's player configuration says,
 * and the URL to play after the check.
 */
public class AccelerationChecker {
    /** The URL to hand to the player. */
    public String url;

    public String getUrl() {
        return url;
    }

    /** Live streams are accelerated. */
    public boolean isAccelerated() {
        return PlayerConfig.getInstance().isLiveP2pEnabled();
    }

    /** Video-on-demand streams are accelerated. */
    public boolean isEnabled() {
        return PlayerConfig.getInstance().isVodP2pEnabled();
    }
}
