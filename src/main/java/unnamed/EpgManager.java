/*
 * Serves today's programme guide per channel through one shared instance. reset and notifyLoaded
 * bracket a guide load: both clear the in-memory cache, set the loaded flag and post listener
 * callbacks to the main thread. getCurrentProgram and getNextPrograms fill the cache lazily
 * through todayOf, which reads LiveDataHelper. The cache key includes today's date, so after
 * midnight lookups read the new day's rows.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Today's programme guide per channel (keyed by the channel's vId as text), read from the stored
 * EPG rows and kept in memory. Listeners hear on the main thread when a new guide starts loading
 * (reset) and when one has been stored (notifyLoaded).
 */
public final class EpgManager {
    /** Told when the guide starts loading and when it is ready. */
    public interface EpgListener {
        void onEpgLoadStarted();

        void onEpgLoaded();
    }

    private static EpgManager instance;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<EpgListener> listeners = new CopyOnWriteArrayList<>();
    /** Programmes of one day by "date|channel id", in start time order. */
    private final Map<String, List<EpgItemInfo>> programs = new ConcurrentHashMap<>();
    /** A guide has been stored since the last reset. */
    private volatile boolean loaded;

    private EpgManager(Context context) {
        // Holding the application context keeps the singleton from pinning the activity that first
        // asked for it.
        this.context = context.getApplicationContext();
    }

    /**
     * The context matters only on the first call; later calls get the same instance whatever they
     * pass.
     */
    public static synchronized EpgManager getInstance(Context context) {
        if (instance == null) {
            instance = new EpgManager(context);
        }
        return instance;
    }

    /** A listener added when a guide is already stored hears of it at once, on the main thread. */
    public void addListener(EpgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
            if (loaded) {
                // Posted rather than called, so the listener hears of the guide after addListener
                // returns.
                mainHandler.post(listener::onEpgLoaded);
            }
        }
    }

    public void removeListener(EpgListener listener) {
        listeners.remove(listener);
    }

    /** Forgets the programmes read so far; a new guide is on its way. */
    public void reset() {
        loaded = false;
        // Lists read during the load may be empty or partial, so they are dropped and reread on
        // demand.
        programs.clear();
        mainHandler.post(() -> {
            for (EpgListener listener : listeners) {
                listener.onEpgLoadStarted();
            }
        });
    }

    /** A new guide has been stored: the next lookups read it. */
    public void notifyLoaded() {
        loaded = true;
        // Lists cached before the new guide was stored are dropped so the next lookup reads the
        // new rows.
        programs.clear();
        mainHandler.post(() -> {
            for (EpgListener listener : listeners) {
                listener.onEpgLoaded();
            }
        });
    }

    /** The programme on air now on the channel, or null when today's guide has none yet. */
    public EpgItemInfo getCurrentProgram(String channelId) {
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        EpgItemInfo current = null;
        for (EpgItemInfo item : todayOf(channelId)) {
            // Times compare as zero-padded 24-hour "HH:mm" text, which sorts like the clock. With
            // starts 08:00, 09:30 and 11:00 at 10:15, the loop ends on 09:30; before 08:00 it
            // returns null.
            if (item.getPlayTime() != null && item.getPlayTime().compareTo(now) <= 0) {
                current = item;
            }
        }
        return current;
    }

    /** Today's programmes of the channel that start after now, in order. */
    public List<EpgItemInfo> getNextPrograms(String channelId) {
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        List<EpgItemInfo> next = new ArrayList<>();
        for (EpgItemInfo item : todayOf(channelId)) {
            // A programme starting exactly now counts as current, not next.
            if (item.getPlayTime() != null && item.getPlayTime().compareTo(now) > 0) {
                next.add(item);
            }
        }
        return next;
    }

    /** Today's stored programmes of the channel, named in the app's language where the guide has it. */
    private List<EpgItemInfo> todayOf(String channelId) {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String key = today + "|" + channelId;
        List<EpgItemInfo> items = programs.get(key);
        if (items == null) {
            // On a miss the rows come from storage; items are renamed in place before caching, so
            // later lookups get the translated names.
            items = LiveDataHelper.getInstance(context).getEpgForChannelDate(channelId, today);
            String langId = String.valueOf(MainApp.getLangId());
            for (EpgItemInfo item : items) {
                try {
                    // The JSON maps language ids, as text, to names; a missing key or an empty
                    // name keeps the stored name, and text that is not JSON lands in the catch
                    // with the same result.
                    String name = new JSONObject(item.getNameMultiLangJson()).optString(langId, "");
                    if (!name.isEmpty()) {
                        item.setProgramName(name);
                    }
                } catch (Exception e) {
                    // no names in other languages
                }
            }
            programs.put(key, items);
        }
        return items;
    }
}
