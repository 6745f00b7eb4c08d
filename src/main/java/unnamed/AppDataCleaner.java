/*
 * Empties every key of the "top_apps" preferences file. commit writes synchronously, so the counts
 * are gone by the time clean returns.
 */
package unnamed;

import android.content.Context;

/**
 * Forgets the home's most used apps (the launch counts kept in the "top_apps" preferences), so
 * the app row falls back to its default order.
 */
public class AppDataCleaner {
    private final Context context;

    public AppDataCleaner(Context context) {
        this.context = context;
    }

    public void clean() {
        context.getSharedPreferences("top_apps", Context.MODE_PRIVATE).edit().clear().commit();
    }
}
