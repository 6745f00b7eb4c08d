/*
 * Groups the videos under one label, with the label's name, id and background image URL. It has no
 * Gson annotations, so any JSON mapping uses the field names.
 */
package android.media.ViviTV.model;

import java.io.Serializable;
import java.util.List;

public class VideoLabelInfo implements Serializable {
    private String name;
    private int labelId;//标签Id
    private String backgroundUrl;

    private List<VideoInfo> videoList;//标签对应的视频列表

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, which is null until setVideoList or a parser fills it.
     */
    public List<VideoInfo> getVideoList() {
        return videoList;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVideoList(List<VideoInfo> videoList) {
        this.videoList = videoList;
    }
}
