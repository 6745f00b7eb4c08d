/*
 * Holds the process-wide state that screens, players and background tasks share. onCreate
 * publishes the instance, opens the "vivitv" SharedPreferences, initialises SugarContext and
 * copies saved playback settings into static fields through loadSettings, so every static method
 * that reads preferences or instance needs onCreate to have run first. Build flags and run state
 * are plain static fields that callers read and write without locking. Settings setters update the
 * field and persist it with apply(). Device id, splash media, live and VOD source choice and
 * stream URL rewriting are small helpers over those preferences and the source lists that startup
 * fills.
 */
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

    /**
     * Set in onCreate and null before it; getContext, getAppContext, prepare, getScreenWidth and
     * getScreenHeight all dereference it.
     */
    public static MainApp instance;
    /**
     * Null until onCreate opens it, so every preference getter and setter below requires the
     * Application to be created first.
     */
    public static SharedPreferences preferences;

    /**
     * Pools that live for the whole process and are never shut down here; executor runs the splash
     * video download, and threadPool is the same object that G2 exposes to GlobalConfigHelper.
     */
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
    /**
     * Read by liveServer on every stream URL build; entries that are null or have a null or empty
     * url are skipped there, not removed.
     */
    public static ArrayList<SourceInfo> liveSources = new ArrayList<>();
    /**
     * setVodSources may replace this list with null, which is why getSourceInfo checks for null
     * before looking at it.
     */
    public static List<SourceInfo> vodSources = new ArrayList<>();
    public static List<RechargeCardInfo> rechargeCards = new ArrayList<>();
    public static ActiveInfo activeInfo;
    public static String deviceId;
    public static boolean startupDone = false;
    /**
     * A plain HashMap with no synchronisation; resetState clears it between launches, and callers
     * share it through getSessionState.
     */
    public static final Map<String, Object> sessionState = new HashMap<>();
    /**
     * Instance state, not static; setChannelsUpdated stores the inverse of its argument here, so
     * true means the stored channels came from the cache.
     */
    public boolean channelsCached = false;

    /** The kind of client sent to the server as app_type. */
    public enum AppType {
        /**
         * The only constant, so getAppType always yields TV and intVal() gives 0 for app_type.
         */
        TV(0);

        private final int value;

        AppType(int value) {
            this.value = value;
        }

        public int intVal() {
            return value;
        }
    }

    /** Opens the channel store off the main thread and loads the global config while the splash shows. */
    public static final class Preloader {
        /**
         * Runs on the caller's thread. With openStore true, calling
         * LiveDataHelper.getInstance(instance) creates the channel store before anything asks for
         * it, so instance must already be set. The global config load is started in both cases.
         */
        public void start(boolean openStore) {
            if (openStore) {
                LiveDataHelper.getInstance(instance);
            }
            android.media.ViviTV.model.GlobalConfigHelper.get().asyncLoad();
        }
    }

    /**
     * One shared Preloader for the whole process, handed out by getPreloader.
     */
    private static final Preloader preloader = new Preloader();

    @Override
    public void onCreate() {
        super.onCreate();
        // instance, F2 and S2 are assigned before anything else, so code reached from the later
        // steps can already use the static accessors.
        instance = this;
        F2 = this;
        S2 = this;
        // Must come before loadSettings, which reads every saved setting from this preferences
        // object.
        preferences = getSharedPreferences("vivitv", MODE_PRIVATE);
        // Sugar ORM needs this init before any persistent record is read or saved.
        SugarContext.init(this);
        loadSettings();
        // The P2P engine that the players reach through AlraVo.getInstance() (HomeLiveItemFragment, VodPlayFragment):
        // its local proxy serves their streams; with no tracker set (P2pConfig.setAnnounce) it loads them over HTTP.
        com.alravo.sdk.AlraVo.init(this, new com.alravo.core.p2p.P2pConfig().setSetTopBox(true));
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
        // Only run state is cleared; settings fields, source lists, activeInfo and the device id
        // stay as they are.
        startupDone = false;
        launchedFromSplash = false;
        usingAssetData = false;
        sessionState.clear();
    }

    /** Takes the device id before the activation request sends it. */
    public static void prepare() {
        // The id comes from the first source that has one: the value already in memory, then the
        // saved "deviceId", then ANDROID_ID, then the hex form of System.nanoTime(). For example,
        // a nanoTime of 123456789 gives "75bcd15".
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = preferences.getString("deviceId", null);
        }
        // Checked again because the saved preference may also be missing or empty on a first
        // launch.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(instance.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Long.toHexString(System.nanoTime());
            }
            // Saved only when a new id was derived, so later launches reuse it even if ANDROID_ID
            // changes or the nanoTime fallback was taken.
            preferences.edit().putString("deviceId", deviceId).apply();
        }
    }

    public static String getDeviceCode() {
        // prepare() runs on every call but only does work while deviceId is still empty.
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

    /**
     * Writes the same "userName" and "password" keys as saveAccount, so getUserName and
     * getPassword then return the trial account.
     */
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

    /**
     * Reads the preference directly, whereas getLanguageIndex returns the field; setLanguageTag
     * updates both, so they agree after it.
     */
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
        // Lower-casing with Locale.ROOT makes ".JPG" match as well. Only the end of the string is
        // tested, so "a.jpg?x=1" returns false, and a null url throws.
        String lower = url.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")
                || lower.endsWith(".webp") || lower.endsWith(".bmp");
    }

    /** The splash images or video that the server named on the last launch; never null. */
    public static List<String> getSplashUrls() {
        List<String> urls = new ArrayList<>();
        try {
            // A missing key defaults to "[]" and gives an empty list. A parse error is logged and
            // returns whatever was added before it, so callers never get null.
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
        // splashVideo is removed in the same edit, so until the new download finishes
        // getSplashVideoPath falls back to the first URL instead of an older file.
        preferences.edit().putString("splashUrls", new JSONArray(urls).toString()).remove("splashVideo").apply();
        // An empty list gives "", which fails the ".mp4" test below, so nothing is downloaded.
        final String first = urls.isEmpty() ? "" : urls.get(0);
        // Only the first URL decides, and the test is case-sensitive: "a.MP4" is not downloaded.
        if (!first.endsWith(".mp4")) {
            return;
        }
        executor.execute(() -> {
            // The name is fixed, so each new download overwrites the previous splash.mp4.
            File file = new File(getFilesDir(), "splash.mp4");
            try (InputStream in = HttpClient.open(first); FileOutputStream out = new FileOutputStream(file)) {
                // By this point the output file is already open, so it is left empty. splashVideo
                // stays unset, though, so the empty file is never offered.
                if (in == null) {
                    return;
                }
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns 0 or -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // The path is published only after the whole copy succeeded; an exception midway
                // leaves the key unset and the URL in use.
                preferences.edit().putString("splashVideo", file.getAbsolutePath()).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /** The downloaded splash video, or its URL while the download has not finished. */
    public static String getSplashVideoPath() {
        List<String> urls = getSplashUrls();
        // When no video was downloaded, this returns the first saved URL, or "" when none is
        // saved.
        return preferences.getString("splashVideo", urls.isEmpty() ? "" : urls.get(0));
    }

    public static void clearSplashVideo() {
        // Only the two preference keys are removed; a splash.mp4 already on disk stays in the
        // files folder.
        preferences.edit().remove("splashVideo").remove("splashUrls").apply();
    }

    /** Whether the category screens show their title bar (ClassTagProvider.isTitleBarVisible). */
    public static boolean showTitleBar = true;

    // Set from the global config (GlobalConfigHelper.synchronizeConfigToApp).
    public static boolean fullSearchKeyboard;
    public static boolean albumSetStyle;
    public static boolean albumWithIntroStyle;
    public static boolean typeDetailsShowResCount;
    public static boolean typeDetailsShowSearch;
    public static boolean vodAdsEnabled;
    public static boolean liveAdsEnabled;
    public static boolean typeDetailsShowFav;
    public static boolean liveShiftingEnabled;
    public static boolean livePlaybackEnabled;
    public static boolean liveProgrammeEnabled;
    public static boolean duplicateLoginCheck;
    public static boolean noAccount;
    public static boolean accountOptional;
    public static boolean accountNeeded;
    public static boolean appStoreEnabled;
    public static boolean launchOtherAppsEnabled;
    /** The launch wait time GlobalConfig falls back to when it has no switch-device time. */
    public static int w0;
    /** The app context, the app (once created) and the executor that GlobalConfigHelper uses. */
    public static Context F2;
    public static MainApp S2;
    /**
     * The same pool object as threadPool, not a separate one.
     */
    public static final ExecutorService G2 = threadPool;

    /** Whether the settings already hold a value for key, which the global config's defaults leave alone. */
    public static boolean g0(String key) {
        return preferences.contains(key);
    }

    public static void k0(String key, int value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so g0 sees the key right after this call.
        preferences.edit().putInt(key, value).apply();
    }

    public static void j0(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The hotel settings the app holds (the hotel home's config); the seat reservation reads its duration. */
    public android.media.ViviTV.model.HotelConfigInfo hotelConfig = new android.media.ViviTV.model.HotelConfigInfo();

    /**
     * Returns the one HotelConfigInfo created with the app; callers change it in place.
     */
    public android.media.ViviTV.model.HotelConfigInfo getConfig() {
        return hotelConfig;
    }

    // Flags of the category, detail, favourites and search screens in this build
    /** Category screens show their topic column even when the caller did not ask for it. */
    public static boolean leftColumnEnabled = true;
    /** Kids build: category screens show image tabs (TypeDetailsActivityLandV2). */
    public static boolean kidsMode = false;
    /** Category screens load without a spinner. */
    public static boolean silentLoading = false;
    /** A list video opens only when VideoRules allows this device to play it. */
    public static boolean checkPlayRights = true;
    /** Lists show activation codes of their answers as they are, without CodeErrorHandler. */
    public static boolean skipCodeCheck = false;
    public static boolean fixedGridHeight = false;
    public static boolean showResourceCount = true;
    public static boolean hideCountNumber = false;
    public static boolean showPageIndicator = true;
    public static int videoListColumnCount = 6;
    public static boolean useFixedTopicColumns = false;
    /** Rows of a category's filter bar. */
    public static boolean showCategoryFilter = false;
    public static boolean showSubCategoryFilter = false;
    public static boolean showAreaFilter = true;
    public static boolean showItemFilter = true;
    public static boolean showYearFilter = true;
    public static boolean showSortOrderFilter = true;
    public static boolean showSortFilter = false;
    public static boolean swapCategoryFilters = false;
    public static boolean pageTipEnabled = true;
    public static boolean favoritesEnabled = true;
    public static boolean searchEnabled = true;
    /** 1 = pinyin search keyboard, else QWERTY. */
    public static int searchKeyboardType = 0;
    public static boolean praiseEnabled = true;
    public static boolean hideCastInfo = false;
    public static boolean showPlayVolume = true;
    /** Episodes resume from the play record (asked first). */
    public static boolean playRecordEnabled = true;

    // State of this run: the way to a video
    /** A list has opened a detail page. */
    public static boolean openingDetail = false;
    /** The detail page about to open was chosen among another video's recommendations. */
    public static boolean fromRecommend = false;
    public static boolean vodPlayStarted = false;
    public static boolean vodPlayRequested = false;

    /** The app was set to portrait on start (Pre_launcher's setOrientation(4)). */
    public static boolean isPortrait() {
        return orientation == 4;
    }

    /** Notes a user action (a confirm, a play ...) in the log. */
    public static void trackAction(String action) {
        unnamed.DebugLog.log("action " + action);
    }

    /** Detail pages show the wide poster introduction above a row of recommendations instead of tabs. */
    public static boolean widePosterDetails = false;

    // Home screen flags of this build
    /** Home layout: 3 = hotel home (hotel page, notice board in the top bar); others = the sections of the home data. */
    public static int homeMode = 0;
    /** The top bar shows the system settings button. */
    public static boolean showSystemSetting = false;
    /** The top bar shows the custom logo instead of the app logo. */
    public static boolean useCustomLogo = false;
    /** The top bar shows no logo at all. */
    public static boolean hideLogo = false;
    /** The hotel home's notice board, as the server sent it (null until loaded). */
    private unnamed.NoticeConfig noticeConfig;

    public unnamed.NoticeConfig getNoticeConfig() {
        return noticeConfig;
    }

    public void setNoticeConfig(unnamed.NoticeConfig noticeConfig) {
        this.noticeConfig = noticeConfig;
    }

    // Live TV (home live section and LivePlayer)
    /** The decoder of the live stream playing now, hard (true) or soft, as the decode mode chose it. */
    public static boolean hardDecode = true;
    /** Live streams may use ExoPlayer's extension renderers. */
    public static boolean exoExtEnabled = false;
    /** Live channel and type lists mark the playing row with an icon. */
    public static boolean showPlayingIcon = true;
    /** Live lists give the focused row the pressed background. */
    public static boolean showPressedBackground = true;
    /** The home live section hides its full-screen button (the player still opens by click). */
    public static boolean hideFullScreenButton = false;
    /** A phone or tablet build: touch screens, password pages instead of TV dialogs. */
    public static boolean isMobile = false;
    /** The home live section's small player is the one playing (false while the full-screen player has it). */
    public static boolean homeLiveActive = false;
    /** The hint on the home live section (how to open full screen) is still shown. */
    public static boolean homeLiveHintVisible = true;
    /** The channel lists by type id, shared by the live screens until the channels are updated. */
    private final Map<String, List<android.media.ViviTV.model.persistent.LiveChannelInfo>> channelCache = new java.util.concurrent.ConcurrentHashMap<>();

    public static void setHomeLiveActive(boolean active) {
        homeLiveActive = active;
    }

    public static void hideHomeLiveHint() {
        homeLiveHintVisible = false;
    }

    /** The decode mode of live streams (preference "decodetype"): 0 automatic, 1 hard, 2 soft, 3 by source. */
    public static int getDecodeMode() {
        return preferences.getInt("decodetype", 0);
    }

    /** The vid of the live channel played last, 0 when none. */
    public static int getLastLiveChannelId() {
        return preferences.getInt("lastLiveChannelId", 0);
    }

    public static void setLastLiveChannelId(int vid) {
        preferences.edit().putInt("lastLiveChannelId", vid).apply();
    }

    public Map<String, List<android.media.ViviTV.model.persistent.LiveChannelInfo>> getChannelCache() {
        return channelCache;
    }

    /** After a channel sync: the stored channels are fresh (not the cached ones) and the shared lists are read again. */
    public void setChannelsUpdated(boolean updated) {
        // Example: true sets channelsCached to false and empties channelCache, so the next screen
        // reloads the lists from the store; false sets channelsCached to true and keeps the cache.
        channelsCached = !updated;
        if (updated) {
            channelCache.clear();
        }
    }

    /**
     * The live source server for the channel's streams: the preferred one of the start's live
     * sources, else the first one; null when the start gave none.
     */
    private static String liveServer(boolean preferred) {
        // Example: for sources [A(preferred false, url a), B(preferred true, url b)], asking for
        // preferred true passes A and remembers it as first, then returns b. Asking for false
        // returns a at once. When no source matches the wish, the first usable one is returned; an
        // empty list gives null.
        SourceInfo first = null;
        for (SourceInfo source : liveSources) {
            if (source == null || source.url == null || source.url.isEmpty()) {
                continue;
            }
            if (source.preferred == preferred) {
                return source.url;
            }
            if (first == null) {
                first = source;
            }
        }
        return first == null ? null : first.url;
    }

    /** The stream URL of a channel given by code and key on the preferred live source server; "" without a server. */
    public static String buildSourceUrl(String channelCode, String channelKey) {
        String server = liveServer(true);
        if (server == null) {
            return "";
        }
        return (server.endsWith("/") ? server : server + "/") + android.net.Uri.encode(channelCode) + "?key=" + android.net.Uri.encode(channelKey);
    }

    /**
     * The stream URL moved to a live source server, keeping its path and query: mode 1 the
     * preferred server, mode 0 a backup (not preferred) one. Unchanged when there is no server or
     * the URL has no host.
     */
    public static String convertUrl(String url, int mode) {
        // Any mode other than 1 picks a non-preferred (backup) server.
        String server = liveServer(mode == 1);
        if (server == null || url == null) {
            return url;
        }
        android.net.Uri source = android.net.Uri.parse(url);
        android.net.Uri target = android.net.Uri.parse(server);
        // A relative URL or a server string without a host cannot be rebased, so the URL is
        // returned unchanged.
        if (source.getHost() == null || target.getHost() == null) {
            return url;
        }
        return source.buildUpon().scheme(target.getScheme()).encodedAuthority(target.getEncodedAuthority()).build().toString();
    }

    // Settings and account screens (SettingFragmentActivity and its pages)
    /** The result of the last login on the account page; null until one is made. */
    public static ActiveInfo loginInfo;
    /** The account page uses its compact (single column) layout. */
    public static boolean compactSettingLayout = false;
    /** The account page hides the device row. */
    public static boolean simpleMode = false;
    /** An authorised account reads "certified" instead of "effective". */
    public static boolean showCertifiedText = false;
    /** State 8 reads "not paid" instead of "not certified". */
    public static boolean showNoPayedText = true;
    /** Hotel build: the account page asks for the hotel id. */
    public static boolean hotelMode = false;
    public static String hotelId = "";
    /** Switching the account asks first and restarts the app afterwards. */
    public static boolean restartOnAccountSwitch = false;
    /** Leaving the account page always restarts the app. */
    public static boolean forceRestart = false;
    /** The home was entered from the account page. */
    public static boolean returnedFromAuthorization = false;
    /** Switching build: the contact way comes from the server's files/contact_way.txt. */
    public static boolean switchingMode = false;
    public static boolean showUpdateButton = true;
    public static boolean showSystemSettingButton = false;
    /** Room accounts (user type 3) keep the plain account label. */
    public static boolean disableRoomAccount = false;
    /** The user registration has just succeeded; the home shows it once. */
    public static boolean justRegistered = false;
    public static boolean hideQualitySetting = false;
    /** The playback page shows the live TV rows. */
    public static boolean liveSettingsVisible = true;
    public static boolean resetPasswordEnabled = true;
    /** The server address page may be opened (it is how the app is pointed at its server). */
    public static boolean serverAddressEnabled = true;
    /** A changed language waits for the restart that applies it. */
    public static boolean restartPending = false;
    /** Playback settings, loaded from the preferences by loadSettings and saved by their setters. */
    public static int quality = 2;
    public static unnamed.ScaleMode scaleMode = unnamed.ScaleMode.FULL_SCREEN;
    public static int lrMode = 0;
    public static int udMode = 0;
    public static int decodeType = 0;
    /** The operation sound (preference "play_sound"). */
    public static boolean autoLiveEnabled = true;
    /** The language id (preference "langID", see LanguageManager), 0 = the system's. */
    public static int languageIndex = 0;
    /**
     * Created on the first getDownloadDao call and reused after that.
     */
    private unnamed.DownloadDao downloadDao;

    /** Reads the saved settings into the fields the pages and players read. */
    public static void loadSettings() {
        // Each key's default matches the field's initial value, so a fresh install keeps the
        // values declared above.
        quality = preferences.getInt("sharpness", 2);
        int scale = preferences.getInt("scalemod", unnamed.ScaleMode.FULL_SCREEN.intVal());
        // Looks for the ScaleMode whose intVal equals the saved int. An unknown saved value
        // matches none, so scaleMode keeps its current value.
        for (unnamed.ScaleMode mode : unnamed.ScaleMode.values()) {
            if (mode.intVal() == scale) {
                scaleMode = mode;
            }
        }
        lrMode = preferences.getInt("livelr", 0);
        udMode = preferences.getInt("liveud", 0);
        decodeType = preferences.getInt("decodetype", 0);
        autoLiveEnabled = preferences.getBoolean("play_sound", true);
        languageIndex = preferences.getInt("langID", 0);
        // Also sets what getLiveListMode and getDefineMode return, since both read this field.
        liveListMode = preferences.getInt("liveListMode", 1);
    }

    public static void setQuality(int value) {
        // Each setter updates the field first, so readers see the change at once, then persists it
        // with apply().
        quality = value;
        preferences.edit().putInt("sharpness", value).apply();
    }

    public static void setScaleMode(unnamed.ScaleMode mode) {
        scaleMode = mode;
        preferences.edit().putInt("scalemod", mode.intVal()).apply();
    }

    public static void setLrMode(int mode) {
        lrMode = mode;
        preferences.edit().putInt("livelr", mode).apply();
    }

    public static void setUdMode(int mode) {
        udMode = mode;
        preferences.edit().putInt("liveud", mode).apply();
    }

    public static void setDecodeType(int type) {
        // getDecodeMode reads this same "decodetype" key from preferences, so it sees the new
        // value as well.
        decodeType = type;
        preferences.edit().putInt("decodetype", type).apply();
    }

    public static void setAutoLiveEnabled(boolean enabled) {
        autoLiveEnabled = enabled;
        preferences.edit().putBoolean("play_sound", enabled).apply();
    }

    /** Live TV at start: 0 off, 1 the live player opens when the app starts. */
    public static int getAutoLiveMode() {
        // Read from preferences on every call, with no cached field.
        return preferences.getInt("auto_play_live", 0);
    }

    public static void setAutoLiveMode(int mode) {
        preferences.edit().putInt("auto_play_live", mode).apply();
    }

    public static boolean isAutoBoot() {
        return preferences.getBoolean("auto_boot", false);
    }

    public static void setAutoBoot(boolean enabled) {
        preferences.edit().putBoolean("auto_boot", enabled).apply();
    }

    public static boolean isAutoSrtEnabled() {
        return preferences.getBoolean("can_autoplay_srt", true);
    }

    public static void setAutoSrtEnabled(boolean enabled) {
        preferences.edit().putBoolean("can_autoplay_srt", enabled).apply();
    }

    /** Skipping of the opening and ending of videos, at the points below. */
    public static boolean isJumpEnabled() {
        return preferences.getBoolean("jump_enabled", false);
    }

    public static void setJumpEnabled(boolean enabled) {
        preferences.edit().putBoolean("jump_enabled", enabled).apply();
    }

    /** Where playback starts when skipping the opening, in ms. */
    public static int getJumpStart() {
        return preferences.getInt("jump_start", 0);
    }

    /** Takes seconds, as the jump dialog asks for them. */
    public static void setJumpStart(int seconds) {
        // Stored in milliseconds, so 90 seconds is saved as 90000 and getJumpStart returns 90000.
        preferences.edit().putInt("jump_start", seconds * 1000).apply();
    }

    /** How much of the end is skipped, in ms. */
    public static int getJumpEnd() {
        return preferences.getInt("jump_end", 0);
    }

    /** Takes seconds, as the jump dialog asks for them. */
    public static void setJumpEnd(int seconds) {
        // Same conversion as setJumpStart: 30 seconds becomes 30000 ms.
        preferences.edit().putInt("jump_end", seconds * 1000).apply();
    }

    /** The live channel list mode (the liveListMode setting): 1 the server's, 2 custom, 3 all. */
    public static int getDefineMode() {
        return liveListMode;
    }

    public static void setDefineMode(int mode) {
        // Changes the field that getLiveListMode returns too, and saves it under the key that
        // loadSettings reads.
        liveListMode = mode;
        preferences.edit().putInt("liveListMode", mode).apply();
    }

    /** The address of the user's own live source (list mode 2), null when none is set. */
    public static String getCustomLiveSource() {
        return preferences.getString("customLiveSource", null);
    }

    public static int getLanguageIndex() {
        return languageIndex;
    }

    public static unnamed.LanguageManager.LanguageItem getCurrentLanguage() {
        // Maps the saved id to a position with indexOf and passes the entry at position 0 as the
        // second argument of getLanguageAt.
        return unnamed.LanguageManager.getLanguageAt(unnamed.LanguageManager.indexOf(languageIndex),
                unnamed.LanguageManager.getLanguageAt(0, null));
    }

    /** Saves the chosen language; it applies after the restart it marks as pending. */
    public static void setLanguageTag(int tagId) {
        // The locale is not applied here; applyLocale or the pending restart does that.
        languageIndex = tagId;
        preferences.edit().putInt("langID", tagId).apply();
        restartPending = true;
    }

    public static void setRestartPending(boolean pending) {
        restartPending = pending;
    }

    /** Shows the app's resources in the current language (the system's for id 0). */
    public static void applyLocale(Context context) {
        // A null locale from the language entry means the system's first configured locale is
        // used.
        Locale locale = getCurrentLanguage().getLocale();
        if (locale == null) {
            locale = android.content.res.Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        // Locale.setDefault changes the default for the whole process, not only for this context.
        Locale.setDefault(locale);
        // The configuration is copied before setLocale, so the context's current Configuration
        // object is not changed in place.
        android.content.res.Configuration config = new android.content.res.Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    /** A login was accepted: the start's authorisation error no longer stands. */
    public void onLoginSucceeded() {
        // Only the error code is cleared; loginInfo and activeInfo are set through their own
        // setters.
        authErrorCode = 0;
    }

    public static void setLoginInfo(ActiveInfo info) {
        loginInfo = info;
    }

    /** The login result saved by LoginInfoStore, or null. */
    public ActiveInfo getSavedLogin() {
        // Delegates to LoginInfoStore on each call, with nothing kept in this object.
        return unnamed.LoginInfoStore.load();
    }

    /** Saves the account that getUserName/getPassword give the activation requests. */
    public static void saveAccount(String userName, String password) {
        preferences.edit().putString("userName", userName).putString("password", password).apply();
    }

    /** The account type of this build's users (preference "userType"): 3 = hotel room accounts. */
    public static int getUserType() {
        return preferences.getInt("userType", 0);
    }

    public unnamed.DownloadDao getDownloadDao() {
        if (downloadDao == null) {
            downloadDao = new unnamed.DownloadDao(this);
        }
        return downloadDao;
    }


    // ---- VOD player ----

    /** Player settings of this build. */
    public static boolean adFree = false;
    public static boolean autoResume = true;
    public static boolean confirmNextEpisode = false;
    public static boolean customUserAgentEnabled = false;
    public static boolean episodeKeyMode = false;
    public static boolean hlsVodOptimize = false;
    public static boolean longSeekEnabled = false;
    public static boolean netSpeedEnabled = true;
    public static boolean netSpeedVisible = true;
    public static boolean p2pEnabled = false;
    public static boolean passwordCheckEnabled = true;
    public static boolean pauseOnConfirmKey = false;
    public static boolean playCheckEnabled = true;
    public static boolean reportEnabled = false;
    public static boolean showToastIcon = true;
    public static boolean silentErrorMode = false;
    public static boolean skipErrorCheck = false;
    public static boolean alwaysSyncProgress = false;
    public static boolean speedControlEnabled = true;
    public static boolean volumeBarEnabled = false;
    public static boolean focusListFirst = false;
    public static boolean liteMode = false;
    public static boolean isTvDevice = true;
    /** 0 auto (the player switches decoders after a decode error), 1 hard, 2 soft. */
    public static int decoderMode = 0;
    public static int decoderType = 0;
    public static int launchMode = 0;
    /** "1" turns on the trial expiry reminder for pay type 3 videos. */
    public static String restrictFlag = "1";
    /** The quality the user prefers (a StreamQuality name). */
    public static String sharpType = "HD";
    /** The local P2P/torrent service address. */
    public static String p2pHost = "127.0.0.1";
    public static int p2pPort = 0;
    public static String p2pOptions = "";
    /** The picture scale mode the player starts in. */
    public static unnamed.ScaleMode vodScaleMode = unnamed.ScaleMode.ORIGINAL_PROPORTION;
    /** The logged-in account's data (expiry), null without one. */
    public static android.media.ViviTV.model.UserInfo userInfo;
    /** The pre-roll video the server set for all titles, null without one. */
    public static unnamed.PreRollAd preRollAd;
    /** When the server time was last synced, and the server's offset from this clock (ms). */
    public static long lastSyncTime = 0L;
    public static long timeDiff = 0L;
    public static long launchTime = System.currentTimeMillis();
    public static boolean crashRecoveryHandled = false;
    /** Whether a video plays now, and how many plays failed in this run. */
    public static boolean playing = false;
    public static int playFailures = 0;
    public static android.app.Activity currentActivity;

    /** The account id of the logged-in account ("" without one). */
    public static String getAccountId() {
        // With no account saved, this is "", the default of getUserName.
        return getUserName();
    }

    /** VIP needs an activated device and an account whose expiry date has not passed. */
    public static boolean isVip() {
        // A missing or inactive activeInfo, a missing userInfo, or an empty expiry string all give
        // false before any date is compared.
        if (activeInfo == null || !activeInfo.isActivated() || userInfo == null
                || TextUtils.isEmpty(userInfo.getExpireTime())) {
            return false;
        }
        // Today's date is formatted as yyyy-MM-dd with Locale.US and compared to the expiry
        // string; a result of zero or more counts as VIP.
        return unnamed.DateUtil.daysBetween(new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .format(new java.util.Date()), userInfo.getExpireTime()) >= 0;
    }

    public static unnamed.PreRollAd getPreRollAd() {
        return preRollAd;
    }

    public static int getScreenWidth() {
        return instance.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return instance.getResources().getDisplayMetrics().heightPixels;
    }

    /** The preferred VOD source the server named, or the first; null without any. */
    public static SourceInfo getSourceInfo() {
        // An empty or null list gives null, so callers must check for it before use.
        if (vodSources == null || vodSources.isEmpty()) {
            return null;
        }
        for (SourceInfo info : vodSources) {
            if (info.preferred) {
                return info;
            }
        }
        // Reached only when no source is marked preferred; the first entry wins.
        return vodSources.get(0);
    }

    /** The subtitle style of the settings: text size (px), colour scheme, position step, language. */
    public static int getSubtitleTextSize() {
        return preferences.getInt("subtitleTextSize", 28);
    }

    public static int[] getSubtitleColors() {
        // A saved index outside the table falls back to scheme 0. For example, with four schemes,
        // a saved 7 or -1 gives scheme 0.
        int index = preferences.getInt("subtitleColor", 0);
        int[][] schemes = unnamed.SubtitleStyles.COLOR_SCHEMES;
        return schemes[index >= 0 && index < schemes.length ? index : 0];
    }

    public static int getSubtitlePosition() {
        return preferences.getInt("subtitlePosition", 1);
    }

    public static String getSubtitleLanguage() {
        return preferences.getString("subtitleLanguage", "en");
    }

    public static boolean subtitleEnabled() {
        return preferences.getBoolean("subtitleEnabled", true);
    }

    public static boolean skipEndingEnabled() {
        return preferences.getBoolean("skipEnding", false);
    }

    public static boolean isAutoPlay() {
        return preferences.getBoolean("autoPlayNext", true);
    }

    /** Whether a later position of the same play record wins over the saved one. */
    public static boolean isResumeLatest() {
        return preferences.getBoolean("resumeLatest", false);
    }

    public static boolean isP2pAvailable() {
        return p2pEnabled;
    }

    /** Phones and compact screens show the slimmer control bar. */
    public static boolean isCompactMode() {
        // Always the opposite of isTvDevice.
        return !isTvDevice;
    }

    /** The folder of downloaded video files. */
    public String getVideoCacheDir() {
        // mkdirs runs on every call and leaves an existing folder as it is; the path is returned
        // either way.
        File dir = new File(getCacheDir(), "video");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The local proxy task for url; without the local proxy the URL plays as it is. */
    public static String wrapTask(String url, String task) {
        return url;
    }

    public static void setPlaying(boolean value) {
        playing = value;
    }

    public static void setPlayingFlag(boolean value) {
        playing = value;
    }

    /**
     * The count only grows; resetPlayState and resetPlayStats set it back to 0.
     */
    public static void onPlayFailed() {
        playFailures++;
    }

    public static void onPlaybackStopped() {
        playing = false;
    }

    public static void resetPlayState() {
        // Differs from resetPlayStats in also clearing playing.
        playing = false;
        playFailures = 0;
    }

    public static void resetPlayStats() {
        playFailures = 0;
    }

    public static void updateTimeDiff(long diff) {
        // Only the offset is stored here; lastSyncTime is not touched.
        timeDiff = diff;
    }

    /** The activity on screen, for the screens that start from it. */
    public static void attach(Context context) {
        // Non-activity contexts, such as the Application itself, are ignored and the previous
        // activity stays current.
        if (context instanceof android.app.Activity) {
            currentActivity = (android.app.Activity) context;
        }
    }

    public static void attachActivity(android.app.Activity activity) {
        // Unlike attach, this sets the field unconditionally, including to null.
        currentActivity = activity;
    }

    public static void registerActivity(android.app.Activity activity) {
        currentActivity = activity;
    }

    /** The URL the player opens for a source address with its referer; without the local proxy, the address itself. */
    public static String getDirectUrl(String url, String referer) {
        return url;
    }

}
