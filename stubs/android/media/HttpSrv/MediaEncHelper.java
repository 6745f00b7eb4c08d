// Stand-in for the app's native media helper (local download proxy and cipher, not in this tree).
// Its cipher here is plain and reversible: encrypt = Base64 (standard alphabet, no line breaks) of
// the UTF-8 text, decrypt = the reverse; the local backend (stubs/backend/LiveApi) encodes channel
// sources the same way. There is no local proxy: proxied URLs are played directly.
package android.media.HttpSrv;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Cipher for stored and received secrets, request headers for streams and local proxy URLs. */
public class MediaEncHelper {
    private static MediaEncHelper instance;

    private MediaEncHelper() {
    }

    public static synchronized MediaEncHelper get(Context context) {
        if (instance == null) {
            instance = new MediaEncHelper();
        }
        return instance;
    }

    public static MediaEncHelper getInstance(Context context) {
        return get(context);
    }

    /** The text encrypt made; "" when the input is empty or not in that form. */
    public String decrypt(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public String encrypt(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** Extra HTTP headers the player sends for this URL; the stand-in adds none. */
    public Map<String, String> getHeaders(String url) {
        return new HashMap<>();
    }

    /** The local proxy's URL for this stream; without a proxy, the stream's own URL. */
    public String getLocalDownUrlWithParallelForVod(String url, int type, boolean cache, boolean parallel) {
        return url;
    }

    public String getLocalDownUrlWithParallelForVod(String url, int type, boolean cache) {
        return getLocalDownUrlWithParallelForVod(url, type, cache, false);
    }
}
