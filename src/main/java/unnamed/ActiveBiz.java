/*
 * Every request posts form pairs through HttpClient and passes the response through read, which
 * records errorCode and returns the answer's data; activation and login share one request to
 * baseUrl + "user/active", decoded with Gson into ActiveInfo. errorCode is static and overwritten
 * by each request, so getLastErrorCode must be read right after the call it should describe.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.util.Pair;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The activation and trial requests of the licence check, and their error codes. Codes below 0
 * are the client's own: -1 server not reached, -2 unreadable answer.
 */
public final class ActiveBiz {
    public static final int ERROR_NO_SERVER = -1;
    public static final int ERROR_BAD_ANSWER = -2;
    /** The last request's error code, 0 after a request that got an answer. */
    public static int errorCode = 0;

    private ActiveBiz() {
    }

    public static int getLastErrorCode() {
        return errorCode;
    }

    /** Answer codes of a list request that mean the device must be activated first. */
    public static boolean needsActivation(int code) {
        return code == 401 || code == 403;
    }

    /** Answer codes that mean the account itself is refused (expired, unpaid, forbidden, device limit). */
    public static boolean isAccountError(int code) {
        return code == 3 || code == 8 || code == 10 || code == 11 || code == 14;
    }

    public static String getErrorMessage(int code, Context context) {
        // Only ERROR_NO_SERVER gets the connection message, with the code formatted into it; every
        // other code, server ones included, maps to one generic server error.
        return code == ERROR_NO_SERVER ? context.getString(R.string.tip_can_not_connect_to_server, code)
                : context.getString(R.string.loginValid_serverError);
    }

    /** Asks the server for this device's activation with the saved account. */
    public static ActiveInfo fetchActiveInfo(Context context, String baseUrl, boolean activationFlag) {
        return fetchActiveInfoWithAccount(context, baseUrl, activationFlag, null, null);
    }

    /** As fetchActiveInfo, with the given account; a null user name takes the saved one. */
    public static ActiveInfo fetchActiveInfoWithAccount(Context context, String baseUrl, boolean activationFlag,
                                                        String userName, String password) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("device_id", MainApp.getDeviceCode()));
        // The saved user name and password go together: when userName is given, its password is
        // sent even if null.
        params.add(new Pair<>("user_name", userName != null ? userName : MainApp.getUserName()));
        params.add(new Pair<>("password", userName != null ? password : MainApp.getPassword()));
        params.add(new Pair<>("flag", activationFlag ? "1" : "0"));
        HttpResponse response = HttpClient.post(baseUrl + "user/active", params);
        String data = read(response);
        // A null from read gives null; errorCode then tells why.
        return data == null ? null : new Gson().fromJson(data, ActiveInfo.class);
    }

    /**
     * Logs in with the given account: the activation request with that account, whose answer
     * carries the account's state (4 authorised, else the refusal state) and dates.
     */
    public static ActiveInfo login(Context context, String baseUrl, boolean activationFlag, String userName,
                                   String password) {
        return fetchActiveInfoWithAccount(context, baseUrl, activationFlag, userName, password);
    }

    /** Asks the server for a trial account for this device; null when it can't be reached. */
    public static TrialAccount fetchTrialAccount(Context context) {
        List<Pair<String, String>> params = new ArrayList<>();
        params.add(new Pair<>("device_id", MainApp.getDeviceCode()));
        // Uses the user base URL, not a caller-given one, and sends only the device code.
        HttpResponse response = HttpClient.post(ApiConfig.getUserBaseUrl() + "trial", params);
        // read runs first so errorCode is set on every path below.
        String data = read(response);
        // Unreached server gives null, matching read's -1.
        if (response == null || !response.isSuccessful()) {
            return null;
        }
        // Reached but refused, or with no data: a TrialAccount carrying the server's code and
        // message instead of a decoded one.
        if (!response.isSuccess() || data == null) {
            return new TrialAccount(response.getCode(), response.getMessage());
        }
        return new Gson().fromJson(data, TrialAccount.class);
    }

    /** The answer's data, or null with errorCode set when there is none. */
    private static String read(HttpResponse response) {
        if (response == null || !response.isSuccessful()) {
            errorCode = ERROR_NO_SERVER;
            return null;
        }
        // A negative response code counts as an unreadable answer (-2), yet its data is still
        // returned.
        errorCode = response.getCode() < 0 ? ERROR_BAD_ANSWER : 0;
        return response.getData(null);
    }
}
