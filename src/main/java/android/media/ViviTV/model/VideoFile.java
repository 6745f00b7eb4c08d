/*
 * Describes one video file by id, URL and display name. When no title has been set, getFileName
 * takes the last path segment of the URL and caches it.
 */
package android.media.ViviTV.model;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoFile implements Serializable {
    private String id;

    /**
     * The JSON key "title" fills fileName; id and url map from their own field names.
     */
    @SerializedName("title")
    private String fileName;

    private String url;

    public VideoFile() {
    }

    public VideoFile(String id, String url) {
        this.id = id;
        this.url = url;
    }

    /**
     * For example, a URL path ending in "/movies/ep1.mp4" gives "ep1.mp4". A null segment or a
     * parse exception, such as a null url, yields "". Any result is cached, so a later setUrl does
     * not change the name unless setFileName(null) clears it first.
     */
    public String getFileName() {
        if (fileName == null) {
            try {
                Uri uri = Uri.parse(url);
                if (uri.getLastPathSegment() != null) {
                    fileName = uri.getLastPathSegment();
                } else {
                    fileName = "";
                }
            } catch (Exception e) {
                fileName = "";
            }
        }
        return fileName;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
