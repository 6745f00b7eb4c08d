// Part of the local backend stand-in (see BackendServer): the endpoints of the app's start —
// splash, activation and trial (the licence server: it always refuses), home page, categories,
// player config, region, redirects, signature and app update.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

final class StartApi {
    /** Refusal states of the activation answer, as the app reads them. */
    static final int NO_SUCH_USER = 0;
    static final int WRONG_PASSWORD = 1;

    private StartApi() {
    }

    static void register(BackendServer s) {
        s.route("/get_starting_view", r -> {
            JsonObject splash = s.data("start").getAsJsonObject("splash");
            JsonObject view = splash.getAsJsonObject(r.param("app_type", ""));
            if (view == null) {
                return BackendServer.envelope(1, "no starting view for this app type", null);
            }
            JsonObject out = BackendServer.envelope(0, "ok", null);
            JsonArray urls = new JsonArray();
            for (JsonElement path : view.getAsJsonArray("images")) {
                urls.add(s.address() + path.getAsString().substring(1));
            }
            out.addProperty("UseType", 0);
            out.add("ImageUrls", urls);
            out.addProperty("DisplayTimeImage", view.get("secondsPerImage").getAsInt());
            return out;
        });
        s.route("/user/active", r -> BackendServer.envelope(0, "ok", refusal(s, r)));
        s.route("/user/trial", r -> BackendServer.envelope(2, "No trial account is available for device "
                + r.param("device_id", "?"), null));
        s.route("/home", r -> "1".equals(r.param("login", "0"))
                ? BackendServer.envelope(1, "login required", null)
                : BackendServer.envelope(0, "ok", s.data("home")));
        s.route("/categories", r -> BackendServer.envelope(0, "ok", s.data("start").get("categories")));
        s.route("/player_config", r -> BackendServer.envelope(0, "ok", s.data("start").get("playerConfig")));
        s.route("/region", r -> {
            JsonObject out = new JsonObject();
            out.addProperty("area", s.data("start").get("area").getAsString());
            return BackendServer.envelope(0, "ok", out);
        });
        s.route("/redirect_config", r -> BackendServer.envelope(0, "ok", s.data("start").get("redirects")));
        s.route("/sign", r -> {
            JsonObject out = new JsonObject();
            String minute = Long.toString(System.currentTimeMillis() / 60000);
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(minute.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                hex.append(String.format("%02x", digest[i]));
            }
            out.addProperty("sign", hex.toString());
            return BackendServer.envelope(0, "ok", out);
        });
        s.route("/app_update", r -> {
            JsonObject update = s.data("start").getAsJsonObject("update");
            update.addProperty("url", s.address() + update.get("url").getAsString().substring(1));
            return BackendServer.envelope(0, "ok", update);
        });
    }

    /**
     * The activation answer for what was sent: an unknown user, a wrong password, or the refusal
     * state that the account carries (expired 3, not paid 8, device limit 14 ...). Never state 4.
     */
    static JsonObject refusal(BackendServer s, BackendServer.Request r) {
        String user = r.param("user_name", "");
        JsonObject out = new JsonObject();
        JsonObject account = s.data("start").getAsJsonObject("accounts").getAsJsonObject(user);
        @SuppressWarnings("unchecked")
        Map<String, String> registered = (Map<String, String>) s.state.get("registeredUsers");
        if (account == null && registered != null && registered.containsKey(user)) {
            account = new JsonObject();
            account.addProperty("password", registered.get(user));
            account.addProperty("state", 8);
            account.addProperty("msg", "not paid");
        }
        if (account == null) {
            out.addProperty("state", NO_SUCH_USER);
            out.addProperty("msg", user.isEmpty() ? "this device has no account" : "no such user: " + user);
        } else if (!account.get("password").getAsString().equals(r.param("password", ""))) {
            out.addProperty("state", WRONG_PASSWORD);
            out.addProperty("msg", "wrong password");
        } else {
            out.addProperty("state", account.get("state").getAsInt());
            out.addProperty("msg", account.get("msg").getAsString());
            out.addProperty("startDate", account.get("startDate") == null ? "" : account.get("startDate").getAsString());
            out.addProperty("endDate", account.get("endDate") == null ? "" : account.get("endDate").getAsString());
        }
        return out;
    }
}
