/*
 * Runs one task per start command on MainApp.executor and stops itself when the task ends. The
 * live task runs ChannelSyncer, records in MainApp whether fresh channels arrived, and broadcasts
 * the result code inside this app's package. The APK task queries the update endpoint, compares
 * the offered versionCode with the installed one, and streams the file into the app's private
 * files directory. Installation is left to whatever reads updateApkPath.
 */
package android.media.ViviTV.service;

import android.app.Service;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.os.IBinder;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import unnamed.ApiConfig;
import unnamed.ChannelSyncer;
import unnamed.HttpClient;
import unnamed.HttpResponse;

/**
 * Background tasks named by the extra "imsg": "updatelive" syncs the live channels again and
 * broadcasts the outcome; "updateapk" downloads a newer app version that the server offers.
 */
public class TaskService extends Service {
    public static final String ACTION_LIVE_UPDATED = "android.media.ViviTV.v1.liveupdate_ACION";
    public static final String ACTION_LIVE_UPDATE_FAILED = "android.media.ViviTV.v1.LIVE_DATA_UPDATE_FAILED";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent gives a null task, so no task runs but the service still stops.
        String task = intent == null ? null : intent.getStringExtra("imsg");
        // The work runs off the main thread; onStartCommand returns at once.
        MainApp.executor.execute(() -> {
            if ("updatelive".equals(task)) {
                updateLive();
            } else if ("updateapk".equals(task)) {
                updateApk();
            }
            // stopSelf(startId) stops only if this was the latest start, so an overlapping command
            // keeps the service alive.
            stopSelf(startId);
        });
        // The system does not restart the service for unfinished work.
        return START_NOT_STICKY;
    }

    private void updateLive() {
        int code = ChannelSyncer.sync(this);
        // Counted as updated only when the sync returned 0 and the API fetch succeeded.
        MainApp.getInstance().setChannelsUpdated(code == 0 && ChannelSyncer.apiFetched.get());
        Intent result = new Intent(code == 0 ? ACTION_LIVE_UPDATED : ACTION_LIVE_UPDATE_FAILED);
        // Limited to this package, so only this app's receivers get the result.
        result.setPackage(getPackageName());
        result.putExtra("LiveUpdateErrorCode", code);
        sendBroadcast(result);
    }

    /** Downloads the offered APK when its version code is above this build's; its path is saved. */
    private void updateApk() {
        HttpResponse response = HttpClient.request(ApiConfig.getBaseUrl() + "app_update", null);
        if (response == null || !response.isSuccess()) {
            return;
        }
        try {
            JSONObject offer = new JSONObject(response.getData("{}"));
            // optInt gives 0 for a missing versionCode, so a malformed offer never downloads.
            if (offer.optInt("versionCode") <= getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                return;
            }
            File apk = new File(getFilesDir(), "update.apk");
            try (InputStream in = HttpClient.open(offer.getString("url")); FileOutputStream out = new FileOutputStream(apk)) {
                if (in == null) {
                    return;
                }
                byte[] buffer = new byte[8192];
                // Copies until read returns 0 or -1.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            // The path is saved only after the whole copy finished and both streams closed.
            MainApp.preferences.edit().putString("updateApkPath", apk.getAbsolutePath()).apply();
        } catch (Exception e) {
            // Any failure is printed and nothing is saved.
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
