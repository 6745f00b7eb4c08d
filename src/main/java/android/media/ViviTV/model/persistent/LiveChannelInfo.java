/*
 * Holds one channel both as a Sugar ORM row and as a Gson model. The annotated fields come from
 * the server's keys and are stored; favorite is stored but has no key. The transient fields tId,
 * liveSources and lastSource are skipped by Gson and by Sugar, so they are filled in code after
 * each read. LivePlayer takes gettId(0) as the channel's home type and picks a source with
 * getSourceUrl(getLastSource()).
 */
package android.media.ViviTV.model.persistent;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.List;

import unnamed.StreamSource;

/**
 * A live TV channel, one row of live_channel_info (Sugar ORM). The server sends it in the channel
 * list under the keys named below; its sources come as encrypted text (SOURCE_TEXT) that
 * LiveDataHelper decrypts into liveSources. itemId holds the ids of the channel's types.
 */
public class LiveChannelInfo extends SugarRecord {
    /**
     * The channel's id. LivePlayer compares channels by it, keeps it as the last played channel
     * and passes it as text as the guide id.
     */
    @SerializedName("VId")
    private int vId;
    @SerializedName("Name")
    private String name;
    /**
     * The channel number, shown as three digits in the player and used to find a channel from
     * typed digits.
     */
    @SerializedName("Num")
    private int num;
    @SerializedName("ItemId")
    private String itemId;
    @SerializedName("SortNum")
    private int sortNum;
    @SerializedName("VipType")
    private int vipType;
    @SerializedName("EpgId")
    private String epgId;
    @SerializedName("StationLogo")
    private String stationLogo;
    @SerializedName("Quality")
    private String quality;
    @SerializedName("PlaybackMetaUrl")
    private String playbackMetaUrl;
    @SerializedName("SourceText")
    private String sourceText;
    /**
     * 0 means not a favourite and any other value counts as one; setFavorite(boolean) writes 1 or
     * 0.
     */
    private int favorite;

    /** Names in other languages, sent with the channel and stored in live_channel_multi_lang. */
    @Ignore
    @SerializedName("LangItems")
    private List<LiveChannelMultiLang> langItems;
    /** The type ids parsed from itemId, or the synthetic type the list was asked for. */
    private transient String[] tId;
    private transient StreamSource[] liveSources;
    /** Index of the source in use. */
    private transient int lastSource;

    public LiveChannelInfo() {
    }

    public int getvId() {
        return vId;
    }

    public void setvId(int vId) {
        this.vId = vId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public String getEpgId() {
        return epgId;
    }

    public void setEpgId(String epgId) {
        this.epgId = epgId;
    }

    public String getStationLogo() {
        return stationLogo;
    }

    public void setStationLogo(String stationLogo) {
        this.stationLogo = stationLogo;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getPlaybackMetaUrl() {
        return playbackMetaUrl;
    }

    public void setPlaybackMetaUrl(String playbackMetaUrl) {
        this.playbackMetaUrl = playbackMetaUrl;
    }

    public String getSourceText() {
        return sourceText;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public int getFavorite() {
        return favorite;
    }

    public boolean isFavorite() {
        return favorite != 0;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite ? 1 : 0;
    }

    public List<LiveChannelMultiLang> getLangItems() {
        return langItems;
    }

    public String[] gettId() {
        return tId;
    }

    /** The index-th type id, or null when there is none. */
    public String gettId(int index) {
        // Out-of-range indexes and a missing array give null instead of throwing: with a
        // one-element array, index 0 gives that id and index 1 gives null.
        return tId == null || index < 0 || index >= tId.length ? null : tId[index];
    }

    public void settId(String[] tId) {
        this.tId = tId;
    }

    /** Never null: a channel whose sources could not be read has none. */
    public StreamSource[] getLiveSources() {
        // A fresh empty array is returned on each call while no sources are set, so callers can
        // take length without a null check.
        return liveSources == null ? new StreamSource[0] : liveSources;
    }

    public void setLiveSources(StreamSource[] liveSources) {
        this.liveSources = liveSources;
    }

    /** The index-th source, or null when the channel has no such source. */
    public StreamSource getSourceUrl(int index) {
        StreamSource[] sources = getLiveSources();
        // With two sources, index 2 or -1 gives null, and LivePlayer.playChannelSource then
        // returns without playing.
        return index < 0 || index >= sources.length ? null : sources[index];
    }

    public int getLastSource() {
        return lastSource;
    }

    public void setLastSource(int lastSource) {
        // Starts at 0, the first source. LivePlayer.changeSource also hands the new index to
        // setLastSourceAsync.
        this.lastSource = lastSource;
    }
}
