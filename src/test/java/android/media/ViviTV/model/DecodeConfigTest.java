/*
 * Parses one JSON sample shaped like the server's decode rules into DecodeConfig with plain Gson
 * and checks what each getter returns: the live rule's fields, the flags, a list missing from the
 * JSON reading as null, and numeric settings where some fall back to defaults.
 */
package android.media.ViviTV.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import org.junit.Test;

/** The server's decode rules as Gson reads them for the player's decode choice. */
public class DecodeConfigTest {
    @Test
    public void readsTheServersKeysAndKeepsTheGettersFallbacks() {
        // In the Java source the regex is written with four backslashes, JSON unescaping halves
        // them, and the value read is .*\.m3u8.
        DecodeConfig config = new Gson().fromJson("{\"live\":[{\"type\":\"regex\",\"value\":\".*\\\\.m3u8\","
                + "\"decode\":\"soft\",\"anDrt\":1500,\"localProxyEnabled\":true}],\"ppvdEnabled\":true,"
                + "\"ppvdSessionCountPerHttp\":0,\"ppvdExtraWait\":-1}", DecodeConfig.class);

        DecodeConfigItem live = config.getLiveConfigList().get(0);
        assertEquals(DecodeConfigItem.MATCH_REGEX, live.getMatchType());
        assertEquals(".*\\.m3u8", live.getValue());
        assertEquals(DecodeConfigItem.DECODE_TYPE_SOFT, live.getDecodeType());
        // anDrt 1500 is read as the long analyze duration.
        assertEquals(1500L, live.getAnalyzeDuration());
        assertTrue(live.isLocalProxyEnabled());
        assertTrue(config.isP2pVodEnabled());
        assertFalse(config.isParallelVodEnabled());
        assertNull(config.getVodConfigList());
        // 0 or less falls back in the getter; an absent key keeps the initializer; the wait has no guard
        assertEquals(2, config.getPpvdSessionCountPerHttp());
        assertEquals(5, config.getPpvdMaxHttpCount());
        assertEquals(-1, config.getPpvdExtraWait());
    }
}
