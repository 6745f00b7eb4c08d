/*
 * Builds a request for today's date and DAYS days, runs it on MainApp.executor, parses the answer
 * with Gson into a list, and posts either onSuccess or onError to the main thread. Error codes are
 * -1 when no response came back, -2 when the data did not parse, and otherwise the server's own
 * code. A code of 0 whose data parses to null also ends in onError, still carrying code 0.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Loads the match schedule of the coming days from the server, one MatchSchedule per day. */
public final class ScheduleRepository {
    /** Days asked for, today first. */
    private static final int DAYS = 7;

    /** Answers on the main thread. */
    public interface LoadCallback {
        void onSuccess(List<MatchSchedule> schedules);

        void onError(int errorCode, String message);
    }

    private ScheduleRepository() {
    }

    public static void loadSchedules(final LoadCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        MainApp.executor.execute(() -> {
            List<Pair<String, String>> params = new ArrayList<>();
            // Locale.US keeps ASCII digits whatever the device language; the date is the device's
            // local day.
            params.add(new Pair<>("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())));
            params.add(new Pair<>("days", String.valueOf(DAYS)));
            HttpResponse response = HttpClient.request(ApiConfig.getBaseUrl() + "match_schedule", params);
            // No response at all maps to -1.
            int code = response == null ? -1 : response.getCode();
            List<MatchSchedule> schedules = null;
            // Only code 0 counts as success; any other code skips parsing and goes straight to
            // onError.
            if (code == 0) {
                try {
                    schedules = new Gson().fromJson(response.getData("[]"), new TypeToken<List<MatchSchedule>>() {}.getType());
                } catch (Exception e) {
                    // An answer that is no schedule list counts as failed.
                    e.printStackTrace();
                    code = -2;
                }
            }
            final List<MatchSchedule> loaded = schedules;
            final int errorCode = code;
            // The code and list are copied into finals so the posted lambdas can capture them.
            if (loaded != null) {
                main.post(() -> callback.onSuccess(loaded));
            } else {
                // The message is built on the worker thread from the app context, with the error
                // code filled into the string.
                String message = MainApp.getContext().getString(R.string.tips_fetch_match_fail_with_code, errorCode);
                main.post(() -> callback.onError(errorCode, message));
            }
        });
    }
}
