package unnamed;

/** A live or VOD source server the start offers: its type ("live"/"vod"), URL and preference. */
public class SourceInfo {
    public String type;
    public String url;
    public boolean preferred;
}
