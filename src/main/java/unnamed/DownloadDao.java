/*
 * SQLite store of download tasks, one row per task id with its state type and a delete flag.
 * getEntriesByType reads the unflagged rows of one state into DownloadEntry objects, and
 * setDeleteFlag marks or unmarks a row by id. SQLiteOpenHelper opens or creates the database on
 * the first of these calls, and onCreate builds the single table.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The download cache's task table (download.db, table download_task). A task marked with the
 * delete flag is left out of the lists and its files are removed by the downloader.
 */
public class DownloadDao extends SQLiteOpenHelper {
    public DownloadDao(Context context) {
        super(context, "download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE download_task (task_id TEXT PRIMARY KEY, type INTEGER NOT NULL, "
                + "delete_flag INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The tasks of this state type that are not marked for deletion. */
    public List<DownloadEntry> getEntriesByType(int type) {
        List<DownloadEntry> entries = new ArrayList<>();
        // try-with-resources closes the cursor even when reading a row throws; deleteFlag in the
        // results is always false because of the filter.
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT task_id, type, delete_flag FROM download_task WHERE type = ? AND delete_flag = 0",
                new String[]{String.valueOf(type)})) {
            while (cursor.moveToNext()) {
                DownloadEntry entry = new DownloadEntry();
                entry.taskId = cursor.getString(0);
                entry.type = cursor.getInt(1);
                entry.deleteFlag = cursor.getInt(2) != 0;
                entries.add(entry);
            }
        }
        return entries;
    }

    public void setDeleteFlag(String taskId, boolean delete) {
        ContentValues values = new ContentValues();
        values.put("delete_flag", delete ? 1 : 0);
        // An unknown task id matches no row and changes nothing, without an error.
        getWritableDatabase().update("download_task", values, "task_id = ?", new String[]{taskId});
    }
}
