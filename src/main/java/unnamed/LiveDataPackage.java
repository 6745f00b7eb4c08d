/*
 * Carries one server answer of the live list as Gson parses it: the list of channel types and the
 * list of channels.
 */
package unnamed;

import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The live channel list as the server sends it in the data of its answer: the types under
 * "Type" and the channels under "Live" (the keys of the app's LiveDataInfo). LiveDataHelper
 * stores it in one go.
 */
public class LiveDataPackage {
    @SerializedName("Type")
    private List<LiveTypeInfo> types;
    @SerializedName("Live")
    private List<LiveChannelInfo> channels;

    public List<LiveTypeInfo> getTypes() {
        return types;
    }

    public List<LiveChannelInfo> getChannels() {
        return channels;
    }

    /** The number of channels in the package. */
    public int getCount() {
        // A missing "Live" key leaves the list null, which counts as 0 channels.
        return channels == null ? 0 : channels.size();
    }
}
