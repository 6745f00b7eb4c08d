/*
 * Keeps home items in step with app installs and removals. A package broadcast receiver is
 * registered when the content view is created, and this fragment listens to it. Each reported
 * package name is stored and then serves as the matching rule passed to updateMatchingItems. The
 * receiver and listener are dropped again in onDestroy.
 */
package android.media.ViviTV.fragmens;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.ViviTV.broadcast.PackageReceiver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import unnamed.HomeItem;
import unnamed.ReceiverRegistrar;

public class AppItemFragment extends HomeItemFragment implements PackageReceiver.PackageListener, BaseHomeItemFragment.ItemMatcher {

    public String packageName;
    public PackageReceiver packageReceiver;

    @Override
    public void onQueryChanged(String query) {
    }

    @Override
    public void onPackageChanged(String packageName) {
        this.packageName = packageName;
        updateMatchingItems(this);
    }

    /**
     * Only a HomeItem whose app info reports the same package name as the last broadcast matches.
     * Having no package yet, another object type or missing app info all give false.
     */
    @Override
    public boolean matches(Object object) {
        if (packageName == null) {
            return false;
        }
        HomeItem related = null;
        if (object instanceof HomeItem) {
            related = (HomeItem) object;
        }
        if (related != null && related.getAppInfo() != null) {
            return packageName.equals(related.getAppInfo().getPackageName());
        } else {
            return false;
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // not match them.
        filter.addDataScheme("package");
        packageReceiver = new PackageReceiver();
        ReceiverRegistrar.register(getActivity(), packageReceiver, filter);
        PackageReceiver.addListener(this);
        return super.onCreateContentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(packageReceiver);
        PackageReceiver.removeListener(this);
        super.onDestroy();
    }
}
