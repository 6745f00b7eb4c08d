/*
 * Keeps a static current server and builds ServerInfo values from the two saved PrefsStore keys or
 * from ApiConfig's address with mode 0. apply copies current's address into ApiConfig only for a
 * nonzero mode.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * The server the app talks to: the saved choice or the configured address. Mode 0 keeps the
 * address setting; another mode switches the app to the current server's address.
 */
public final class ServerManager {
    private static final ServerManager INSTANCE = new ServerManager();
    private static final int RETRY_TIMEOUT_MS = 30000;
    /**
     * Public and static; apply reads it, so it must be set before apply for the call to have any
     * effect.
     */
    public static ServerInfo current;

    private ServerManager() {
    }

    public static ServerManager getInstance() {
        return INSTANCE;
    }

    /** The server saved by an earlier run, or null. */
    public static ServerInfo loadSaved(Context context) {
        String address = PrefsStore.getString(context, "serverInfoAddress");
        // An empty saved address gives null; a missing mode reads as 0.
        return TextUtils.isEmpty(address) ? null : new ServerInfo(address, PrefsStore.getInt(context, "serverInfoMode"));
    }

    public static ServerInfo createDefault() {
        return new ServerInfo(ApiConfig.getServerAddress(), 0);
    }

    public void apply(int mode) {
        // The mode argument, not current.mode, decides; mode 0, no current server or an empty
        // address leaves ApiConfig unchanged.
        if (mode != 0 && current != null && !TextUtils.isEmpty(current.address)) {
            ApiConfig.setServerAddress(current.address);
        }
    }

    /** How long a start that waits for activation keeps asking, in ms. */
    public int getRetryTimeout() {
        return RETRY_TIMEOUT_MS;
    }
}
