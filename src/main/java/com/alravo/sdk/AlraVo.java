/*
 * Keeps at most one served stream per engine: parseStreamUrl and stopP2p share the instance's lock
 * and the server field, so a new URL stops the proxy before it first. init swaps the process-wide
 * engine under the class lock, while getInstance reads the volatile field without locking and
 * throws until init has run.
 */
package com.alravo.sdk;

import android.content.Context;

import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.tracking.TrackingManager;

import java.lang.reflect.InvocationTargetException;

/**
 * The P2P engine's entry for the app: parseStreamUrl hands the player a URL on 127.0.0.1 whose
 * local proxy serves the stream's playlist and segments through the engine (cache, peers, HTTP);
 * stopP2p ends it. The app configures one engine with init and reaches it through getInstance.
 */
public final class AlraVo {

    private static volatile AlraVo instance;

    private final P2pConfig config;
    private volatile P2pStatisticsListener statisticsListener;
    private StreamServer server;

    /** An engine with its own settings; the app's is the one init makes. */
    public AlraVo(Context context, P2pConfig config) {
        this.config = config;
        // Every construction overwrites the shared context, not only the one init makes.
        TrackingManager.Companion.setContext(context);
    }

    /** Makes the app's engine with these settings, stopping the stream of the one before. */
    public static synchronized AlraVo init(Context context, P2pConfig config) {
        if (instance != null) {
            instance.stopP2p();
        }
        instance = new AlraVo(context, config);
        return instance;
    }

    public static AlraVo getInstance() {
        AlraVo engine = instance;
        if (engine == null) {
            throw new IllegalStateException("AlraVo.init has not run");
        }
        return engine;
    }

    /** Traffic and peer figures of the streams started afterwards, on the main thread. */
    public void setP2pStatisticsListener(P2pStatisticsListener listener) {
        this.statisticsListener = listener;
    }

    /**
     * Starts serving the stream and returns the URL the player opens instead; the stream served
     * before stops. A URL that is not HTTP comes back as it is.
     */
    public synchronized String parseStreamUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        stopP2p();
        server = startServer(url);
        return server.localUrl(url);
    }

    /**
     * The engine (Java and Kotlin, LocalProxy and what it runs) is made by name, so that this class
     * and the screens that call it compile with plain javac.
     */
    private StreamServer startServer(String url) {
        try {
            return (StreamServer) Class.forName("com.alravo.sdk.LocalProxy")
                    .getDeclaredConstructor(P2pConfig.class, String.class, P2pStatisticsListener.class)
                    .newInstance(config, url, statisticsListener);
        } catch (InvocationTargetException e) {
            // A failure inside the constructor, such as a malformed URL or a port that cannot be
            // bound, arrives wrapped, and its cause is passed on.
            throw new IllegalStateException("local proxy failed to start", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("P2P engine missing", e);
        }
    }

    /** Stops the stream being served: its proxy closes and its peers are left. */
    public synchronized void stopP2p() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
