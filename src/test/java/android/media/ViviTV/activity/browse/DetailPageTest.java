/*
 * Opens video detail pages against a local backend, either by clicking a tile in the movies list
 * or from an intent made by VideoDetailsFragmentActivity.newIntent. moviesList and clickTile
 * capture each intent from a shadow instead of launching it, and openDetail builds the detail
 * activity from that intent. openDetail then waits until the activity's video field is filled,
 * because the details arrive after setup. The tests then check the texts, the like and dislike
 * counts, the episode click that starts the player, the activation notice for a VIP video and the
 * favourite that shows in the favourites screen.
 */
package android.media.ViviTV.activity.browse;

import android.media.ViviTV.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.TypeDetailsActivity;
import android.media.ViviTV.activity.TypeDetailsActivityLand;
import android.media.ViviTV.activity.VideoDetailsFragmentActivity;
import android.media.ViviTV.activity.VideoFavFragmentActivity;
import android.media.ViviTV.fragmens.BaseVideoListFragment;
import android.media.ViviTV.fragmens.FavVideoFragment;
import android.media.ViviTV.fragmens.VideoEpisodeFragment;
import android.media.ViviTV.fragmens.VideoIntroductionFragment;
import android.media.ViviTV.model.VideoTypeInfo;
import android.media.ViviTV.model.persistent.VodRecode;
import android.os.Bundle;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EpisodeSource;
import unnamed.RecordManager;
import unnamed.VodItem;

/** The detail page of a video opened from a category list: its texts, the praise votes and the favourite button. */
@RunWith(RobolectricTestRunner.class)
public class DetailPageTest {
    private BackendServer backend;
    private Activity home;

    @Before
    public void setUp() throws Exception {
        // activeInfo is static, so it is cleared each time and the device starts as not activated;
        // the VIP test depends on this.
        MainApp.activeInfo = null;
        backend = Browse.startBackend();
        // Shared host activity; every intent in these tests is started from it or from a screen
        // built on it.
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws InterruptedException {
        StartApp.finishBackgroundWork();
        backend.stop();
    }

    /** The movies list with its first page shown. */
    private BaseVideoListFragment moviesList() throws Exception {
        VideoTypeInfo type = new VideoTypeInfo();
        type.tid = "1";
        type.name = "Movies";
        TypeDetailsActivity.start(home, type, false);
        TypeDetailsActivityLand screen = Robolectric.buildActivity(TypeDetailsActivityLand.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        assertTrue(Browse.runUntil(() -> screen.fragments != null
                && ((BaseVideoListFragment) screen.fragments.get(0)).adapter.getCount() > 0, 20));
        return (BaseVideoListFragment) screen.fragments.get(0);
    }

    /** Clicks the tile of the video named name and returns the intent it starts. */
    private Intent clickTile(BaseVideoListFragment list, String name) {
        // Every tile with a matching name is clicked, not just the first; the intent is read once,
        // after the loop.
        for (int i = 0; i < list.adapter.getCount(); i++) {
            VodItem video = list.adapter.getItem(i);
            if (video.getName().equals(name)) {
                list.adapter.onItemClickListener.onItemClick(i, video);
            }
        }
        // Returns null when the click started nothing, which the VIP test asserts.
        return shadowOf(list.getActivity()).getNextStartedActivity();
    }

    private VideoDetailsFragmentActivity openDetail(Intent intent) throws Exception {
        VideoDetailsFragmentActivity detail = Robolectric.buildActivity(VideoDetailsFragmentActivity.class, intent).setup().get();
        // video stays null until the details response arrives, so the returned activity always has
        // its video set.
        assertTrue("no details", Browse.runUntil(() -> detail.video != null, 20));
        return detail;
    }

    @Test
    public void theDetailPageShowsItsVideoAndPraiseCountsTheVote() throws Exception {
        VideoDetailsFragmentActivity detail = openDetail(clickTile(moviesList(), "Iron Harbor"));

        assertEquals("1001", detail.video.getId());
        assertTrue(Browse.texts(detail.getWindow().getDecorView()).contains("Leo Stark, Ana Bell"));
        VideoIntroductionFragment intro = (VideoIntroductionFragment) detail.parts.get(0);
        // contentEquals compares with the button's CharSequence text, which need not be a String;
        // the counts arrive after the page is shown.
        assertTrue(Browse.runUntil(() -> "Like(12)".contentEquals(intro.binding.likeButton.getText()), 10));

        intro.binding.likeButton.performClick();

        // One vote moves Like(12) to Liked(13): the count rises by one, the label changes, and the
        // dislike count stays at 2.
        assertTrue(Browse.runUntil(() -> "Liked(13)".contentEquals(intro.binding.likeButton.getText()), 10));
        assertEquals("Dislike(2)", intro.binding.dislikeButton.getText().toString());
    }

    @Test
    public void anEpisodeClickedOnTheDetailPageGoesToThePlayer() throws Exception {
        // The page is opened straight from id 2001, without going through a list.
        VideoDetailsFragmentActivity detail = openDetail(VideoDetailsFragmentActivity.newIntent(home, "2001", null));
        // Checking the episodes radio button shows that tab; parts index 1 holds the episode
        // fragment.
        detail.tabGroup.check(R.id.rb_video_details_episodes);
        VideoEpisodeFragment episodes = (VideoEpisodeFragment) detail.parts.get(1);
        assertTrue(Browse.runUntil(() -> episodes.episodeGrid != null && episodes.episodeGrid.getCount() == 3, 10));

        // Position 1 is the second episode; the player receives episode index 1, so the index
        // counts from zero.
        episodes.onItemClick(episodes.episodeGrid, null, 1, 1);

        // A one-element array lets the lambda store the intent it polls for, because a captured
        // local must be effectively final.
        Intent[] play = new Intent[1];
        assertTrue(Browse.runUntil(() -> (play[0] = shadowOf(detail).getNextStartedActivity()) != null, 10));
        assertEquals("android.media.ViviTV.activity.VideoPlayActivity", play[0].getComponent().getClassName());
        Bundle extra = play[0].getBundleExtra("VODEXTRA");
        assertEquals("Harbor Police S1", ((EpisodeSource) extra.getSerializable("media")).getName());
        assertEquals(1, ((VodRecode) extra.getSerializable("playinfo")).getEpisodeIndex());
    }

    @Test
    public void aVipVideoOnAnInactiveDeviceShowsTheNoticeInsteadOfItsPage() throws Exception {
        BaseVideoListFragment list = moviesList();

        // No activity starts for the VIP tile; a dialog is shown in its place.
        assertNull(clickTile(list, "Quiet Rooms"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Browse.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(
                "This video is for activated devices. Activate this device in the settings to watch it."));
    }

    @Test
    public void aFavouriteAddedOnTheDetailPageIsListedInFavourites() throws Exception {
        // Records are cleared first so the favourites list holds exactly the one video added here.
        RecordManager.getInstance(home).clear();
        VideoDetailsFragmentActivity detail = openDetail(VideoDetailsFragmentActivity.newIntent(home, "2001", null));

        detail.favoriteButton.performClick();

        // The label changes right after the click, before any polling.
        assertEquals("Remove from favourites", detail.favoriteButton.getText().toString());
        VideoFavFragmentActivity favourites = Robolectric.buildActivity(VideoFavFragmentActivity.class).setup().get();
        // A condition that is never true just runs the wait loop to its limit, so the favourites
        // screen's pending work can finish; the result is ignored.
        Browse.runUntil(() -> false, 1);
        FavVideoFragment collection = (FavVideoFragment) favourites.getFragments().get(0);
        assertEquals(1, collection.adapter.getCount());
        assertEquals("Harbor Police S1", collection.adapter.getItem(0).getName());
        assertNotNull(Browse.findText(favourites, "Harbor Police S1"));
        // The second favourites fragment stays empty: the video is listed only in the first.
        assertEquals(0, ((FavVideoFragment) favourites.getFragments().get(1)).adapter.getCount());
    }
}
