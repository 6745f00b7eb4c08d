/*
 * Loads the app-wide configuration, one load at a time, and spreads it through the app. asyncLoad
 * runs a background task that, on a first load, reads the encrypted cached copy from preferences,
 * then fetches app_global_config.json from the API base URL, caches its encrypted body and parses
 * it with Gson. Back on the main thread the result becomes configOnline, retries are cancelled or
 * scheduled, app settings are written to preferences, flags are copied into MainApp statics and
 * every registered callback is told. getConfig answers from the online copy, then the cached copy,
 * then a built-in default.
 */
package android.media.ViviTV.model;

import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import unnamed.ApiConfig;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.PrefsStore;
import unnamed.AccountMechanism;
import unnamed.AdFlag;
import unnamed.AlbumStyle;
import unnamed.SearchKeyboardStyle;

public class GlobalConfigHelper {
    /**
     * Created eagerly with the class, so get() and getInstance() always return this one object.
     */
    private static final GlobalConfigHelper instance = new GlobalConfigHelper();
    /**
     * Fallback that getConfig returns when neither a cached nor an online config has been loaded.
     */
    private AppGlobalConfig defaultCfg = new AppGlobalConfig();

    /**
     * Set when a load starts and cleared in onPostExecute or onCancelled; while it is set, further
     * asyncLoad calls, including timed retries, return at once without loading.
     */
    private boolean isLoading = false;
    /**
     * 用于保存本地的配置信息
     */
    private AppGlobalConfig configLocal;
    /**
     * 用于保存在线的配置信息
     */
    private AppGlobalConfig configOnline;

    /**
     * Listeners notified at the end of every load attempt, success or failure.
     */
    private List<IGlobalConfigHelperCallback> callbackList = new ArrayList<>();

    /**
     * [毫秒] 读取服务器上的配置文件失败后，重试的延迟间隔
     */
    private static int[] DELAY_TIME_ARRAY = new int[]{
            1000 * 3, 1000 * 8, 1000 * 15, 1000 * 60
    };

    /**
     * [属性] 全局配置重试任务
     */
    private Timer timerRetry;

    private GlobalConfigHelper() {
    }

    /**
     * 同 getInstance()
     */
    public static GlobalConfigHelper get() {
        return GlobalConfigHelper.getInstance();
    }

    public static GlobalConfigHelper getInstance() {
        return instance;
    }

    private void cancelPendingRetryTask() {
        if (this.timerRetry == null) {
            return;
        }
        // A cancelled Timer drops all of its pending tasks and cannot schedule again, which is why
        // retryLoadGlobalConfig creates a new one each time.
        this.timerRetry.cancel();
    }

    /**
     * Runs on the main thread from onPostExecute. It iterates over a copy of the list, so a
     * callback may add or remove listeners here.
     */
    private void notifyAllCallbackList() {
        if (callbackList == null) {
            return;
        }
        for (IGlobalConfigHelperCallback iterator : new ArrayList<>(callbackList)) {
            if (iterator == null) {
                continue;
            }
            // Each listener receives whatever getConfig returns at this moment, which may be the
            // cached or default config after a failed fetch.
            if (getConfig() != null) {
                iterator.handleGlobalConfigLoaded(getConfig());
            }
            else {
                iterator.handleGlobalConfigFailed(-1);
            }
        }
    }

    private void readConfigFromPreference() {
        try {
            // 1. 读取存储在preference中的加密内容
            String tmpContent = PrefsStore.getString(MainApp.F2, "appConfigSaved");
            // With no cached copy, configLocal stays as it was.
            if (TextUtils.isEmpty(tmpContent)) {
                return;
            }

            // 2. 解密并保存在对象中
            MediaEncHelper encHelper = MediaEncHelper.get(MainApp.F2);
            tmpContent = encHelper.decrypt(tmpContent);
            //验证解密结果是否正确
            new JSONObject(tmpContent);

            // Reached only if the decrypted text parsed as a JSON object; a decrypt or parse
            // failure jumps to the catch and leaves configLocal unchanged.
            Gson gson = new Gson();
            configLocal = gson.fromJson(tmpContent, AppGlobalConfig.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Caches the raw response body, encrypted, under the same appConfigSaved key that
     * readConfigFromPreference decrypts; it runs before the body is parsed, so a body that Gson
     * later rejects is still cached.
     */
    private void saveConfig(HttpResponse response) {
        if (response == null) {
            return;
        }
        try {
            // 1. 取出内容
            String content = response.getBody();
            // An empty body or an empty ciphertext returns early, keeping the previously cached
            // copy.
            if (TextUtils.isEmpty(content)) {
                return;
            }

            // 2. 先加密
            MediaEncHelper encHelper = MediaEncHelper.get(MainApp.F2);
            content = encHelper.encrypt(content);
            if (TextUtils.isEmpty(content)) {
                return;
            }

            // 3. 再保存
            PrefsStore.putString(MainApp.F2, "appConfigSaved", content);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void parseAppConfig() {
        try {
            if (GlobalConfigHelper.get().getConfig() == null) {
                return;
            }

            // Int settings go through the overload that treats Integer.MIN_VALUE as unset, while
            // the last three int flags become booleans where only 1 means true, so 0 writes false.
            AppSetting appCfg = GlobalConfigHelper.get().getConfig().getAppSettings();
            if (appCfg == null) {
                return;
            }
            //更新 解码方式
            updatePreferenceIfNeeded(appCfg.getDecodeType(), "decodetype");
            //更新 尺寸
            updatePreferenceIfNeeded(appCfg.getAspectRatio(), "scalemod");
            //更新 清晰度
            updatePreferenceIfNeeded(appCfg.getVodQuality(), "sharpness");
            //更新 直播 左右 切换
            updatePreferenceIfNeeded(appCfg.getLiveLeftRightFunc(), "livelr");
            //更新 直播 上下 切换
            updatePreferenceIfNeeded(appCfg.getLiveUpDownFunc(), "liveud");

            //更新语言
            updatePreferenceIfNeeded(appCfg.getLanguage(), "langID");
            //更新 直播 自动播放
            updatePreferenceIfNeeded(appCfg.getAutoLive(), "auto_play_live");
            //更新 开机自启
            updatePreferenceIfNeeded(1 == appCfg.getAutoBoot(), "auto_boot");
            //更新 字幕自动加载
            updatePreferenceIfNeeded(1 == appCfg.getAutoSrtEnabled(), "can_autoplay_srt");
            //更新 操作声音
            updatePreferenceIfNeeded(1 == appCfg.getOperationSoundEnabled(), "play_sound");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 把在线配置的值写入偏好设置
     * @return 已处理返回true，否则返回false
     */
    public static boolean updatePreferenceIfNeeded(int onLineV,String key){
        // Skips and returns false when the value is the Integer.MIN_VALUE unset marker or when
        // MainApp.g0(key) is true.
        if (onLineV == Integer.MIN_VALUE || MainApp.g0(key)) {
            return false;
        }
        // The write through MainApp.k0 happens only with MainApp.S2 non-null and a non-empty key,
        // yet true is returned either way; for example, a value of 2 with S2 null returns true
        // without writing.
        if( MainApp.S2!=null && !TextUtils.isEmpty(key) ){
            MainApp.k0(key, onLineV);
        }
        return true;
    }
    /**
     * 把在线配置的值写入偏好设置
     * @return 已处理返回true，否则返回false
     */
    public static boolean updatePreferenceIfNeeded(boolean onLineV,String key){
        // Unlike the int overload there is no unset marker, so every boolean reaches the write
        // step unless MainApp.g0(key) is true.
        if( MainApp.g0(key) ){
            return false;
        }
        if( MainApp.S2!=null && !TextUtils.isEmpty(key) ){
            MainApp.j0(key, onLineV);
        }
        return true;
    }

    private void retryLoadGlobalConfig() {
        // Stops any earlier retry series first, so at most one series is pending.
        this.cancelPendingRetryTask();
        this.timerRetry = new Timer();

        // Schedules four one-shot attempts at 3 s, 8 s, 15 s and 60 s after this call, all on the
        // one timer thread. Each calls asyncLoad(false, false), so retries skip the cache read and
        // never start another series; a successful attempt cancels the timer and drops the
        // attempts still waiting.
        for (int delayMillis : DELAY_TIME_ARRAY) {
            this.timerRetry.schedule(new TimerTask() {
                @Override
                public void run() {
                    GlobalConfigHelper.this.asyncLoad(false, false);
                }
            }, delayMillis);
        }
    }

    private void asyncLoad(boolean isFirstLoad, boolean needRetryWhenFailed) {
        // Guards against overlapping loads; a call that arrives while one is running is dropped,
        // not queued.
        if (this.isLoading) {
            return;
        }

        this.isLoading = true;

        new AsyncTask<Void, Integer, AppGlobalConfig>() {
            @Override
            public AppGlobalConfig doInBackground(Void... params) {
                try {
                    // The cache read happens before the network request, so a cached config can be
                    // loaded even when the fetch then fails.
                    if (isFirstLoad) {
                        // 1. 从本地缓存中读取内容
                        readConfigFromPreference();
                    }
                    // 2. 再从在线获取
                    String userURI = ApiConfig.getBaseUrl() + "files/app_global_config.json";
                    HttpResponse response = HttpClient.request(userURI, null);
                    // A non-successful response yields null, which onPostExecute treats as a
                    // failure.
                    if (!response.isSuccessful()) {
                        return null;
                    }
                    // 3. online 返回的内容，保存在本地
                    saveConfig(response);

                    Gson gson = new Gson();
                    AppGlobalConfig tmpLocalCfg = gson.fromJson(response.getBody(), AppGlobalConfig.class);
                    // A successful parse also replaces configLocal, so the in-memory cached copy
                    // tracks the latest fetch as well.
                    if (tmpLocalCfg != null) {
                        configLocal = tmpLocalCfg;
                    }
                    return tmpLocalCfg;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }

            @Override
            public void onCancelled() {
                isLoading = false;
            }

            @Override
            public void onPostExecute(AppGlobalConfig result) {
                // Cleared before the steps below, so a callback that calls asyncLoad starts a new
                // load instead of being dropped.
                isLoading = false;

                // 4. 刷新内存中的配置
                if (result != null) {
                    // configOnline changes only on success; the steps after this branch run on
                    // failure too, so preferences, MainApp flags and callbacks are refreshed after
                    // every attempt.
                    configOnline = result;
                    cancelPendingRetryTask();
                }
                else if (needRetryWhenFailed) {
                    // Only the public asyncLoad asks for retries; the timed retries pass false, so
                    // a failed retry does not restart the series.
                    retryLoadGlobalConfig();
                }

                // 5. 同步到偏好设置中
                parseAppConfig();

                // 6. 同步到 MainApp 中
                synchronizeConfigToMainApp();

                // 7. 通知全局配置的观察者，加载完成
                notifyAllCallbackList();
            }
        }.executeOnExecutor(MainApp.G2);
    }

    private void synchronizeConfigToMainApp() {
        // The online copy wins over the cached one; with neither loaded, nothing in MainApp
        // changes, and the built-in default that getConfig would return is not applied here.
        if (configOnline != null) {
            synchronizeConfigToApp(configOnline);
        }
        else if (this.configLocal != null) {
            synchronizeConfigToApp(configLocal);
        }
    }

    /**
     * 同步到 MainApp 中
     *
     * @param globalConfig 全局配置
     */
    private void synchronizeConfigToApp(AppGlobalConfig globalConfig) {
        if (globalConfig == null) {
            return;
        }

        // 7.1 搜索键盘样式
        String keyboardStyle = globalConfig.getSearchKeyboardStyle();
        // Defaults to LITE when the style is empty or matches no code; codes are compared
        // case-sensitively.
        SearchKeyboardStyle searchKeyboardStyle = SearchKeyboardStyle.LITE;
        if (!TextUtils.isEmpty(keyboardStyle)) {
            for (SearchKeyboardStyle item : SearchKeyboardStyle.values()) {
                if (keyboardStyle.equals(item.getCode())) {
                    searchKeyboardStyle = item;
                    break;
                }
            }
        }
        MainApp.fullSearchKeyboard = searchKeyboardStyle.getIsFull();

        // 7.2 专辑劇集样式-专辑，专辑集合，专辑选集
        String sAlbumStyle = globalConfig.getAlbumStyle();
        // Same lookup as the keyboard style, defaulting to ALBUM.
        AlbumStyle albumStyle = AlbumStyle.ALBUM;
        if (!TextUtils.isEmpty(sAlbumStyle)) {
            for (AlbumStyle iterator : AlbumStyle.values()) {
                if (sAlbumStyle.equals(iterator.getCode())) {
                    albumStyle = iterator;
                    break;
                }
            }
        }
        // albumSetStyle and albumWithIntroStyle are never both true; an unknown album style clears both.
        if (albumStyle == AlbumStyle.ALBUM_SET) {
            MainApp.albumSetStyle = true;
            MainApp.albumWithIntroStyle = false;
        }
        else if (albumStyle == AlbumStyle.ALBUM_WITH_INTRO) {
            MainApp.albumSetStyle = false;
            MainApp.albumWithIntroStyle = true;
        }
        else {
            MainApp.albumSetStyle = false;
            MainApp.albumWithIntroStyle = false;
        }

        // 7.3 栏目详情页是否展示资源总数、搜索
        MainApp.typeDetailsShowResCount = globalConfig.isTypeDetailsShowResCount();
        MainApp.typeDetailsShowSearch = globalConfig.isTypeDetailsShowSearch();

        //7.4 广告类型
        String sAdvType = globalConfig.getAdFlag();
        // Matched ignoring letter case, unlike the other lookups here; an empty or unknown value
        // becomes NONE.
        AdFlag advType = AdFlag.NONE;
        if (!TextUtils.isEmpty(sAdvType)) {
            for (AdFlag item : AdFlag.values()) {
                if (sAdvType.equalsIgnoreCase(item.getCode())) {
                    advType = item;
                    break;
                }
            }
        }
        MainApp.vodAdsEnabled = advType.hasVodAds();
        MainApp.liveAdsEnabled = advType.hasLiveAds();

        //7.5 栏目详情页是否展示收藏功能
        MainApp.typeDetailsShowFav = globalConfig.isTypeDetailsShowFav();

        //7.6 直播时移、回看、节目单功能开关，重复登录检查
        MainApp.liveShiftingEnabled = globalConfig.isLiveShiftingEnabled();
        MainApp.livePlaybackEnabled = globalConfig.isLivePlaybackEnabled();
        MainApp.liveProgrammeEnabled = globalConfig.isLiveProgrammeEnabled();
        MainApp.duplicateLoginCheck = globalConfig.isDuplicateLoginCheck();

        //7.7 账号机制
        String accountMechanism = globalConfig.getAccountMechanism();
        // Unlike the other lookups, an empty string is still compared against the codes rather
        // than skipped.
        AccountMechanism accountEntryMode = null;
        if (accountMechanism != null) {
            for (AccountMechanism iterator : AccountMechanism.values()) {
                if (accountMechanism.equals(iterator.getCode())) {
                    accountEntryMode = iterator;
                    break;
                }
            }
        }
        // A null or unknown mechanism leaves noAccount, accountOptional and accountNeeded as they
        // were. A known one clears all three and then sets exactly one.
        if (accountEntryMode != null) {
            MainApp.noAccount = false;
            MainApp.accountNeeded = false;
            MainApp.accountOptional = false;
            if (accountEntryMode == AccountMechanism.ALLOW_NO_ACCOUNT) {
                MainApp.accountOptional = true;
            }
            else if (accountEntryMode == AccountMechanism.NEED_ACCOUNT) {
                MainApp.accountNeeded = true;
            }
            else {
                MainApp.noAccount = true;
            }
        }

        //7.8 是否开启应用商店功能
        MainApp.appStoreEnabled = globalConfig.isAppStoreEnabled();

        //7.9 第三方应用启动
        MainApp.launchOtherAppsEnabled = globalConfig.isLaunch3RdAppEnabled();
    }

    public void addCallback(IGlobalConfigHelperCallback handler) {
        if (handler == null) {
            return;
        }
        if (callbackList == null) {
            callbackList = new ArrayList<>();
        }

        // No duplicate check: adding the same handler twice gets it notified twice, and
        // removeCallback takes out one entry per call.
        callbackList.add(handler);
    }

    /**
     * 异步加载配置文件
     */
    public void asyncLoad() {
        // isFirstLoad is true only while configLocal is null; once a cache read or fetch fills it,
        // later loads go straight to the network.
        boolean isFirstLoad = this.configLocal == null;
        this.asyncLoad(isFirstLoad, true);
    }

    /**
     * 获取配置文件
     *
     * @return 若配置文件为空，则返回一个默认的配置对象
     */
    public AppGlobalConfig getConfig() {
        try {
            // Preference order is online, then cached, then the default; defaultCfg is set at
            // construction and never reassigned here, so this does not return null.
            if (this.configOnline != null) {
                return configOnline;
            }
            if (this.configLocal != null) {
                return configLocal;
            }
            return this.defaultCfg;
        } catch (Exception ex) {
            ex.printStackTrace();
            return this.defaultCfg;
        }
    }

    /**
     * 获取直播的超时设置
     *
     * @param defaultLiveTimeout 直播默认的超时设置
     * @return 返回直播的超时时间
     */
    public long getTimeoutLive(int defaultLiveTimeout) {
        // The play config's timeout is used whenever a play config exists; the argument is
        // returned only when there is none.
        if (getConfig() != null && getConfig().getPlayConfig() != null) {
            return getConfig().getPlayConfig().getTimeoutLive();
        }
        return defaultLiveTimeout;
    }

    /**
     * 获取点播的超时设置
     *
     * @param defaultVodTimeout 点播默认的超时设置
     * @return 返回点播的超时时间
     */
    public long getTimeoutVod(int defaultVodTimeout) {
        if (getConfig() != null && getConfig().getPlayConfig() != null) {
            return getConfig().getPlayConfig().getTimeoutVod();
        }
        return defaultVodTimeout;
    }

    /**
     * 移除接收器
     *
     * @param handler 接收器
     */
    public void removeCallback(IGlobalConfigHelperCallback handler) {
        if (handler == null) {
            return;
        }
        if (callbackList == null) {
            return;
        }

        // List.remove drops only the first matching entry, and a handler that was never registered
        // is ignored.
        callbackList.remove(handler);
    }

    /**
     * notifyAllCallbackList calls one of these per listener per attempt, choosing by whether
     * getConfig returns a config.
     */
    public interface IGlobalConfigHelperCallback {
        void handleGlobalConfigFailed(int errCode);

        void handleGlobalConfigLoaded(AppGlobalConfig globalConfig);
    }
}
