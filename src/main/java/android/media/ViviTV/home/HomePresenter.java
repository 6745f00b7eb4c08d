/*
 * Drives the home screen. A Timer started by start refreshes the top bar's clock and network icon.
 * Calls from the views are forwarded to the top bar, or to the Host for leaveTopView. loadHotel
 * fetches the hotel data and the app list on MainApp.executor, then fills the hotel view on the UI
 * thread. setTopView should come before start so the first tick has a view; until then each
 * forward is dropped by its null check.
 */
package android.media.ViviTV.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.home.HomeContract.HomeViewPresenter;
import android.media.ViviTV.home.HomeContract.HotelViewContract;
import android.media.ViviTV.home.HomeContract.TopViewContract;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.ApiConfig;
import unnamed.AppItem;
import unnamed.HotelInfo;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.NetworkMode;
import unnamed.NoticeConfig;

/**
 * The home's presenter: keeps the top bar's clock and network icon current, passes the views'
 * requests on, and loads the hotel home's data (hotel info, notice board, launchable apps).
 */
public class HomePresenter implements HomeViewPresenter {

    /** What the presenter asks of the home screen. */
    public interface Host {
        /** Focus moves from the top bar into the home's content. */
        void focusContent();
    }

    /** Period of the clock and network refresh. */
    public static final long REFRESH_MS = 10000;

    private final Activity activity;
    private final Host host;
    private TopViewContract topView;
    /**
     * A cancelled java.util.Timer cannot schedule again, so start builds a new one each time and
     * stop drops the reference.
     */
    private Timer timer;

    public HomePresenter(Activity activity, Host host) {
        this.activity = activity;
        this.host = host;
    }

    public void setTopView(TopViewContract topView) {
        this.topView = topView;
        topView.setPresenter(this);
    }

    /** Refreshes the clock and network icon now and every REFRESH_MS. */
    public void start() {
        // Cancelling first means a second start never leaves two timers ticking.
        stop();
        timer = new Timer("home-top");
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The network state is read on the timer thread, and only the view updates are
                // posted to the UI thread. The delay of 0 makes the first tick run at once.
                final NetworkMode mode = NetworkMode.current(activity);
                activity.runOnUiThread(() -> {
                    if (topView != null) {
                        topView.updateTime();
                        topView.updateWifiStatus(mode);
                    }
                });
            }
        }, 0, REFRESH_MS);
    }

    /**
     * Call this when the home goes away, since the timer's own thread keeps ticking until
     * cancelled. With no timer it does nothing.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void leaveTopView() {
        host.focusContent();
    }

    @Override
    public void setTopLogo(String logoUrl) {
        if (topView != null) {
            topView.setLogo(logoUrl);
        }
    }

    @Override
    public void setTopViewAlpha(float alpha) {
        if (topView != null) {
            topView.setContentAlpha(alpha);
        }
    }

    @Override
    public void setTopStatusVisible(boolean visible) {
        if (topView != null) {
            topView.setStatusVisible(visible);
        }
    }

    /**
     * Loads the hotel home's data in the background: the hotel info and notice board from the
     * server ("hotel_info"; the notice goes to MainApp) and the launchable apps. Then, on the UI
     * thread, runs onNoticeLoaded and fills the hotel view.
     */
    public void loadHotel(final HotelViewContract hotelView, final Runnable onNoticeLoaded) {
        MainApp.executor.execute(() -> {
            HotelInfo info = null;
            // Runs on the executor thread. A null or unsuccessful response leaves info null and
            // the notice config unchanged, but the apps are still loaded and shown.
            HttpResponse response = HttpClient.request(ApiConfig.getBaseUrl() + "hotel_info", null);
            if (response != null && response.isSuccess()) {
                JsonObject data = JsonParser.parseString(response.getData("{}")).getAsJsonObject();
                Gson gson = new Gson();
                // Gson returns null for an absent "hotel" member, and then the hotel details are
                // not shown.
                info = gson.fromJson(data.get("hotel"), HotelInfo.class);
                MainApp.instance.setNoticeConfig(gson.fromJson(data.get("notice"), NoticeConfig.class));
            }
            final HotelInfo hotel = info;
            final List<AppItem> apps = loadLaunchableApps(activity);
            activity.runOnUiThread(() -> {
                // A finishing activity gets no view updates, and onNoticeLoaded is not run either.
                if (activity.isFinishing()) {
                    return;
                }
                // onNoticeLoaded must not be null; it runs before the views are filled.
                onNoticeLoaded.run();
                hotelView.setPresenter(this);
                if (hotel != null) {
                    hotelView.showHotelInfo(hotel);
                }
                hotelView.showAppList(apps);
            });
        });
    }

    /** The apps with a launcher entry, this app left out. */
    public static List<AppItem> loadLaunchableApps(Context context) {
        // Gives one entry per launcher activity, so a package with two launcher activities is
        // listed twice. Labels and icons are loaded on the calling thread.
        PackageManager pm = context.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<AppItem> apps = new ArrayList<>();
        for (ResolveInfo ri : pm.queryIntentActivities(main, 0)) {
            if (context.getPackageName().equals(ri.activityInfo.packageName)) {
                continue;
            }
            AppItem app = new AppItem();
            app.name = String.valueOf(ri.loadLabel(pm));
            app.icon = ri.loadIcon(pm);
            app.packageName = ri.activityInfo.packageName;
            apps.add(app);
        }
        return apps;
    }
}
