/*
 * Shows a splash screen (video, image slideshow or GIF) while a background task loads activation
 * info, home page or channel data, then sends the user on to home, login, settings, language
 * selection or the live player. onCreate chooses the splash media, starts the preload latch and
 * the permission check that launches LaunchLoadTask, and requests the server's splash config,
 * whose reply builds the tip countdown. Navigation goes through tryProceed, which waits for
 * dataLoaded. The countdown's onFinish sets pendingLaunch, and onPostExecute only proceeds once
 * that flag is set, so whichever of the two finishes last moves on. A Timer puts a hard limit on
 * the whole wait.
 */
package android.media.ViviTV;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.activity.HomeActivity;
import android.media.ViviTV.activity.LanguageSelectActivity;
import android.media.ViviTV.activity.LoginActivity;
import android.media.ViviTV.activity.LoginLandActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.activity.UserRegisterActivity;
import android.media.ViviTV.databinding.PreLauncherBinding;
import android.media.ViviTV.model.HomePageInfo;
import android.media.ViviTV.model.persistent.RechargeCardInfo;
import android.media.ViviTV.player.LivePlayer;
import android.media.ViviTV.service.MainService;
import android.media.ViviTV.service.TaskService;
import android.media.ViviTV.utils.SettingsStore;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActiveInfo;
import unnamed.PlayerConfig;
import unnamed.PrefetchTask;
import unnamed.ActiveBiz;
import unnamed.AdImageLoader;
import unnamed.PermissionHelper;
import unnamed.NetworkUtil;
import unnamed.CustomToast;
import unnamed.JsonUtil;
import unnamed.ClassTagProvider;
import unnamed.PermissionRequester;
import unnamed.HttpClient;
import unnamed.ApiResult;
import unnamed.EpgManager;
import unnamed.RedirectConfig;
import unnamed.ConfirmDialog;
import unnamed.CountDownTask;
import unnamed.AssetDataLoader;
import unnamed.AppInfo;
import unnamed.HttpResponse;
import unnamed.PrefsStore;
import unnamed.ScaleMode;
import unnamed.TrialAccount;
import unnamed.SignManager;
import unnamed.DebugLog;
import unnamed.ServiceStarter;
import unnamed.ApiConfig;
import unnamed.HomeDataLoader;
import unnamed.KeyEvents;
import unnamed.SourceInfo;
import unnamed.ChannelSyncer;
import unnamed.Category;
import unnamed.ServerManager;
import unnamed.GpuInfo;
import unnamed.LiveDataHelper;
import unnamed.ActiveValidator;
import unnamed.DataCache;
import unnamed.ServerInfo;
import unnamed.TimeoutConfig;
import unnamed.RegionFetcher;

/**
 * 应用启动引导页面
 */
public class Pre_launcher extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate. Background threads such as timeoutTask reach the UI by posting through
     * binding.ivMain, so this field must be set before any of them run.
     */
    public PreLauncherBinding binding;
    public String pageTag = "";
    public static final boolean SHOW_DEBUG_INFO = false;
    /**
     * Created by startLatchLoader with a count of one. LaunchLoadTask's background thread blocks
     * on it after loading, so the launch result is not delivered until the preload runnable handed
     * to CountDownTask has finished with the latch.
     */
    public CountDownLatch loadLatch;
    /**
     * Runs on the Timer thread when the limit scheduled in onCreate runs out, then hops to the UI
     * thread. The dialog appears only if dataLoaded is already true and the activity is not
     * finishing; otherwise nothing is shown, but the timer is still cancelled.
     */
    public TimerTask timeoutTask = new TimerTask() {
        @Override
        public void run() {
            binding.ivMain.post(new Runnable() {
                @Override
                public void run() {
                    showLoadErrorDialog();
                    timer.cancel();
                }
            });
        }
    };
    public String baseUrl = ApiConfig.getBaseUrl();
    public ArrayList<SourceInfo> serverItems;
    public Context context;
    public Toast toast = null;
    /**
     * Set only by the tip countdown's onFinish. It also stops onStart from restarting a countdown
     * that has already completed.
     */
    public boolean pendingLaunch = false;
    /**
     * Computed in onPostExecute: channels synced in live-only mode, or home data present
     * otherwise. It gates the click and confirm-key shortcuts and picks the tip text on each
     * countdown tick.
     */
    public boolean readyToEnter = false;
    /**
     * Written by LaunchLoadTask.onPreExecute. In live-only mode tryProceed measures the minimum
     * splash time from this moment.
     */
    public long startTime;
    public Timer timer = new Timer();
    public CountDownTimer tipCountdown;
    /**
     * Result of ChannelSyncer.sync. Only 0 counts as success in live-only mode; any other value is
     * shown as the code in the load error dialog.
     */
    public int launchMode = 0;
    public HomePageInfo homePageData;
    public boolean dataLoaded = false;
    /**
     * Read in onCreate from the value that the previous run's fetchStartingView stored. The
     * current run overwrites it for the next launch.
     */
    public int displayTimeSec = 0;
    public CountDownTimer imageCountdown;
    /**
     * Static, so it is shared across instances; startImageSlideshow resets it to 0 before each
     * slideshow.
     */
    public static Integer imageIndex = 0;
    /**
     * Keeps its initial value unless a home request returns a code. A value of 1 routes to login,
     * and any other value is shown by showLoadErrorWithCode when there is no home data.
     */
    public int loadResultCode = -7008;
    /**
     * Used in live-only mode only. A nonzero stamp lets tryProceed continue to the player even
     * when channel sync did not return 0.
     */
    public long resumeStamp = 0;
    /**
     * Tracks the onStart/onStop state so that fetchStartingView does not start the countdown while
     * the screen is not visible.
     */
    public boolean stopped = false;
    /**
     * Only the network dialog is stored here. showLoadErrorWithCode stays silent while that dialog
     * is showing, so the two never stack.
     */
    public ConfirmDialog errorDialog;
    /**
     * Collects every URL that the slideshow loaded or prefetched through Picasso, so that onStop
     * can cancel and invalidate each of them.
     */
    public HashSet<String> shownImages = new HashSet<>();
    public ActiveInfo userSession;
    /**
     * Added on top of the server display time for the hard timeout; for example, a display time of
     * 4 s gives a 19000 ms limit.
     */
    public static final int EXTRA_DISPLAY_MS = 15000;
    /**
     * Fallback splash length whenever displayTimeSec gives no positive duration.
     */
    public static final int DEFAULT_DISPLAY_MS = 5000;
    public static final int PERMISSION_REQUEST_CODE = 0x10E9;


    /**
     * Does nothing unless at least one of the two preload flags is set.
     */
    public final void startPrefetch() {

        if (!MainApp.preloadEnabled && !MainApp.preloadRequired) {
            return;
        }
        new PrefetchTask().executeOnExecutor(MainApp.executor);
    }

    /**
     * An interrupt is swallowed, which ends the wait early and lets the task carry on without the
     * preload.
     */
    public final void awaitLatch() {

        try {
            loadLatch.await();
        } catch (InterruptedException e) {
        }
    }

    public final void cancelTimers() {

        if (timer != null) timer.cancel();
        if (tipCountdown != null) tipCountdown.cancel();
    }

    /**
     * Each non-null URL triggers a cancel on ivMain and a cache invalidation. Exceptions are
     * ignored per URL so that one failure does not stop the rest of the loop.
     */
    public final void clearShownImages() {

        for (String img : shownImages) {

            if (img == null) continue;
            try {
                Picasso.with(this).cancelRequest(binding.ivMain);
                Picasso.with(this).invalidate(img);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Skipped in offline mode and while waiting for activation; loadLaunchData checks connectivity
     * again later on its own thread.
     */
    public final void checkNetworkOnStart() {

        if (MainApp.offlineMode || MainApp.waitForActivation) return;
        if (!NetworkUtil.isConnected(this)) {
            showNetworkDialog();
        }
    }

    /**
     * Started from several places (requestStoragePermission, the permission result,
     * requestPermissionsWithRetry). Each instance reads and writes the activity's fields directly
     * instead of keeping state of its own.
     */
    public class LaunchLoadTask extends AsyncTask<String, String, Boolean> {

        public long startTime = 0;

        @Override
        public Boolean doInBackground(String... params) {

            boolean result;
            // The finally block publishes 80% and waits on the latch even if loadLaunchData
            // throws. In that case the exception still propagates, so 90% is never published.
            try {
                result = loadLaunchData();
            } finally {
                publishProgress("80%");
                awaitLatch();
            }
            publishProgress("90%");
            return result;
        }

        public final void onProgress(String msg) {
        }

        @Nullable
        public final boolean loadLaunchData() {

            // Blocks this background thread in a retry loop before connectivity is checked, and
            // leaves any session it obtains in userSession.
            if (MainApp.waitForActivation) loadSessionWithRetry();
            MainApp.networkAvailable = NetworkUtil.isConnected(context);
            // Offline mode is allowed to continue without a network. Otherwise the network dialog
            // is posted to the UI, and onPostExecute still runs with false.
            if (!MainApp.offlineMode && !MainApp.networkAvailable) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showNetworkDialog();
                    }
                });
                return false;
            }
            MainApp.prepare();
            boolean activationFlag = MainApp.activationFlag;
            // Skips the fetch when loadSessionWithRetry already obtained a session.
            if (userSession == null) {
                userSession = ActiveBiz.fetchActiveInfo(context, baseUrl, activationFlag);
            }
            publishProgress("20%");
            // Captured before the trial step, so a session obtained only through the trial account
            // does not change the returned result.
            boolean needToChannels = userSession != null;
            GpuInfo.detect();
            // ---  试看账号 ---
            if ((userSession == null || !userSession.isActivated())
                    && needsPermissionPrompt()) {

                TrialAccount trialAccount = ActiveBiz.fetchTrialAccount(context);
                if (trialAccount != null && trialAccount.isValid()) {
                    MainApp.setTrialAccount(trialAccount.getAccount(), trialAccount.getPassword());
                    userSession = ActiveBiz.fetchActiveInfoWithAccount(context,
                            baseUrl, activationFlag, null, null);
                }
            }

            RedirectConfig.refresh();
            RegionFetcher.fetch(userSession, true);
            if (MainApp.epgEnabled) {
                EpgManager em = EpgManager.getInstance(MainApp.instance);
                em.reset();
            }
            SignManager.refresh();
            launchMode = ChannelSyncer.sync(Pre_launcher.this);
            // 是否获取频道
            boolean result = needToChannels;
            final boolean fetchFromApi = ChannelSyncer.apiFetched.get();
            publishProgress("40%");
            // Live-only mode needs a successful channel sync; the resume stamp is read alongside
            // so that tryProceed can still continue without it.
            if (MainApp.liveOnly) {
                // 获取频道
                result &= launchMode == 0;
                // 获取继续播放
                resumeStamp = LiveDataHelper.getInstance(Pre_launcher.this).getResumeStamp();
            } else {
                if (MainApp.networkAvailable) {
                    if (MainApp.useNewHomeApi) {
                        // 获取首页数据
                        homePageData = HomeDataLoader.loadHomePage();
                        // The home page and categories come from two calls; only the categories
                        // call supplies the code, with -3002 used when it returns null.
                        ApiResult<List<Category>> d = HomeDataLoader.loadCategories();
                        loadResultCode = d != null ? d.getCode() : -3002;
                    } else {
                        // The URL depends on requiresLogin. After a response that asks for a
                        // fallback, the fallback call is made, but the code and data still come
                        // from the first response.
                        String url = MainApp.requiresLogin() ? ApiConfig.getLoginHomeUrl() : ApiConfig.getHomeUrl();
                        HomeDataLoader.Result d = HomeDataLoader.request(context, url, false);
                        if (d != null && d.needsFallback()) {
                            HomeDataLoader.fallback(context, url);
                        }
                        if (d != null) {
                            loadResultCode = d.getCode();
                            homePageData = d.getData();
                        }
                    }
                }

                //　靠着assets加载
                if (homePageData == null && MainApp.offlineMode) {

                    MainApp.usingAssetData = true;
                    // 靠着assets加载
                    homePageData = AssetDataLoader.loadHomePage(getAssets());
                    AssetDataLoader.loadChannels(getAssets());
                }
                result &= (homePageData != null);
            }
            // Channels count as cached when the sync did not fetch them from the API, using the
            // flag read before the home requests.
            MainApp.instance.setChannelsCached(!fetchFromApi);
            publishProgress("60%");
            // Falls back to a default server when none is saved, so that apply below always has a
            // current server.
            ServerInfo fs2 = ServerManager.loadSaved(Pre_launcher.this);
            ServerManager.current = fs2 == null ? ServerManager.createDefault() : fs2;
            ServerManager.getInstance().apply(MainApp.serverMode);
            // Marked done on every path that reaches here, whatever the result.
            MainApp.setStartupDone(true);
            return result;
        }

        @Override
        public void onPostExecute(Boolean result) {

            // Set before the isActive check, so later tryProceed calls from the countdown still
            // see the data as loaded even when the rest of this method is skipped.
            dataLoaded = true;
            // APP不在活动状态,不再执行跳转操作
            if (!isActive) return;
            super.onPostExecute(result);
            // The session and any recharge cards go into MainApp even when the result is false, so
            // the screens reached next can still read them.
            if (userSession != null) {

                List<RechargeCardInfo> upData = userSession.getRechargeCards();
                if (upData != null) {
                    MainApp.setRechargeCards(upData);
                }
                // --- 存到 MainApp ---
                MainApp.setActiveInfo(userSession);
            }
            // filterChannels returns at once while serverItems is null.
            if (result) filterChannels(); // 调校频道
            MainApp.getSessionState().clear();
            // --- 没有频道或者首页数据进不去程序 ---
            readyToEnter = MainApp.liveOnly ?
                    launchMode == 0 : homePageData != null;
            // If the countdown has not finished yet, navigation waits for its onFinish to call
            // tryProceed.
            if (!pendingLaunch) return;
            // Caches the home data only on success; proceedToHome caches it again whenever it is
            // non-null.
            if (result) DataCache.getInstance()
                    .put("homePageData", homePageData);
            // --- 进入程序 ---
            tryProceed();
        }

        @Override
        public void onProgressUpdate(String... values) {
            // Ignores empty or null progress values so the label keeps its last text.
            if (values != null && values.length != 0) {
                if (values[0] != null) {
                    // --- 进度 ---
                    binding.tvProgress.setText(values[0]);
                }
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Sets the activity's startTime, not this task's own field of the same name.
            Pre_launcher.this.startTime = System.currentTimeMillis();
        }
    }

    // --- 请求运行时权限 ---
    public void requestStoragePermission() {

        // On API levels below 23 permissions are granted at install time, so loading starts at
        // once. On 23 and above, loading starts here only if all permissions are already granted;
        // otherwise onRequestPermissionsResult starts it.
        String[] cb = PermissionHelper.getRequiredPermissions();
        int sdkTarget = 0;
        try {
            sdkTarget = getPackageManager().getPackageInfo(getPackageName(), 0)
                    .applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // --- 已经获得权限 -> 6.0(23)+ ---
            if (hasAllPermissions(cb)) {
                new LaunchLoadTask().execute(baseUrl);
            } else {
                ActivityCompat.requestPermissions(this,
                        cb, PERMISSION_REQUEST_CODE);
            }
        } else {
            new LaunchLoadTask().execute(baseUrl);
        }
    }

    // --- true -> 已经获得全部权限 ---
    public final boolean hasAllPermissions(String[] permissions) {

        // A null permission list counts as fully granted.
        if (permissions == null) return true;
        for (String permission : permissions) {

            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * When needsPermissionPrompt is false, loading starts immediately. Otherwise
     * PermissionRequester asks with request code 10091, and loading continues on both grant and
     * denial; only a denial adds a toast.
     */
    public final void requestPermissionsWithRetry() {

        if (!needsPermissionPrompt()) {
            new LaunchLoadTask().executeOnExecutor(MainApp.executor, baseUrl);
            return;
        }
        PermissionRequester.request(
                Pre_launcher.this, 10091,
                new PermissionRequester.Callback() {
                    @Override
                    public void onDenied() {

                        CustomToast.makeText(context, R.string.tip_permission_denied,
                                Toast.LENGTH_SHORT).show();
                        new LaunchLoadTask().executeOnExecutor(MainApp.executor,
                                baseUrl);
                    }

                    @Override
                    public void onGranted() {
                        new LaunchLoadTask().execute(baseUrl);
                    }
                }
        );
    }

    /**
     * Turns the stored seconds into milliseconds: 3 gives 3000. Zero or a negative value gives
     * DEFAULT_DISPLAY_MS (5000).
     */
    public final int getDisplayDurationMs() {

        int timeMs = DEFAULT_DISPLAY_MS;
        try {
            int timeSec = displayTimeSec;
            timeMs = timeSec != 0 ? timeSec * 1000 : 0;
            if (timeMs <= 0) {
                timeMs = DEFAULT_DISPLAY_MS;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeMs;
    }

    /**
     * Called from the countdown end, onPostExecute, clicks, the confirm key and media completion,
     * and ignored until data has loaded. Cancelling the timer here keeps the timeout dialog from
     * appearing once navigation starts; repeated cancel calls have no effect.
     */
    public final void tryProceed() {

        if (!dataLoaded) return;
        binding.tvProgress.setText("100%"); // 进度100%
        timer.cancel();
        if (MainApp.liveOnly) {
            // In live-only mode the error dialog shows the sync result unless channels are ready
            // or there is a resume stamp to continue from.
            if (!readyToEnter && resumeStamp == 0) {
                showLoadErrorWithCode(launchMode);
            } else {
                // Enforces a minimum splash time. For example, with minSplashMs 3000 and 1200 ms
                // elapsed, proceedToSettings is posted 1800 ms later.
                long elapsed = System.currentTimeMillis() - startTime;
                int minDisplay = MainApp.minSplashMs;
                if (elapsed >= minDisplay) {
                    proceedToSettings();
                } else {
                    binding.ivMain
                            .postDelayed(this::proceedToSettings,
                                    minDisplay - elapsed
                            );
                }
            }
        } else {
            // Outside live-only mode, proceedToHome makes its own decision regardless of
            // readyToEnter.
            proceedToHome();
        }
    }

    /**
     * Tries each case in order. Language selection comes first. With home data present (and, under
     * the new API, a cached home), an activated session opens HomeActivity, or just finishes in a
     * custom app, while an inactive one opens login. Without data, code 1 also opens login, and
     * anything else shows the error.
     */
    public final void proceedToHome() {

        if (homePageData != null) {
            DataCache.getInstance().put("homePageData", homePageData);
        }
        if (MainApp.showLanguageSelect) {
            Intent intent = new Intent(context, LanguageSelectActivity.class);
            intent.putExtra("focusIndex", 0);
            intent.putExtra("needToHome", true);
            context.startActivity(intent);
            finish();
            return;
        }
        if (homePageData != null
                && !(MainApp.useNewHomeApi && HomeDataLoader.getCachedHome() == null)) {
            if (ActiveValidator.isActive(userSession)) {
                // --- 定制APP ---
                if (MainApp.isCustomApp) {
                    finish();
                    return;
                }
                MainApp.launchedFromSplash = true;
                Intent intent = new Intent(context, HomeActivity.class);
                context.startActivity(intent);
                finish();
            } else {
                openLoginScreen();
            }
        } else if (loadResultCode == 1) {
            openLoginScreen();
        }
        else {
            showLoadErrorWithCode(loadResultCode);
        }
    }

    /**
     * An inactive session goes to settings with needToHome. Otherwise timers are stopped, the
     * player is launched, and the splash closes 800 ms later instead of immediately.
     */
    public final void proceedToSettings() {

        if (!ActiveValidator.isActive(userSession)) {
            Intent intent = new Intent(context, SettingFragmentActivity.class);
            intent.putExtra("needToHome", true);
            context.startActivity(intent);
            finish();
            return;
        }
        // 停止定时任务
        cancelTimers();
        LivePlayer.launch(this); // 打开播放器
        binding.ivMain.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 800);
    }

    /**
     * The landscape login screen takes priority; otherwise the target is login or settings
     * depending on requiresLogin. Both targets get the same focus and needToHome extras.
     */
    public final void openLoginScreen() {

        Intent intent;
        if (MainApp.landscapeLogin) {
            intent = new Intent(context, LoginLandActivity.class);
        } else {
            intent = new Intent(context,
                    MainApp.requiresLogin() ? LoginActivity.class : SettingFragmentActivity.class);
        }
        intent.putExtra("focusIndex", 0);
        intent.putExtra("needToHome", true);
        context.startActivity(intent);
        finish();
    }

    /**
     * Redirects only when no userId is stored, optionally caching the home data first, and returns
     * true. It returns false without side effects when a userId exists.
     */
    public final boolean redirectToRegister(Boolean uiData) {

        if (TextUtils.isEmpty(PrefsStore.getString(this, "userId"))) {
            if (uiData) {
                DataCache.getInstance().put("homePageData", homePageData);
            }
            finish();
            Intent intent = new Intent();
            intent.setClass(this, UserRegisterActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * A nonzero authErrorCode shows a toast, with its own message for -4 and the code appended
     * otherwise. A worker thread then re-shows the toast six times one second apart (empty text
     * keeps the message, see showToast), after which it logs and stores MDNC as true. onCreate
     * continues whatever is returned.
     */
    public final boolean checkAuthCode() {

        if (MainApp.authErrorCode != 0) {
            // --- 验证失败 ---
            showToast(MainApp.authErrorCode == -4 ? getString(R.string.validation_fails)
                    : getString(R.string.validation_error) + MainApp.authErrorCode);
            new Thread("PreMdAuth") {
                @Override
                public void run() {
                    // --- 一直提示验证失败 ---
                    for (int i = 0; i < 6; i++) {
                        try {
                            showToast("");
                            Thread.sleep(1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    super.run();
                    DebugLog.log("K2");
                    SettingsStore.putBoolean("MDNC", true);
                }
            }.
                    start();
            return true;
        }
        return false;
    }

    /**
     * Built in fetchStartingView's onPostExecute, so the countdown exists only after that request
     * ends, even a failed one. It runs for getDisplayDurationMs with one-second ticks, and
     * finishing it is the normal trigger for navigation.
     */
    public final void createCountdown() {

        // 倒计时
        tipCountdown = new CountDownTimer(
                getDisplayDurationMs(),
                1000
        ) {

            @Override
            public void onFinish() {

                pendingLaunch = true;
                tryProceed();
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // The format is chosen again on every tick, so the tip switches wording as soon as
                // readyToEnter becomes true. The seconds shown are truncated; for example, 4999 ms
                // shows 4.
                String tipType = getResources().
                        // @see #readyToEnter
                        getString(readyToEnter ?
                                R.string.pre_launcher_tip_format :
                                R.string.pre_launcher_tip_format_no_continue);
                binding.tvTip.setText(
                        String.format(Locale.CHINA,
                                tipType,
                                millisUntilFinished / 1000
                        )
                );
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // When this screen is not the task root and the intent is a launcher MAIN start, a
        // launcher tap into an already running task just closes this screen.
        super.onCreate(savedInstanceState);
        // --- 非任务栈根且由桌面启动时直接结束 ---
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                    action != null && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        MainApp.resetState();
        MainApp.launchExtra = null;
        // --- 布局文件 ---
        binding = PreLauncherBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
        // Called after the content view is set but before any media starts.
        lockPortraitOrientation();
        binding.ivMain.setOnClickListener(this); // 开屏界面点击
        context = this;
        updateLogoVisibility();
        // 显示停留时间
        displayTimeSec = PrefsStore.getInt(this, "displayTime");
        pageTag = ClassTagProvider.tagOf(getClass().getName());
        // 检查验证码
        checkAuthCode();
        // Media comes from the URLs saved by an earlier run. startLatchLoader must run before
        // requestStoragePermission because LaunchLoadTask awaits loadLatch and would otherwise hit
        // an unset latch.
        chooseStartupMedia();
        startLatchLoader();
        // 后台加载数据(userSession & homePageData & 频道...)
        requestStoragePermission();
        fetchStartingView();
        PlayerConfig player = PlayerConfig.getInstance();
        player.init(getApplicationContext(), ApiConfig.getPlayerUrl());
        checkNetworkOnStart();
        showVersionLabel();
        prepareDeviceState();
        // --- 限时15S + 停留时间
        timer.schedule(timeoutTask, displayTimeSec != 0 ?
                displayTimeSec * 1000 + EXTRA_DISPLAY_MS : EXTRA_DISPLAY_MS); // 严格限时
        startBackgroundServices(); // 启动服务和下载更新任务
        startPrefetch();
        DebugLog.trace("PreLuh ", this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // Only the image and video views count, and only after readyToEnter. Both timers are
        // cancelled first so that neither fires after the user skips.
        int id = v.getId();
        if (id == R.id.iv_main || id == R.id.video_view) {
                if (!readyToEnter) return;
                if (tipCountdown != null) tipCountdown.cancel();
                timer.cancel();
                tryProceed();
        }
    }

    @Override
    public void onDestroy() {
        // --- 终止开屏视频播放 ---
        stopVideo();
        // --- 回收内存 ---
        setContentView(R.layout.view_null);
        context = this;
        if (imageCountdown != null) imageCountdown.cancel();
        super.onDestroy();
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // A confirm key press skips the wait only once data is ready and is consumed then;
        // otherwise it falls through to the default handling.
        if (KeyEvents.isConfirmKey(keyCode) &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            if (readyToEnter) {
                // 直接进入
                tryProceed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only PERMISSION_REQUEST_CODE is handled here. The toast appears once at the first denied
        // entry, and loading starts whether or not the permissions were granted.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        showToast(getString(R.string.tip_permission_denied));
                        break;
                    }
                }
                // 无论是否允许权限，继续执行启动流程
                new LaunchLoadTask().executeOnExecutor(MainApp.executor, baseUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
        // CountDownTimer.start restarts from the full duration, so returning to the screen resets
        // the countdown unless it has already finished.
        if (tipCountdown != null && !pendingLaunch) tipCountdown.start();
    }

    @Override
    public void onStop() {

        // Cancelling here pairs with the restart in onStart; Picasso requests are dropped so that
        // they do not keep loading into a stopped screen.
        stopped = true;
        if (tipCountdown != null) {
            tipCountdown.cancel();
        }
        clearShownImages();
        super.onStop();
    }

    
    /**
     * Runs on an executor thread through CountDownTask, which also holds loadLatch.
     */
    public static void initMainApp() {
        MainApp.getPreloader().start(true);
    }

    /** 延时初始化逻辑（线程池+CountDownLatch） */
    public final void startLatchLoader() {

        // A single task, matching the latch count of one.
        Runnable[] tasks = new Runnable[]{
                Pre_launcher::initMainApp,
        };
        loadLatch = new CountDownLatch(1);

        CountDownTask worker = new CountDownTask(loadLatch, tasks[0]);
        worker.executeOnExecutor(MainApp.executor);
    }

    public final void startImageCountdown() {

        imageCountdown.start();
    }

    /**
     * @param mp
     * @param width
     * @param height
     */
    public final void onVideoPrepared(Object mp, int width, int height) {
        binding.videoView.start();
    }

    public final void onVideoCompleted(Object mp) {
        onMediaFinished();
    }

    /**
     * Dismissing the dialog ends the splash screen.
     */
    public final void onDialogDismiss(ConfirmDialog dialog, View v) {

        finish();
    }

    // --- 从服务器获取启动视图 ---
    public final void fetchStartingView() {

        // Posts app_type and reads the splash config. UseType 0 means images, given either as an
        // ImageUrls array or a single ImageUrl, with displayTime = per-image time × count; for
        // example, 3 s and 2 images gives 6. Any other UseType means one VideoUrl with its own
        // time.
        new AsyncTask<Void, Integer, List<String>>() {

            public int displayTime = 0;

            @Override
            public List<String> doInBackground(Void... params) {

                List<Pair<String, String>> postData = new ArrayList<>();
                postData.add(new Pair<>("app_type",
                        String.valueOf(MainApp.getAppType().intVal())));
                HttpResponse response = HttpClient
                        .post(ApiConfig.getBaseUrl() + "get_starting_view",
                                postData);
                // A null response returns null, a non-zero code or a parse error returns an empty
                // list, and onPostExecute handles all of these the same way.
                if (response == null) return null;
                if (response.getCode() == 0) {

                    try {
                        JSONObject json = new JSONObject(response.getBody());
                        int useType = json.getInt("UseType");
                        List<String> ul = new ArrayList<>();
                        if (useType == 0) {

                            if (json.has("ImageUrls")) {
                                JSONArray jsonArray = json.getJSONArray("ImageUrls");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    ul.add(jsonArray.getString(i));
                                }
                            } else {
                                ul.add(json.getString("ImageUrl"));
                            }
                            displayTime = JsonUtil.
                                    optInt(json,
                                            "DisplayTimeImage", 0)
                                    * ul.size();
                        } else {

                            ul.add(json.getString("VideoUrl"));
                            displayTime = JsonUtil.
                                    optInt(json,
                                            "DisplayTimeVideo", 0);
                        }
                        return ul.size() != 0 ? ul : new ArrayList<>();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return new ArrayList<>();
                    }
                } else {
                    return new ArrayList<>();
                }
            }

            @Override
            public void onPostExecute(List<String> urls) {

                // The countdown is created and started here on every outcome, and the display time
                // is saved for the next launch even when it is 0.
                createCountdown();
                if (tipCountdown != null && !stopped) tipCountdown.start();

                PrefsStore.putInt(Pre_launcher.this, "displayTime",
                        displayTime);
                if (urls == null || urls.size() == 0) return;
                // The saved splash URLs change only when a non-empty list differs from the current
                // one, so the new media appears on the next launch.
                List<String> ul = MainApp.getSplashUrls();
                if (!urls.equals(ul)) {
                    MainApp.instance.saveSplashUrls(urls);
                }
            }
        }.
                executeOnExecutor(MainApp.executor);
    }

    /**
     * True only when no user name is stored and trial mode is enabled.
     */
    public final boolean needsPermissionPrompt() {
        return TextUtils.isEmpty(MainApp.getUserName()) && MainApp.trialEnabled;
    }

    /** 按地址筛选直播和点播源 -> MainApp */
    public final void filterChannels() {

        if (serverItems == null) return;
        ArrayList<SourceInfo> e = new ArrayList<>();
        ArrayList<SourceInfo> serviceItems = new ArrayList<>();
        for (int i = 0; i < serverItems.size(); i++) {

            SourceInfo channel = serverItems.get(i);
            if (channel.type.equals("live")) {
                if (!TextUtils.isEmpty(channel.url)) {
                    if (ClassTagProvider.isPreferred(channel.url)) {
                        channel.preferred = true;
                    } else if (ClassTagProvider.isSupported(channel.url)) {
                        channel.preferred = false;
                    } else {
                        continue;
                    }
                    e.add(channel);
                }
            } else if (channel.type.equals("vod")) {
                if (ClassTagProvider.isPreferred(channel.url)) {
                    channel.preferred = true;
                } else if (ClassTagProvider.isSupported(channel.url)) {
                    channel.preferred = false;
                } else {
                    continue;
                }
                serviceItems.add(channel);
            }
        }
        // --- 存内存 ->
        MainApp.setVodSources(serviceItems);
        MainApp.liveSources = e;

    }

    // --- 准备设备状态 ---
    public final void prepareDeviceState() {

        // Syncs device state on the shared executor; the Boolean result is not used by any
        // callback.
        boolean flag = MainApp.deviceReady;
        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {

                AppInfo.syncDeviceState(
                        getApplicationContext(),
                        true
                );
                return true;
            }
        }.executeOnExecutor(MainApp.executor);
    }

    /**
     * Called from chooseStartupMedia only with a non-empty list, which keeps the division by
     * urls.size() nonzero. The timer runs 500 ms past the display time, with the interval split
     * evenly per image; for example, 6000 ms and 3 images gives a tick every 2000 ms.
     */
    public final void startImageSlideshow(List<String> urls) {

        imageIndex = 0;
        int durationMs = getDisplayDurationMs();
        imageCountdown = new CountDownTimer(durationMs + 500, durationMs / urls.size()) {

            @Override
            public void onFinish() {
            }

            @Override
            public void onTick(long millisUntilFinished) {

                // Each tick shows the image at imageIndex and prefetches the next one into
                // Picasso's cache. An index past the end is caught and leaves the last image on
                // screen.
                String mainUrl = null, nextUrl;
                try {
                    mainUrl = urls.get(imageIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Point point = AdImageLoader
                        .getScreenSize(Pre_launcher.this);
                if (!TextUtils.isEmpty(mainUrl)) {
                    Picasso.with(context).
                            load(mainUrl)
                            .
                                    resize(point.x, point.y)
                            .centerCrop().into(binding.ivMain);
                    shownImages.add(mainUrl);
                }
                imageIndex++;
                try {
                    if (urls.size() > imageIndex) {

                        nextUrl = urls.get(imageIndex);
                        Picasso.with(context)
                                .load(nextUrl)
                                .
                                        resize(point.x, point.y)
                                .fetch();
                        shownImages.add(nextUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The slideshow starts 500 ms later, after the layout is in place.
        binding.ivMain.postDelayed(this::startImageCountdown, 500);

    }

    /** 配置开屏视频 */
    public final void startVideoPlayback() {
        // The video path comes from MainApp, not from the splash URL list. An absolute local path
        // whose file is missing clears the saved video and falls back to the static background.
        // Any other value is parsed as a URI, so remote URLs play directly.
        binding.videoView.setOnClickListener(this);
        binding.videoView.setVisibility(View.VISIBLE);
        binding.videoView.setOnPreparedListener(this::onVideoPrepared);
        binding.videoView.setOnCompletionListener(this::onVideoCompleted);
        binding.videoView.setScale(ScaleMode.FULL_FILL.intVal());
        try {
            String videoPath = MainApp.getSplashVideoPath();
            if (!TextUtils.isEmpty(videoPath)
                    && videoPath.startsWith("/")
                    && !new File(videoPath).exists()) {
                MainApp.clearSplashVideo();
                binding.videoView.setVisibility(View.GONE);
                binding.ivMain.setBackgroundResource(R.drawable.launcher_bg);
                return;
            }
            Uri uri = Uri.parse(videoPath);
            binding.videoView.setVideoURI(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The debug label is shown only when MainApp.showDebugInfo is set.
     */
    public final void showVersionLabel() {
        binding.tvVersion.setText(String.format("v%s", AppInfo.getVersionName(this)));
        if (MainApp.showDebugInfo) binding.tvDebug.setVisibility(View.VISIBLE);
    }

    public final void showConcurrentLoginDialog() {

        // Confirming leads to settings with needToHome; cancelling only closes the dialog.
        new ConfirmDialog.Builder(this)
                .setTitle(R.string.title_dialog_default)
                .
                        setMessage(R.string.device_login_at_same_time_exceed)
                .
                        setPositiveButton(R.string.ok)
                .
                        setNegativeButton(R.string.cancel)
                .
                        setOnPositiveClick(new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void onClick(ConfirmDialog dialog, View v) {
                                Intent intent = new Intent(context, SettingFragmentActivity.class);
                                intent.putExtra("needToHome", true);
                                context.startActivity(intent);
                                finish();
                            }
                        })
                .build().show();
    }

    public final void showLoadErrorDialog() {
        // Shown by the timeout only after data has loaded and while the activity is not finishing;
        // confirming closes the app screen.
        if (dataLoaded && !isFinishing()) {
            new ConfirmDialog.Builder(this)
                    .setTitle(R.string.title_dialog_default)
                    .
                            setMessage(R.string.program_load_error_please_retry)
                    .setPositiveButton(R.string.ok)
                    .
                            setOnPositiveClick((dialog, v) -> finish())
                    .build().show();
        }
    }

    /**
     * Does nothing while the activity is finishing or the network dialog is showing. OK finishes;
     * the setup button opens settings with launchedFromSplash set.
     */
    public final void showLoadErrorWithCode(int code) {

        // --- 已经销毁,不处理了 ---
        if (isFinishing()) return;
        Dialog dialog = errorDialog;
        if (dialog != null && dialog.isShowing()) return;
        String message = String.format(Locale.CHINA,
                getString(R.string.load_data_error_with_code), code);
        new ConfirmDialog.Builder(this)
                .setTitle(R.string.title_dialog_default)
                .setMessageText(message)
                .setPositiveButton(R.string.ok)
                .setNegativeButton(R.string.go_setup)
                .
                        setOnPositiveClick(new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void onClick(ConfirmDialog dialog, View v) {
                                finish();
                            }
                        })
                .
                        setOnNegativeClick(new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void onClick(ConfirmDialog dialog, View v) {
                                // --- 进入设置 ---
                                MainApp.launchedFromSplash = true;
                                SettingFragmentActivity.open(context);
                                finish();
                            }
                        })
                .build().show();
    }

    public final void showNetworkDialog() {
        if (isFinishing()) return;
        // Kept in errorDialog so that showLoadErrorWithCode can detect it. No click callbacks are
        // set here.
        errorDialog = new ConfirmDialog.Builder(this)
                .setTitle(R.string.net_not_connect)
                .setMessage(R.string.is_set_up_network)
                .setPositiveButton(R.string.set_up_network)
                .
                        setNegativeButton(R.string.cancel)
                .
                        setCancelable(true)
                .build();
        errorDialog.show();
    }

    /**
     * 选择开屏媒体: 视频 / 图片 / GIF
     */
    public final void chooseStartupMedia() {
        // --- 图片地址 ---
        List<String> urls = MainApp.getSplashUrls();
        if (urls.size() == 0) {
            binding.ivMain.setBackgroundResource(R.drawable.launcher_bg);
            return;
        }
        String mediaUrl = urls.get(0);
        if (mediaUrl.endsWith(".mp4")) {
            // --- 视频格式
            startVideoPlayback();
        } else if (MainApp.isImageUrl(mediaUrl)) {

            startImageSlideshow(urls);
        } else if (mediaUrl.endsWith(".gif")) {

            Glide.with(context)
                    .load(mediaUrl)
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(binding.ivMain);
        }
    }

    /**
     * A single toast is created once and reused. Later calls with empty text keep the previous
     * message and just re-show it, which the repeated showToast("") calls in checkAuthCode rely
     * on.
     */
    public void showToast(String msg) {

        if (toast == null) {
            toast = CustomToast.create(getApplicationContext(), msg,
                    Toast.LENGTH_SHORT);
        } else {
            if (msg.length() > 0) toast.setText(msg);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.setGravity(Gravity.CENTER,
                0, 0);
        toast.show();
    }

    // --- 启动Service ---
    public final void startBackgroundServices() {

        // Services start only in live-only mode: MainService directly, and TaskService through
        // ServiceStarter with the updateapk message.
        if (!MainApp.liveOnly) return;
        Intent startMain = new Intent(this, MainService.class);
        startService(startMain);

        Intent startTask = new Intent(this, TaskService.class);
        startTask.putExtra("imsg", "updateapk"); // 下载APP
        ServiceStarter.start(this, startTask);
    }

    /**
     * 停止开屏视频
     */
    public final void stopVideo() {

        // Exceptions are logged so that onDestroy continues even if playback was never set up.
        try {
            binding.videoView.stopPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If data is still loading when the video ends, playback is set up again so the video loops
     * until tryProceed can navigate.
     */
    public final void onMediaFinished() {

        tryProceed();

        if (dataLoaded) {
            stopVideo();
        } else {
            startVideoPlayback();
        }
    }

    public final void updateLogoVisibility() {
        // Without settings, the tip keeps the visibility from the layout.
        if (TimeoutConfig.getInstance().getSettings() == null) return;
        boolean showLogo = TimeoutConfig.instance
                .getSettings().isTipVisible();
        binding.tvTip.setVisibility(showLogo ? View.VISIBLE : View.GONE);
    }

    public final void lockPortraitOrientation() {
        // Only when the requested orientation is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT (1) does
        // it pass 4 to MainApp.setOrientation.
        if (getRequestedOrientation() == 1) {
            MainApp.setOrientation(4);
        }
    }

    /**
     * Runs on the loader thread and retries every 5 s until the server's retry timeout is used up
     * or the activity goes away. For example, 12000 ms allows three attempts: after them waitMs
     * goes 7000, 2000 and then -3000, which stops the loop.
     */
    public final void loadSessionWithRetry() {
        int waitMs = ServerManager.getInstance().getRetryTimeout();
        while (waitMs > 0 && !isFinishing() && !isDestroyed()) {
            userSession = ActiveBiz.fetchActiveInfo(context, baseUrl, false);
            if (userSession != null) break;
            SystemClock.sleep(5000L);
            waitMs -= 5000;
        }
    }
}
