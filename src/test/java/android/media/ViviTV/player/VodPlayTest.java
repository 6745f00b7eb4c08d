package android.media.ViviTV.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.StartApp;
import android.media.ViviTV.activity.VideoPlayActivity;
import android.media.ViviTV.fragmens.VideoEpisodeFragment;
import android.media.ViviTV.fragmens.VodPlayFragment;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import backend.BackendServer;
import unnamed.EpisodeSource;

/** Playing a video from the detail page: VodPlayer, its fragment and the video view. */
@RunWith(RobolectricTestRunner.class)
public class VodPlayTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The details the detail page shows for video id, as the server sends them. */
    private EpisodeSource details(String id) throws Exception {
        try (InputStream in = new URL(backend.address() + "video_detail?id=" + id).openStream()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return new Gson().fromJson(new JSONObject(body).getJSONObject("data").toString(), EpisodeSource.class);
        }
    }

    /** Lets the main looper and the background loaders run for seconds of app time. */
    private static void run(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            Thread.sleep(15);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Clicks episode index on the detail page and follows the relay screen to the player. */
    private VodPlayer play(EpisodeSource media, int index) throws Exception {
        for (String name : new String[] {"episode1.mp4", "episode2.mp4", "episode3.mp4", "ad_preroll.mp4"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(backend.address() + "files/vod/" + name),
                    new ShadowMediaPlayer.MediaInfo(600000, 0));
        }
        FragmentActivity details = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoEpisodeFragment.playEpisodeWithHistory(details, media, index, "");
        Intent relay = null;
        for (int i = 0; i < 50 && relay == null; i++) {
            run(1);
            relay = shadowOf(details).getNextStartedActivity();
        }
        assertNotNull("the detail page starts the player", relay);
        assertEquals(VideoPlayActivity.class.getName(), relay.getComponent().getClassName());
        Activity relayActivity = Robolectric.buildActivity(VideoPlayActivity.class, relay).setup().get();
        Intent player = shadowOf(relayActivity).getNextStartedActivityForResult().intent;
        assertEquals(VodPlayer.class.getName(), player.getComponent().getClassName());
        return Robolectric.buildActivity(VodPlayer.class, player).setup().get();
    }

    @Test
    public void playFromDetailPagePreparesTheChosenEpisode() throws Exception {
        EpisodeSource media = details("2001");
        VodPlayer player = play(media, 1);
        run(5);
        VodPlayFragment fragment = player.playFragment;
        assertEquals(media.sources.get(0).episodes.get(1).url, fragment.currentUrl);
        assertTrue("the video view prepared and plays it", fragment.videoView.isPlaying());
    }
}
