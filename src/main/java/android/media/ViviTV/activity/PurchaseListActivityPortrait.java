/*
 * Fetches the user's orders off the UI thread, turns each into a map of four display strings, and
 * hands the finished list to showOrders on the UI thread. showOrders ends the pull-to-refresh
 * spinner, replaces the rows and builds a new SimpleAdapter whose keys match the row views. The
 * same path runs on creation and on every pull, so each load replaces the previous rows entirely.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityPurchaseListPortraitBinding;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.SimpleAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ApiConfig;
import unnamed.HttpClient;
import unnamed.HttpResponse;

/**
 * The user's purchases (the user centre's recharge row): each order with its package, price,
 * time and whether it is paid, as the billing server keeps them; pulling the list reloads it.
 */
public class PurchaseListActivityPortrait extends BaseActivity {

    public ActivityPurchaseListPortraitBinding binding;
    /**
     * Each map holds the keys name, price, time and state that the SimpleAdapter in showOrders
     * reads.
     */
    public final List<Map<String, String>> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPurchaseListPortraitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.swipyRefreshLayout.setOnRefreshListener(direction -> loadOrders());
        loadOrders();
    }

    public void loadOrders() {
        final String user = MainApp.getUserName();
        MainApp.executor.execute(() -> {
            final List<Map<String, String>> orders = new ArrayList<>();
            HttpResponse response = HttpClient.request(ApiConfig.getBaseUrl() + "billing/orders",
                    Collections.singletonList(new Pair<>("user", user)));
            // A null or failed response leaves orders empty, which still stops the spinner and
            // shows the no-data view.
            if (response != null && response.isSuccess()) {
                try {
                    JSONArray list = new JSONArray(response.getData("[]"));
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject order = list.getJSONObject(i);
                        Map<String, String> row = new HashMap<>();
                        row.put("name", order.optString("packageName"));
                        row.put("price", order.optString("price"));
                        // A missing time reads as 0 and is shown as the start of the epoch in the
                        // device's time zone. The pattern stops at minutes, so two orders in the
                        // same minute show the same time.
                        row.put("time", format.format(new Date(order.optLong("time"))));
                        row.put("state", getString(order.optBoolean("paid") ? R.string.purchase_paid : R.string.purchase_not_paid));
                        orders.add(row);
                    }
                } catch (Exception e) {
                    // An exception partway through keeps the rows already built, so a partly
                    // readable answer still shows its first orders.
                    e.printStackTrace();
                }
            }
            runOnUiThread(() -> showOrders(orders));
        });
    }

    public void showOrders(List<Map<String, String>> orders) {
        // Called after every load, failed ones included, so the refresh indicator never stays on.
        binding.swipyRefreshLayout.setRefreshing(false);
        rows.clear();
        rows.addAll(orders);
        binding.lvList.setAdapter(new SimpleAdapter(this, rows, R.layout.itv_purchase_list_portrait,
                new String[] {"name", "price", "time", "state"},
                new int[] {R.id.tv_name, R.id.tv_price, R.id.tv_time, R.id.tv_state}));
        binding.llNoData.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
