/*
 * Shows a hotel-style home page with hotel contact and Wi-Fi details, a marquee line, a main image
 * and a horizontal row of apps. The presenter is injected through setPresenter. showHotelInfo and
 * showAppList write straight into the view binding, so onCreateView must have run before either is
 * called. showAppList puts an About entry at the front of the row, and clicks reach launchApp
 * through appClickListener; launchApp ignores that entry and starts shortcuts or ordinary apps.
 * showHotelInfo also pushes the hotel logo and top-bar state back to the presenter.
 */
package android.media.ViviTV.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.InstalledAppListActivity;
import android.media.ViviTV.adapters.InstalledAppListAdapterRv;
import android.media.ViviTV.databinding.HomeHotelFragmentBinding;
import android.media.ViviTV.home.HomeContract.HomeViewPresenter;
import android.media.ViviTV.home.HomeContract.HotelViewContract;
import android.media.ViviTV.utils.AppLaunchHelper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.AppItem;
import unnamed.HotelInfo;
import unnamed.ShortcutLauncher;

public class HomeHotelViewFragment extends Fragment implements View.OnClickListener, HotelViewContract {

    /**
     * Set in onCreateView and null before that, so every method that touches it needs the view to
     * exist.
     */
    public HomeHotelFragmentBinding binding;
    public HomeViewPresenter presenter;


    /**
     * 当选中一个应用时，尝试启动该应用。
     * 对于 about 项不做处理；快捷项和普通应用分别交给对应的启动器启动。
     */
    public final void launchApp(AppItem selectedApp) {
        if (selectedApp == null) return;
        // The About entry is matched by its display name, the same string showAppList gives it, so
        // selecting it launches nothing.
        if (getResources().getString(R.string.set_about_layout1).equals(selectedApp.getName())) {
            return;
        }
        // Shortcut items are started through ShortcutLauncher with their target; all other items
        // go through AppLaunchHelper.
        if (selectedApp.isShortcut()) {
            ShortcutLauncher.launch(getActivity(), selectedApp.getShortcutTarget());
        } else {
            new AppLaunchHelper(getContext()).launchApp(selectedApp);
        }
    }

    @Override
    public void setPresenter(HomeViewPresenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void clearContent() {

    }


    @Override
    public void showHotelInfo(HotelInfo info) {


        // Each line is the localized label followed directly by the value; no separator is added
        // here.
        binding.tvReceptionPhone.setText(getResources().getString(R.string.reception_phone) + info.getReceptionPhone());
        binding.tvRoomPhone.setText(getResources().getString(R.string.room_phone) + info.getRoomPhone());
        binding.tvWifiHotspot.setText(getResources().getString(R.string.wifi_hotspot) + info.getWifiHotspot());
        binding.tvWifiPwd.setText(getResources().getString(R.string.wifi_pwd) + info.getWifiPassword());

        binding.tvHorse.setText(info.getMarqueeText());
        // Picasso shows the default hotel background until the image loads. Any exception from
        // building the request is printed and ignored, so the text set above stays visible.
        try {
            Picasso.with(getActivity())
                    .load(info.getImageUrl())

                    .placeholder(R.drawable.bg_hotel_main_default)
                    .into(binding.ivMain);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a presenter the top bar is left as it is. Otherwise the bar shows the hotel
        // logo, becomes fully opaque and hides its status area.
        if (presenter != null) {

            presenter.setTopLogo(info.getTopLogo());
            presenter.setTopViewAlpha(1.0F);
            presenter.setTopStatusVisible(false);
        }
    }

    @Override
    public void showAppList(List<AppItem> appList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.rvInstalledApp.setLayoutManager(linearLayoutManager);//设置布局管理器
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), LinearLayoutManager.HORIZONTAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.divider_horizontal_14dp));
        binding.rvInstalledApp.addItemDecoration(divider);

        // The About entry carries only an icon and a name, which is why launchApp has to recognise
        // it by name.
        AppItem About = new AppItem();
        About.icon = getResources().getDrawable(R.drawable.icon_about);
        About.name = getResources().getString(R.string.set_about_layout1);

        // Inserts into the caller's list, so that list must be mutable; the About entry always
        // sits at position 0.
        appList.add(0, About);


        InstalledAppListAdapterRv adapter = new InstalledAppListAdapterRv(getActivity(), appList, false);//设置适配器
        // Clicks go to launchApp; selection changes are ignored.
        adapter.onAppClickListener = appClickListener;

        binding.rvInstalledApp.setAdapter(adapter);
    }

    @Override
    public boolean openAppList() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), InstalledAppListActivity.class);

        startActivity(intent);
        // Always reports the request as handled.
        return true;
    }


    @Override
    public boolean isBackHandled() {
        // Back presses are never consumed by this page.
        return false;
    }

    @Override
    public void onClick(View view) {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HomeHotelFragmentBinding.inflate(inflater, container, false);
        binding.btnAllInstalled.setOnClickListener(v -> openAppList());
        return binding.rootView;
    }


    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        // A null drawable restores the default background resource rather than clearing the
        // background.
        if (drawable == null) {
            binding.container.setBackgroundResource(R.drawable.ic_bg_recycler_view);
        } else {
            binding.container.setBackground(drawable);
        }
    }


    /**
     * Initialized with the fragment, so the listener already exists when showAppList hands it to
     * the adapter.
     */
    public InstalledAppListAdapterRv.OnAppClickListener appClickListener = new InstalledAppListAdapterRv.OnAppClickListener() {


        @Override
        public void onItemClick(int pos, AppItem appItem) {
            launchApp(appItem);
        }

        @Override
        public void onItemSelected(int pos, AppItem appItem) {

        }
    };
}
