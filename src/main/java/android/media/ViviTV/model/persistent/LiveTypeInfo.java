/*
 * Sugar ORM row and Gson model of a channel type. Gson fills the keyed fields, and langItems is
 * read from JSON but not stored because of @Ignore. LivePlayer's type list matches types by their
 * tId text.
 */
package android.media.ViviTV.model.persistent;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

import java.util.List;

/**
 * A live channel type (category), one row of live_type_info. A type with a password shows its
 * channels only after the password is entered; the stored tId is the server id wrapped as "(id)".
 */
public class LiveTypeInfo extends SugarRecord {
    @SerializedName("TId")
    private String tId;
    @SerializedName("Tname")
    private String tname;
    /**
     * A null or empty password leaves the type open. LivePlayer compares typed input with equals,
     * so the match is exact and case-sensitive.
     */
    @SerializedName("Password")
    private String password;
    @SerializedName("SortNum")
    private int sortNum;
    @SerializedName("VipType")
    private int vipType;

    /** Names in other languages, sent with the type and stored in live_type_multi_lang. */
    @Ignore
    @SerializedName("LangItems")
    private List<LiveTypeMultiLang> langItems;

    public LiveTypeInfo() {
    }

    /**
     * LivePlayer finds a type by TextUtils.equals on this value, so a null tId only matches a null
     * lookup.
     */
    public String gettId() {
        return tId;
    }

    public void settId(String tId) {
        this.tId = tId;
    }

    public String getTname() {
        return tname;
    }

    public void setTname(String tname) {
        this.tname = tname;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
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

    public List<LiveTypeMultiLang> getLangItems() {
        return langItems;
    }
}
