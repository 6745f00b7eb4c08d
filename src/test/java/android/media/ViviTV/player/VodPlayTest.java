/*
 * Robolectric tests that drive video-on-demand playback from the detail page through the relay
 * screen into VodPlayer, against a local backend started fresh for each test. setUp registers four
 * backend files as playable media with the shadow media player. details fetches a video's detail
 * JSON from that server. play builds a host activity, asks the episode fragment to play,
 * optionally answers the resume prompt, then follows the started intents to build the player. run
 * advances the main looper in 100 ms steps with short real sleeps between them, so background
 * loaders get real time to finish. Each test then reads or drives fields of the player's
 * VodPlayFragment.
 */
package android.media.ViviTV.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.media.ViviTV.R;
import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.StartApp;
import android.media.ViviTV.activity.VideoPlayActivity;
import android.media.ViviTV.fragmens.VideoEpisodeFragment;
import android.media.ViviTV.fragmens.VodPlayFragment;
import android.media.ViviTV.model.persistent.VodRecode;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.BackendServer;
import unnamed.EpisodeSource;
import unnamed.RecordManager;
import unnamed.VodOperationWindow;

/** Playing a video from the detail page: VodPlayer, its fragment and the video view. */
@RunWith(RobolectricTestRunner.class)
public class VodPlayTest {
    /**
     * Started in setUp and stopped in tearDown; its address() is the prefix of every media and
     * detail URL the tests build.
     */
    private BackendServer backend;
    /**
     * Controller of the most recent player built by play, replaced on each call; kept so a test
     * can pause the screen and trigger what leaving does.
     */
    private org.robolectric.android.controller.ActivityController<VodPlayer> playerScreen;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
        // Static flag set back to false before every test so no test starts with a value another
        // test left behind.
        MainApp.crashRecoveryHandled = false;
        // The three episode files plus the pre-roll ad that preRollAdPlaysBeforeTheVideo expects.
        for (String name : new String[] {"episode1.mp4", "episode2.mp4", "episode3.mp4", "ad_preroll.mp4"}) {
            playable(name);
        }
    }

    private void playable(String name) {
        // MediaInfo(600000, 0) gives a 10 minute duration and no preparation delay; the URL must
        // match exactly the string the app hands to the media player, or the shadow player will
        // not know the source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.address() + "files/vod/" + name),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /** Clicks a button of the dialog on top. */
    private static void click(int buttonId) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog returns the newest dialog created, even if it has been dismissed, so
        // this only fails when no dialog was ever made.
        assertNotNull(dialog);
        dialog.findViewById(buttonId).performClick();
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog or it is no longer showing; otherwise the text of its
        // tv_content view, which is cast to a TextView.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Background work is finished before the server it talks to is stopped.
        StartApp.finishBackgroundWork();
        backend.stop();
    }

    /** The details the detail page shows for video id, as the server sends them. */
    private EpisodeSource details(String id) throws Exception {
        try (InputStream in = new URL(backend.address() + "video_detail?id=" + id).openStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The body is expected to be an object with a "data" member; that member is
            // re-serialized and mapped by Gson onto EpisodeSource.
            return new Gson().fromJson(new JSONObject(body).getJSONObject("data").toString(), EpisodeSource.class);
        }
    }

    /** Lets the main looper and the background loaders run for seconds of app time. */
    private static void run(int seconds) throws InterruptedException {
        // seconds * 10 steps of 100 ms each; run(5) is 50 steps, 5000 ms of looper time and about
        // 750 ms of real sleep.
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Clicks episode index on the detail page and follows the relay screen to the player. */
    private VodPlayer play(EpisodeSource media, int index) throws Exception {
        return play(media, index, 0);
    }

    /** As play, with the resume prompt answered by resumeButton (0: none expected). */
    private VodPlayer play(EpisodeSource media, int index, int resumeButton) throws Exception {
        FragmentActivity details = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoEpisodeFragment.playEpisodeWithHistory(details, media, index, "");
        // 0 means no prompt is expected; otherwise two seconds let the resume dialog appear before
        // its button is clicked.
        if (resumeButton != 0) {
            run(2);
            click(resumeButton);
        }
        Intent relay = null;
        // Polls in one-second rounds and stops at the first started intent; after 50 rounds with
        // none, the assertion below fails.
        for (int i = 0; i < 50 && relay == null; i++) {
            run(1);
            relay = shadowOf(details).getNextStartedActivity();
        }
        assertNotNull("the detail page starts the player", relay);
        assertEquals(VideoPlayActivity.class.getName(), relay.getComponent().getClassName());
        Activity relayActivity = Robolectric.buildActivity(VideoPlayActivity.class, relay).setup().get();
        // The relay screen starts the player for a result during its own setup, so its intent is
        // read at once without waiting.
        Intent player = shadowOf(relayActivity).getNextStartedActivityForResult().intent;
        assertEquals(VodPlayer.class.getName(), player.getComponent().getClassName());
        // setup runs the player through create, start and resume.
        playerScreen = Robolectric.buildActivity(VodPlayer.class, player).setup();
        return playerScreen.get();
    }

    @Test
    public void playFromDetailPagePreparesTheChosenEpisode() throws Exception {
        EpisodeSource media = details("2001");
        VodPlayer player = play(media, 1);
        run(5);
        VodPlayFragment fragment = player.playFragment;
        // Index 1 of the first source is the second episode, the one play was asked for.
        assertEquals(media.sources.get(0).episodes.get(1).url, fragment.currentUrl);
        assertTrue("the video view prepared and plays it", fragment.videoView.isPlaying());
    }

    /** A vertical swipe of dy pixels at x, as the player's touch handler gets it. */
    private static void swipe(VodPlayFragment fragment, float x, float dy) {
        // Down at y = 400, move to 400 + dy, up there; a negative dy is an upward swipe.
        fragment.handleTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 400, 0));
        fragment.handleTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x, 400 + dy, 0));
        fragment.handleTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x, 400 + dy, 0));
    }

    @Test
    public void aVolumeSwipeStepsFromTheStartVolumeAndABrightnessSwipeWorksAfterIt() throws Exception {
        VodPlayer player = play(details("2001"), 0);
        run(3);
        VodPlayFragment fragment = player.playFragment;
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        // The swipe below is measured from this start volume of 5.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // Enabled here so the left-side swipe below is handled as a brightness change.
        fragment.brightnessGestureEnabled = true;
        int width = player.getResources().getDisplayMetrics().widthPixels;

        // up on the right half by two volume steps
        swipe(fragment, width * 0.75f, -(2.2f * fragment.gestureRange / fragment.maxVolume));
        // The travel equals 2.2 volume steps, and from 5 the volume is expected to land on 7, so
        // the fractional 0.2 step is dropped.
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        float before = player.getWindow().getAttributes().screenBrightness;
        swipe(fragment, width * 0.25f, -fragment.gestureRange / 2f);
        // The left quarter of the screen takes brightness; half the gesture range upward only has
        // to raise it.
        assertTrue(player.getWindow().getAttributes().screenBrightness > before);
    }

    @Test
    public void holdingTheSeekButtonWhilePausedLeavesNoSeekBehind() throws Exception {
        VodPlayer player = play(details("2001"), 0);
        run(3);
        VodPlayFragment fragment = player.playFragment;
        // Pausing first makes the held button act on a paused player.
        fragment.player.pause();
        fragment.showControlPopup(false);
        VodOperationWindow controls = fragment.operationWindow;
        // what holding and releasing the button calls
        controls.touchListener.onRepeat(controls.binding.ibNextEpisode);
        // Release follows the repeat callback that a held button produces.
        controls.touchListener.onRelease(controls.binding.ibNextEpisode);
        // A state of 1 is read as controls shown with no seek still running.
        assertEquals("shown, not seeking", 1, fragment.getControlState());
    }

    @Test
    public void leavingSavesThePositionAndPlayingAgainResumesThere() throws Exception {
        EpisodeSource media = details("2001");
        VodPlayer player = play(media, 0);
        run(3);
        // 125000 ms is 2:05, well inside the 600000 ms duration registered in setUp.
        player.playFragment.player.seekTo(125000);
        run(1);
        int left = player.playFragment.player.getCurrentPosition();
        assertTrue(left >= 125000);
        // Pausing the player screen is what stores the position that the second play offers to
        // resume.
        playerScreen.pause();

        // btn_yes accepts the resume prompt, so the new player should start at or after the saved
        // position.
        VodPlayer again = play(media, 0, R.id.btn_yes);
        run(3);
        assertTrue("resumed at " + again.playFragment.player.getCurrentPosition(),
                again.playFragment.player.getCurrentPosition() >= left);
    }

    @Test
    public void aRecordLeftByACrashIsPlayedWithoutTheAdAtTheRunsFirstPlay() throws Exception {
        EpisodeSource media = details("1001");
        // The record holds position 125000, which the player extras must carry unchanged.
        VodRecode left = new VodRecode(media.getId(), media.getName(), media.getPicUrl(), media.getTypeId(), 3, 125000, 0, 0);
        // A crash time marks this as a record left by a crash, not by a normal exit.
        left.setCrashTime(System.currentTimeMillis());
        RecordManager.getInstance(RuntimeEnvironment.getApplication()).save(left, false);

        Activity details = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayActivity.start(details, media, null);
        Activity relay = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        // The player's intent carries its settings in the "VODEXTRA" bundle, with the record under
        // "playinfo" and the ad flag under "skipAd".
        Bundle extra = shadowOf(relay).getNextStartedActivityForResult().intent.getBundleExtra("VODEXTRA");
        assertEquals(125000, ((VodRecode) extra.get("playinfo")).getPositon());
        assertTrue(extra.getBoolean("skipAd"));
    }

    @Test
    public void subtitlesFollowTheEpisodeThatTheNextEpisodeKeyAndTheSeriesPagePlay() throws Exception {
        EpisodeSource media = details("2001");
        VodPlayer player = play(media, 0);
        run(5);
        VodPlayFragment fragment = player.playFragment;
        assertNotNull("episode 1's English track shows", fragment.subtitleMap);

        // next = 1 and 2 cover the second and third episodes, neither of which has subtitles.
        for (int next = 1; next <= 2; next++) {
            // DPAD_DOWN sent to the fragment's root view moves to the next episode.
            fragment.rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            run(5);
            assertEquals(media.sources.get(0).episodes.get(next).url, fragment.currentUrl);
            assertNull("episode " + (next + 1) + " has no subtitles", fragment.subtitleMap);
            assertNull(fragment.subtitlePopup);
        }

        // A direct jump back to index 0, the one episode with a subtitle track.
        fragment.playEpisode(0);
        run(5);
        assertEquals(media.sources.get(0).episodes.get(0).url, fragment.currentUrl);
        assertNotNull("back on episode 1 its track shows again", fragment.subtitleMap);
    }

    @Test
    public void vipVideoForANonVipAccountShowsTheVipDialog() throws Exception {
        VodPlayer player = play(details("1003"), 0);
        // Eight seconds gives the account check time to finish and show the dialog.
        run(8);
        assertEquals(player.getString(R.string.purchase_or_renew_vip), dialogText());
        assertNull("nothing plays", player.playFragment.currentUrl);
    }

    @Test
    public void failedEpisodeEndsInTheErrorDialogWhoseNextButtonPlaysTheNextEpisode() throws Exception {
        EpisodeSource media = details("2003");
        // The shadow player fails this episode's source with an IOException, so playback of the
        // first episode cannot start.
        ShadowMediaPlayer.addException(DataSource.toDataSource(media.sources.get(0).episodes.get(0).url),
                new java.io.IOException("not found"));
        VodPlayer player = play(media, 0);
        run(10);
        assertEquals(player.getString(R.string.play_error_check_url), dialogText());
        // btn_no on the error dialog is the button that moves on to the next episode.
        click(R.id.btn_no);
        run(3);
        assertEquals(media.sources.get(0).episodes.get(1).url, player.playFragment.currentUrl);
        assertTrue(player.playFragment.videoView.isPlaying());
    }

    @Test
    public void preRollAdPlaysBeforeTheVideo() throws Exception {
        EpisodeSource media = details("1001");
        VodPlayer player = play(media, 0);
        // After one second the ad is expected to be playing while the episode has not been given a
        // URL yet.
        run(1);
        VodPlayFragment fragment = player.playFragment;
        assertEquals(backend.address() + "files/vod/ad_preroll.mp4", fragment.adView.getPlayingUrl());
        assertNull("the video waits for the ad", fragment.currentUrl);
        // Four more seconds are expected to hide the ad view and start the first episode.
        run(4);
        assertFalse(fragment.adView.isShown());
        assertEquals(media.sources.get(0).episodes.get(0).url, fragment.currentUrl);
        assertTrue(fragment.videoView.isPlaying());
    }
}
