// Stand-in for the BitTorrent streaming engine (cn.tordarel.p2ptrans, native, served by no registry). It has no
// torrent engine: a "torrent" here is the plain HTTP URL of the video (the local backend serves no .torrent), a
// torrent file holds that URL as its text, and a started stream plays straight from the URL.
package cn.tordarel.p2ptrans;

import android.media.ViviTV.MainApp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.tordarel.DLBT;

/** Starts, lists and stops torrent streams, and names the folders they use. */
public final class PPTransUtils {
    /** One stream: its id, engine state and the size of the file it plays. */
    public static class StreamInfo {
        public final String id;
        public final String url;
        public int btStatus = DLBT.DLBT_DOWNLOAD_STATE.BTDS_DOWNLOADING.intValue();
        public long selectedFileSize;

        public StreamInfo(String id, String url) {
            this.id = id;
            this.url = url;
        }

        public String getId() {
            return id;
        }

        public int getBtStatus() {
            return btStatus;
        }

        public long getSelectedFileSize() {
            return selectedFileSize;
        }
    }

    /** The answer to a start: the URL to play (or an error text) and the stream, null on failure. */
    public static class StartStreamResult {
        public final String message;
        public final StreamInfo stream;

        public StartStreamResult(String message, StreamInfo stream) {
            this.message = message;
            this.stream = stream;
        }

        public String getMessage() {
            return message;
        }

        public StreamInfo getStream() {
            return stream;
        }
    }

    /** The running streams by id. */
    public static class StreamsResult {
        public final Map<String, StreamInfo> streams;

        public StreamsResult(Map<String, StreamInfo> streams) {
            this.streams = streams;
        }

        public Map<String, StreamInfo> getStreamsMap() {
            return streams;
        }
    }

    private static final Map<String, StreamInfo> STREAMS = new LinkedHashMap<>();

    private PPTransUtils() {
    }

    public static String getDownloadDir() {
        return new File(MainApp.getContext().getCacheDir(), "p2p/download").getAbsolutePath();
    }

    public static String getTorrentDir() {
        return new File(MainApp.getContext().getCacheDir(), "p2p/torrent").getAbsolutePath();
    }

    /** The URL the torrent file at path plays from (its text); "" when it cannot be read. */
    public static String getTorrentPlayUrl(String path, boolean usePlay, String host, int port) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }

    /** Starts the stream of an HTTP torrent URI; any other URI answers "unknown error" and no stream. */
    public static synchronized StartStreamResult startStreamFromTorrentUrl(String uri, String seasons, int fileIndex,
                                                                           boolean usePlay, String options) {
        if (uri == null || !(uri.startsWith("http://") || uri.startsWith("https://"))) {
            return new StartStreamResult("unknown error: " + uri, null);
        }
        StreamInfo stream = new StreamInfo(Integer.toHexString(uri.hashCode()), uri);
        STREAMS.put(stream.id, stream);
        return new StartStreamResult(uri, stream);
    }

    public static synchronized StreamsResult getStreams() {
        return new StreamsResult(new LinkedHashMap<>(STREAMS));
    }

    public static synchronized void stopAll() {
        STREAMS.clear();
    }
}
