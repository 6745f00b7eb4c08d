/*
 * Runs one login request off the main thread and turns the result into a line of text, which the
 * main thread shows as a long toast.
 */
package unnamed;

import android.app.Activity;
import android.media.ViviTV.MainApp;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * The account page's hidden diagnosis: sends the typed account to the login endpoint and shows
 * the raw answer (state, message, dates) with the device code, for support staff.
 */
public class AccountDebugTask extends AsyncTask<Void, Void, String> {
    private final Activity activity;
    private final String userName;
    private final String password;

    public AccountDebugTask(Activity activity, String userName, String password) {
        this.activity = activity;
        this.userName = userName;
        this.password = password;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // activationFlag true sends flag 1, as a real activation request does.
        ActiveInfo info = ActiveBiz.login(activity, ApiConfig.getBaseUrl(), true, userName, password);
        if (info == null) {
            // A null result means no usable answer; the error code comes from ActiveBiz's static
            // field, written by the latest request.
            return "device " + MainApp.getDeviceCode() + ": no answer, error " + ActiveBiz.getLastErrorCode();
        }
        return "device " + MainApp.getDeviceCode() + ": state " + info.getState() + ", " + info.getMessage()
                + ", " + info.getStartDate() + " - " + info.getEndDate();
    }

    @Override
    protected void onPostExecute(String text) {
        // No toast once the activity is closing, as the request may outlast it.
        if (!activity.isFinishing()) {
            CustomToast.makeText(activity, text, Toast.LENGTH_LONG).show();
        }
    }
}
