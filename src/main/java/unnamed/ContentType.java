package unnamed;

/** What a ShareLauncher opens. */
public enum ContentType {
    /** A video album: its detail page. */
    ALBUM
}
