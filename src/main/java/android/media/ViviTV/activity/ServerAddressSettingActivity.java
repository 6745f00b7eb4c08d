/*
 * Lets the user replace the server base address that ApiConfig uses. The typed address is
 * normalized and probed with an HTTP request on a background thread. When the probe answers 200,
 * the address is saved to shared preferences and to ApiConfig. Any other result, including a
 * failed request, opens a dialog that can force the save anyway. Saving closes the screen, and the
 * screen also closes at once when MainApp disables server address editing.
 */
package android.media.ViviTV.activity;

import android.content.SharedPreferences;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Locale;

import unnamed.ApiConfig;
import unnamed.CustomToast;
import unnamed.HttpClient;

/**
 * a server address setting page for user to override default address
 */
public class ServerAddressSettingActivity extends BaseActivity implements View.OnClickListener {
    public EditText addressInput;

    public Button okButton;

    /**
     * These static helpers forward to instance members, so code outside the instance can reach the
     * button and the error and save paths.
     */
    public static Button getOkButton(ServerAddressSettingActivity activity) {
        return activity.okButton;
    }

    public static void showConnectErrorDialogFor(ServerAddressSettingActivity activity, String address, int statusCode) {
        activity.showConnectErrorDialog(address, statusCode);
    }

    public static void saveServerAddressFor(ServerAddressSettingActivity activity, String address) {
        activity.saveServerAddress(address);
    }

    public final void exitIfDisallowed() {
        if (MainApp.serverAddressEnabled) {
            return;
        }
        finish();
    }

    public final void testAndSaveAddress() {
        String address = addressInput.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            CustomToast toast = new CustomToast(this);
            toast.setIcon(R.drawable.toast_err);
            toast.setText(R.string.tip_url_invalid);
            toast.show();
            return;
        }
        if (!address.endsWith("/")) {
            address += "/";
        }
        if (!address.startsWith("http://") && !address.startsWith("https://")) {
            address = "http://" + address;
        }

        // A final copy lets the anonymous task capture the normalized address.
        final String address2 = address;
        new AsyncTask<Void, Integer, Integer>() {
            @Override
            public void onPreExecute() {
                // Disabling the button blocks a second probe until onPostExecute enables it again.
                okButton.setEnabled(false);
            }

            @Override
            public Integer doInBackground(Void... params) {
                try {
                    HttpClient httpClient = HttpClient.forUrl(address2);
                    int statusCode = httpClient.getStatusCode();
                    return statusCode;
                } catch (Exception e) {
                    e.printStackTrace();
                    // -1001 marks a failed request; because it is not 200, it goes to the error
                    // dialog as the status code shown.
                    return -1001;
                }
            }

            @Override
            public void onPostExecute(Integer statusCode) {
                okButton.setEnabled(true);
                if (statusCode != 200) {
                    showConnectErrorDialog(address2, statusCode);
                } else {
                    saveServerAddress(address2);
                }
            }
        }.execute();
    }

    public final void saveServerAddress(String address) {
        // commit writes synchronously, so the address is stored before ApiConfig switches to it
        // and the screen finishes.
        SharedPreferences.Editor editor = MainApp.preferences.edit();
        editor.putString("ServerAddress", address);
        editor.commit();
        ApiConfig.setServerAddress(address);
        CustomToast toast = new CustomToast(this);
        toast.setIcon(R.drawable.toast_err);
        toast.setText(R.string.server_address_saved);
        toast.show();
        finish();
    }

    public final void showConnectErrorDialog(final String address2, int statusCode) {
        // The status code is formatted into the localized message, for example 404, or -1001 when
        // the request failed.
        String message = String.format(Locale.CHINA, getString(R.string.tip_can_not_connect_to_server), statusCode);
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(this);
        dialogBuilder.title(R.string.title_dialog_default).content(message);
        dialogBuilder.positiveText(R.string.force_use_srv).negativeText(R.string.cancel);
        dialogBuilder.onPositive((dialog, which) -> confirmSaveAddress(address2, dialog, which));
        dialogBuilder.onNegative((dialog, which) -> dismissDialog(dialog, which));
        dialogBuilder.build().show();
    }

    public static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.cancel();
    }

    public final void confirmSaveAddress(String address2, MaterialDialog dialog, DialogAction which) {
        // saveServerAddress already calls finish on the activity before the dialog is cancelled
        // here.
        saveServerAddress(address2);
        dialog.cancel();
    }

    @Override
    public void onClick(View v) {
        if (v == okButton) {
            testAndSaveAddress();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish does not end onCreate, so the layout is still inflated and wired before the
        // activity closes.
        exitIfDisallowed();

        setContentView(R.layout.layout_activity_server_address_setting);

        addressInput = (EditText) findViewById(R.id.edt_server_address);
        // Starts from the address ApiConfig currently uses, so submitting it unchanged re-tests
        // the current server.
        addressInput.setText(ApiConfig.getServerAddress());

        okButton = (Button) findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
    }
}
