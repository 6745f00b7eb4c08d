/*
 * Reads an asset as UTF-8 text and hands it to the matching parser: HomeDataLoader for the home
 * page, or Gson and then LiveDataHelper for the channels.
 */
package unnamed;

import android.content.res.AssetManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.HomePageInfo;

import com.google.gson.Gson;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** The offline build's data shipped in assets: home.json (a home page) and channels.json (a channel list). */
public final class AssetDataLoader {
    private AssetDataLoader() {
    }

    private static String read(AssetManager assets, String name) {
        try (InputStream in = assets.open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure to open or read gives null, which loadHomePage passes on to the parser
            // and loadChannels treats as no data.
            return null;
        }
    }

    public static HomePageInfo loadHomePage(AssetManager assets) {
        return HomeDataLoader.parse(read(assets, "home.json"));
    }

    /** Stores the shipped channel list; false when there is none. */
    public static boolean loadChannels(AssetManager assets) {
        String json = read(assets, "channels.json");
        // The parsed package replaces all stored live data, and the result is whatever
        // replaceAllData reports.
        return json != null && LiveDataHelper.getInstance(MainApp.instance)
                .replaceAllData(new Gson().fromJson(json, LiveDataPackage.class));
    }
}
