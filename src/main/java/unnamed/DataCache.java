/*
 * A process-wide singleton map used to hand objects between screens. The synchronized wrapper
 * makes each put and get thread-safe, and entries stay until overwritten because the class never
 * removes them.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Objects handed from one screen to the next in memory (e.g. the home page data of the start). */
public final class DataCache {
    private static final DataCache INSTANCE = new DataCache();

    private final Map<String, Object> values = Collections.synchronizedMap(new HashMap<String, Object>());

    private DataCache() {
    }

    public static DataCache getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        // Putting null under a key makes get return null, the same as for a key that was never
        // stored.
        values.put(key, value);
    }

    /** The object stored under key, or null. */
    public Object get(String key) {
        return values.get(key);
    }
}
