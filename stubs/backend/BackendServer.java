// Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1 that
// answers each endpoint the app calls from the catalogue data in stubs/backend/data and from what
// it was sent. Each area of the app registers its endpoints in its own class (StartApi, ...).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** One request: its path, its query and form parameters together, and its body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final byte[] body;

        Request(String method, String path, byte[] body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        public String param(String name, String fallback) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? fallback : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** Answers a request with a JSON value (sent as JSON) or a String (sent as text). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new Gson();
    private final HttpServer server;
    private final Path dataDir;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** What the app sent and the server keeps: registrations, votes, ... by area. */
    public final Map<String, Object> state = new ConcurrentHashMap<>();

    private BackendServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::serve);
        // The root answers 200, so the app's server address page accepts this address.
        route("/", r -> "local backend");
        StartApi.register(this);
        LiveApi.register(this);
        VodApi.register(this);
        MatchApi.register(this);
        HomeApi.register(this);
        P2pApi.register(this);
        AccountApi.register(this);
        PlayApi.register(this);
    }

    /** Starts the server on port (0 = any free port) with the data of dataDir (stubs/backend). */
    public static BackendServer start(int port, Path dataDir) throws IOException {
        BackendServer backend = new BackendServer(port, dataDir);
        backend.server.start();
        return backend;
    }

    public static BackendServer start() throws IOException {
        return start(0, Paths.get("stubs", "backend"));
    }

    /** The address to save as the app's "ServerAddress". */
    public String address() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A catalogue file of stubs/backend/data, read anew each time so that edits show. */
    public JsonObject data(String name) {
        try {
            return JsonParser.parseString(Files.readString(dataDir.resolve("data").resolve(name + ".json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The envelope the app's HttpResponse reads: {"code", "msg", "data"}. */
    public static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", msg);
        if (data != null) {
            out.add("data", data);
        }
        return out;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            body = buffer.toByteArray();
        }
        Request request = new Request(exchange.getRequestMethod(), path, body);
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), request.params);
        }
        int status = 200;
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        try {
            Handler handler = routes.get(path);
            if (handler != null) {
                Object answer = handler.handle(request);
                if (answer instanceof String) {
                    contentType = "text/plain; charset=utf-8";
                    out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                } else {
                    out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            } else if (path.startsWith("/files/") && !path.contains("..")
                    && Files.isRegularFile(dataDir.resolve(path.substring(1)))) {
                out = Files.readAllBytes(dataDir.resolve(path.substring(1)));
                contentType = contentTypeOf(path);
            } else {
                status = 404;
                out = "not found".getBytes(StandardCharsets.UTF_8);
                contentType = "text/plain";
            }
        } catch (Exception e) {
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            contentType = "text/plain";
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String contentTypeOf(String path) {
        if (path.endsWith(".m3u8")) {
            return "application/vnd.apple.mpegurl";
        } else if (path.endsWith(".ts")) {
            return "video/mp2t";
        } else if (path.endsWith(".png")) {
            return "image/png";
        } else if (path.endsWith(".json")) {
            return "application/json";
        }
        return "application/octet-stream";
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Runs the server alone: java backend.BackendServer [port]. */
    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, Paths.get("stubs", "backend"));
        System.out.println("backend at " + backend.address());
    }
}
