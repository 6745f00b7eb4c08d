/*
 * One proxy serves one stream: the constructor binds a free loopback port and starts a daemon
 * thread that accepts connections, and each connection is served on a pool thread that answers one
 * request and closes. Playlist and manifest requests start the engine lazily through startEngine,
 * and HLS media playlists fill segments and levels, which later segment requests read; a segment
 * asked for before its playlist, or before the engine starts, is fetched straight from the origin.
 * stop sets stopped, which the accept loop, error logging and startEngine check, then closes the
 * port and ends the engine.
 */
package com.alravo.sdk;

import com.alravo.core.logger.LoggerConfig;
import com.alravo.core.logger.P2pLogger;
import com.alravo.core.p2p.P2pConfig;
import com.alravo.core.p2p.P2pStatisticsListener;
import com.alravo.core.p2p.SchedulerFactory;
import com.alravo.core.p2p.SegmentScheduler;
import com.alravo.core.segment.DashSegment;
import com.alravo.core.segment.HlsSegment;
import com.alravo.core.segment.SegmentBase;
import com.alravo.core.tracking.StreamingType;
import com.alravo.core.tracking.TrackerClient;
import com.alravo.core.utils.NetworkManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The HTTP server on 127.0.0.1 that the player opens instead of the stream's origin: each path is
 * the origin's path. Playlists and manifests come from the origin (HLS media playlists are read for
 * their segments, and absolute URLs on the origin are pointed back here); segments come through the
 * engine's scheduler, from its cache, its peers or HTTP. Anything else passes through.
 */
final class LocalProxy implements StreamServer {
    private final P2pConfig config;
    private final URI origin;
    private final StreamingType type;
    private final String channel;
    private final P2pStatisticsListener listener;
    private final ServerSocket server;
    private final ExecutorService connections = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "p2p-proxy");
        t.setDaemon(true);
        return t;
    });
    /** HLS segments by their absolute URL, as the media playlists list them. */
    private final Map<String, SegmentBase> segments = new ConcurrentHashMap<>();
    /** Each media playlist's level, in the order they were first asked for. */
    private final Map<String, Integer> levels = new ConcurrentHashMap<>();
    private volatile SegmentScheduler scheduler;
    private volatile TrackerClient tracker;
    private volatile boolean stopped;

    LocalProxy(P2pConfig config, String url, P2pStatisticsListener listener) throws IOException {
        this.config = config;
        // A malformed URL throws here, before any port is bound.
        this.origin = URI.create(url);
        // DASH when .mpd appears anywhere in the URL, its query included; HLS otherwise.
        this.type = url.contains(".mpd") ? StreamingType.DASH : StreamingType.HLS;
        this.channel = stripSchemeAndQuery(url);
        this.listener = listener;
        LoggerConfig.init(config.isLogEnabled(), false, config.getLogLevel(), null);
        this.server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "p2p-proxy-accept");
        accept.setDaemon(true);
        accept.start();
    }

    private static String stripSchemeAndQuery(String url) {
        String s = url.replaceFirst("^[a-zA-Z]+://", "");
        int q = s.indexOf('?');
        return q < 0 ? s : s.substring(0, q);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getLocalPort();
    }

    /** The URL on this proxy for a URL on the origin. */
    @Override
    public String localUrl(String url) {
        URI u = URI.create(url);
        // Scheme, host, port and fragment are dropped; the raw path and query keep their
        // percent-encoding, so originUrl rebuilds the same URL.
        return base() + u.getRawPath() + (u.getRawQuery() == null ? "" : "?" + u.getRawQuery());
    }

    private String originUrl(String pathAndQuery) {
        return origin.getScheme() + "://" + origin.getRawAuthority() + pathAndQuery;
    }

    private void acceptLoop() {
        while (!stopped) {
            try {
                // stop closes the server socket, which makes accept throw; stopped then keeps that
                // from being logged.
                Socket socket = server.accept();
                connections.execute(() -> serve(socket));
            } catch (IOException e) {
                if (!stopped) {
                    P2pLogger.error("proxy accept failed: " + e);
                }
                return;
            } catch (Exception e) {
                // Other exceptions, such as the pool refusing work after shutdownNow, also end the
                // loop.
                return;
            }
        }
    }

    private void serve(Socket socket) {
        // The socket closes after one response, matching the Connection: close every reply sends.
        try (Socket s = socket) {
            // ISO-8859-1 reads every byte as one char, so no header byte fails to decode.
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = in.readLine();
            if (requestLine == null) {
                return;
            }
            String range = null;
            // Headers end at the blank line; a stream closed before it also ends the loop.
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                // request headers: the player's own are not passed on, save its Range
                if (line.regionMatches(true, 0, "Range:", 0, 6)) {
                    range = line.substring(6).trim();
                }
            }
            String[] parts = requestLine.split(" ");
            OutputStream out = s.getOutputStream();
            // Only GET and HEAD are served; the 405 goes out with head set, so without a body.
            if (parts.length < 2 || !("GET".equals(parts[0]) || "HEAD".equals(parts[0]))) {
                respond(out, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8), true);
                return;
            }
            boolean head = "HEAD".equals(parts[0]);
            String url = originUrl(parts[1]);
            // Routing uses the decoded path, so the query never decides the kind of request.
            String path = URI.create(url).getPath();
            if (path.endsWith(".m3u8")) {
                servePlaylist(out, url, head);
            } else if (path.endsWith(".mpd")) {
                serveManifest(out, url, head);
            } else {
                SegmentBase segment = type == StreamingType.DASH ? new DashSegment(stripSchemeAndQuery(url), url) : segments.get(url);
                // A byte-range request always goes to the origin, even for a known segment;
                // serveSegment only answers with a whole buffer.
                if (range != null) {
                    passRange(out, url, range, head);
                } else if (segment != null && scheduler != null) {
                    serveSegment(out, segment, head);
                } else {
                    passThrough(out, url, head);
                }
            }
        } catch (Exception e) {
            // Any failure, such as a malformed target or playlist, ends the request without a
            // reply; it is logged only while the proxy runs.
            if (!stopped) {
                P2pLogger.warn("proxy request failed: " + e);
            }
        }
    }

    private void servePlaylist(OutputStream out, String url, boolean head) throws IOException {
        // HEAD still fetches and parses the playlist, so its segments get noted.
        byte[] body = fetch(url);
        if (body == null) {
            respond(out, 502, "text/plain", "origin unavailable".getBytes(StandardCharsets.UTF_8), head);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        // Only media playlists carry #EXTINF; master playlists are just rewritten.
        if (text.contains("#EXTINF")) {
            text = readMediaPlaylist(url, text);
        }
        respond(out, 200, "application/vnd.apple.mpegurl", rewrite(text).getBytes(StandardCharsets.UTF_8), head);
    }

    /** Notes each segment's sequence number and level, and starts the engine on the first media playlist. */
    private String readMediaPlaylist(String url, String text) {
        // Levels are numbered in the order media playlists are first asked for, 0 then 1 and so
        // on; the recheck under the lock keeps racing first requests from sharing or repeating a
        // number.
        Integer level = levels.get(url);
        if (level == null) {
            synchronized (levels) {
                level = levels.get(url);
                if (level == null) {
                    level = levels.size();
                    levels.put(url, level);
                }
            }
        }
        // Without #EXT-X-MEDIA-SEQUENCE numbering starts at 0; with #EXT-X-MEDIA-SEQUENCE:100 and
        // three segments they get 100, 101 and 102. A value that is not a number throws out to
        // serve.
        long sn = 0;
        List<SegmentBase> list = new ArrayList<>();
        boolean segmentNext = false;
        for (String line : text.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                sn = Long.parseLong(line.substring("#EXT-X-MEDIA-SEQUENCE:".length()).trim());
            } else if (line.startsWith("#EXTINF")) {
                // The next line that is neither empty nor a tag is the segment's URI; tags in
                // between are skipped.
                segmentNext = true;
            } else if (segmentNext && !line.isEmpty() && !line.startsWith("#")) {
                // Relative URIs resolve against the playlist's origin URL, giving the keys that
                // segment requests look up.
                String segUrl = URI.create(url).resolve(line).toString();
                String segId = config.getHlsSegmentIdGenerator().onSegmentId(channel, sn, segUrl, null);
                SegmentBase seg = segments.get(segUrl);
                // A URL seen in an earlier reload keeps its first object, with the sn, id and
                // level it got then.
                if (seg == null) {
                    seg = new HlsSegment(sn, segId, level, segUrl);
                    segments.put(segUrl, seg);
                }
                list.add(seg);
                sn++;
                segmentNext = false;
            }
        }
        // Live unless the playlist has #EXT-X-ENDLIST; only the first call starts the engine.
        startEngine(!text.contains("#EXT-X-ENDLIST"));
        // Every media playlist read hands its current segment list to the scheduler.
        scheduler.setPlaylist(list);
        return text;
    }

    private void serveManifest(OutputStream out, String url, boolean head) throws IOException {
        byte[] body = fetch(url);
        if (body == null) {
            respond(out, 502, "text/plain", "origin unavailable".getBytes(StandardCharsets.UTF_8), head);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8);
        // Only the exact text type="dynamic" marks the manifest live; DASH segments are not noted
        // here, because serve builds them per request.
        startEngine(text.contains("type=\"dynamic\""));
        respond(out, 200, "application/dash+xml", rewrite(text).getBytes(StandardCharsets.UTF_8), head);
    }

    /** Absolute URLs on the origin point back to this proxy. */
    private String rewrite(String text) {
        String originBase = origin.getScheme() + "://" + origin.getRawAuthority();
        return text.replace(originBase + "/", base() + "/");
    }

    private synchronized void startEngine(boolean live) {
        // Synchronized and checked, so concurrent playlist requests start one engine and none
        // starts after stop.
        if (scheduler != null || stopped) {
            return;
        }
        // P2P needs both the switch and an announce address; the scheduler then comes from the
        // tracker, and stop destroys the tracker instead of it.
        if (config.isP2pEnabled() && config.getAnnounce() != null) {
            tracker = new TrackerClient(config, channel, type, live, listener);
            scheduler = tracker.scheduler;
            tracker.start();
        } else {
            scheduler = (SegmentScheduler) SchedulerFactory.create(type, config, listener, live);
        }
    }

    private void serveSegment(OutputStream out, SegmentBase segment, boolean head) throws IOException {
        // selectSegment gives back the segment with its data, or null; either null answers 502,
        // and HEAD still loads the segment.
        SegmentBase loaded = scheduler.selectSegment(segment);
        byte[] data = loaded == null ? null : loaded.getBuffer();
        if (data == null) {
            respond(out, 502, "text/plain", "segment unavailable".getBytes(StandardCharsets.UTF_8), head);
            return;
        }
        respond(out, 200, type == StreamingType.DASH ? DashSegment.DEFAULT_CONTENT_TYPE : HlsSegment.DEFAULT_CONTENT_TYPE, data, head);
    }

    private void passThrough(OutputStream out, String url, boolean head) throws IOException {
        // The whole body is read into memory before replying; the origin's status is passed on,
        // and a missing content type becomes application/octet-stream.
        try (Response response = NetworkManager.instance.okHttpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            String contentType = body != null && body.contentType() != null ? body.contentType().toString() : "application/octet-stream";
            respond(out, response.code(), contentType, body == null ? new byte[0] : body.bytes(), head);
        }
    }

    private void passRange(OutputStream out, String url, String range, boolean head) throws IOException {
        try (Response response = NetworkManager.instance.okHttpClient.newCall(new Request.Builder().url(url).header("Range", range).build()).execute()) {
            ResponseBody body = response.body();
            String contentType = body != null && body.contentType() != null ? body.contentType().toString() : "application/octet-stream";
            byte[] data = body == null ? new byte[0] : body.bytes();
            String contentRange = response.header("Content-Range");
            // An origin that ignores Range and answers 200, or any error, is passed on through
            // respond as it is.
            if (response.code() != 206 || contentRange == null) {
                respond(out, response.code(), contentType, data, head);
                return;
            }
            // Written here because respond sends no Content-Range header.
            String headers = "HTTP/1.1 206 Partial Content\r\nContent-Type: " + contentType + "\r\nContent-Range: " + contentRange
                    + "\r\nContent-Length: " + data.length + "\r\nConnection: close\r\n\r\n";
            out.write(headers.getBytes(StandardCharsets.ISO_8859_1));
            if (!head) {
                out.write(data);
            }
            out.flush();
        }
    }

    private static byte[] fetch(String url) {
        // Null for a status outside 200–299, a missing body or an I/O error; only the last is
        // logged.
        try (Response response = NetworkManager.instance.okHttpClient.newCall(new Request.Builder().url(url).build()).execute()) {
            ResponseBody body = response.body();
            return response.isSuccessful() && body != null ? body.bytes() : null;
        } catch (IOException e) {
            P2pLogger.warn("fetch " + url + " failed: " + e);
            return null;
        }
    }

    private static void respond(OutputStream out, int code, String contentType, byte[] body, boolean head) throws IOException {
        String status = code == 200 ? "OK" : code == 404 ? "Not Found" : code == 405 ? "Method Not Allowed" : "Bad Gateway";
        // Content-Length is the full body's length even for HEAD, which sends the headers alone.
        String headers = "HTTP/1.1 " + code + " " + status + "\r\nContent-Type: " + contentType + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(headers.getBytes(StandardCharsets.ISO_8859_1));
        if (!head) {
            out.write(body);
        }
        out.flush();
    }

    /** Stops serving: the port closes and the engine's session ends. */
    @Override
    public void stop() {
        // Set first, so the accept loop's exception is not logged and startEngine refuses to
        // start.
        stopped = true;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        // shutdownNow interrupts worker threads still serving requests.
        connections.shutdownNow();
        // Under the lock, so no engine starts midway; when a tracker exists only it is destroyed,
        // and the scheduler alone only when no tracker was made.
        synchronized (this) {
            if (tracker != null) {
                tracker.destroy();
            } else if (scheduler != null) {
                scheduler.destroy();
            }
        }
    }
}
