/*
 * Stores and reads the live TV catalog: channels, their categories (types) with per-language
 * names, per-channel records (favorite flag, last source, played duration) and the programme guide
 * (EPG), using Sugar ORM plus raw SQL on one shared readable database. replaceAllData and
 * importEpg rebuild whole tables while holding the static dbLock, and the per-channel setters
 * write outside it. Channel reads go through queryChannels or queryAllChannels, which build
 * LiveChannelInfo objects; prepareChannel then splits the item id into type ids and decodes the
 * stream sources. Category ids are stored wrapped in parentheses, so a channel item id such as
 * "(2),(5)" holds its categories and is matched by LIKE on "(5)". Favorites live in LiveRecode and
 * are copied onto channel rows, and replaceAllData reads them back so a catalog refresh keeps
 * them.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.HttpSrv.MediaEncHelper;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.model.persistent.EpgItemInfo;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveChannelMultiLang;
import android.media.ViviTV.model.persistent.LiveRecode;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.model.persistent.LiveTypeMultiLang;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orm.SugarRecord;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveDataHelper {
    /**
     * Lazily created by getInstance and kept for the life of the process.
     */
    public static LiveDataHelper instance = null;
    /**
     * Opened once in the constructor from the shared database holder; the raw SQL queries run on
     * it, while Sugar calls go through their own access path.
     */
    public SQLiteDatabase database;
    public static final String TAG = "LiveDataHelper";
    public static final boolean DEBUG = true;

    /**
     * The context argument is not used; only the shared database holder is read.
     */
    public LiveDataHelper(Context context) {
        this.database = AppDatabaseHolder.getInstance().getDbHelper().getReadableDatabase();
    }

    /**
     * Static, so it serializes whole-table replacement across all instances; only replaceAllData
     * and importEpg take it, and the single-row setters never wait for it.
     */
    public static final ReentrantLock dbLock = new ReentrantLock();

    /**
     * Upsert keyed by vid: when a record exists only the first match is changed, otherwise a new
     * record holding just vid and lastSource is created.
     */
    public final void updateLastSource(int vid, int lastSource) {
        String whereStatement = " vid = ?";
        String[] args = new String[1];
        args[0] = String.valueOf(vid);
        List<LiveRecode> recodes = SugarRecord.find(LiveRecode.class, whereStatement, args);
        if (recodes != null && recodes.size() > 0) {
            LiveRecode recode = recodes.get(0);
            recode.setLastsource(lastSource);
            recode.save();
        } else {
            LiveRecode recode = new LiveRecode();
            recode.setVid(vid);
            recode.setLastsource(lastSource);
            recode.save();
        }
    }

    /**
     * Synchronized so two threads cannot both see null and build two helpers; the context is used
     * only by the first call.
     */
    public synchronized static LiveDataHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LiveDataHelper(context);
        }
        return instance;
    }

    /**
     * Holds the code of the latest replaceAllData failure: 7201 for a null package, 7202 for a
     * package with no entries, 7203 for an exception during the rewrite; a successful call does
     * not write it.
     */
    public static int errorCode = 0;

    public static int getErrorCode() {
        return errorCode;
    }

    /**
     * Writes the flag to the LiveRecode row first, creating it if missing, then mirrors it onto
     * the channel row so both the record table and channel queries on a.favorite agree.
     */
    public void setFavorite(int vid, boolean favorite) {
        String whereStatement = "vid = ?";
        String[] args = new String[1];
        args[0] = String.valueOf(vid);
        List<LiveRecode> recodes = SugarRecord.find(LiveRecode.class, whereStatement, args);
        LiveRecode recode;
        if (recodes != null && recodes.size() > 0) {
            recode = recodes.get(0);
        } else {
            recode = new LiveRecode();
            recode.setVid(vid);
        }
        recode.setFavorite(favorite ? 1 : 0);
        recode.save();
        setChannelFavorite(vid, favorite);
    }


    //更新记录播放时间
    public void updateDurationAsync(final int vid, final long duration) {
        // Runs updateDuration on the shared app thread pool; the Boolean result is discarded, so
        // callers get no signal of completion or failure.
        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                updateDuration(vid, duration);
                return true;
            }
        }.executeOnExecutor(MainApp.threadPool);
    }

    /**
     * Same upsert pattern as updateLastSource, touching only the duration column; getResumeStamp
     * later reads the largest of these values.
     */
    public void updateDuration(int vid, long duration) {
        String whereStatement = "vid = ?";
        String[] args = new String[1];
        args[0] = String.valueOf(vid);
        List<LiveRecode> recodes = SugarRecord.find(LiveRecode.class, whereStatement, args);
        if (recodes != null && recodes.size() > 0) {
            LiveRecode recode = recodes.get(0);
            recode.setDuration(duration);
            recode.save();
        } else {
            LiveRecode recode = new LiveRecode();
            recode.setVid(vid);
            recode.setDuration(duration);
            recode.save();
        }
    }

    /**
     * Replaces the type-id array of the list entries with the single value tId; a null or empty
     * list returns at once.
     */
    public final void assignTid(List<LiveChannelInfo> channelInfo, String tId) {
        if (channelInfo == null || channelInfo.isEmpty()) {
            return;
        }

        for (int index = 0; index < channelInfo.size(); index++) {
            LiveChannelInfo channel = channelInfo.get(index);
            // A null entry ends the loop, so entries after it keep their old type ids.
            if (channel == null) {
                return;
            }
            channel.settId(new String[]{tId});
        }
    }

    public void deleteByItemId(String tId) {
        // Substring match on the stored item id, with the pattern built from "%", tId and "%";
        // every matching channel row is deleted in one transaction.
        String whereStatement = "item_Id LIKE ?";
        String[] args = new String[1];
        args[0] = StringUtils.concat("%", tId, "%");
        List<LiveChannelInfo> channelInfos = SugarRecord.find(LiveChannelInfo.class, whereStatement, args);
        if (channelInfos != null && channelInfos.size() > 0) {
            SugarRecord.deleteInTx(channelInfos);
        }
        Log.d(TAG, "delete recode : t_Id = " + tId);
    }

    @NonNull
    public final LiveChannelInfo prepareChannel(LiveChannelInfo channelInfo) {
        // The stored item id is the parenthesized, comma-joined form written by replaceAllData,
        // e.g. "(2),(5)" becomes ["(2)", "(5)"]. A null item id throws here, so the read paths
        // call this inside try blocks.
        if (channelInfo.getItemId().contains(",")) {
            channelInfo.settId(channelInfo.getItemId().split(","));
        } else {
            channelInfo.settId(new String[]{channelInfo.getItemId()});
        }
        // Sources are decoded from the stored text; a null result from parseSources leaves the
        // channel with no sources.
        channelInfo.setLiveSources(parseSources(channelInfo.getSourceText(), channelInfo));
        return channelInfo;
    }

    /**
     * Used for the synthetic "all channels" category: drops channels that belong to any
     * password-protected category and channels whose VIP type is non-zero.
     */
    public final List<LiveChannelInfo> filterVisibleChannels(List<LiveChannelInfo> origin) {
        List<LiveChannelInfo> decoContent = new ArrayList<>();
        List<LiveTypeInfo> liveTypeInfos = getTypes(MainApp.getContext());
        Map<String, LiveTypeInfo> protectedType = new HashMap<>();
        // Collects protected category ids; getTypes may also add the synthetic all-channel type,
        // which has no password and so is never included.
        for (int i = 0; i < liveTypeInfos.size(); i++) {
            LiveTypeInfo item = liveTypeInfos.get(i);
            if (item == null) {
                continue;
            }
            if (!TextUtils.isEmpty(item.getPassword())) {
                protectedType.put(item.gettId(), item);
            }
        }
        for (int index = 0; index < origin.size(); index++) {
            LiveChannelInfo item = origin.get(index);
            if (item == null || item.getItemId() == null) {
                continue;
            }
            boolean isProtected = false;
            // Example: item id "(2),(5)" with category "(5)" protected gives ["(2)", "(5)"]; "(5)"
            // hits the map and the channel is dropped.
            String[] types = item.getItemId().split(",");
            for (int j = 0; types != null && j < types.length; j++) {
                String t_id = types[j];
                if (protectedType.containsKey(t_id)) {
                    isProtected = true;
                    break;
                }
            }
            if (!isProtected && item.getVipType() == 0) {
                decoContent.add(item);
            }
        }
        return decoContent;
    }

    public final Map<String, LiveRecode> getFavoriteRecodes() {
        Map<String, LiveRecode> favoriteMap = new HashMap<>();
        // "1=1" loads every LiveRecode row, then only favorites are kept, keyed by the vid as a
        // string so replaceAllData can look up channels by their numeric id.
        List<LiveRecode> recodes = SugarRecord.find(LiveRecode.class, "1=1");
        if (recodes == null) {
            return favoriteMap;
        }
        for (int i = 0; i < recodes.size(); i++) {
            LiveRecode item = recodes.get(i);
            if (item.isFavorite()) {
                favoriteMap.put(String.valueOf(item.getVid()), item);
            }
        }
        return favoriteMap;
    }

    /**
     * Returns the first channel with this vid after preparation, or null when none exists or any
     * step throws.
     */
    public LiveChannelInfo getChannelByVid(int vid) {
        LiveChannelInfo channelInfo = null;
        try {
            String whereStatement = " a.v_Id = ? ";
            String args = String.valueOf(vid);
            // The where clause carries one placeholder, filled by the second bind argument after
            // the language id that queryChannels always adds.
            List<LiveChannelInfo> channels = queryChannels(whereStatement, args);

            if (channels != null && channels.size() > 0) {
                channelInfo = channels.get(0);
                channelInfo = prepareChannel(channelInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelInfo;
    }

    /**
     * Same result as getChannelByVid.
     */
    public LiveChannelInfo getChannel(int vid) {
        return getChannelByVid(vid);
    }

    /**
     * Same result as getChannelByVid.
     */
    public LiveChannelInfo queryChannel(int vid) {
        return getChannelByVid(vid);
    }

    /**
     * The channel with the lowest sort_Num, because queryAllChannels orders ascending; null when
     * the table is empty or reading fails.
     */
    public LiveChannelInfo getFirstChannel() {
        LiveChannelInfo channelInfo = null;
        try {
            List<LiveChannelInfo> channels = queryAllChannels();
            if (channels != null && channels.size() > 0) {
                channelInfo = channels.get(0);
                channelInfo = prepareChannel(channelInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelInfo;
    }

    /**
     * Looks a channel up by its number rather than its vid, returning the lowest-sorted match or
     * null.
     */
    public LiveChannelInfo getChannelByNum(int num) {

        LiveChannelInfo channelInfo = null;

        try {
            String whereStatement = " a.num = ?";
            String args = String.valueOf(num);
            List<LiveChannelInfo> channels = queryChannels(whereStatement, args);

            if (channels != null && channels.size() > 0) {
                channelInfo = channels.get(0);
                channelInfo = prepareChannel(channelInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelInfo;
    }

    /**
     * whereStatement is pasted into the SQL text, so it must use the alias a and at most one '?',
     * bound to extraWhere; with an empty extraWhere it must contain no '?'.
     */
    public final List<LiveChannelInfo> queryChannels(String whereStatement, String extraWhere) {
        // An empty condition becomes "1=1", so the query returns every channel.
        if (TextUtils.isEmpty(whereStatement)) {
            whereStatement = "1=1";
        }
        List<String> args = new ArrayList<>();
        // The language id is always the first bind argument because its '?' sits in the join
        // subquery, ahead of the where clause.
        args.add(String.valueOf(MainApp.getLangId()));
        if (!TextUtils.isEmpty(extraWhere)) {
            args.add(extraWhere);
        }
        List<LiveChannelInfo> liveChannelinfos = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The left join keeps channels that lack a row for the current language; for those
            // LangName is null.
            cursor = database.rawQuery("select a.*, b.name as LangName from live_channel_info as a left join (select * from live_channel_multi_lang where lang_id = ?) as b on a.v_id = b.live_channel_id where " + whereStatement + " order by sort_Num ASC", args.toArray(new String[args.size()]));
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    LiveChannelInfo info = new LiveChannelInfo();
                    info.setEpgId(cursor.getString(cursor.getColumnIndex("EPG_ID")));
                    info.setFavorite(cursor.getInt(cursor.getColumnIndex("FAVORITE")));
                    info.setItemId(cursor.getString(cursor.getColumnIndex("ITEM_ID")));
                    info.setNum(cursor.getInt(cursor.getColumnIndex("NUM")));
                    info.setPlaybackMetaUrl(cursor.getString(cursor.getColumnIndex("PLAYBACK_META_URL")));
                    info.setQuality(cursor.getString(cursor.getColumnIndex("QUALITY")));
                    info.setSortNum(cursor.getInt(cursor.getColumnIndex("SORT_NUM")));
                    info.setSourceText((cursor.getString(cursor.getColumnIndex("SOURCE_TEXT"))));
                    info.setvId(cursor.getInt(cursor.getColumnIndex("V_ID")));
                    info.setVipType(cursor.getInt(cursor.getColumnIndex("VIP_TYPE")));
                    info.setStationLogo(cursor.getString(cursor.getColumnIndex("STATION_LOGO")));
                    // The localized name wins; the base NAME column is the fallback when no
                    // translation exists or it is empty.
                    String name = cursor.getString(cursor.getColumnIndex("LangName"));
                    if (TextUtils.isEmpty(name)) {
                        name = cursor.getString(cursor.getColumnIndex("NAME"));
                    }
                    info.setName(name);
                    liveChannelinfos.add(info);
                }
            }
        } catch (Exception e) {
            // Errors are only printed, so a failure mid-read returns the rows mapped so far,
            // possibly an empty list; the cursor is still closed in finally.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return liveChannelinfos;
    }

    /**
     * The same join and column mapping as queryChannels with no where clause; changes to the
     * column mapping need to be made in both places.
     */
    public final List<LiveChannelInfo> queryAllChannels() {
        List<LiveChannelInfo> liveChannelinfos = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("select a.*, b.name as LangName from live_channel_info as a left join (select * from live_channel_multi_lang where lang_id = ?) as b on a.v_id = b.live_channel_id  order by sort_Num ASC", new String[]{String.valueOf(MainApp.getLangId())});
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    LiveChannelInfo info = new LiveChannelInfo();
                    info.setEpgId(cursor.getString(cursor.getColumnIndex("EPG_ID")));
                    info.setFavorite(cursor.getInt(cursor.getColumnIndex("FAVORITE")));
                    info.setItemId(cursor.getString(cursor.getColumnIndex("ITEM_ID")));
                    info.setNum(cursor.getInt(cursor.getColumnIndex("NUM")));
                    info.setPlaybackMetaUrl(cursor.getString(cursor.getColumnIndex("PLAYBACK_META_URL")));
                    info.setQuality(cursor.getString(cursor.getColumnIndex("QUALITY")));
                    info.setSortNum(cursor.getInt(cursor.getColumnIndex("SORT_NUM")));
                    info.setSourceText((cursor.getString(cursor.getColumnIndex("SOURCE_TEXT"))));
                    info.setvId(cursor.getInt(cursor.getColumnIndex("V_ID")));
                    info.setVipType(cursor.getInt(cursor.getColumnIndex("VIP_TYPE")));
                    info.setStationLogo(cursor.getString(cursor.getColumnIndex("STATION_LOGO")));
                    String name = cursor.getString(cursor.getColumnIndex("LangName"));
                    if (TextUtils.isEmpty(name)) {
                        name = cursor.getString(cursor.getColumnIndex("NAME"));
                    }
                    info.setName(name);
                    liveChannelinfos.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return liveChannelinfos;
    }

    //数据取得
    public List<LiveChannelInfo> getChannelsByType(String type_id) {
        // A null type id yields an empty list; every other path prepares each returned channel.
        List<LiveChannelInfo> content = new ArrayList<>();
        if (type_id == null) {
            return content;
        }
        try {
            // In list mode 3, "-1" means every channel, and unlike the all_channel_tid branch no
            // visibility filter is applied.
            if (MainApp.getLiveListMode() == 3 && type_id.equals("-1")) {
                content = queryChannels("", "");
            } else if ("all_channel_tid".equals(type_id)) {
                content = queryChannels("1=1", "");
                content = filterVisibleChannels(content);
            } else if (type_id.equals("favorite_tid")) {
                String whereStatement = " a.favorite = ?";
                String args = "1";
                content = queryChannels(whereStatement, args);
            } else if (!type_id.equals("-1") && !type_id.equals("(all)")) {
                String whereStatement = " a.item_Id LIKE ?";
                content = queryChannels(whereStatement, "%" + type_id + "%");
            } else {
                content = queryChannels("", "");
            }
            // After preparation, synthetic categories overwrite the type ids so each channel
            // reports the category it was listed under rather than its stored ones.
            for (int i = 0; i < content.size(); i++) {
                LiveChannelInfo information = content.get(i);
                information = prepareChannel(information);
                content.set(i, information);
                if (type_id.equals("all_channel_tid")) {
                    information.settId(new String[]{"all_channel_tid"});
                } else if (type_id.equals("favorite_tid")) {
                    information.settId(new String[]{"favorite_tid"});
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Same result as getChannelsByType.
     */
    public List<LiveChannelInfo> getChannels(String type_id) {
        return getChannelsByType(type_id);
    }

    /**
     * Guide items for one channel on one date, ordered by date then time; any query error yields
     * an empty list.
     */
    public List<EpgItemInfo> getEpgForDate(String date, String c_id) {
        List<EpgItemInfo> infos = new ArrayList<>();
        try {
            infos = SugarRecord.find(EpgItemInfo.class,
                    String.format(Locale.CHINA, "%s=? and %s=?", "play_date", "channel_id")
                    , new String[]{date, c_id}, null, "play_date asc, play_time asc", null);
        } catch (Exception e) {
            //ignore...
        }
        return infos;
    }

    /**
     * Every guide item for the channel across all dates, ordered by date then start time; errors
     * give an empty list.
     */
    public List<EpgItemInfo> getEpgForChannel(String c_id) {
        List<EpgItemInfo> infos = new ArrayList<>();
        try {
            infos = SugarRecord.find(EpgItemInfo.class,
                    String.format(Locale.CHINA, "%s=?", "channel_id")
                    , new String[]{c_id}, null, "play_date asc, play_time asc", null);
        } catch (Exception e) {
            //ignore...
        }
        return infos;
    }

    /**
     * Empty channel id or date returns an empty list without touching the database; only play_time
     * ordering is needed because the date is fixed.
     */
    public List<EpgItemInfo> getEpgForChannelDate(String c_id, String date) {
        List<EpgItemInfo> infos = new ArrayList<>();
        if (TextUtils.isEmpty(c_id) || TextUtils.isEmpty(date)) {
            return infos;
        }
        try {
            infos = SugarRecord.find(EpgItemInfo.class,
                    String.format(Locale.CHINA, "%s=? and %s=?", "channel_id", "play_date")
                    , new String[]{c_id, date}, null, "play_time asc", null);
        } catch (Exception e) {
            //ignore..
        }
        return infos;
    }

    /**
     * Returns 0 both for an empty table and for a failed count, so callers cannot tell the two
     * apart.
     */
    public long getLiveTypeCount() {
        long count = 0;
        try {
            count = SugarRecord.count(LiveTypeInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Like getLiveTypeCount, 0 covers both an empty channel table and a failed count.
     */
    public long getChannelCount() {
        long count = 0;
        try {
            count = SugarRecord.count(LiveChannelInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * The latest play record time kept for a live channel (the largest LiveRecode duration), or 0
     * when no channel has one, that is when there is nothing to resume.
     */
    public long getResumeStamp() {
        try {
            // Sorting descending with a limit of "1" fetches only the single largest row, and the
            // "duration > ?" filter keeps zero values out.
            List<LiveRecode> recodes = SugarRecord.find(LiveRecode.class, "duration > ?", new String[]{"0"}, null, "duration desc", "1");
            if (recodes != null && recodes.size() > 0) {
                return recodes.get(0).getDuration();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns categories in sort order with the favorite category named from resources, and the
     * synthetic all-channels category inserted when enabled; errors yield the list as built so
     * far.
     */
    public List<LiveTypeInfo> getTypes(Context context) {
        //query from real table
        List<LiveTypeInfo> fromDB = new ArrayList<>();
        try {
            fromDB = queryLiveTypes();
            // An empty result is returned as is, so the all-channels entry is only added when at
            // least one real category exists.
            if (fromDB == null || fromDB.isEmpty()) {
                return fromDB;
            }
            //set favorite type name from R
            int fav_tid_index = -1;
            for (int i = 0; i < fromDB.size(); i++) {
                LiveTypeInfo info = fromDB.get(i);
                if (info == null) {
                    continue;
                }
                // The stored favorite category name is replaced by the localized resource string;
                // with a null context the stored name stays.
                if ("favorite_tid".equals(info.gettId())) {
                    if (context != null) {
                        info.setTname(context.getString(R.string.my_fav_channel));
                    }
                    fav_tid_index = i;
                }
            }

            // Here the context must be non-null; a null context throws and the catch returns the
            // list without the all-channels entry.
            if (MainApp.showAllChannelType) {
                //allChannel
                LiveTypeInfo allChannel = new LiveTypeInfo();
                allChannel.settId("all_channel_tid");
                allChannel.setTname(context.getString(R.string.live_category_all));
                // Example: rows [favorite_tid, (1), (2)] give index 0, so the result is
                // [favorite_tid, all_channel_tid, (1), (2)]; without a favorite row it goes first.
                if (fav_tid_index >= 0) {
                    fromDB.add(fav_tid_index + 1, allChannel);
                } else {
                    fromDB.add(0, allChannel);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return fromDB;
    }

    public final List<LiveTypeInfo> queryLiveTypes() {
        List<LiveTypeInfo> typeInfos = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Unlike channel reads, the joined localized name is selected as b.name, and TNAME is
            // the fallback when it is empty.
            cursor = database.rawQuery("select a.*, b.name from live_type_info as a left join (select * from live_type_multi_lang where lang_id = ?) as b on a.t_id = b.live_type_id order by sort_Num ASC",
                    new String[]{String.valueOf(MainApp.getLangId())});
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    LiveTypeInfo info = new LiveTypeInfo();
                    info.settId(cursor.getString(cursor.getColumnIndex("T_ID")));
                    info.setPassword(cursor.getString(cursor.getColumnIndex("PASSWORD")));
                    info.setSortNum(cursor.getInt(cursor.getColumnIndex("SORT_NUM")));
                    info.setVipType(cursor.getInt(cursor.getColumnIndex("VIP_TYPE")));
                    String name = cursor.getString(cursor.getColumnIndex("NAME"));
                    if (TextUtils.isEmpty(name)) {
                        name = cursor.getString(cursor.getColumnIndex("TNAME"));
                    }
                    info.setTname(name);
                    typeInfos.add(info);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return typeInfos;
    }

    /**
     * Rebuilds the category and channel tables from a downloaded package and returns false with
     * errorCode set when the package is empty or any step throws.
     */
    public boolean replaceAllData(final LiveDataPackage pack) {
        if (pack == null) {
            errorCode = 7201;
            return false;
        }
        if (pack.getCount() <= 0) {
            errorCode = 7202;
            return false;
        }

        // Held for the whole rewrite and released in finally, so importEpg cannot interleave with
        // it.
        dbLock.lock();
        try {

            //save type
            SugarRecord.deleteAll(LiveTypeInfo.class);
            // Categories and their translations are deleted before the new ones are saved; a
            // failure after this point leaves the tables only partly rebuilt.
            SugarRecord.deleteAll(LiveTypeMultiLang.class);
            List<LiveTypeInfo> types = pack.getTypes();
            if (types != null && types.size() > 0) {
                List<LiveTypeMultiLang> multiLangList = new ArrayList<>();
                for (int i = 0; i < types.size(); i++) {
                    LiveTypeInfo item = types.get(i);
                    // Each id is wrapped, e.g. "3" becomes "(3)", matching the parenthesized form
                    // written into channel item ids below; this runs before the empty-language
                    // check, so every category is wrapped.
                    item.settId("(" + item.gettId() + ")");
                    List<LiveTypeMultiLang> langs = item.getLangItems();
                    if (langs == null || langs.size() == 0) {
                        continue;
                    }
                    for (LiveTypeMultiLang tl : langs) {
                        // Translations are linked by the wrapped id so the left join in
                        // queryLiveTypes finds them.
                        tl.setLiveTypeId(item.gettId());
                    }
                    multiLangList.addAll(langs);
                }
                // A favorite category is appended to the package's own list; its minimum sort
                // number places it first in the ascending sort of queryLiveTypes, and it is only
                // created when the package has categories.
                LiveTypeInfo favType = new LiveTypeInfo();
                favType.settId("favorite_tid");
                favType.setTname("我的收藏");
                favType.setSortNum(Integer.MIN_VALUE);
                types.add(favType);
                SugarRecord.saveInTx(types);
                SugarRecord.saveInTx(multiLangList);
            }

            //delete all but custom channels
            SugarRecord.deleteAll(LiveChannelInfo.class, "item_Id not like ?", new String[]{"custom_tid"});
            // Channel rows survive only when item_Id passes the "not like custom_tid" test; that
            // pattern has no wildcard, so SQLite compares it as a whole value, ignoring ASCII
            // case.
            SugarRecord.deleteAll(LiveChannelMultiLang.class);
            List<LiveChannelInfo> channels = pack.getChannels();
            if (channels != null && channels.size() > 0) {
                List<LiveChannelMultiLang> presentLang = new ArrayList<>();
                // Read before saving the new channels; LiveRecode is never cleared here, so
                // favorites carry over to channels whose vid still exists.
                Map<String, LiveRecode> favoriteMap = getFavoriteRecodes();

                SparseArray<Integer> unParsedLangIds = new SparseArray<>();
                // A comma-separated list of language ids; entries that fail to parse are skipped,
                // e.g. "1, x, 3" keeps ids 1 and 3.
                String manual_off_lang = MainApp.langIdFilter;
                if (!TextUtils.isEmpty(manual_off_lang)) {
                    String[] lang_strs = manual_off_lang.split(",");
                    for (int i = 0; i < lang_strs.length; i++) {
                        String lang_str = lang_strs[i];
                        if (lang_str != null) {
                            lang_str = lang_str.trim();
                            try {
                                int langId = Integer.parseInt(lang_str);
                                unParsedLangIds.put(langId, 0);
                            } catch (Exception e) {
                                //ignore...
                            }
                        }
                    }
                }
                for (int index = 0; index < channels.size(); index++) {
                    LiveChannelInfo info = channels.get(index);
                    String itemId = info.getItemId();
                    if (itemId == null) {
                        continue;
                    }
                    // Example: "2,5" becomes "(2),(5)" and "7" becomes "(7)"; a null item id skips
                    // this rewrite, but the channel is still saved below.
                    if (itemId.contains(",")) {
                        itemId = "(" + itemId.replace(",", "),(") + ")";
                    } else {
                        itemId = "(" + itemId + ")";
                    }
                    // Favorite is true only when a favorite LiveRecode exists for this vid.
                    info.setFavorite(favoriteMap.containsKey(String.valueOf(info.getvId())));
                    info.setItemId(itemId);

                    List<LiveChannelMultiLang> langs = info.getLangItems();
                    // Channels without translations are still saved; only the language step is
                    // skipped.
                    if (langs == null || langs.size() == 0) {
                        continue;
                    }
                    for (LiveChannelMultiLang item : langs) {
                        // when a language list is configured, keep only the listed languages
                        if (unParsedLangIds.size() > 0 && unParsedLangIds.indexOfKey(item.getLangId()) < 0) {
                            continue;
                        }
                        // Links each kept translation to the channel's vid, the key the channel
                        // queries join on.
                        item.setLiveChannelId(info.getvId());
                        presentLang.add(item);
                    }
                }
                // Saves every channel in the package, including those skipped by the continue
                // statements above.
                SugarRecord.saveInTx(channels);
                SugarRecord.saveInTx(presentLang);
            }

        } catch (Exception e) {
            // Any failure during deletion or saving lands here; the lock is still released by
            // finally.
            errorCode = 7203;
            e.printStackTrace();
            return false;
        } finally {
            dbLock.unlock();
        }
        return true;
    }

    /**
     * Returns the stored favorite value of the first matching record, or 0 when the channel has no
     * record.
     */
    public int getFavoriteFlag(int vid) {
        int fav = 0;
        String whereStatement = "vid = ?";
        String[] args = new String[1];
        args[0] = String.valueOf(vid);
        List<LiveRecode> recodes = SugarRecord.find(LiveRecode.class, whereStatement, args);
        if (recodes != null && recodes.size() > 0) {
            LiveRecode recode = recodes.get(0);
            fav = recode.getFavorite();
        }
        return fav;
    }

    /**
     * Decodes a channel's stored source text into stream sources; returns null when decoding or
     * JSON parsing fails.
     */
    public final StreamSource[] parseSources(String button, LiveChannelInfo channel) {
        MediaEncHelper helper = MediaEncHelper.get(MainApp.getAppContext());
        // The stored text is first passed through the helper's decrypt, and the result must be a
        // JSON array of source objects.
        String plain = helper.decrypt(button);

        try {
            List<StreamSource> parsedSourceList = new ArrayList<>();
            JSONArray array = new JSONArray(plain);
            for (int index = 0; index < array.length(); index++) {
                StreamSource source = new StreamSource();
                JSONObject item = array.getJSONObject(index);
                source.mirrorRelateUrl = JsonUtil.getString(item, "mirrorRelateUrl");
                source.mirrorServerList = JsonUtil.getString(item, "mirrorServerList");
                // Missing "Type" defaults to 0; string fields are read through JsonUtil under
                // their exact key names.
                source.type = JsonUtil.getInt(item, "Type", 0);
                source.url = JsonUtil.getString(item, "Url");
                parsedSourceList.add(source);
            }
            StreamSource[] sources = parsedSourceList.toArray(new StreamSource[parsedSourceList.size()]);
            if (sources != null) {
                for (int i = 0; i < sources.length; i++) {
                    // Each source keeps a reference to its channel.
                    sources[i].bindChannel(channel);
                }
            }
            return sources;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Updates only the first channel row with this vid; nothing is created when no channel exists,
     * unlike setFavorite's record upsert.
     */
    public void setChannelFavorite(int vid, boolean favorite) {
        String whereStatement = "v_Id = ?";
        String[] args = new String[1];
        args[0] = String.valueOf(vid);
        List<LiveChannelInfo> infos = SugarRecord.find(LiveChannelInfo.class, whereStatement, args);
        if (infos != null && infos.size() > 0) {
            LiveChannelInfo channel = infos.get(0);
            channel.setFavorite(favorite ? 1 : 0);
            channel.save();
        }
    }

    public boolean importEpg(JSONObject object) {
        if (object == null) {
            return false;
        }
        JSONArray block;
        try {
            // The payload must contain a "data" array; a missing key, null input or an empty array
            // returns false before any lock or write.
            block = object.getJSONArray("data");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        if (block == null || block.length() == 0) {
            return false;
        }
        // Held across parse, delete and insert, so replaceAllData cannot run between the delete
        // and the save.
        dbLock.lock();
        try {
            Type listType = new TypeToken<List<EpgItemInfo>>() {
            }.getType();
            // Gson maps each array element onto EpgItemInfo by field name.
            List<EpgItemInfo> list = new Gson().fromJson(block.toString(), listType);
            Gson simpleJson = new Gson();
            for (EpgItemInfo item : list) {
                // Reset first so an item without translations stores an empty value; items with
                // translations store their map serialized as JSON.
                item.setNameMultiLangJson("");
                Map<String, String> langValues = item.getNameMultiLang();
                if (langValues != null && langValues.size() > 0) {
                    item.setNameMultiLangJson(simpleJson.toJson(langValues));
                }
            }

            // Existing guide rows are counted and deleted; if deleteAll removed a different
            // number, import stops before inserting.
            long originCount = SugarRecord.count(EpgItemInfo.class);
            long deletedCount = SugarRecord.deleteAll(EpgItemInfo.class);
            if (originCount != deletedCount) {
                return false;
            } else {
                // After the bulk save the table count must equal the list size; otherwise false is
                // returned, although the old rows are already gone.
                SugarRecord.saveInTx(list);
                if (SugarRecord.count(EpgItemInfo.class) != list.size()) {
                    return false;
                }
                return true;
            }
        } catch (Exception e) {
            return false;
        } finally {
            dbLock.unlock();
        }
    }

    /**
     * Runs updateLastSource on the shared thread pool without waiting; the result is ignored.
     */
    public void setLastSourceAsync(final int vid, final int lastSource) {
        new AsyncTask<Void, Integer, Boolean>() {
            @Override
            public Boolean doInBackground(Void... params) {
                LiveDataHelper.this.updateLastSource(vid, lastSource);
                return true;
            }
        }.executeOnExecutor(MainApp.threadPool);
    }
}
