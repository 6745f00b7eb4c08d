/*
 * Sugar ORM record and Gson model of one guide entry. Gson fills the four keyed string fields. The
 * nameMultiLang map is read from JSON but skipped by Sugar because of @Ignore, and
 * nameMultiLangJson is the stored form that callers set.
 */
package android.media.ViviTV.model.persistent;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.Map;

/**
 * One programme of the electronic programme guide, one row of epg_item_info: the channel (its
 * vId as text), the day ("yyyy-MM-dd"), the start time ("HH:mm") and the name. Names in other
 * languages come as a map of language id to name and are stored as JSON text.
 */
public class EpgItemInfo extends SugarRecord {
    @SerializedName("ChannelId")
    private String channelId;
    @SerializedName("PlayDate")
    private String playDate;
    /**
     * Kept as text. LivePlayer marks the on-air programme by equal playTime strings, so the format
     * must match the current programme's.
     */
    @SerializedName("PlayTime")
    private String playTime;
    @SerializedName("ProgramName")
    private String programName;
    private String nameMultiLangJson;

    @Ignore
    @SerializedName("NameMultiLang")
    private Map<String, String> nameMultiLang;

    /**
     * Sugar ORM builds rows through this no-argument constructor.
     */
    public EpgItemInfo() {
    }

    public String getChannelId() {
        return channelId;
    }

    public String getPlayDate() {
        return playDate;
    }

    public String getPlayTime() {
        return playTime;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getNameMultiLangJson() {
        return nameMultiLangJson;
    }

    public void setNameMultiLangJson(String nameMultiLangJson) {
        this.nameMultiLangJson = nameMultiLangJson;
    }

    public Map<String, String> getNameMultiLang() {
        return nameMultiLang;
    }
}
