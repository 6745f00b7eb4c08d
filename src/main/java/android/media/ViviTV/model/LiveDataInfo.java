/*
 * Response body for the live channel list. Gson maps the keys Live, Type and tvnum onto the
 * channel list, the category list and a count, and uptime is matched by its own name. Fields
 * declared in BaseResponseInfo are inherited alongside these.
 */
package android.media.ViviTV.model;

import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveDataInfo extends BaseResponseInfo {

    @SerializedName("Live")
    private List<LiveChannelInfo> liveChannelInfoList;

    @SerializedName("Type")
    private List<LiveTypeInfo> liveTypeInfoList;

    /**
     * Stored as received; it is not checked against the size of either list.
     */
    @SerializedName("tvnum")
    private int tvNum;

    private long uptime;

    public List<LiveChannelInfo> getLiveChannelInfoList() {
        return liveChannelInfoList;
    }

    public List<LiveTypeInfo> getLiveTypeInfoList() {
        return liveTypeInfoList;
    }

    public int getTvNum() {
        return tvNum;
    }

    public long getUptime() {
        return uptime;
    }

    public void setLiveChannelInfoList(List<LiveChannelInfo> liveChannelInfoList) {
        this.liveChannelInfoList = liveChannelInfoList;
    }

    public void setLiveTypeInfoList(List<LiveTypeInfo> liveTypeInfoList) {
        this.liveTypeInfoList = liveTypeInfoList;
    }

    public void setTvNum(int tvNum) {
        this.tvNum = tvNum;
    }

    public void setUptime(long uptime) {
        this.uptime = uptime;
    }
}
