package unnamed;

import android.content.Context;
import android.media.ViviTV.model.DecodeConfig;

import com.google.gson.Gson;

/** The server's player configuration (decode rules, buffers), fetched at the start. */
public final class PlayerConfig {
    private static final PlayerConfig INSTANCE = new PlayerConfig();
    private volatile DecodeConfig config = new DecodeConfig();

    private PlayerConfig() {
    }

    public static PlayerConfig getInstance() {
        return INSTANCE;
    }

    /** Fetches the configuration from url in the background; until then the defaults hold. */
    public void init(Context context, String url) {
        android.media.ViviTV.MainApp.executor.execute(() -> {
            HttpResponse response = HttpClient.request(url, null);
            if (response != null && response.isSuccess()) {
                DecodeConfig loaded = new Gson().fromJson(response.getData("{}"), DecodeConfig.class);
                if (loaded != null) {
                    config = loaded;
                }
            }
        });
    }
}
