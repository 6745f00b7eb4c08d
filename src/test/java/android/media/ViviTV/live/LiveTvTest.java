/*
 * Drives the live TV screens under Robolectric against a backend started for each test: the home
 * live fragment with its type and channel lists, the programme guide, the full-screen LivePlayer
 * with its keys and lifecycle, and a locked type behind a password dialog. setUp clears the
 * LiveDataHelper singleton before the backend starts, and tearDown lets background work finish
 * before it stops the backend, so no data or pending load carries over into the next test.
 * Asynchronous loads are driven by runUntil, which alternates real sleeps for worker threads with
 * steps of the paused main looper. Most tests first call ChannelSyncer.sync and expect 0, so the
 * channel store and guide are filled before any screen opens.
 */
package android.media.ViviTV.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.StartApp;
import android.media.ViviTV.fragmens.HomeLiveItemFragment;
import android.media.ViviTV.model.persistent.LiveChannelInfo;
import android.media.ViviTV.model.persistent.LiveTypeInfo;
import android.media.ViviTV.player.LivePlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import unnamed.ApiConfig;
import unnamed.ChannelSyncer;
import unnamed.HttpClient;
import unnamed.LiveDataHelper;

/** Live TV: the home live section and the full-screen player over the channels of the local backend. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class LiveTvTest {
    /**
     * The backend that serves channel lists, the guide and the HLS files; its address() prefixes
     * every URL the tests compare.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Dropping the cached helper makes the next screen load channel data from this test's
        // backend and not from a previous test's.
        LiveDataHelper.instance = null;
        // Non-mobile mode; the qualifiers above also give a landscape 1280x720 display.
        MainApp.isMobile = false;
        MainApp.getInstance().setChannelsUpdated(true);
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Background work finishes first, while the backend still answers its requests.
        StartApp.finishBackgroundWork();
        backend.stop();
        // Cleared again so the singleton holding this test's channels does not outlive the test.
        LiveDataHelper.instance = null;
    }

    /** Runs the main looper (with background work going on) until done holds or 20 s of app time pass. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Each step sleeps 20 ms of real time so worker threads progress, then advances the main
        // looper by 100 ms; 200 steps make the 20 s, and done is checked before every step.
        for (int step = 0; step < 200 && !done.getAsBoolean(); step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Asserting after the loop turns a timeout into a failure with a message instead of a
        // silent return.
        assertTrue("condition not reached", done.getAsBoolean());
    }

    /** The home live section in a screen of the app's theme, shown as the home shows its sections. */
    private HomeLiveItemFragment showHomeLive() throws InterruptedException {
        // A plain FragmentActivity hosts the fragment; the theme is set before setup so that
        // inflation already uses it.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.OttTheme);
        FragmentActivity activity = controller.setup().get();
        HomeLiveItemFragment fragment = HomeLiveItemFragment.newInstance("Live", "1");
        // commitNow attaches the fragment synchronously, so its binding exists when the next lines
        // run.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The load starts only once the fragment is told it is visible; the wait ends when
        // currentSource is set, that is, when a channel has been picked to play.
        fragment.onUserVisibleChanged(true);
        runUntil(() -> fragment.currentSource != null);
        return fragment;
    }

    /**
     * Matches only LiveTypeInfo items by getTname and skips any other adapter item; a missing type
     * throws AssertionError, so a call whose result is unused still checks that the type is
     * listed.
     */
    private static int positionOf(ListView list, String typeName) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof LiveTypeInfo && typeName.equals(((LiveTypeInfo) item).getTname())) {
                return i;
            }
        }
        throw new AssertionError("no type " + typeName);
    }

    @Test
    public void homeLiveSyncsListsAndPlaysFirstChannel() throws Exception {
        HomeLiveItemFragment fragment = showHomeLive();

        ListView types = fragment.binding.lvTypes;
        int news = positionOf(types, "News");
        // Result unused: this only checks that Sports is listed.
        positionOf(types, "Sports");
        // With a null view, position and id are both passed as the row position.
        types.performItemClick(null, news, news);
        ListView channels = fragment.binding.lvChannels;
        assertEquals(View.VISIBLE, channels.getVisibility());
        // The backend lists News One first and World News second.
        assertEquals("News One", ((LiveChannelInfo) channels.getAdapter().getItem(0)).getName());
        assertEquals("World News", ((LiveChannelInfo) channels.getAdapter().getItem(1)).getName());

        assertEquals("News One", fragment.binding.tvChannelName.getText().toString());
        // The first News channel plays from ch1.m3u8, and its id 1 is saved as the last live
        // channel.
        assertEquals(backend.address() + "files/hls/ch1.m3u8", fragment.currentUrl);
        assertEquals(1, MainApp.getLastLiveChannelId());
    }

    /** The programme on air now on the channel vid, as the backend's guide gives it: "HH:mm   name". */
    private static String onAir(String vid) {
        // Keeps the last entry for vid, in array order, whose PlayTime is not later than now; the
        // "HH:mm" strings are compared lexically, which orders zero-padded 24-hour times
        // correctly. For example, at 14:05 with entries at 08:00, 14:00 and 20:00 it ends on
        // 14:00, provided the guide lists each channel's entries in rising time.
        String now = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
        JsonObject current = null;
        // The guide comes live from the same URL the app uses, so the expectation follows whatever
        // the backend serves.
        String guide = HttpClient.request(ApiConfig.getLiveEpgUrl(), null).getBody();
        for (JsonElement e : JsonParser.parseString(guide).getAsJsonObject().getAsJsonArray("data")) {
            JsonObject item = e.getAsJsonObject();
            if (vid.equals(item.get("ChannelId").getAsString()) && item.get("PlayTime").getAsString().compareTo(now) <= 0) {
                current = item;
            }
        }
        // Fails when no entry has started yet, for example before the day's first entry.
        assertNotNull(current);
        return current.get("PlayTime").getAsString() + "   " + current.get("ProgramName").getAsString();
    }

    @Test
    public void epgShowsBackendsCurrentProgrammeFromTheFirstChannelOn() throws Exception {
        // the guide is stored by the start's sync, before the home exists
        assertEquals(0, ChannelSyncer.sync(RuntimeEnvironment.getApplication()));
        // The sync above has already stored the guide, so the fragment can show it as soon as a
        // channel plays.
        HomeLiveItemFragment fragment = showHomeLive();
        // Runs the pending main-thread tasks that set the guide text.
        shadowOf(Looper.getMainLooper()).idle();
        // The playing channel is channels[currentChannelIndex], and the guide text must match its
        // vId.
        LiveChannelInfo first = fragment.channels.get(fragment.currentChannelIndex);
        assertEquals(first.getName(), fragment.binding.tvChannelName.getText().toString());
        assertEquals(onAir(String.valueOf(first.getvId())), fragment.binding.tvCurrentProgram.getText().toString());

        int news = positionOf(fragment.binding.lvTypes, "News");
        fragment.binding.lvTypes.performItemClick(null, news, news);
        // Row 1 of News is World News, whose vId is 2, hence onAir("2").
        fragment.binding.lvChannels.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("World News", fragment.binding.tvChannelName.getText().toString());
        assertEquals(onAir("2"), fragment.binding.tvCurrentProgram.getText().toString());
    }

    @Test
    public void channelUpInLivePlayerPlaysNextChannel() throws Exception {
        assertEquals(0, ChannelSyncer.sync(RuntimeEnvironment.getApplication()));
        LivePlayer player = Robolectric.buildActivity(LivePlayer.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, player.currentVid);
        // The channel after the first is read before the key press, so the expectation does not
        // depend on later changes to the list.
        LiveChannelInfo next = player.channelList.get(1);

        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_CHANNEL_UP));

        assertEquals(next.getvId(), player.currentVid);
        // one of the next channel's sources (a source the test's media player can't open gives way to the next)
        assertTrue(player.currentSource.url.startsWith(backend.address() + "files/hls/ch" + next.getvId() + ".m3u8"));
        assertEquals(next.getvId(), player.currentSource.channel.getvId());
        assertEquals(next.getName(), player.getControlView().binding.topControls.channelNameText.getText().toString());
        // The switch is also saved as the last live channel.
        assertEquals(next.getvId(), MainApp.getLastLiveChannelId());
    }

    @Test
    public void numberKeyJumpToAnotherTypeMovesTheGuideHeaderToThatType() throws Exception {
        assertEquals(0, ChannelSyncer.sync(RuntimeEnvironment.getApplication()));
        // both channels play, so no failed source starts a store check (a new sync) meanwhile
        for (int vid : new int[] {1, 3}) {
            // Registered data sources prepare in ShadowMediaPlayer with a duration of 600000 ms
            // and no delay; unregistered URLs fail to open.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.address() + "files/hls/ch" + vid + ".m3u8"),
                    new ShadowMediaPlayer.MediaInfo(600000, 0));
        }
        // Opens on channel 1, whose type is News.
        MainApp.setLastLiveChannelId(1);
        LivePlayer player = Robolectric.buildActivity(LivePlayer.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("News", player.currentType.getTname());

        // Digit 3 starts a number entry; advancing exactly NUMBER_INPUT_DELAY_MS lets the entry
        // time out and jump to channel 3.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LivePlayer.NUMBER_INPUT_DELAY_MS));
        assertEquals(3, player.currentVid);
        // Opening the menu shows the guide header, which must now name channel 3's type, and the
        // player's list is now Sports with Sports Extra in second place.
        player.toggleMenuPanel();
        assertEquals("Sports", player.epgChannels.tvChannelTypeName.getText().toString());
        assertEquals("Sports Extra", player.channelList.get(1).getName());
    }

    @Test
    public void theLivePlayerPlaysAgainWhenTheUserComesBack() throws Exception {
        assertEquals(0, ChannelSyncer.sync(RuntimeEnvironment.getApplication()));
        // Only ch1 is playable, so the player must stay on channel 1 to be playing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.address() + "files/hls/ch1.m3u8"),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        MainApp.setLastLiveChannelId(1);
        ActivityController<LivePlayer> controller = Robolectric.buildActivity(LivePlayer.class).setup();
        LivePlayer player = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.videoView.isPlaying());

        // Pausing and stopping must halt playback; restarting and resuming the same activity must
        // start it again without a rebuild.
        controller.pause().stop();
        assertFalse(player.videoView.isPlaying());
        controller.restart().resume();

        assertTrue(player.videoView.isPlaying());
    }

    @Test
    public void lockedTypeAsksPasswordAndWrongOneKeepsItLocked() throws Exception {
        HomeLiveItemFragment fragment = showHomeLive();
        // Private is a locked type, so a click opens a password dialog instead of the channel
        // list.
        int locked = positionOf(fragment.binding.lvTypes, "Private");
        fragment.binding.lvTypes.performItemClick(null, locked, locked);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        android.widget.EditText input = dialog.findViewById(R.id.edt_input);
        // A wrong password keeps the dialog open, leaves the type unselected and keeps the channel
        // list INVISIBLE.
        input.setText("1234");
        dialog.findViewById(R.id.btn_yes).performClick();
        assertTrue(dialog.isShowing());
        assertFalse("Private".contentEquals(fragment.binding.tvTypeName.getText()));
        assertEquals(View.INVISIBLE, fragment.binding.lvChannels.getVisibility());

        // The same input field is reused; the accepted password closes the dialog and opens
        // Private's channels.
        input.setText("8888");
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Private", fragment.binding.tvTypeName.getText().toString());
        assertEquals("Private Channel", ((LiveChannelInfo) fragment.binding.lvChannels.getAdapter().getItem(0)).getName());
    }
}
