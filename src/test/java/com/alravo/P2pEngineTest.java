/*
 * Robolectric tests of the AlraVo engine against a BackendServer started fresh for each test,
 * which serves a three-segment HLS playlist from stubs/backend/files/p2p. parseStreamUrl turns the
 * backend URL into a loopback proxy URL. The tests read the playlist and its segments through that
 * proxy and compare each with the file on disk, while a Stats listener collects the engine's
 * callbacks. await runs the main looper's posted work while it polls. tearDown stops every engine
 * the test made, the init singleton, any signal server and the backend.
 */
package com.alravo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.sdk.AlraVo;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import signal.SignalServer;

/** The P2P engine as the players open it: AlraVo's local proxy over the backend's HLS stream. */
@RunWith(RobolectricTestRunner.class)
public class P2pEngineTest {
    private BackendServer backend;
    /**
     * Only the peer test starts a signal server, so tearDown checks it for null.
     */
    private SignalServer signal;
    /**
     * Engines built with the constructor rather than init; tearDown stops each one.
     */
    private final List<AlraVo> engines = new ArrayList<>();

    /** What a stream's statistics listener was told. */
    static final class Stats implements P2pStatisticsListener {
        /**
         * Atomic counters and volatile fields let values written on another thread show up in
         * await's polling on the test thread.
         */
        final AtomicInteger httpKb = new AtomicInteger();
        final AtomicInteger p2pKb = new AtomicInteger();
        final AtomicInteger uploadedKb = new AtomicInteger();
        volatile List<String> peers = new ArrayList<>();
        volatile boolean serverConnected;

        @Override
        public void onHttpDownloaded(int kb) {
            httpKb.addAndGet(kb);
        }

        @Override
        public void onP2pDownloaded(int kb, int speed) {
            p2pKb.addAndGet(kb);
        }

        @Override
        public void onP2pUploaded(int kb, int speed) {
            uploadedKb.addAndGet(kb);
        }

        @Override
        public void onPeers(List<String> peers) {
            this.peers = peers;
        }

        @Override
        public void onServerConnected(boolean connected) {
            serverConnected = connected;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start();
    }

    @After
    public void tearDown() {
        for (AlraVo engine : engines) {
            engine.stopP2p();
        }
        // Also stops the singleton that init set up in the other tests.
        AlraVo.getInstance().stopP2p();
        if (signal != null) {
            signal.stop();
        }
        backend.stop();
    }

    private String stream() {
        return backend.address() + "files/p2p/live.m3u8";
    }

    private static byte[] origin(String name) throws IOException {
        return Files.readAllBytes(Paths.get("stubs", "backend", "files", "p2p", name));
    }

    private static byte[] get(String url) throws IOException {
        return get(url, 30000);
    }

    private static byte[] get(String url, int timeoutMs) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(timeoutMs);
        c.setReadTimeout(timeoutMs);
        // Any status other than 200 fails with the URL as its message; a port where nothing
        // listens throws IOException instead, and the stopP2p test relies on that.
        assertEquals(url, 200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** The segment names of a playlist read through the proxy. */
    private static List<String> segments(String playlistUrl) throws IOException {
        List<String> names = new ArrayList<>();
        for (String line : new String(get(playlistUrl), StandardCharsets.UTF_8).split("\n")) {
            // Lines that are not empty and not "#" tags are the segment URIs; trim drops a
            // trailing carriage return.
            if (!line.isEmpty() && !line.startsWith("#")) {
                names.add(line.trim());
            }
        }
        return names;
    }

    private static String sibling(String url, String name) {
        return url.substring(0, url.lastIndexOf('/') + 1) + name;
    }

    /** Runs the main looper's posted work until the condition holds. */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Allows 20 s; each round idles the main looper, tests the condition and then sleeps 50
        // ms.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out waiting for " + what);
    }

    private P2pConfig p2pConfig() {
        // Needs signal to be started first; the announce address is the backend's own "p2p" path.
        return new P2pConfig().setAnnounce(backend.address() + "p2p").setWsSignalerAddr(signal.address());
    }

    @Test
    public void withP2pOffTheProxyServesThePlaylistAndEverySegmentOverHttp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Stats stats = new Stats();
        AlraVo.init(app, new P2pConfig().setP2pEnabled(false)).setP2pStatisticsListener(stats);

        String url = AlraVo.getInstance().parseStreamUrl(stream());

        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("/files/p2p/live.m3u8"));
        List<String> names = segments(url);
        assertEquals(3, names.size());
        for (String name : names) {
            assertArrayEquals(name, origin(name), get(sibling(url, name)));
        }
        // a segment asked for again comes from the cache
        assertArrayEquals(origin(names.get(0)), get(sibling(url, names.get(0))));
        // 65800 / 1024 is 64 in integer division, so the three segments give 192. The fourth,
        // repeated read must add nothing.
        await("traffic figures", () -> stats.httpKb.get() == 3 * (65800 / 1024));
        assertEquals(0, stats.p2pKb.get());
    }

    @Test
    public void theSecondEngineGetsASegmentFromTheFirstOverTheDataChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        signal = SignalServer.start(0);
        Stats first = new Stats();
        AlraVo a = new AlraVo(app, p2pConfig());
        engines.add(a);
        a.setP2pStatisticsListener(first);
        String urlA = a.parseStreamUrl(stream());
        // The first engine fetches every segment, so it holds them when the second one asks.
        for (String name : segments(urlA)) {
            get(sibling(urlA, name));
        }
        // The second engine is created only after the first is on the signaling server.
        await("the first engine on the signaling server", () -> first.serverConnected);

        Stats second = new Stats();
        AlraVo b = new AlraVo(app, p2pConfig());
        engines.add(b);
        b.setP2pStatisticsListener(second);
        String urlB = b.parseStreamUrl(stream());
        List<String> names = segments(urlB);
        await("the two engines connected", () -> second.peers.size() == 1 && first.peers.size() == 1);

        // The second segment's bytes must match the file on disk even though they come from the
        // peer.
        assertArrayEquals(origin(names.get(1)), get(sibling(urlB, names.get(1))));
        await("the piece counted", () -> second.p2pKb.get() == 65800 / 1024);
        // No HTTP traffic counted shows that the segment did not come from the backend.
        assertEquals(0, second.httpKb.get());
        await("the upload counted", () -> first.uploadedKb.get() == 65800 / 1024);
    }

    @Test
    public void stopP2pClosesTheProxy() throws Exception {
        AlraVo.init(RuntimeEnvironment.getApplication(), new P2pConfig());
        String url = AlraVo.getInstance().parseStreamUrl(stream());
        assertEquals(3, segments(url).size());

        AlraVo.getInstance().stopP2p();

        try {
            get(url, 3000);
            fail("the proxy still answers");
        } catch (IOException expected) {
            // nothing answers on the port any more
        }
    }
}
