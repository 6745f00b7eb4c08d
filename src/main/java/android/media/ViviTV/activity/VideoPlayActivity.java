/*
 * Acts as a pass-through screen that starts VodPlayer and finishes as soon as the player returns a
 * result. start() packs the media and a play record into a "VODEXTRA" bundle. onCreate first
 * checks, once per app run through MainApp.crashRecoveryHandled, for a stored record of this media
 * with a nonzero crash time. If one exists it launches the player from that record with skipAd
 * true. Otherwise it reads playinfo, media and skipAd from the intent and calls launchPlayer.
 * Every getResources call is routed through ResourcesWrapper.
 */
package android.media.ViviTV.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.VodRecode;
import android.media.ViviTV.player.VodPlayer;
import android.os.Bundle;
import android.util.Log;

import unnamed.ClassTagProvider;
import unnamed.ResourcesWrapper;
import unnamed.RecordManager;
import unnamed.EpisodeSource;

public class VideoPlayActivity extends Activity {
    public static final String TAG = "VideoPlayActivity";
    public boolean created = false;
    public String sessionId = "";

    public EpisodeSource mediaInfo;
    public VodRecode playRecord;
    public RecordManager vodRecordStore;
    public boolean skipAd;

    /**
     * Does nothing when context or video is null. A passed record is changed in place to episode 0
     * at position 0, so playback starts from the beginning. Without one, a new record is built
     * from the video's id, title, poster and play URL.
     */
    public static void start(Context context, EpisodeSource Video, VodRecode record) {
        if (context == null || Video == null) {
            return;
        }

        Intent intent = new Intent(context, VideoPlayActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("media", Video);
        if (record != null) {
            record.setEpisodeIndex(0);
            record.setPositon(0);
            mBundle.putSerializable("playinfo", record);
        } else {
            // Type 3 here matches the type that onCreate uses to look the record up again.
            VodRecode nVideo = new VodRecode(Video.getVideoId(), Video.getTitle(), Video.getPoster(), Video.getPlayUrl(), 3, 0, 0, 0);
            mBundle.putSerializable("playinfo", nVideo);
        }

        intent.putExtra("VODEXTRA", mBundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainApp.attachActivity(this);
        sessionId = ClassTagProvider.getTag(getClass().getName());
        if (created) {
            finish();
            return;
        } else {
            created = true;
        }

        // Once per app run, resume a play record left behind by a crash
        if (!MainApp.crashRecoveryHandled) {
            // The flag is set before the lookup, so even a failed or empty lookup prevents a
            // second recovery attempt in the same run.
            MainApp.crashRecoveryHandled = true;
            mediaInfo = (EpisodeSource) getIntent().getBundleExtra("VODEXTRA").get("media");
            vodRecordStore = RecordManager.getInstance(this);
            if (mediaInfo != null) {
                // The record is looked up by the media id with type 3, the same type start()
                // writes.
                playRecord = vodRecordStore.findRecord(mediaInfo.id, 3);
            }

            // A record whose crash time is 0 was left by a normal stop, not by a crash.
            if (playRecord != null && playRecord.getCrashTime() != 0) {
                System.currentTimeMillis();
                long launchTime = MainApp.launchTime;

                // Seconds since the crash, used only in the log: a crash at 1,000,000 ms and a
                // current time of 1,065,000 ms give dur 65.
                long dur = (System.currentTimeMillis() - playRecord.getCrashTime()) / 1000;
                Log.d(TAG, "RestartFromCrash2 , dur: " + dur + ", crash: " + playRecord.getCrashTime());

                Intent intent = new Intent(this, VodPlayer.class);
                Bundle mBundle = new Bundle();

                mBundle.putSerializable("media", mediaInfo);
                mBundle.putSerializable("playinfo", playRecord);
                // A crash restart always skips the ad and uses the stored record rather than the
                // one in the intent.
                mBundle.putBoolean("skipAd", true);
                Log.i("info", playRecord.toString());
                intent.putExtra("VODEXTRA", mBundle);
                startActivityForResult(intent, 0);
                // Returning here keeps the normal path below from starting a second player.
                return;
            }
        }

        // Reached when recovery already ran this run, no record was found, or the record has crash
        // time 0.
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("VODEXTRA");
        playRecord = (VodRecode) bundle.get("playinfo");
        mediaInfo = (EpisodeSource) bundle.get("media");
        // getBoolean yields false when the key is absent, and start() never sets it.
        skipAd = bundle.getBoolean("skipAd");

        launchPlayer();
    }

    /**
     * Sends the same bundle keys as the crash path. playRecord must be non-null because its
     * toString() is logged.
     */
    public final void launchPlayer() {
        Intent intent = new Intent(this, VodPlayer.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("media", mediaInfo);
        mBundle.putSerializable("playinfo", playRecord);
        mBundle.putBoolean("skipAd", skipAd);
        Log.i("info", playRecord.toString());
        intent.putExtra("VODEXTRA", mBundle);
        startActivityForResult(intent, 0); // 跳转到播放器Activity
    }

    @Override
    public Resources getResources() {
        return ResourcesWrapper.wrap(super.getResources());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, "VideoPlayActivity  onStart>>>>");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "VideoPlayActivity onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "VideoPlayActivity onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, "VideoPlayActivity onStop called.");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i(TAG, "VideoPlayActivity onWindowFocusChanged called." + (hasFocus ? " true " : "false"));
    }

    /**
     * Any result from the player, whatever its codes, closes this activity, so going back from the
     * player skips past it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "VideoPlayActivity onActivityResult >>>>");
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Log.i(TAG, "VideoPlayActivity onSaveInstanceState called. ");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        Log.i(TAG, "VideoPlayActivity onRestoreInstanceState called. ");
        super.onRestoreInstanceState(savedInstanceState);
    }
}
