/*
 * Runs one HomeDataLoader.request for the home URL on the AsyncTask background thread and returns
 * nothing, so any effect lies in that call.
 */
package unnamed;

import android.media.ViviTV.MainApp;
import android.os.AsyncTask;

/** Fetches the home page ahead, refreshing its saved copy for the next start. */
public class PrefetchTask extends AsyncTask<Void, Void, Void> {
    @Override
    protected Void doInBackground(Void... params) {
        HomeDataLoader.request(MainApp.getAppContext(), ApiConfig.getHomeUrl(), false);
        return null;
    }
}
