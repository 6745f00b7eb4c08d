/*
 * Lists the launchable apps from HomePresenter.loadLaunchableApps in a six-column grid, and a
 * checkbox switches the adapter between launching and uninstalling. A package broadcast receiver
 * is registered for the activity's lifetime, and the screen also joins PackageReceiver's listener
 * list. Each change rebuilds the adapter through showApps, and onDestroy undoes both
 * registrations.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.InstalledAppListAdapterRv;
import android.media.ViviTV.broadcast.PackageReceiver;
import android.media.ViviTV.databinding.ActivityInstalledAppListBinding;
import android.media.ViviTV.home.HomePresenter;
import android.media.ViviTV.utils.AppLaunchHelper;
import android.net.Uri;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.List;

import unnamed.AppItem;
import unnamed.ReceiverRegistrar;

/**
 * All launchable apps of the device (the hotel home's "all apps"): a click starts the app, or, in
 * uninstall mode, asks the system to uninstall it. The list follows apps added and removed.
 */
public class InstalledAppListActivity extends BaseActivity implements PackageReceiver.PackageListener {

    public static final int COLUMNS = 6;

    public ActivityInstalledAppListBinding binding;
    public InstalledAppListAdapterRv adapter;
    public final PackageReceiver packageReceiver = new PackageReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstalledAppListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(R.string.home_all_apps);
        binding.appLayout.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        // The lambda reads the adapter field when it fires, so it always reaches the adapter most
        // recently built by showApps.
        binding.cbUninstallAppMode.setOnCheckedChangeListener((button, checked) -> adapter.setUninstallMode(checked));
        showApps();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so the filter must name that scheme to match
        // them.
        filter.addDataScheme("package");
        ReceiverRegistrar.register(this, packageReceiver, filter);
        PackageReceiver.addListener(this);
    }

    public void showApps() {
        List<AppItem> apps = HomePresenter.loadLaunchableApps(this);
        // A rebuild keeps the checkbox's current mode instead of going back to launch mode.
        adapter = new InstalledAppListAdapterRv(this, apps, binding.cbUninstallAppMode.isChecked());
        adapter.onAppClickListener = new InstalledAppListAdapterRv.OnAppClickListener() {
            @Override
            public void onItemClick(int pos, AppItem appItem) {
                if (adapter.uninstallMode) {
                    // Opens the system uninstall prompt for the package; the list is refreshed
                    // only when the removal broadcast arrives.
                    startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + appItem.getPackageName())));
                } else {
                    new AppLaunchHelper(InstalledAppListActivity.this).launchApp(appItem);
                }
            }

            @Override
            public void onItemSelected(int pos, AppItem appItem) {
            }
        };
        binding.appLayout.setAdapter(adapter);
    }

    @Override
    public void onPackageChanged(String packageName) {
        // The whole list is reloaded whichever package changed.
        showApps();
    }

    @Override
    protected void onDestroy() {
        // Removed from the static listener list so that this screen is not called after it is
        // destroyed.
        PackageReceiver.removeListener(this);
        unregisterReceiver(packageReceiver);
        super.onDestroy();
    }
}
