/*
 * Subtitle track model. The fields start as empty strings, so the getters of an unfilled track
 * return "" rather than null.
 */
package unnamed;

/** One subtitle track of a video as the server lists it: language code, name and the SRT file's URL. */
public class DataSourceTask {
    public String languageCode = "";
    public String name = "";
    public String url = "";

    public String getLanguageCode() {
        return languageCode;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
