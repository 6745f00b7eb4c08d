/*
 * Channel sync runs as one call at a time, because sync is synchronized on the class.
 * fetchChannels requests, parses and stores the channel package. Only when that succeeds is the
 * programme guide fetched, and only if MainApp.epgEnabled. apiFetched is cleared at the start of
 * every sync and set only after a server list was stored, so it reads false while a sync is in
 * progress or after one failed.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Fetches the live channel list (types and channels, whose sources come encrypted as SOURCE_TEXT)
 * and the programme guide from the server and stores them through LiveDataHelper. When the server
 * can't give a list, the channels stored before stay in use.
 */
public final class ChannelSyncer {
    /** No answer from the server. */
    public static final int ERROR_NETWORK = 7101;
    /** The server answered with an error code. */
    public static final int ERROR_SERVER = 7102;
    /** The answer held no readable channel list. */
    public static final int ERROR_PARSE = 7103;

    /** True when the last sync took the channel list from the server, false when stored channels are used. */
    public static final AtomicBoolean apiFetched = new AtomicBoolean(false);

    private ChannelSyncer() {
    }

    /**
     * Returns 0 when channels are stored afterwards (fresh from the server or from before), else
     * the failure: ERROR_NETWORK, ERROR_SERVER, ERROR_PARSE or LiveDataHelper's store error code.
     */
    public static synchronized int sync(Context context) {
        // Cleared first so that a failure below never leaves an earlier true behind.
        apiFetched.set(false);
        LiveDataHelper store = LiveDataHelper.getInstance(context);
        int code = fetchChannels(store);
        if (code == 0) {
            apiFetched.set(true);
            if (MainApp.epgEnabled) {
                fetchEpg(context, store);
            }
            return 0;
        }
        // Falls back to the stored data. If the network fails (7101) but the store still holds
        // channels, the result is 0; if the store is empty, the result is 7101.
        return store.getChannelCount() > 0 ? 0 : code;
    }

    private static int fetchChannels(LiveDataHelper store) {
        HttpResponse response = HttpClient.request(ApiConfig.getLiveChannelsUrl(), null);
        if (response == null) {
            return ERROR_NETWORK;
        }
        // A response object with a non-zero code counts as a server error even though an answer
        // arrived.
        if (response.getCode() != 0) {
            return ERROR_SERVER;
        }
        LiveDataPackage pack;
        try {
            // Gson returns null for absent or empty data, which the null check below maps to
            // ERROR_PARSE just like malformed JSON.
            pack = new Gson().fromJson(response.getData(null), LiveDataPackage.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
            return ERROR_PARSE;
        }
        if (pack == null) {
            return ERROR_PARSE;
        }
        // A failed store reports LiveDataHelper's static error code instead of one of this class's
        // codes.
        return store.replaceAllData(pack) ? 0 : LiveDataHelper.getErrorCode();
    }

    /** Replaces the stored programme guide with the server's; a failure keeps the old one. */
    private static void fetchEpg(Context context, LiveDataHelper store) {
        HttpResponse response = HttpClient.request(ApiConfig.getLiveEpgUrl(), null);
        // Guide failures are silent: sync has already returned success for the channels, and the
        // stored guide is left as it was.
        if (response == null || response.getCode() != 0) {
            return;
        }
        try {
            // Listeners are notified only when the import reports success. A malformed body throws
            // JSONException and is only logged.
            if (store.importEpg(new JSONObject(response.getBody()))) {
                EpgManager.getInstance(context).notifyLoaded();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
