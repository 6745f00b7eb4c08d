/*
 * Each constant pairs the config code with two switches, so callers ask hasVodAds or hasLiveAds
 * instead of comparing codes. ALL turns on both and NONE turns on neither.
 */
package unnamed;

/** Advertising named by the global config (adFlag): none, in video on demand, in live TV, or both. */
public enum AdFlag {
    NONE("none", false, false),
    VOD("vod", true, false),
    LIVE("live", false, true),
    ALL("all", true, true);

    /**
     * The text the global config uses for this value, returned by getCode.
     */
    private final String code;
    private final boolean vodAds;
    private final boolean liveAds;

    AdFlag(String code, boolean vodAds, boolean liveAds) {
        this.code = code;
        this.vodAds = vodAds;
        this.liveAds = liveAds;
    }

    public String getCode() {
        return code;
    }

    /** Whether video on demand shows ads. */
    public boolean hasVodAds() {
        return vodAds;
    }

    /** Whether live TV shows ads. */
    public boolean hasLiveAds() {
        return liveAds;
    }
}
