/*
 * Loads the package list once on a background executor, then swaps it into the list that the
 * horizontal RecyclerView adapter reads, always on the UI thread. A click on a row passes that
 * package's id to buy. buy runs two requests in sequence off the UI thread: an order post, then a
 * pay post with the orderId it returned. The outcome goes back to the UI thread as a single flag,
 * which either finishes the screen with RESULT_OK or shows a toast.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityPackagePurchaseBinding;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiConfig;
import unnamed.CustomToast;
import unnamed.HttpClient;
import unnamed.HttpResponse;

/**
 * The VIP packages to buy: choosing one orders it from the billing server and asks the payment
 * for it. Only a paid order ends the screen with RESULT_OK; an unpaid one says so and stays.
 */
public class PackagePurchaseActivity extends BaseActivity {

    public ActivityPackagePurchaseBinding binding;
    /**
     * Read by the adapter on the UI thread, so it is only changed inside runOnUiThread.
     */
    public final List<JSONObject> packages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPackagePurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initBaseViews();
        setTitleText(getString(R.string.purchase_packages));
        binding.tvProtocol.setText(R.string.purchase_protocol);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itv_purchase, parent, false);
                return new RecyclerView.ViewHolder(view) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The click handler captures this row's object, so a rebound view always buys the
                // package it now shows.
                final JSONObject pack = packages.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(pack.optString("name"));
                ((TextView) holder.itemView.findViewById(R.id.tv_price)).setText(pack.optString("price"));
                holder.itemView.setOnClickListener(v -> buy(pack.optString("id")));
            }

            @Override
            public int getItemCount() {
                return packages.size();
            }
        });
        MainApp.executor.execute(() -> {
            HttpResponse response = HttpClient.request(ApiConfig.getBaseUrl() + "billing/packages", null);
            final List<JSONObject> loaded = new ArrayList<>();
            try {
                // A null or failed response parses as "[]", giving an empty list rather than an
                // exception.
                JSONArray list = new JSONArray(response != null && response.isSuccess() ? response.getData("[]") : "[]");
                for (int i = 0; i < list.length(); i++) {
                    // If an element is not an object, the loop stops there and the objects read
                    // before it are still shown.
                    loaded.add(list.getJSONObject(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is built in a local list and swapped in on the UI thread, so the adapter
            // never sees the list while the background thread fills it.
            runOnUiThread(() -> {
                packages.clear();
                packages.addAll(loaded);
                binding.recyclerView.getAdapter().notifyDataSetChanged();
            });
        });
    }

    /** Orders the package and asks the payment for the order. */
    public void buy(final String packageId) {
        // Read on the calling thread, before the work moves to the executor.
        final String user = MainApp.getUserName();
        MainApp.executor.execute(() -> {
            List<Pair<String, String>> params = new ArrayList<>();
            params.add(new Pair<>("packageId", packageId));
            params.add(new Pair<>("user", user));
            HttpResponse order = HttpClient.post(ApiConfig.getBaseUrl() + "billing/order", params);
            boolean paid = false;
            if (order != null && order.isSuccess()) {
                try {
                    // getString throws when the order data has no orderId, which skips the pay
                    // request and leaves paid false.
                    String orderId = new JSONObject(order.getData("{}")).getString("orderId");
                    List<Pair<String, String>> pay = new ArrayList<>();
                    pay.add(new Pair<>("orderId", orderId));
                    HttpResponse payment = HttpClient.post(ApiConfig.getBaseUrl() + "billing/pay", pay);
                    // paid can become true only here, after a successful order followed by a
                    // successful payment; any failed step or exception ends in the toast branch.
                    paid = payment != null && payment.isSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Copied into a final local because the lambda below cannot capture paid, which is
            // reassigned.
            final boolean done = paid;
            runOnUiThread(() -> {
                if (done) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CustomToast.makeText(this, R.string.purchase_not_completed, Toast.LENGTH_LONG).show();
                }
            });
        });
    }
}
