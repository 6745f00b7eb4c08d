// Part of the local backend stand-in (see BackendServer): the user registration of the settings
// (Reg.aspx). It keeps each registered name with the user id it was given; the name can then be
// used as an account on the licence endpoint, with the user id as its password, and is refused
// there as not paid (StartApi.refusal reads s.state "registeredUsers").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AccountApi {
    private AccountApi() {
    }

    static void register(BackendServer s) {
        s.route("/user/Reg.aspx", r -> registration(s, r));
        s.route("/user/send_code", r -> sendCode(s, r));
        s.route("/user/reset_pwd", r -> resetPassword(s, r));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> users(BackendServer s) {
        return (Map<String, String>) s.state.computeIfAbsent("registeredUsers", k -> new ConcurrentHashMap<String, String>());
    }

    /** A verification code for a registered name (kept for reset_pwd); an unknown name is refused. */
    static JsonObject sendCode(BackendServer s, BackendServer.Request r) {
        String name = r.param("user_name", "");
        if (!users(s).containsKey(name)) {
            return BackendServer.envelope(1, "no such user: " + name, null);
        }
        String code = String.format("%06d", Math.abs((name + System.nanoTime()).hashCode()) % 1000000);
        s.state.put("verifyCode:" + name, code);
        return BackendServer.envelope(0, "verification code sent", null);
    }

    /** Sets a registered name's password when the code is the one last sent for it. */
    static JsonObject resetPassword(BackendServer s, BackendServer.Request r) {
        String name = r.param("user_name", "");
        Object code = s.state.get("verifyCode:" + name);
        if (code == null || !code.equals(r.param("code", ""))) {
            return BackendServer.envelope(2, "wrong verification code", null);
        }
        users(s).put(name, r.param("password", ""));
        s.state.remove("verifyCode:" + name);
        return BackendServer.envelope(0, "password changed", null);
    }

    /**
     * {"Status": 1, "Msg", "UserID"} for a new name in a known area; Status 2 when a field is
     * missing, 3 for an area the data does not list, 4 when the name is already registered.
     */
    static JsonObject registration(BackendServer s, BackendServer.Request r) {
        String name = r.param("RealName", "").trim();
        String area = r.param("AreaID", "");
        String address = r.param("Address", "").trim();
        JsonObject out = new JsonObject();
        if (name.isEmpty() || area.isEmpty() || address.isEmpty()) {
            out.addProperty("Status", 2);
            out.addProperty("Msg", "RealName, AreaID and Address are required");
            return out;
        }
        if (!knownArea(s.data("account").getAsJsonArray("areas"), area)) {
            out.addProperty("Status", 3);
            out.addProperty("Msg", "unknown area " + area);
            return out;
        }
        @SuppressWarnings("unchecked")
        Map<String, String> users = (Map<String, String>) s.state.computeIfAbsent("registeredUsers",
                k -> new ConcurrentHashMap<String, String>());
        String userId;
        synchronized (users) {
            if (users.containsKey(name)) {
                out.addProperty("Status", 4);
                out.addProperty("Msg", name + " is already registered");
                return out;
            }
            userId = String.valueOf(s.data("account").get("firstUserId").getAsInt() + users.size());
            users.put(name, userId);
        }
        out.addProperty("Status", 1);
        out.addProperty("Msg", "registered in " + area + ", " + address);
        out.addProperty("UserID", userId);
        return out;
    }

    private static boolean knownArea(JsonArray areas, String area) {
        for (JsonElement known : areas) {
            if (known.getAsString().equals(area)) {
                return true;
            }
        }
        return false;
    }
}
