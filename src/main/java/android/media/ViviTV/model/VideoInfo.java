/*
 * Plain Gson model: each field is read from the key in its SerializedName and exposed by a getter.
 * Only id, title, image and video type can be set again after reading.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One video of a list (label, star, recommendations), read by Gson under the keys of
 * VideoDetailInfo, whose constructor copies these fields.
 */
public class VideoInfo implements Serializable {
    @SerializedName("Id")
    private int id;
    @SerializedName("Title")
    private String title;
    @SerializedName("ImageUrl")
    private String img;
    @SerializedName("Mark")
    private String mark;
    /**
     * Has no SerializedName, so Gson reads it under the key "banben", exactly as the field is
     * named.
     */
    private String banben;
    /**
     * Read from the VipType key, not from a key named after the field.
     */
    @SerializedName("VipType")
    private int videoType;
    @SerializedName("Sr")
    private String source;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getMark() {
        return mark;
    }

    public String getBanben() {
        return banben;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getSource() {
        return source;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }
}
