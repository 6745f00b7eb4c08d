/*
 * Wraps two server calls for the category screens. loadCategory sends both menu ids to the
 * category filter URL, parses the title and filters of the reply into a LoadCategoryResult, and
 * keeps it in the shared DataCache under a key built from the ids. fetchList turns a parameter map
 * into a query, requests one list page and returns the server code with the raw data in a
 * BizResult. Nothing is held between calls except the cache entries.
 */
package android.media.ViviTV.biz;

import android.content.Context;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActiveBiz;
import unnamed.ApiConfig;
import unnamed.BizResult;
import unnamed.DataCache;
import unnamed.FilterCondition;
import unnamed.HttpClient;
import unnamed.HttpResponse;

/** The server requests of the category screens: a video type's category lists and the pages of its video lists. */
public final class VideoCateBiz {

    /** A video type's title and its category lists by key (themetype, item, area, year, sort ...). */
    public static class LoadCategoryResult {
        private final String title;
        private final Map<String, ArrayList<FilterCondition>> filterMap;

        public LoadCategoryResult(String title, Map<String, ArrayList<FilterCondition>> filterMap) {
            this.title = title;
            this.filterMap = filterMap;
        }

        public String getTitle() {
            return title;
        }

        public Map<String, ArrayList<FilterCondition>> getFilterMap() {
            return filterMap;
        }
    }

    private VideoCateBiz() {
    }

    /**
     * Loads the category lists of menu menuId (and sub-menu subMenuId); null when the server can't
     * be reached or refuses. With useCache the last result loaded for the same menu is taken.
     */
    public static LoadCategoryResult loadCategory(String menuId, String subMenuId, boolean useCache) {
        // A null id becomes the text "null" here, so menu "5" with no sub-menu is cached as
        // category_5_null, while the request below sends an empty sub-menu id.
        String cacheKey = "category_" + menuId + "_" + subMenuId;
        if (useCache && DataCache.getInstance().get(cacheKey) != null) {
            // The entry is cast without a check, so nothing but a LoadCategoryResult may be stored
            // under a category_ key.
            return (LoadCategoryResult) DataCache.getInstance().get(cacheKey);
        }
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("menuid", menuId == null ? "" : menuId));
        params.add(new Pair<>("submenuid", subMenuId == null ? "" : subMenuId));
        HttpResponse response = HttpClient.request(ApiConfig.getCategoryFilterUrl(), params);
        // A failed request returns null and caches nothing, so the next call with useCache goes to
        // the server again.
        if (response == null || !response.isSuccess()) {
            return null;
        }
        JsonObject data = JsonParser.parseString(response.getData()).getAsJsonObject();
        // When the reply has no filters member, fromJson gets null and returns null; that is
        // replaced by an empty map below, so callers never get a null map.
        Map<String, ArrayList<FilterCondition>> filterMap = new Gson().fromJson(data.get("filters"),
                new TypeToken<HashMap<String, ArrayList<FilterCondition>>>() { }.getType());
        // A missing title becomes an empty string.
        LoadCategoryResult result = new LoadCategoryResult(
                data.has("title") ? data.get("title").getAsString() : "",
                filterMap == null ? new HashMap<String, ArrayList<FilterCondition>>() : filterMap);
        // The result is stored even when useCache is false, so a forced reload also refreshes what
        // later cached reads return.
        DataCache.getInstance().put(cacheKey, result);
        return result;
    }

    /** GETs one page of a video list at path with params; the code is -1 when the server can't be reached. */
    public static BizResult fetchList(String path, HashMap<String, String> params, Context context) {
        List<Pair<String, String>> query = new ArrayList<>();
        // Each map entry becomes one query pair, in whatever order the HashMap iterates.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            query.add(new Pair<>(entry.getKey(), entry.getValue()));
        }
        HttpResponse response = HttpClient.request(path, query);
        // No response and an unsuccessful response both give ERROR_NO_SERVER with no data.
        if (response == null || !response.isSuccessful()) {
            return new BizResult(ActiveBiz.ERROR_NO_SERVER, null);
        }
        // Otherwise the server's own code comes back with the data, and callers must check that
        // code themselves.
        return new BizResult(response.getCode(), response.getData(null));
    }
}
