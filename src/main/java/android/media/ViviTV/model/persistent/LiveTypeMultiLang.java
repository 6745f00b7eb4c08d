/*
 * Sugar ORM row and Gson model of one type name in one language; liveTypeId has no key and is set
 * in code through setLiveTypeId.
 */
package android.media.ViviTV.model.persistent;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/** A channel type's name in one language, one row of live_type_multi_lang, linked by the type's stored tId. */
public class LiveTypeMultiLang extends SugarRecord {
    private String liveTypeId;
    @SerializedName("LangId")
    private int langId;
    @SerializedName("Name")
    private String name;

    public LiveTypeMultiLang() {
    }

    public void setLiveTypeId(String liveTypeId) {
        this.liveTypeId = liveTypeId;
    }
}
