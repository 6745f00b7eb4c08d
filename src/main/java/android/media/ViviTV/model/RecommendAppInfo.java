/*
 * Holds one recommended app as mapped from JSON keys such as Address, VMD5 and DisplayImgs, adding
 * download, version, poster and summary data to the fields inherited from AppBean. Summary
 * pictures are read through getSummaryPicUrls, which, while the class flag is true, returns a
 * freshly filtered copy without null or empty URLs. clearFieldValues resets both this class's
 * fields and the inherited ones, leaving strings empty rather than null.
 */
package android.media.ViviTV.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecommendAppInfo extends AppBean implements Serializable {
    //是否只用非空的摘要图片
    private static final boolean ONLY_USE_NOT_EMPTY_SUMMARY_PIC = true;
    /* 应用分类 */
    @SerializedName("AppTypeName")
    private String category;
    /* 下载链接 */
    @SerializedName("Address")
    private String downloadUrl;
    /* 应用md5 */
    @SerializedName("VMD5")
    private String md5;
    /* 应用海报地址 */
    @SerializedName("PosterUrl")
    private String posterUrl;
    /* 应用大小 */
    @SerializedName("AppSize")
    private String sizeStr;
    /* 摘要 */
    @SerializedName("AppIntro")
    private String summary;
    /* 摘要图片地址集合 */
    @SerializedName("DisplayImgs")
    private List<String> summaryPicUrls;
    /* 应用版本code */
    @SerializedName("VersionCode")
    private int versionCode;
    /* 应用版本名称 */
    @SerializedName("AppVer")
    private String versionName;

    /**
     * Resets every field to a neutral value: strings to "", numbers to 0, and the picture list,
     * icon and launcher intent to null; a later getSummaryPicUrls call then yields an empty list.
     */
    public void clearFieldValues() {
        setCategory("");
        setDownloadUrl("");
        setMd5("");
        setPosterUrl("");
        setSizeStr("");
        setSummary("");
        setSummaryPicUrls(null);
        setVersionCode(0);
        setVersionName("");

        // Fields from here on belong to AppBean and are reached through its setters.
        setDataDir("");
        setIcon(null);
        setIconUrl("");
        setId("");
        setLauncherIntent(null);
        setName("");
        setPackageName("");
        setPageIndex(0);
        setPosition(0);
    }

    public String getCategory() {
        return category;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public String getSizeStr() {
        return sizeStr;
    }

    public String getSummary() {
        return summary;
    }

    public List<String> getSummaryPicUrls() {
        if (ONLY_USE_NOT_EMPTY_SUMMARY_PIC) {
            return getValidSummaryPicUrls();
        } else {
            return summaryPicUrls;
        }
    }

    /**
     * Builds a new list on each call by skipping entries that TextUtils.isEmpty reports as null or
     * zero-length; for ["a", "", null, "b"] it returns ["a", "b"], and changing the result leaves
     * the stored list untouched.
     */
    public List<String> getValidSummaryPicUrls() {
        if (summaryPicUrls == null) {
            // This shared empty list is immutable, so adding to the result throws
            // UnsupportedOperationException when no pictures were set.
            return Collections.emptyList();
        }
        List<String> validPicUrls = new ArrayList<>();
        for (String picUrl : summaryPicUrls) {
            if (TextUtils.isEmpty(picUrl)) {
                continue;
            }
            validPicUrls.add(picUrl);
        }
        return validPicUrls;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public void setSizeStr(String sizeStr) {
        this.sizeStr = sizeStr;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Stores the caller's list itself; since filtering happens on every read, later edits to that
     * list show up in getSummaryPicUrls.
     */
    public void setSummaryPicUrls(List<String> summaryPicUrls) {
        this.summaryPicUrls = summaryPicUrls;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
