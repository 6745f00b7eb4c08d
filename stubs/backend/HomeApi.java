// Part of the local backend stand-in (see BackendServer): the home's endpoints — the shopping
// section's goods (paged) and details, the hotel home's info and notice board — and the billing
// stand-in of the purchase screens: packages, orders, and payment, which always answers unpaid;
// only a test's own call of setPaid marks an order paid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class HomeApi {
    private static final AtomicInteger nextOrder = new AtomicInteger(1);

    private HomeApi() {
    }

    static void register(BackendServer s) {
        s.route("/shopping/items", r -> {
            JsonArray all = s.data("home").getAsJsonArray("shopping");
            int page = Math.max(1, r.intParam("page", 1));
            int size = Math.max(1, r.intParam("size", 18));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
                JsonObject goods = all.get(i).getAsJsonObject();
                JsonObject entry = new JsonObject();
                for (String key : new String[] {"id", "title", "imageUrl", "price"}) {
                    entry.add(key, goods.get(key));
                }
                out.add(entry);
            }
            return BackendServer.envelope(0, "ok", out);
        });
        s.route("/shopping/detail", r -> {
            String id = r.param("id", "");
            for (JsonElement e : s.data("home").getAsJsonArray("shopping")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return BackendServer.envelope(0, "ok", e);
                }
            }
            return BackendServer.envelope(1, "No goods with id " + id, null);
        });
        s.route("/hotel_info", r -> {
            JsonObject home = s.data("home");
            JsonObject out = new JsonObject();
            out.add("hotel", home.get("hotel"));
            out.add("notice", home.get("notice"));
            return BackendServer.envelope(0, "ok", out);
        });
        s.route("/billing/packages", r -> BackendServer.envelope(0, "ok", s.data("home").get("packages")));
        s.route("/billing/order", r -> {
            String packageId = r.param("packageId", "");
            JsonObject pack = null;
            for (JsonElement e : s.data("home").getAsJsonArray("packages")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(packageId)) {
                    pack = e.getAsJsonObject();
                }
            }
            if (pack == null) {
                return BackendServer.envelope(1, "No package with id " + packageId, null);
            }
            JsonObject order = new JsonObject();
            order.addProperty("orderId", "P" + nextOrder.getAndIncrement());
            order.addProperty("user", r.param("user", ""));
            order.addProperty("packageName", pack.get("name").getAsString());
            order.addProperty("price", pack.get("price").getAsString());
            order.addProperty("time", System.currentTimeMillis());
            order.addProperty("paid", false);
            orders(s).add(order);
            return BackendServer.envelope(0, "ok", order);
        });
        s.route("/billing/pay", r -> {
            JsonObject order = find(s, r.param("orderId", ""));
            if (order == null) {
                return BackendServer.envelope(1, "No such order", null);
            }
            // The payment provider can't be reached from here: an order is paid only once a test said so.
            return order.get("paid").getAsBoolean()
                    ? BackendServer.envelope(0, "paid", order)
                    : BackendServer.envelope(2, "The order is not paid", order);
        });
        s.route("/billing/orders", r -> {
            String user = r.param("user", "");
            JsonArray out = new JsonArray();
            for (JsonObject order : orders(s)) {
                if (order.get("user").getAsString().equals(user)) {
                    out.add(order);
                }
            }
            return BackendServer.envelope(0, "ok", out);
        });
    }

    /** A test's own call: marks the order paid, as the payment provider would once paid. */
    public static void setPaid(BackendServer s, String orderId) {
        JsonObject order = find(s, orderId);
        if (order != null) {
            order.addProperty("paid", true);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<JsonObject> orders(BackendServer s) {
        return (List<JsonObject>) s.state.computeIfAbsent("orders", k -> new CopyOnWriteArrayList<JsonObject>());
    }

    private static JsonObject find(BackendServer s, String orderId) {
        for (JsonObject order : orders(s)) {
            if (order.get("orderId").getAsString().equals(orderId)) {
                return order;
            }
        }
        return null;
    }
}
