/*
 * Keeps one instance per application context that reads and writes VodRecode rows through
 * SugarRecord static calls, matching rows by the VOD_ID and TYPE columns. Lookups go through
 * getRecord, and several methods are plain aliases of getRecord, save or clear. A write reuses the
 * existing row id, so a video keeps one row per type. Change broadcasts go through
 * LocalBroadcastManager, so only receivers in this process hear them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.ViviTV.model.persistent.VodRecode;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.orm.SugarRecord;

import java.util.List;

/**
 * The favourites and play records of videos (VodRecode rows in the Sugar ORM database), one row
 * per video and record type. Clearing a list, and a save or delete with notify set, is announced
 * with a local "&lt;package&gt;.PLAY_RECODE_CHANGED" broadcast carrying the record type (0 = all).
 */
public class RecordManager {
    /**
     * Replaced whenever a different application context is passed to getInstance.
     */
    private static RecordManager instance;
    private final Context context;

    private RecordManager(Context context) {
        this.context = context;
    }

    public static synchronized RecordManager getInstance(Context context) {
        // Holding the application context rather than the caller's context keeps the singleton
        // from holding on to a finished screen.
        Context app = context.getApplicationContext();
        // Identity comparison: any other application context object rebuilds the instance.
        if (instance == null || instance.context != app) {
            instance = new RecordManager(app);
        }
        return instance;
    }

    /** The record of this video in the list of this type, or null. */
    public VodRecode getRecord(String vodId, int type) {
        if (vodId == null) {
            return null;
        }
        // The type is bound as a string because find takes String arguments; if duplicates exist,
        // only the first row found is returned.
        List<VodRecode> found = SugarRecord.find(VodRecode.class, "VOD_ID = ? AND TYPE = ?", vodId, String.valueOf(type));
        return found.isEmpty() ? null : found.get(0);
    }

    public VodRecode findRecord(String vodId, int type) {
        return getRecord(vodId, type);
    }

    public VodRecode findRecode(String vodId, int type) {
        return getRecord(vodId, type);
    }

    public boolean hasRecord(String vodId, int type) {
        return getRecord(vodId, type) != null;
    }

    public boolean isFavorite(String vodId, int type) {
        return hasRecord(vodId, type);
    }

    public int countOf(int type) {
        // count returns a long, which the cast narrows to int.
        return (int) SugarRecord.count(VodRecode.class, "TYPE = ?", new String[]{String.valueOf(type)});
    }

    /**
     * Stores the record, replacing the one this video already has in the list of its type (a
     * record that went through an Intent has lost its row id). Returns the row id, -1 on failure.
     */
    public long save(VodRecode record, Boolean notify) {
        if (record == null || record.getVodId() == null) {
            return -1L;
        }
        VodRecode stored = getRecord(record.getVodId(), record.getType());
        // Taking the stored row's id makes save update that row instead of inserting a second one.
        // A null id forces an insert even when the record carried a stale id.
        record.setId(stored == null ? null : stored.getId());
        long id = record.save();
        // Boolean.TRUE.equals treats a null notify like false, and a failed save (-1) never
        // broadcasts.
        if (id != -1L && Boolean.TRUE.equals(notify)) {
            notifyChanged(record.getType());
        }
        return id;
    }

    public long addRecord(VodRecode record, Boolean notify) {
        return save(record, notify);
    }

    /** Deletes this video's record of this type; returns how many rows went. */
    public int deleteRecord(String vodId, int type, Boolean notify) {
        // deleteAll returns the number of rows removed; when nothing was deleted, no broadcast
        // goes out even with notify set.
        int deleted = SugarRecord.deleteAll(VodRecode.class, "VOD_ID = ? AND TYPE = ?", vodId, String.valueOf(type));
        if (deleted > 0 && Boolean.TRUE.equals(notify)) {
            notifyChanged(type);
        }
        return deleted;
    }

    /** Empties the list of this type. */
    public void clear(int type) {
        SugarRecord.deleteAll(VodRecode.class, "TYPE = ?", String.valueOf(type));
        // Unlike deleteRecord, this always broadcasts, even when the list was already empty.
        notifyChanged(type);
    }

    public void remove(int type) {
        clear(type);
    }

    /** Empties every list. */
    public void clear() {
        SugarRecord.deleteAll(VodRecode.class);
        // Type 0 in the broadcast tells receivers that every list changed.
        notifyChanged(0);
    }

    /** The records of this type, the first stored first. */
    public List<VodRecode> getRecords(int type) {
        // Ordered by ID ascending, so the oldest inserted row comes first; saving over an existing
        // row keeps its id and therefore its place.
        return SugarRecord.find(VodRecode.class, "TYPE = ?", new String[]{String.valueOf(type)}, null, "ID", null);
    }

    private void notifyChanged(int type) {
        // The action is prefixed with the package name, e.g. package x.y gives
        // x.y.PLAY_RECODE_CHANGED, so receivers must register for that same string.
        Intent intent = new Intent(context.getPackageName() + ".PLAY_RECODE_CHANGED");
        intent.putExtra("type", type);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
