/*
 * Pairs a live channel with an optional program guide entry, and reads a program's start hour from
 * its "HH:mm" play time.
 */
package android.media.ViviTV.model;

import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.text.TextUtils;

public class LivePlaybackInfo {

    private LiveChannelInfo mChannelInfo;
    /**
     * Fixed at construction, while the channel can be swapped through setChannelInfo.
     */
    private final EpgItemInfo mEpgItemInfo;

    public LivePlaybackInfo(final LiveChannelInfo channelInfo, final EpgItemInfo epgItemInfo) {
        this.mChannelInfo = channelInfo;
        this.mEpgItemInfo = epgItemInfo;
    }

    /**
     * hourMinute must be non-null. Returns -1 unless the text splits on colons into exactly two
     * parts with a numeric first part. Examples: "20:30" gives 20; "20:" splits to one part
     * because split drops trailing empties, giving -1; "8:00:00" gives -1; "25:00" gives 25, since
     * the hour range is not checked.
     */
    public static int getHourFromHourMinuteStr(String hourMinute) {
        String[] s = hourMinute.split(":");
        if (s.length != 2 || TextUtils.isEmpty(s[0])) {
            return -1;
        }
        try {
            return Integer.parseInt(s[0]);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns -1 when there is no guide entry or its play time is empty; otherwise the result
     * comes from getHourFromHourMinuteStr.
     */
    public static int getProgramStartHour(final LivePlaybackInfo convertedItem) {
        if (convertedItem.getEpgItemInfo() == null) {
            return -1;
        }
        final String playTime = convertedItem.getEpgItemInfo().getPlayTime();
        if (TextUtils.isEmpty(playTime)) {
            return -1;
        }
        return getHourFromHourMinuteStr(playTime);
    }

    public LiveChannelInfo getChannelInfo() {
        return mChannelInfo;
    }

    public EpgItemInfo getEpgItemInfo() {
        return mEpgItemInfo;
    }

    public void setChannelInfo(final LiveChannelInfo channelInfo) {
        this.mChannelInfo = channelInfo;
    }
}
