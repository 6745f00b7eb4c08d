/*
 * Opens the subject albums screen for the "subject" argument and checks that each tab loads its
 * own list. The test waits for the tab labels and the first fragment's rows together. It then
 * clicks a second tab and checks that the second fragment's list and request parameter belong to
 * that subject.
 */
package android.media.ViviTV.activity.browse;

import android.media.ViviTV.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.ViviTV.activity.SubjectAlbumActivity;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The subject albums: one tab per subject, each listing the subject's videos from the local backend. */
@RunWith(RobolectricTestRunner.class)
public class SubjectAlbumTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Browse.startBackend();
    }

    @After
    public void tearDown() throws InterruptedException {
        StartApp.finishBackgroundWork();
        backend.stop();
    }

    @Test
    public void aSubjectTabListsTheSubjectsVideos() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SubjectAlbumActivity.start(home, "subject");
        SubjectAlbumActivity albums = Robolectric.buildActivity(SubjectAlbumActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Both must hold: the tab label comes from one response and the first list's rows from
        // another.
        assertTrue(Browse.runUntil(() -> Browse.findText(albums, "Summer specials") != null
                && albums.fragments.get(0).adapter.getCount() > 0, 20));
        // The first tab's count text shows 17, the subject's total.
        assertEquals("17", albums.fragments.get(0).countText.getText().toString());

        Browse.findText(albums, "Summer specials").performClick();

        // Clicking the tab fills fragments.get(1), not the first fragment; 3 videos with "Laugh
        // Track" first.
        assertTrue(Browse.runUntil(() -> albums.fragments.get(1).adapter.getCount() == 3, 10));
        assertEquals("Laugh Track", albums.fragments.get(1).adapter.getItem(0).getName());
        assertEquals("1", albums.fragments.get(1).params.get("subject"));
    }
}
