/*
 * Maps each album page layout to the code the global config names it by, which getCode returns.
 */
package unnamed;

/** Album (series) page style named by the global config (albumStyle). */
public enum AlbumStyle {
    ALBUM("album"),
    ALBUM_SET("album_set"),
    ALBUM_WITH_INTRO("album_with_intro");

    private final String code;

    AlbumStyle(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
