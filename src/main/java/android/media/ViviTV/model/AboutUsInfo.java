/*
 * Carries about-us text and an app download URL; Gson fills them from the JSON keys AboutUsContent
 * and appDownloadUrl, and a key missing from the JSON leaves its field null.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

public class AboutUsInfo {

    @SerializedName("AboutUsContent")
    private String content;
    @SerializedName("appDownloadUrl")
    private String appDownloadUrl;

    public String getAppDownloadUrl() {
        return appDownloadUrl;
    }

    public void setAppDownloadUrl(String appDownloadUrl) {
        this.appDownloadUrl = appDownloadUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
