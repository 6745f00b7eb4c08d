/*
 * Holds one subtitle entry as mapped from JSON, with its id, language id, URL and name, plus font
 * size, font color index and location values that start at 0. toString reports only the
 * identifying fields.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShooterSRTBean implements Serializable{
    @SerializedName("Id")
    private String id;
    @SerializedName("LangId")
    private String langID;
    @SerializedName("SrtUrl")
    private String srturl;
    @SerializedName("SrtName")
    private String title;
    private Boolean hasSrtConfig= false;
    @SerializedName("FontSize")
    private int srtFontSize=0;
    @SerializedName("FontColor")
    private int srtFontColorIndex=0;
    @SerializedName("Location")
    private int srtLocation=0;
    private int srtTimes=0;

    /**
     * Keeping this value unchanged lets previously serialized instances still be read after the
     * class is edited.
     */
    private static final long serialVersionUID = 7215731048431707954L;

    public Boolean getHasConfig() {
        return hasSrtConfig;
    }

    public String getId() {
        return id;
    }

    public String getLangId() {
        return langID;
    }

    public int getSrtFontColorIndex() {
        return srtFontColorIndex;
    }

    public int getSrtFontSize() {
        return srtFontSize;
    }

    public int getSrtLocation() {
        return srtLocation;
    }

    public int getSrtTimes() {
        return srtTimes;
    }

    public String getSrtUrl() {
        return srturl;
    }

    public String getTitle() {
        return title;
    }

    public void setHasConfig(Boolean hasSrtConfig) {
        this.hasSrtConfig = hasSrtConfig;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLangId(String langID) {
        this.langID = langID;
}

    public void setSrtFontColorIndex(int srtFontColorIndex) {
        this.srtFontColorIndex = srtFontColorIndex;
    }

    public void setSrtFontSize(int srtFontSize) {
        this.srtFontSize = srtFontSize;
    }

    public void setSrtLocation(int srtLocation) {
        this.srtLocation = srtLocation;
    }

    public void setSrtTimes(int srtTimes) {
        this.srtTimes = srtTimes;
    }

    public void setSrtUrl(String srturl) {
        this.srturl = srturl;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Omits the font, color, location and times fields.
     */
    @Override
    public String toString() {
        return "id="+ this.id + ",title=" + this.title + ",langID=" + this.langID + ", srturl=" + this.srturl;
    }

}
