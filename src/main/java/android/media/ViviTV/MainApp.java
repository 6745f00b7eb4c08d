package android.media.ViviTV;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.ViviTV.model.persistent.RechargeCardInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.orm.SugarContext;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActiveInfo;
import unnamed.HttpClient;
import unnamed.LiveDataHelper;
import unnamed.SourceInfo;

/**
 * The Application: app-wide settings flags, executors, login and activation state and the saved
 * preferences that the screens share.
 */
public class MainApp extends Application {

    public static MainApp instance;
    public static SharedPreferences preferences;

    public static final ExecutorService executor = Executors.newFixedThreadPool(4);
    public static final ExecutorService threadPool = Executors.newCachedThreadPool();
    public static final ExecutorService taskExecutor = Executors.newSingleThreadExecutor();
    public static final ExecutorService backgroundExecutor = Executors.newFixedThreadPool(2);

    // Settings flags of this build
    public static boolean liveOnly = false;
    public static boolean offlineMode = false;
    public static boolean waitForActivation = false;
    public static boolean useNewHomeApi = false;
    public static boolean trialEnabled = true;
    public static boolean showLanguageSelect = false;
    public static boolean showDebugInfo = false;
    public static boolean landscapeLogin = false;
    public static boolean isCustomApp = false;
    public static boolean epgEnabled = true;
    public static boolean preloadEnabled = false;
    public static boolean preloadRequired = false;
    public static boolean activationFlag = false;
    public static boolean accountRequired = false;
    public static boolean showAllChannelType = true;
    public static int serverMode = 0;
    public static int minSplashMs = 3000;
    public static int liveListMode = 1;
    public static String langIdFilter = "";

    // State of this run
    public static boolean networkAvailable = true;
    public static boolean deviceReady = false;
    public static boolean launchedFromSplash = false;
    public static boolean usingAssetData = false;
    public static int authErrorCode = 0;
    public static int orientation = 0;
    public static String launchExtra;
    public static ArrayList<SourceInfo> liveSources = new ArrayList<>();
    public static List<SourceInfo> vodSources = new ArrayList<>();
    public static List<RechargeCardInfo> rechargeCards = new ArrayList<>();
    public static ActiveInfo activeInfo;
    public static String deviceId;
    public static boolean startupDone = false;
    public static final Map<String, Object> sessionState = new HashMap<>();
    public boolean channelsCached = false;

    /** The kind of client sent to the server as app_type. */
    public enum AppType {
        TV(0);

        private final int value;

        AppType(int value) {
            this.value = value;
        }

        public int intVal() {
            return value;
        }
    }

    /** Opens the channel store off the main thread while the splash shows. */
    public static final class Preloader {
        public void start(boolean openStore) {
            if (openStore) {
                LiveDataHelper.getInstance(instance);
            }
        }
    }

    private static final Preloader preloader = new Preloader();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences("vivitv", MODE_PRIVATE);
        SugarContext.init(this);
    }

    public static MainApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Preloader getPreloader() {
        return preloader;
    }

    public static AppType getAppType() {
        return AppType.TV;
    }

    public static Map<String, Object> getSessionState() {
        return sessionState;
    }

    /** Clears what one launch leaves behind, before the splash starts the next. */
    public static void resetState() {
        startupDone = false;
        launchedFromSplash = false;
        usingAssetData = false;
        sessionState.clear();
    }

    /** Takes the device id before the activation request sends it. */
    public static void prepare() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = preferences.getString("deviceId", null);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Long.toHexString(System.nanoTime());
            }
            preferences.edit().putString("deviceId", deviceId).apply();
        }
    }

    public static String getDeviceCode() {
        prepare();
        return deviceId;
    }

    public static boolean requiresLogin() {
        return accountRequired;
    }

    public static String getUserName() {
        return preferences.getString("userName", "");
    }

    public static String getPassword() {
        return preferences.getString("password", "");
    }

    public static void setTrialAccount(String account, String password) {
        preferences.edit().putString("userName", account).putString("password", password).apply();
    }

    public static void setStartupDone(boolean done) {
        startupDone = done;
    }

    public static void setRechargeCards(List<RechargeCardInfo> cards) {
        rechargeCards = cards;
    }

    public static void setActiveInfo(ActiveInfo info) {
        activeInfo = info;
    }

    public static ActiveInfo getActiveInfo() {
        return activeInfo;
    }

    public static void setVodSources(List<SourceInfo> sources) {
        vodSources = sources;
    }

    public static void setOrientation(int value) {
        orientation = value;
    }

    public static int getLangId() {
        return preferences.getInt("langID", 0);
    }

    public static int getLiveListMode() {
        return liveListMode;
    }

    public void setChannelsCached(boolean cached) {
        channelsCached = cached;
    }

    public static boolean isImageUrl(String url) {
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".webp") || lower.endsWith(".bmp");
    }

    /** The splash images or video that the server named on the last launch; never null. */
    public static List<String> getSplashUrls() {
        List<String> urls = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(preferences.getString("splashUrls", "[]"));
            for (int i = 0; i < array.length(); i++) {
                urls.add(array.getString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return urls;
    }

    /** Saves the splash URLs for the next launch; a video is downloaded so that it plays from a file. */
    public void saveSplashUrls(List<String> urls) {
        preferences.edit().putString("splashUrls", new JSONArray(urls).toString()).remove("splashVideo").apply();
        final String first = urls.isEmpty() ? "" : urls.get(0);
        if (!first.endsWith(".mp4")) {
            return;
        }
        executor.execute(() -> {
            File file = new File(getFilesDir(), "splash.mp4");
            try (InputStream in = HttpClient.open(first); FileOutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    return;
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                preferences.edit().putString("splashVideo", file.getAbsolutePath()).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** The downloaded splash video, or its URL while the download has not finished. */
    public static String getSplashVideoPath() {
        List<String> urls = getSplashUrls();
        return preferences.getString("splashVideo", urls.isEmpty() ? "" : urls.get(0));
    }

    public static void clearSplashVideo() {
        preferences.edit().remove("splashVideo").remove("splashUrls").apply();
    }

    /** Whether the category screens show their title bar (ClassTagProvider.isTitleBarVisible). */
    public static boolean showTitleBar = true;
}
