// Stand-in for the P2P engine's signaling server, which can't be had here: a minimal WebSocket
// server on 127.0.0.1 (the JDK's sockets, RFC 6455 text frames) where each engine connects with
// "?id=<peer id>" and the server relays its offers, answers, candidates and rejects to the peer
// they name, or answers with a reject when that peer is not connected.
package signal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SignalServer {
    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    /** The protocol version sent on connect; from 50 on, clients may send batches ("signals"). */
    private static final int VERSION = 50;

    /** One connected peer. */
    private static final class Peer {
        final String id;
        final Socket socket;
        final OutputStream out;

        Peer(String id, Socket socket) throws IOException {
            this.id = id;
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(int opcode, byte[] payload) throws IOException {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xff);
            } else {
                out.write(127);
                for (int i = 7; i >= 0; i--) {
                    out.write((int) ((long) payload.length >> (8 * i)) & 0xff);
                }
            }
            out.write(payload);
            out.flush();
        }

        void sendJson(JsonObject msg) {
            try {
                send(1, msg.toString().getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the peer's reader sees the broken socket and removes it
            }
        }
    }

    private final ServerSocket server;
    private final Map<String, Peer> peers = new ConcurrentHashMap<>();
    private volatile boolean stopped;

    private SignalServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "signal-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the server on port (0 = any free port). */
    public static SignalServer start(int port) throws IOException {
        return new SignalServer(port);
    }

    /** The address to give the engine as its signaling address. */
    public String address() {
        return "ws://127.0.0.1:" + server.getLocalPort() + "/";
    }

    /** The ids of the peers connected now. */
    public java.util.Set<String> connected() {
        return peers.keySet();
    }

    public void stop() {
        stopped = true;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Peer p : peers.values()) {
            try {
                p.socket.close();
            } catch (IOException ignored) {
            }
        }
        peers.clear();
    }

    private void acceptLoop() {
        while (!stopped) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> handle(socket), "signal-peer");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void handle(Socket socket) {
        Peer peer = null;
        try {
            InputStream in = socket.getInputStream();
            Map<String, String> headers = new LinkedHashMap<>();
            String requestLine = readLine(in);
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            String id = queryParam(requestLine, "id");
            String key = headers.get("sec-websocket-key");
            OutputStream out = socket.getOutputStream();
            // Only the id, the key and the Upgrade header are checked; the Sec-WebSocket-Version
            // and Connection headers that RFC 6455 requires are not.
            if (id == null || key == null || !"websocket".equalsIgnoreCase(headers.get("upgrade")) || peers.containsKey(id)) {
                out.write("HTTP/1.1 400 Bad Request\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                socket.close();
                return;
            }
            String accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + GUID).getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                    + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            peer = new Peer(id, socket);
            peers.put(id, peer);
            JsonObject ver = new JsonObject();
            ver.addProperty("action", "ver");
            ver.addProperty("ver", VERSION);
            peer.sendJson(ver);
            readFrames(peer, new DataInputStream(in));
        } catch (Exception e) {
            // connection ended
        } finally {
            if (peer != null) {
                peers.remove(peer.id, peer);
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void readFrames(Peer peer, DataInputStream in) throws IOException {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        while (!stopped) {
            int b0 = in.readUnsignedByte();
            int b1 = in.readUnsignedByte();
            int opcode = b0 & 0x0f;
            long length = b1 & 0x7f;
            if (length == 126) {
                length = in.readUnsignedShort();
            } else if (length == 127) {
                length = in.readLong();
            }
            byte[] mask = new byte[4];
            // An unmasked client frame is accepted as it is, while RFC 6455 has the server close
            // the connection on one.
            if ((b1 & 0x80) != 0) {
                in.readFully(mask);
            }
            byte[] payload = new byte[(int) length];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) {
                payload[i] ^= mask[i % 4];
            }
            if (opcode == 8) {
                peer.send(8, payload.length >= 2 ? new byte[]{payload[0], payload[1]} : new byte[0]);
                return;
            } else if (opcode == 9) {
                peer.send(10, payload);
            } else if (opcode == 1 || opcode == 0) {
                message.write(payload);
                if ((b0 & 0x80) != 0) {
                    onMessage(peer, message.toString(StandardCharsets.UTF_8.name()));
                    message.reset();
                }
            }
        }
    }

    /** signal and signals go to to_peer_id as "signal" from the sender; reject goes as "reject". */
    private void onMessage(Peer from, String text) {
        JsonObject msg;
        try {
            msg = JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            return;
        }
        String action = msg.has("action") ? msg.get("action").getAsString() : "";
        String to = msg.has("to_peer_id") ? msg.get("to_peer_id").getAsString() : null;
        if (to == null) {
            return;
        }
        Peer target = peers.get(to);
        if (target == null) {
            if (!"reject".equals(action)) {
                JsonObject reject = new JsonObject();
                reject.addProperty("action", "reject");
                reject.addProperty("from_peer_id", to);
                reject.addProperty("reason", "peer not found");
                from.sendJson(reject);
            }
            return;
        }
        if ("signal".equals(action)) {
            target.sendJson(signal(from.id, msg.get("data")));
        } else if ("signals".equals(action) && msg.get("data").isJsonArray()) {
            for (JsonElement data : msg.getAsJsonArray("data")) {
                target.sendJson(signal(from.id, data));
            }
        } else if ("reject".equals(action)) {
            JsonObject reject = new JsonObject();
            reject.addProperty("action", "reject");
            reject.addProperty("from_peer_id", from.id);
            if (msg.has("reason")) {
                reject.add("reason", msg.get("reason"));
            }
            reject.addProperty("fatal", msg.has("fatal") && msg.get("fatal").getAsBoolean());
            target.sendJson(reject);
        }
    }

    private static JsonObject signal(String from, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("action", "signal");
        out.addProperty("from_peer_id", from);
        out.add("data", data);
        return out;
    }

    private static String queryParam(String requestLine, String name) {
        String[] parts = requestLine.split(" ");
        if (parts.length < 2 || parts[1].indexOf('?') < 0) {
            return null;
        }
        for (String pair : parts[1].substring(parts[1].indexOf('?') + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("connection closed");
            }
            if (c != '\r') {
                sb.append((char) c);
            }
        }
        return sb.toString();
    }
}
