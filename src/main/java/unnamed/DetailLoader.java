/*
 * load runs the request on MainApp.executor, parses the details with Gson and posts one result
 * back through a main-thread Handler, so the callback may touch views. Each call ends in exactly
 * one onLoaded or one onError.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/** Loads a video's details (the player's EpisodeSource) from the server and answers on the main thread. */
public final class DetailLoader {
    /** Gets the details, or the answer's code when there are none (-1 without an answer). */
    public interface Callback {
        void onLoaded(EpisodeSource source);

        void onError(int errorCode);
    }

    private DetailLoader() {
    }

    /** sourceId names one play source to load; null loads them all. */
    public static void load(Context context, final String vodId, final String sourceId, final Callback callback) {
        // The handler is bound to the main looper rather than the caller's thread, so load can be
        // called from any thread.
        final Handler main = new Handler(Looper.getMainLooper());
        MainApp.executor.execute(new Runnable() {
            @Override
            public void run() {
                List<Pair<String, String>> params = new ArrayList<>();
                params.add(new Pair<>("id", vodId));
                // The source parameter is sent only when given, so the server returns all sources
                // otherwise.
                if (sourceId != null) {
                    params.add(new Pair<>("source", sourceId));
                }
                HttpResponse response = HttpClient.request(ApiConfig.getVideoDetailUrl(), params);
                EpisodeSource source = null;
                // The error code is the server's code, or -1 when no response arrived.
                int code = response == null ? -1 : response.getCode();
                // An unsuccessful answer leaves source null, so onError receives the server's
                // code.
                if (response != null && response.isSuccess()) {
                    try {
                        // Missing data falls back to "{}", which Gson turns into an EpisodeSource
                        // with default fields rather than into an error.
                        source = new Gson().fromJson(response.getData("{}"), EpisodeSource.class);
                    } catch (RuntimeException e) {
                        // A parse failure reports -1 even though the server answered with success.
                        code = -1;
                    }
                }
                final EpisodeSource result = source;
                final int error = code;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            callback.onLoaded(result);
                        } else {
                            callback.onError(error);
                        }
                    }
                });
            }
        });
    }
}
