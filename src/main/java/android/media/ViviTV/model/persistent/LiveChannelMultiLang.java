/*
 * Sugar ORM row and Gson model of one channel name in one language. Gson fills langId and name;
 * liveChannelId has no key and is set afterwards through setLiveChannelId.
 */
package android.media.ViviTV.model.persistent;

import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

/** A channel's name in one language, one row of live_channel_multi_lang, linked by the channel's vId. */
public class LiveChannelMultiLang extends SugarRecord {
    private int liveChannelId;
    @SerializedName("LangId")
    private int langId;
    @SerializedName("Name")
    private String name;

    public LiveChannelMultiLang() {
    }

    public void setLiveChannelId(int liveChannelId) {
        this.liveChannelId = liveChannelId;
    }

    public int getLangId() {
        return langId;
    }
}
