/*
 * Checks for a newer app build. check fetches the update JSON on the app's executor and compares
 * its versionCode with the installed one on the main thread; offer then shows a confirm dialog.
 * Both buttons first send the dialog broadcast through announce. The positive button then opens
 * the update url with ACTION_VIEW so the system can handle the download.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.view.View;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * Asks the server's app_update endpoint for the latest version. A newer one is offered in a
 * dialog; its buttons are announced with the broadcast "cn.tordarel.ott.ACTION_UPDATE_DIALOG_BTN_CLICKED"
 * (extra btnName "update" or "cancel"), and "update" opens the new APK's address to install it.
 */
public final class UpdateChecker {
    public static final String ACTION_UPDATE_DIALOG_BTN_CLICKED = "cn.tordarel.ott.ACTION_UPDATE_DIALOG_BTN_CLICKED";

    private UpdateChecker() {
    }

    /** Checks in the background; with tellNoUpdate a toast also says when there is nothing newer. */
    public static void check(final Activity activity, final boolean tellNoUpdate) {
        // The network call runs in doInBackground, and onPostExecute runs on the UI thread, where
        // the toasts and the dialog can be shown.
        new AsyncTask<Void, Void, JSONObject>() {
            @Override
            protected JSONObject doInBackground(Void... voids) {
                HttpResponse response = HttpClient.request(ApiConfig.getBaseUrl() + "app_update", null);
                if (response == null || !response.isSuccess()) {
                    return null;
                }
                try {
                    // Any parse error becomes null, so a bad body reads the same as no connection.
                    return new JSONObject(response.getData("{}"));
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(JSONObject update) {
                // A finishing activity can't host a dialog or toast, so the result is dropped.
                if (activity.isFinishing()) {
                    return;
                }
                if (update == null) {
                    if (tellNoUpdate) {
                        CustomToast.makeText(activity, R.string.tip_can_not_connect_to_server, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                // A missing versionCode reads as 0 and never beats the installed one. A server
                // value of 12 against an installed 11 offers the update, while 11 or lower
                // doesn't.
                if (update.optLong("versionCode", 0) <= installedVersionCode(activity)) {
                    if (tellNoUpdate) {
                        CustomToast.makeText(activity, R.string.no_update, Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
                offer(activity, update.optString("url", ""));
            }
        }.executeOnExecutor(MainApp.executor);
    }

    private static long installedVersionCode(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // A lookup failure gives 0, so any positive server versionCode then counts as newer.
            return info.getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    private static void offer(final Activity activity, final String url) {
        new ConfirmDialog.Builder(activity)
                .setTitle(R.string.new_version)
                .setMessage(R.string.install_update)
                .setPositiveButton(R.string.update_dialog_comfire)
                .setNegativeButton(R.string.update_dialog_cancle)
                .setOnPositiveListener(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        // The broadcast goes out before the url is opened, so listeners hear about
                        // the click even when the start fails.
                        announce(activity, "update");
                        Intent install = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // If no app can open the url, the exception is only logged.
                        try {
                            activity.startActivity(install);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .setOnNegativeListener(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        announce(activity, "cancel");
                    }
                })
                .create().show();
    }

    private static void announce(Activity activity, String button) {
        Intent intent = new Intent(ACTION_UPDATE_DIALOG_BTN_CLICKED);
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(activity.getPackageName());
        intent.putExtra("btnName", button);
        activity.sendBroadcast(intent);
    }
}
