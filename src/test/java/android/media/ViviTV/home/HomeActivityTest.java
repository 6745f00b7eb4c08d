/*
 * Exercises HomeActivity under Robolectric on a landscape 1280x720 screen against a local
 * BackendServer. setUp resets the MainApp flags and puts the backend's home data in DataCache
 * under homePageData. Each test builds the home and lets its looper and background work run
 * through idle. It then finds views by their visible text, clicks them, and reads the next started
 * activity from the application's shadow. tearDown clears the active user, finishes background
 * work and stops the backend, in that order.
 */
package android.media.ViviTV.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.StartApp;
import android.media.ViviTV.activity.HomeActivity;
import android.media.ViviTV.activity.PurchaseListActivityPortrait;
import android.media.ViviTV.activity.SearchActivityV3;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.activity.UsbDeviceListActivity;
import android.media.ViviTV.activity.VideoFavFragmentActivity;
import android.media.ViviTV.fragmens.HomeLiveItemFragment;
import android.media.ViviTV.fragmens.ShoppingFragment;
import android.media.ViviTV.fragmens.UserInfoFragment;
import android.media.ViviTV.model.VideoTypeInfo;
import android.media.ViviTV.player.LivePlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import backend.BackendServer;
import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;
import unnamed.ActiveInfo;
import unnamed.AdImageLoader;
import unnamed.ApiConfig;
import unnamed.ChannelSyncer;
import unnamed.DataCache;
import unnamed.HomeDataLoader;
import unnamed.LiveDataHelper;

/** The home, started directly (it stands behind the licence check) with the local backend's home data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class HomeActivityTest {
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
        app = RuntimeEnvironment.getApplication();
        // Static flags outlive a test, so they are set here to the values most tests expect;
        // eachTopBarButtonStartsItsScreen turns the settings button on itself.
        MainApp.homeMode = 0;
        MainApp.showSystemSetting = false;
        // the start's part: the home data it loaded, handed on in DataCache
        DataCache.getInstance().put("homePageData",
                HomeDataLoader.request(app, ApiConfig.getHomeUrl(), false).getData());
    }

    @After
    public void tearDown() throws InterruptedException {
        MainApp.activeInfo = null;
        StartApp.finishBackgroundWork();
        backend.stop();
    }

    private HomeActivity startHome() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Five idle steps move the main looper 500 ms ahead, enough for the sections built from
        // the cached data to appear.
        idle(5);
        return home;
    }

    private static void idle(int steps) throws InterruptedException {
        // Each step sleeps 20 ms so executor threads can post their results, then runs the main
        // looper 100 ms ahead.
        for (int i = 0; i < steps; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The visible view showing text under root, or null. */
    private static View find(View root, String text) {
        // An invisible view hides its whole subtree; otherwise the first match in depth-first
        // child order is returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares the shown CharSequence, so spanned text matches by its
        // characters.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing text (or the list entry holding it) and returns the screen it started. */
    private Intent click(HomeActivity home, String text) throws InterruptedException {
        View view = find(home.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        // A text view often has no click listener itself, so the climb stops at the nearest
        // ancestor that has one, or at the root.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(2);
        // Null when the click started nothing, as for a tab that only switches the shown section.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void showsTheTabsSectionsAndItemsOfTheHomeData() throws Exception {
        HomeActivity home = startHome();
        List<String> texts = StartApp.visibleTexts(home.getWindow().getDecorView());

        assertTrue(texts.toString(), texts.containsAll(List.of("Home", "Apps", "Shopping", "My")));
        assertTrue(texts.toString(), texts.containsAll(List.of("Movies", "Series", "Live TV", "Search", "My favorites")));
        // the first tab holds two pages: the items section and the live section
        assertEquals(2, home.sections.size());

        // each item opens what its operation names
        Intent category = click(home, "Movies");
        // The Movies item hands its category's type info on under VIDEOTYPE, with tid 1.
        assertEquals("1", ((VideoTypeInfo) category.getSerializableExtra("VIDEOTYPE")).getTid());
        assertEquals(LivePlayer.class.getName(), click(home, "Live TV").getComponent().getClassName());

        // the user centre's recharge row opens the purchases
        click(home, "My");
        assertEquals(PurchaseListActivityPortrait.class.getName(), click(home, "Recharge").getComponent().getClassName());

        click(home, "Apps");
        texts = StartApp.visibleTexts(home.getWindow().getDecorView());
        // After Apps is clicked, that tab's content replaces the first tab's, so the Movies item
        // is no longer visible.
        assertTrue(texts.toString(), texts.contains("Media Player"));
        assertTrue(texts.toString(), !texts.contains("Movies"));
    }

    @Test
    public void upFromTheLiveSectionsTypeListReturnsToTheSelectedTab() throws Exception {
        // the channels as the start's sync stores them
        LiveDataHelper.instance = null;
        // The sync must answer 0 before the home is built, so the live section finds the channels
        // it stored.
        assertEquals(0, ChannelSyncer.sync(app));
        HomeActivity home = startHome();
        HomeLiveItemFragment live = (HomeLiveItemFragment) home.sections.get(1);
        ListView types = live.binding.lvTypes;
        types.requestFocus();
        types.setSelection(0);

        // Up from the first type in the list leaves the live section for the tab bar's first tab.
        types.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));

        assertTrue(home.tabBar.getChildAt(0).isFocused());
    }

    @Test
    public void aHomeLoadThatEndsAfterTheHomeWasLeftShowsOnReturn() throws Exception {
        // reached from the login, without the start's home data; the load waits until the home has stopped
        DataCache.getInstance().put("homePageData", null);
        // The home's own data load is held until the home has stopped and saved its state.
        CountDownLatch hold = StartApp.holdBackgroundWork();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        controller.pause().stop().saveInstanceState(new Bundle());
        hold.countDown();
        StartApp.finishBackgroundWork();
        // A load ending while the home is stopped shows nothing yet.
        assertEquals(0, controller.get().sections.size());

        // Restarting the home shows the result that arrived while it was stopped.
        controller.restart().resume();
        idle(5);

        assertEquals(2, controller.get().sections.size());
    }

    @Test
    public void eachTopBarButtonStartsItsScreen() throws Exception {
        // Only with this flag on does the System settings button appear.
        MainApp.showSystemSetting = true;
        HomeActivity home = startHome();

        assertEquals(SearchActivityV3.class.getName(), click(home, "Search").getComponent().getClassName());
        assertEquals(VideoFavFragmentActivity.class.getName(), click(home, "Favorites").getComponent().getClassName());
        VideoTypeInfo all = (VideoTypeInfo) click(home, "Categories").getSerializableExtra("VIDEOTYPE");
        // Categories opens the category screen with an empty tid.
        assertEquals("", all.getTid());
        assertEquals(SettingFragmentActivity.class.getName(), click(home, "Settings").getComponent().getClassName());
        // Settings and System settings both open SettingFragmentActivity.
        assertEquals(SettingFragmentActivity.class.getName(), click(home, "System settings").getComponent().getClassName());

        // the USB entry shows once a device is attached
        assertEquals(null, find(home.getWindow().getDecorView(), "USB"));
        // The USB button appears only after the attach broadcast, so the lookup just before must
        // find nothing.
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        idle(2);
        assertEquals(UsbDeviceListActivity.class.getName(), click(home, "USB").getComponent().getClassName());
    }

    @Test
    public void aFileOnAUsbDriveOpensInTheSystemsAppThroughAContentUri() throws Exception {
        // A cache folder with a one-byte mp4 serves as the drive.
        File drive = new File(app.getCacheDir(), "usb");
        drive.mkdirs();
        Files.write(new File(drive, "holiday.mp4").toPath(), new byte[] {1});
        UsbDeviceListActivity usb = Robolectric.buildActivity(UsbDeviceListActivity.class).setup().get();
        // Opening the folder with currentDir null makes it deviceRoot; its only child,
        // holiday.mp4, sits at position 0.
        usb.open(drive);
        usb.listView.performItemClick(null, 0, 0);
        Intent view = shadowOf(usb).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file reaches the viewer through a content uri, never a file path.
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void anAvatarIsCroppedAndUploadedOnlyWhenThePhotoAndCropAreDoneAndALateAnswerIsDropped() throws Exception {
        // A signed-in user is needed for the user centre's avatar controls.
        MainApp.activeInfo = new Gson().fromJson("{\"userName\":\"ann\",\"password\":\"secret\"}", ActiveInfo.class);
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        idle(5);
        HomeActivity home = screen.get();
        click(home, "My");
        UserInfoFragment user = (UserInfoFragment) home.sections.get(0);

        user.avatarPicker.show();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // Position 1 is the camera choice; the listener starts it for a result through the home.
        Intent camera = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("content", ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // A photo file is written so that the crop has a source that exists.
        Files.write(user.avatarPicker.getPhotoFile().toPath(), new byte[] {1});
        // Request code 2 is the camera's; when it is cancelled, no crop may start even though the
        // photo file exists.
        user.onActivityResult(2, Activity.RESULT_CANCELED, null);
        assertNull("a cancelled photo starts no crop", shadowOf(home).getNextStartedActivityForResult());

        user.onActivityResult(2, Activity.RESULT_OK, null);
        assertNotNull("the photo taken is cropped", shadowOf(home).getNextStartedActivityForResult());
        // The crop's output file must exist before an upload could start.
        Files.write(new File(user.cropResultPath).toPath(), new byte[] {2});
        // A cancelled crop must upload nothing, so no toast appears even after background work
        // finishes.
        user.onActivityResult(AdImageLoader.REQUEST_CROP, Activity.RESULT_CANCELED, null);
        StartApp.finishBackgroundWork();
        idle(2);
        assertNull("a cancelled crop uploads nothing", ShadowToast.getLatestToast());

        // the local backend has no avatar upload: its answer is a failure, which comes after the home was left
        CountDownLatch held = StartApp.holdBackgroundWork();
        // The upload is held until the home is destroyed; its failure answer then arrives with no
        // screen left, and no toast shows.
        user.onActivityResult(AdImageLoader.REQUEST_CROP, Activity.RESULT_OK, null);
        screen.pause().stop().destroy();
        held.countDown();
        StartApp.finishBackgroundWork();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void shoppingPagesThroughTheBackendsGoods() throws Exception {
        HomeActivity home = startHome();
        click(home, "Shopping");
        ShoppingFragment shopping = (ShoppingFragment) home.sections.get(0);
        BaseSpannableRecyclerViewAdapter adapter = (BaseSpannableRecyclerViewAdapter) shopping.callback.getAdapter();
        // Pages of 18: two pages fill 36 items and the third adds the last 4 of 40.
        waitForCount(adapter, 18);
        assertEquals("Tea set No.1", adapter.getItem(0).getTitle());

        shopping.loadNextPage(adapter);
        waitForCount(adapter, 36);
        assertEquals("Chopsticks No.19", adapter.getItem(18).getTitle());
        shopping.loadNextPage(adapter);
        waitForCount(adapter, 40);
        assertEquals("Porcelain bowl No.40", adapter.getItem(39).getTitle());
        assertTrue(StartApp.visibleTexts(home.getWindow().getDecorView()).contains("Tea set No.1"));
    }

    private static void waitForCount(BaseSpannableRecyclerViewAdapter adapter, int count) throws InterruptedException {
        // Gives up after 100 idle steps, roughly 2 s of sleeping and 10 s of looper time, and then
        // asserts the exact count.
        for (int i = 0; i < 100 && adapter.getItemCount() < count; i++) {
            idle(1);
        }
        assertEquals(count, adapter.getItemCount());
    }
}
