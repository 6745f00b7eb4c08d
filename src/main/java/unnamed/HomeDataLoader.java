package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.model.HomePageInfo;

import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.ExclusionStrategy;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Loads the home page data. The last answer is saved, so that a start without the server shows
 * the saved home (needsFallback) while the request is retried in the background.
 */
public final class HomeDataLoader {
    /** The home answer: the envelope's code (0 ok, 1 login needed) and the page. */
    public static final class Result extends ApiResult<HomePageInfo> {
        public Result(int code, HomePageInfo data, boolean fallback) {
            super(code, data, fallback);
        }
    }

    private static volatile HomePageInfo cachedHome;

    private HomeDataLoader() {
    }

    /** Reads home JSON: list items are HomeItemInfo; fields marked @JsonSkipped are the app's own. */
    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(HomeListItem.class, (JsonDeserializer<HomeListItem>) (json, type, ctx) -> ctx.deserialize(json, HomeItemInfo.class))
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(JsonSkipped.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .create();

    private static File savedCopy(Context context) {
        return new File(context.getFilesDir(), "home.json");
    }

    public static HomePageInfo parse(String json) {
        return json == null ? null : GSON.fromJson(json, HomePageInfo.class);
    }

    /** GETs the home page; without an answer, the saved copy with needsFallback, or null. */
    public static Result request(Context context, String url, boolean savedOnly) {
        HttpResponse response = savedOnly ? null : HttpClient.request(url, null);
        if (response != null && response.isSuccessful()) {
            String data = response.getData(null);
            if (response.isSuccess() && data != null) {
                try {
                    Files.write(savedCopy(context).toPath(), data.getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return new Result(response.getCode(), response.isSuccess() ? parse(data) : null, false);
        }
        try {
            File saved = savedCopy(context);
            if (saved.exists()) {
                return new Result(0, parse(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8)), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Retries the home request in the background, refreshing the saved copy. */
    public static void fallback(Context context, String url) {
        MainApp.executor.execute(() -> request(context.getApplicationContext(), url, false));
    }

    /** The new home API: the page, kept for getCachedHome. */
    public static HomePageInfo loadHomePage() {
        Result result = request(MainApp.getAppContext(), ApiConfig.getHomeUrl(), false);
        cachedHome = result == null ? null : result.getData();
        return cachedHome;
    }

    public static HomePageInfo getCachedHome() {
        return cachedHome;
    }

    public static ApiResult<List<Category>> loadCategories() {
        HttpResponse response = HttpClient.request(ApiConfig.getBaseUrl() + "categories", null);
        if (response == null || !response.isSuccessful()) {
            return null;
        }
        List<Category> list = response.isSuccess()
                ? new Gson().fromJson(response.getData("[]"), new TypeToken<List<Category>>() { }.getType()) : null;
        return new ApiResult<>(response.getCode(), list, false);
    }
}
