/*
 * Holds a live channel's ad setup, filled from one JSON object by assignFromJSON: channel-switch
 * ads, groups of mid-play ads, subtitle ads, a floating logo ad, an insert interval and two flags.
 * Parsing never sets the channel name or the raw JSON text; callers set them through setters, and
 * equality and hashing depend on them. The has* helpers and getIntervalInsertAd give callers
 * null-safe checks and a positive interval.
 */
package android.media.ViviTV.model;

import android.media.ViviTV.ad.model.FloatingAdInfo;
import android.media.ViviTV.ad.model.MultimediaAdInfo;
import android.media.ViviTV.ad.model.SubtitleAdInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.JsonUtil;

public class LiveAdInfo {

    /**
     * The JSON keys that assignFromJSON looks for.
     */
    public static final String LOGO_AD = "logoAd";
    public static final String SUBTITLE = "subtitle";
    public static final String INITAD = "initad";
    public static final String INSERTAD = "insertad";
    private static final int INTERVAL_INSERT_AD_DEFAULT = 60;  // 默认插播多媒体广告的间隔

    private List<MultimediaAdInfo> channelSwitchAdList;
    /**
     * Each element holds the ads from one inner JSON array of the insertad key, kept in their JSON
     * order.
     */
    private List<MultimediaAdInfo[]> middleAdList;
    private String mChannelName;
    private List<SubtitleAdInfo> subtitleAdList;
    private FloatingAdInfo floatingAdInfo;
    /**
     * Only setOriginJsonText fills this. equals and hashCode rely on it, so two instances parsed
     * from the same JSON are unequal until it is set.
     */
    private String originJsonText;
    private int intervalInsertAd = INTERVAL_INSERT_AD_DEFAULT;  // 插播多媒体广告的间隔
    private boolean isContentEnabled = true;
    private boolean middleAdUpthrust = true;

    /**
     * Each section is read only when its key is present, so a missing key leaves earlier values as
     * they were. The interval is the exception: it is always written, and 60 is passed as the
     * fallback. A null object returns before anything changes.
     */
    public void assignFromJSON(final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        try {
            if (jsonObject.has("isContentEnabled")) {
                setContentEnabled(jsonObject.getBoolean("isContentEnabled"));
            }

            if (jsonObject.has("middleAdUpthrust")) {
                setMiddleAdUpthrust(jsonObject.getBoolean("middleAdUpthrust"));
            }
            // The key is read as spelled, invervalInsertAd.
            setIntervalInsertAd(JsonUtil.optInt(jsonObject, "invervalInsertAd",
                    INTERVAL_INSERT_AD_DEFAULT));

            if (jsonObject.has(INITAD)) {
                JSONArray initadJson = jsonObject.getJSONArray(INITAD);
                List<MultimediaAdInfo> adInfoList = new ArrayList<>();
                // The list is installed before it is filled, so an exception partway through
                // leaves a partly filled list in place.
                setChannelSwitchAdList(adInfoList);
                for (int i = 0; i < initadJson.length(); i++) {
                    JSONObject adJson = initadJson.getJSONObject(i);
                    if (adJson == null) {
                        continue;
                    }
                    MultimediaAdInfo adInfo = new MultimediaAdInfo();
                    adInfo.assignFromJson(adJson);
                    adInfoList.add(adInfo);
                }
            }
            if (jsonObject.has(SUBTITLE)) {
                JSONArray subtitleJson = jsonObject.getJSONArray(SUBTITLE);
                List<SubtitleAdInfo> adInfoList = new ArrayList<>();
                setSubtitleAdList(adInfoList);
                for (int i = 0; i < subtitleJson.length(); i++) {
                    JSONObject adJson = subtitleJson.getJSONObject(i);
                    SubtitleAdInfo adInfo = new SubtitleAdInfo();
                    adInfo.assignFromJson(adJson);
                    adInfoList.add(adInfo);
                }
            }
            if (jsonObject.has(INSERTAD)) {
                JSONArray insertadJson = jsonObject.getJSONArray(INSERTAD);
                List<MultimediaAdInfo[]> adList = new ArrayList<>();
                setMiddleAdList(adList);
                for (int i = 0; i < insertadJson.length(); i++) {
                    // Example: [[a,b],[c]] gives two entries, with arrays of length 2 and 1.
                    JSONArray adArrayJson = insertadJson.getJSONArray(i);
                    MultimediaAdInfo[] adInfoArray = new MultimediaAdInfo[adArrayJson.length()];
                    for (int j = 0; j < adArrayJson.length(); j++) {
                        JSONObject adJson = adArrayJson.getJSONObject(j);
                        MultimediaAdInfo adInfo = new MultimediaAdInfo();
                        adInfo.assignFromJson(adJson);
                        adInfoArray[j] = adInfo;
                    }
                    adList.add(adInfoArray);
                }
            }
            if (jsonObject.has(LOGO_AD)) {
                // 悬浮Logo广告
                JSONObject logoAdJson = jsonObject.getJSONObject(LOGO_AD);
                FloatingAdInfo floatingAdInfo = new FloatingAdInfo();
                floatingAdInfo.assignFromJson(logoAdJson);
                setFloatingAdInfo(floatingAdInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveAdInfo that = (LiveAdInfo) o;
        // True only when both channel names and both JSON texts are non-null and equal. Two
        // distinct instances with a null text are never equal.
        return originJsonText != null && that.originJsonText != null
                && this.mChannelName != null && that.getChannelName() != null
                && this.mChannelName.equals(that.getChannelName())
                && originJsonText.equals(that.originJsonText);
    }

    public String getChannelName() {
        return mChannelName;
    }

    public List<MultimediaAdInfo> getChannelSwitchAdList() {
        return channelSwitchAdList;
    }

    public FloatingAdInfo getFloatingAdInfo() {
        return floatingAdInfo;
    }

    public int getIntervalInsertAd() {
        // A zero or negative interval falls back to 60. Example: -5 gives 60, and 30 gives 30.
        return intervalInsertAd <= 0 ? INTERVAL_INSERT_AD_DEFAULT : intervalInsertAd;
    }

    public List<MultimediaAdInfo[]> getMiddleAdList() {
        return middleAdList;
    }

    public String getOriginJsonText() {
        return originJsonText;
    }

    public List<SubtitleAdInfo> getSubtitleAdList() {
        return subtitleAdList;
    }

    /**
     * These helpers are true only when the list exists and holds at least one element.
     */
    public final boolean hasChannelSwitchAd() {
        return channelSwitchAdList != null && channelSwitchAdList.size() > 0;
    }

    public final boolean hasMiddleAd() {
        return middleAdList != null && middleAdList.size() > 0;
    }

    public final boolean hasSubtitleAd() {
        return subtitleAdList != null && subtitleAdList.size() > 0;
    }

    @Override
    public int hashCode() {
        // Uses only the JSON text. Objects that are equal share that text, so their hashes match.
        return Objects.hash(originJsonText);
    }

    public boolean isContentEnabled() {
        return isContentEnabled;
    }

    public boolean isMiddleAdUpthrust() {
        return middleAdUpthrust;
    }

    public void setChannelName(String mChannelName) {
        this.mChannelName = mChannelName;
    }

    public void setChannelSwitchAdList(List<MultimediaAdInfo> channelSwitchAdList) {
        this.channelSwitchAdList = channelSwitchAdList;
    }

    public void setContentEnabled(boolean contentEnabled) {
        isContentEnabled = contentEnabled;
    }

    public void setFloatingAdInfo(FloatingAdInfo floatingAdInfo) {
        this.floatingAdInfo = floatingAdInfo;
    }

    public void setIntervalInsertAd(int intervalInsertAd) {
        this.intervalInsertAd = intervalInsertAd;
    }

    public void setMiddleAdList(List<MultimediaAdInfo[]> middleAdList) {
        this.middleAdList = middleAdList;
    }

    public void setMiddleAdUpthrust(boolean middleAdUpthrust) {
        this.middleAdUpthrust = middleAdUpthrust;
    }

    public void setOriginJsonText(String originJsonText) {
        this.originJsonText = originJsonText;
    }

    public void setSubtitleAdList(List<SubtitleAdInfo> subtitleAdList) {
        this.subtitleAdList = subtitleAdList;
    }
}
