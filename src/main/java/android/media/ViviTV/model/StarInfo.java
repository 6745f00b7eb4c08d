/*
 * Holds one performer's details decoded from JSON, with fields bound to capitalized keys through
 * SerializedName, plus a nested list of the performer's titles. Each nested StarMovieInfo entry
 * can be turned into a VideoInfo, and getVideoInfoList runs that conversion over the whole list,
 * so callers get VideoInfo objects instead of the raw entries. Both classes are Serializable, so a
 * whole instance, nested list included, can be passed or stored as one object.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 演员信息
 */
public class StarInfo implements Serializable {
    @SerializedName("Id")
    private String infoId;          // 演员编号
    @SerializedName("Name")
    private String name;            // 演员名字
    @SerializedName("Avatar")
    private String avatarUrl;       // 头像 Url
    @SerializedName("BgImg")
    private String posterUrl;       // 海报 Url
    @SerializedName("Summary")
    private String summary;         // 演员介绍
    @SerializedName("MovieList")
    private List<StarMovieInfo> videos;   // 视频列表
    /**
     * Has no SerializedName, so it is not filled from the capitalized JSON keys the other fields
     * use; it gets a value only through setLabel.
     */
    private String label;           // 标签

    public StarInfo() {
    }

    public StarInfo(String avatarUrl, String name) {
        this.avatarUrl = avatarUrl;
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getInfoId() {
        return infoId;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Builds a new list on every call, so changes to it do not touch videos. A null videos gives
     * an empty list, never null, and null entries are dropped: three entries with one null give a
     * list of two.
     */
    public List<VideoInfo> getVideoInfoList() {
        ArrayList<VideoInfo> list = new ArrayList<>();
        if (videos == null) {
            return list;
        }
        for (StarMovieInfo starMovieInfo : videos) {
            if (starMovieInfo == null) {
                continue;
            }
            list.add(starMovieInfo.convertToVideoInfo());
        }
        return list;
    }

    /**
     * Unlike getVideoInfoList, this returns the field itself, which is null when the JSON had no
     * MovieList key.
     */
    public List<StarMovieInfo> getVideos() {
        return videos;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setVideos(List<StarMovieInfo> videos) {
        this.videos = videos;
    }

    public static final class StarMovieInfo implements Serializable {
        @SerializedName("ViewMovieId")
        private long id;
        @SerializedName("ViewMovieImg")
        private String imgUrl;
        @SerializedName("ViewMovieName")
        private String name;
        @SerializedName("VipType")
        private int videoType;

        public VideoInfo convertToVideoInfo() {
            VideoInfo videoInfo = new VideoInfo();
            // The long id is narrowed to int, which keeps only its low 32 bits, so 4294967297
            // becomes 1.
            videoInfo.setId((int) getId());
            // A null name or image becomes an empty string, so the VideoInfo never receives null
            // for its title or image.
            videoInfo.setTitle(getName() == null ? "" : getName());
            videoInfo.setImg(getImgUrl() != null ? getImgUrl() : "");
            videoInfo.setVideoType(getVideoType());
            return videoInfo;
        }

        public long getId() {
            return id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getName() {
            return name;
        }

        public int getVideoType() {
            return videoType;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }
    }
}
