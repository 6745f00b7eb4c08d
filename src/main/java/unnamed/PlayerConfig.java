/*
 * Keeps the server's decode configuration in one shared field that starts with defaults and is
 * replaced whole when init's background fetch succeeds. Every getter reads that field, so the
 * answers change once the fetch lands. URL rules are looked up by find, which returns the first
 * matching entry of a list. Numeric settings go through orDefault, where a value of zero or less
 * yields the caller's default.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.model.DecodeConfig;
import android.media.ViviTV.model.DecodeConfigItem;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/** The server's player configuration (decode rules, buffers), fetched at the start. */
public final class PlayerConfig {
    private static final PlayerConfig INSTANCE = new PlayerConfig();
    /**
     * volatile so the object stored by the executor thread is seen by the reading threads; this
     * class only swaps it, never changes it in place.
     */
    private volatile DecodeConfig config = new DecodeConfig();

    private PlayerConfig() {
    }

    public static PlayerConfig getInstance() {
        return INSTANCE;
    }

    /** Fetches the configuration from url in the background; until then the defaults hold. */
    public void init(Context context, String url) {
        // Each call starts its own fetch, and when two finish the later one wins. A failed request
        // or an unparseable body leaves the current config.
        android.media.ViviTV.MainApp.executor.execute(() -> {
            HttpResponse response = HttpClient.request(url, null);
            if (response != null && response.isSuccess()) {
                DecodeConfig loaded;
                try {
                    loaded = new Gson().fromJson(response.getData("{}"), DecodeConfig.class);
                } catch (JsonParseException e) {
                    // an unreadable body keeps the defaults
                    loaded = null;
                }
                if (loaded != null) {
                    config = loaded;
                }
            }
        });
    }

    /** The app's configuration (report interval and account settings). */
    public AppConfig getConfig() {
        // Comes from AppConfig, not from the fetched decode configuration.
        return AppConfig.getInstance();
    }

    /** Live streams go through the P2P engine. */
    public boolean isLiveP2pEnabled() {
        return config.isCdnByeLiveEnabled();
    }

    /** Video-on-demand streams go through the P2P engine. */
    public boolean isVodP2pEnabled() {
        return config.isCnbyVodEnabled();
    }

    /** The decode type ("soft", "hard" or "unknown") of the first live rule matching url, or null. */
    public String getDecodeMode(String url) {
        // Only the live rule list is searched, whatever kind of URL is passed.
        DecodeConfigItem item = findLive(url);
        return item == null ? null : item.getDecodeType();
    }

    /** Whether the first live rule matching url sends it through the local proxy. */
    public boolean useLocalProxy(String url) {
        DecodeConfigItem item = findLive(url);
        return item != null && item.isLocalProxyEnabled();
    }

    /** The stream analyse time (microseconds) of the first rule matching url, or dflt when none sets one. */
    public long getAnalyzeDuration(String url, long dflt) {
        DecodeConfigItem item = find(config.getAnalyzeDurationList(), url);
        // The first matching rule decides: if it sets 0 or less, dflt is returned without looking
        // at later rules.
        return item == null || item.getAnalyzeDuration() <= 0 ? dflt : item.getAnalyzeDuration();
    }

    /** The live ExoPlayer buffer bounds; 0 from the server means dflt. */
    public int getExoMaxBufferMs(int dflt) {
        return orDefault(config.getConfigLiveExoMaxMs(), dflt);
    }

    public int getExoMinBufferMs(int dflt) {
        return orDefault(config.getConfigLiveExoMinMs(), dflt);
    }

    public int getExoBufferForPlaybackMs(int dflt) {
        return orDefault(config.getConfigLiveExoForPlayBackMs(), dflt);
    }

    public int getExoBufferForPlaybackAfterRebufferMs(int dflt) {
        return orDefault(config.getConfigLiveExoForPlayBackAfterReBufferMs(), dflt);
    }

    private static int orDefault(int value, int dflt) {
        // orDefault(0, 5000) gives 5000 and orDefault(3000, 5000) gives 3000; negative values also
        // give dflt.
        return value > 0 ? value : dflt;
    }

    private DecodeConfigItem findLive(String url) {
        return find(config.getLiveConfigList(), url);
    }

    /** The first rule whose value matches url: as a regular expression for "regex" rules, else as a part of it. */
    private static DecodeConfigItem find(List<DecodeConfigItem> items, String url) {
        // Order in the list sets priority, since the loop returns the first hit.
        if (items == null || url == null) {
            return null;
        }
        for (DecodeConfigItem item : items) {
            String value = item.getValue();
            // Empty values are skipped because url.contains("") is always true, so an empty value
            // would match every URL.
            if (value == null || value.isEmpty()) {
                continue;
            }
            if (DecodeConfigItem.MATCH_REGEX.equals(item.getMatchType())) {
                try {
                    if (Pattern.compile(value).matcher(url).find()) {
                        return item;
                    }
                } catch (PatternSyntaxException e) {
                    // a bad rule matches nothing
                }
            } else if (url.contains(value)) {
                return item;
            }
        }
        return null;
    }

    /** The VOD ExoPlayer buffer bounds; 0 from the server means dflt. */
    public int getVodExoMaxBufferMs(int dflt) {
        return orDefault(config.getConfigVodExoMaxMs(), dflt);
    }

    public int getVodExoMinBufferMs(int dflt) {
        return orDefault(config.getConfigVodExoMinMs(), dflt);
    }

    public int getVodExoBufferForPlayBackMs(int dflt) {
        return orDefault(config.getConfigVodExoForPlayBackMs(), dflt);
    }

    public int getVodExoBufferForPlayBackAfterReBufferMs(int dflt) {
        return orDefault(config.getConfigVodExoForPlayBackAfterReBufferMs(), dflt);
    }

    /** The render mode of ExoPlayer's extension decoders for VOD. */
    public String getExoExtRenderMode() {
        return config.getExoExtRenderModeVod();
    }

    /** How many parallel stream URLs are joined for the P2P engine (ppvdMaxHttpCount); dflt when unset. */
    public int getMaxSourceCount(int dflt) {
        return orDefault(config.getPpvdMaxHttpCount(), dflt);
    }

    /** The P2P engine's sessions per stream (ppvdSessionCountPerHttp); dflt when unset. */
    public int getInt(int dflt) {
        return orDefault(config.getPpvdSessionCountPerHttp(), dflt);
    }

    /** Whether a VOD optimize rule names this source. */
    public boolean isLiveOptimized(String sourceName) {
        // Matched against the source name rather than a URL, using the same regex or substring
        // rules.
        return find(config.getVodOptimizeList(), sourceName) != null;
    }

    /** Whether this VOD URL is fetched by the local proxy over parallel connections. */
    public boolean isParallelUrl(String url) {
        // Both the switch and a matching VOD rule are needed; with the switch off, no rule is
        // searched.
        return config.isParallelVodEnabled() && find(config.getVodConfigList(), url) != null;
    }

    /** Whether the local proxy keeps VOD downloads in its cache (P2P VOD on). */
    public boolean isCacheEnabled() {
        return config.isP2pVodEnabled();
    }
}
