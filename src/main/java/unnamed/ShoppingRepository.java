/*
 * Fetches shopping data through HttpClient on the calling thread and maps the JSON data with Gson.
 * getItemList returns a page of entries and getItemDetail returns one entry. A missing or
 * unsuccessful response gives null, so callers must handle it apart from an empty page.
 */
package unnamed;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** The shopping section's server calls: a page of goods and the details of one. Both block; null when the server gives nothing. */
public final class ShoppingRepository {
    private ShoppingRepository() {
    }

    /** Page page (from 1) of the goods, size entries at most. */
    public static List<ShoppingItem> getItemList(int page, int size) {
        // Page and size are sent as query pairs in that order, each turned into decimal text.
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("page", String.valueOf(page)));
        params.add(new Pair<>("size", String.valueOf(size)));
        HttpResponse response = HttpClient.request(ApiConfig.getBaseUrl() + "shopping/items", params);
        if (response == null || !response.isSuccess()) {
            return null;
        }
        // The anonymous TypeToken keeps the element type, so Gson builds ShoppingItem objects
        // rather than untyped maps.
        return new Gson().fromJson(response.getData("[]"), new TypeToken<List<ShoppingItem>>() { }.getType());
    }

    public static ShoppingDetail getItemDetail(String id) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("id", id));
        HttpResponse response = HttpClient.request(ApiConfig.getBaseUrl() + "shopping/detail", params);
        if (response == null || !response.isSuccess()) {
            return null;
        }
        // If getData yields null, Gson returns null as well, so a successful response with no data
        // also ends in null.
        return new Gson().fromJson(response.getData(null), ShoppingDetail.class);
    }
}
