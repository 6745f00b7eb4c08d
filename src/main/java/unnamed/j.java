package unnamed;

/** Album (series) page style named by the global config (albumStyle). */
public enum j {
    ALBUM("album"),
    ALBUM_SET("album_set"),
    ALBUM_WITH_INTRO("album_with_intro");

    private final String code;

    j(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
