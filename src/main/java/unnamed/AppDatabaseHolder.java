/*
 * The singleton is rebuilt whenever MainApp's application context differs from the one it was made
 * with, so its helper always belongs to the current context. Callers take the helper and open the
 * database through it.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.ViviTV.MainApp;

import com.orm.SugarDb;

/**
 * Holds an open helper on the running application's database, the one Sugar ORM keeps (its tables
 * are made from the SugarRecord classes), for the joined queries Sugar's own API can't express.
 */
public final class AppDatabaseHolder {
    private static AppDatabaseHolder instance;
    private final Context context;
    private final SQLiteOpenHelper dbHelper;

    private AppDatabaseHolder(Context context) {
        this.context = context;
        // SugarDb opens the database the way Sugar ORM does, so this helper reaches the same
        // tables.
        dbHelper = new SugarDb(context);
    }

    public static synchronized AppDatabaseHolder getInstance() {
        Context context = MainApp.getAppContext();
        if (instance == null || instance.context != context) {
            instance = new AppDatabaseHolder(context);
        }
        return instance;
    }

    public SQLiteOpenHelper getDbHelper() {
        return dbHelper;
    }
}
