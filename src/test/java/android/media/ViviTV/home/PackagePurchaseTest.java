/*
 * Opens PackagePurchaseActivity, buys the first listed package, and checks the outcome on both
 * sides. On the screen, an unpaid order shows a toast and keeps the activity open. On the backend,
 * the orders for the current user, fetched directly with HttpClient, hold one unpaid order for
 * that package.
 */
package android.media.ViviTV.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.StartApp;
import android.media.ViviTV.activity.PackagePurchaseActivity;
import android.os.Looper;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import backend.BackendServer;
import unnamed.ApiConfig;
import unnamed.HttpClient;

/** Buying a package goes to the billing stand-in, which leaves the order unpaid: the screen stays. */
@RunWith(RobolectricTestRunner.class)
public class PackagePurchaseTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = StartApp.startBackend();
    }

    @After
    public void tearDown() throws InterruptedException {
        StartApp.finishBackgroundWork();
        backend.stop();
    }

    /**
     * Polls up to 100 steps of 20 ms real sleep and 100 ms of looper time; it does not fail on
     * timeout, so the assertions that follow decide the result.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void anUnpaidOrderKeepsThePurchaseOpen() throws Exception {
        PackagePurchaseActivity purchase = Robolectric.buildActivity(PackagePurchaseActivity.class).setup().get();
        // Rows appear once the package list has loaded; the backend offers 3 packages.
        idleUntil(() -> purchase.binding.recyclerView.getChildCount() > 0);
        assertEquals(3, purchase.packages.size());

        // The first row is "VIP 1 month", the package name the order must carry.
        purchase.binding.recyclerView.getChildAt(0).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("The payment was not completed", ShadowToast.getTextOfLatestToast());
        assertFalse(purchase.isFinishing());
        // Queries the backend directly with the user's name, so the order is checked without
        // relying on any screen.
        JSONArray orders = new JSONArray(HttpClient.request(ApiConfig.getBaseUrl() + "billing/orders",
                Collections.singletonList(new android.util.Pair<>("user", MainApp.getUserName()))).getData("[]"));
        assertEquals(1, orders.length());
        assertEquals("VIP 1 month", orders.getJSONObject(0).getString("packageName"));
        // Exactly one order exists, and it is still marked unpaid.
        assertFalse(orders.getJSONObject(0).getBoolean("paid"));
    }
}
