package unnamed;

import android.content.Context;
import android.media.ViviTV.MainApp;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/** A GET of a JSON URL off the main thread; onResult gets the body, or the exception, on the main thread. */
public abstract class JsonRequest {
    /** The context the request was made for; onResult may use it. */
    public Context context;

    public abstract void onResult(Exception exception, String jsonResult);

    public void execute(final String url, Context context) {
        this.context = context;
        final Handler main = new Handler(Looper.getMainLooper());
        MainApp.executor.execute(() -> {
            HttpResponse response = HttpClient.request(url, null);
            if (response == null || !response.isSuccessful()) {
                main.post(() -> onResult(new IOException("no answer from " + url), null));
            } else {
                main.post(() -> onResult(null, response.getBody()));
            }
        });
    }
}
