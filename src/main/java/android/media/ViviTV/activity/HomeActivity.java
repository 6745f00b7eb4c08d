/*
 * Builds the launcher home in onCreate. In hotel mode HomePresenter does the loading and the hotel
 * fragment is shown when it is ready. Otherwise the cached or freshly loaded HomePageInfo becomes
 * a row of tab views, and the selected tab shows one section fragment per page in equal-height
 * boxes. HomePresenter drives the top bar; it is started on resume and stopped on pause and
 * destroy, while sections are told of visibility changes by tab switches and by pause and resume.
 * A load that ends after the state is saved is kept and shown on the next resume.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.broadcast.UsbReceiver;
import android.media.ViviTV.databinding.HomeLayoutBinding;
import android.media.ViviTV.fragmens.AppItemFragment;
import android.media.ViviTV.fragmens.BaseHomeItemFragment;
import android.media.ViviTV.fragmens.HomeItemFragment;
import android.media.ViviTV.fragmens.HomeLiveItemFragment;
import android.media.ViviTV.fragmens.ShoppingFragment;
import android.media.ViviTV.fragmens.UserInfoFragment;
import android.media.ViviTV.home.BaseHomeTopViewFragment;
import android.media.ViviTV.home.HomeHotelViewFragment;
import android.media.ViviTV.home.HomePresenter;
import android.media.ViviTV.home.HomeTopViewFragPort;
import android.media.ViviTV.home.HomeTopViewFragment;
import android.media.ViviTV.model.HomePageInfo;
import android.media.ViviTV.model.HomePageItemInfo;
import android.media.ViviTV.model.HomeTabItemInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ApiConfig;
import unnamed.CustomToast;
import unnamed.DataCache;
import unnamed.HomeDataLoader;
import unnamed.ReceiverRegistrar;

/**
 * The home: the top bar over either the hotel home (MainApp.homeMode 3) or the tabs of the home
 * data, each tab showing the sections of its pages (items, live, apps, user centre, shopping by
 * page type). The data is the start's (DataCache "homePageData"), else loaded from the server.
 */
public class HomeActivity extends BaseActivity implements HomePresenter.Host {

    /** Page types: which section shows a page of the home data. */
    public static final int PAGE_ITEMS = 1;
    public static final int PAGE_LIVE = 2;
    public static final int PAGE_APPS = 3;
    public static final int PAGE_USER = 4;
    public static final int PAGE_SHOPPING = 5;

    public HomeLayoutBinding binding;
    public HomePresenter presenter;
    public BaseHomeTopViewFragment topView;
    public HomeHotelViewFragment hotelView;
    public LinearLayout tabBar;
    public LinearLayout sectionsLayout;
    /** The pages each tab shows. */
    public final List<List<HomePageItemInfo>> tabPages = new ArrayList<>();
    public final List<BaseHomeItemFragment> sections = new ArrayList<>();
    /**
     * Index of the tab whose sections are shown; it is -1 until the first showTab, so that call is
     * never skipped as a repeat.
     */
    public int currentTab = -1;
    /**
     * Set on pause so that resume knows the sections were hidden by the pause and reports them
     * visible again.
     */
    public boolean sectionsPaused = false;
    /** A home load that ended after the state was saved, shown on resume. */
    private boolean homePending = false;
    private HomePageInfo pendingHome;
    /**
     * One receiver registered for two filters in registerUsbReceiver and unregistered once in
     * onDestroy.
     */
    public final UsbReceiver usbReceiver = new UsbReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        registerUsbReceiver();
        presenter = new HomePresenter(this, this);

        // Hotel mode returns early: no tab data is read and no sections are built, so tabPages and
        // sections stay empty.
        if (MainApp.homeMode == 3) {
            hotelView = new HomeHotelViewFragment();
            // The top bar waits for the notice board, which it reads when it is built.
            presenter.loadHotel(hotelView, () -> {
                showTopView();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fl_home_layout_container, hotelView).commitNow();
            });
            return;
        }
        // Data left by the start screen avoids a second request; without it the home loads in the
        // background and the container stays empty until then.
        HomePageInfo page = (HomePageInfo) DataCache.getInstance().get("homePageData");
        if (page != null) {
            showHome(page);
        } else {
            loadHome();
        }
    }

    /** Loads the home data (reached from login or register, without the start's data). */
    public void loadHome() {
        // Accounts that must log in use the login home URL.
        final String url = MainApp.requiresLogin() ? ApiConfig.getLoginHomeUrl() : ApiConfig.getHomeUrl();
        MainApp.executor.execute(() -> {
            // Runs on MainApp.executor; a null result and null data both become a null page, which
            // showLoadedHome reports as a failure.
            HomeDataLoader.Result result = HomeDataLoader.request(getApplicationContext(), url, false);
            final HomePageInfo page = result == null ? null : result.getData();
            runOnUiThread(() -> {
                // The screen may have closed while loading; nothing is shown then.
                if (isFinishing()) {
                    return;
                }
                // Fragment commits after the state is saved throw, so the page, even a null one,
                // is kept and onResume shows it.
                if (getSupportFragmentManager().isStateSaved()) {
                    pendingHome = page;
                    homePending = true;
                    return;
                }
                showLoadedHome(page);
            });
        });
    }

    private void showLoadedHome(HomePageInfo page) {
        if (page == null) {
            // The top bar is shown even on failure, so the screen is not left blank.
            showTopView();
            CustomToast.makeText(this, R.string.home_load_failed, Toast.LENGTH_LONG).show();
            return;
        }
        DataCache.getInstance().put("homePageData", page);
        showHome(page);
    }

    public void showTopView() {
        // Each call makes a new top fragment that replaces the old one in the wrapper; the
        // presenter then drives the new one.
        topView = MainApp.isPortrait() ? new HomeTopViewFragPort() : new HomeTopViewFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_top_view_wrapper, topView).commitNow();
        presenter.setTopView(topView);
        presenter.start();
    }

    /**
     * Builds the tabs: with multi-tab data one per tab (its pages under its key), else one per
     * page of the item list. Then shows the first.
     */
    public void showHome(HomePageInfo page) {
        showTopView();
        presenter.setTopLogo(page.getHomeLeftTopUrl());

        // Attached straight to the container, so content is the container itself and the two
        // lookups search inside it.
        View content = LayoutInflater.from(this).inflate(R.layout.fragment_home_content_view,
                binding.flHomeLayoutContainer, true);
        tabBar = content.findViewById(R.id.ll_tab_bar);
        sectionsLayout = content.findViewById(R.id.ll_home_sections);

        List<String> titles = new ArrayList<>();
        tabPages.clear();
        // With enough multi-tab data, each tab gets the pages under its associate key, and a key
        // with no pages gives an empty tab. Otherwise every item becomes its own one-page tab:
        // three items give three tabs of one section each.
        if (!page.hasNoEnoughMultiTabPageData()) {
            for (HomeTabItemInfo tab : page.getTabItemList()) {
                List<HomePageItemInfo> pages = page.getPageItemListBy(tab.getAssociateKey());
                titles.add(tab.getTitle());
                tabPages.add(pages == null ? new ArrayList<>() : pages);
            }
        } else if (page.getItemList() != null) {
            for (HomePageItemInfo item : page.getItemList()) {
                titles.add(item.getPageName());
                tabPages.add(Collections.singletonList(item));
            }
        }
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = (TextView) LayoutInflater.from(this).inflate(R.layout.layout_home_item_tab_txt, tabBar, false);
            tab.setText(titles.get(i));
            tab.setOnClickListener(v -> showTab(index));
            tabBar.addView(tab);
        }
        // Skipped when there are no tabs, because showTab reads tabPages.get(index).
        if (!tabPages.isEmpty()) {
            showTab(0);
        }
    }

    /** Replaces the shown sections with those of tab index. */
    public void showTab(int index) {
        // Choosing the shown tab again does nothing, so its fragments keep their state.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Old sections are told they are hidden before they are removed, and all removals and
        // additions go into one transaction.
        for (BaseHomeItemFragment section : sections) {
            section.onUserVisibleChanged(false);
            transaction.remove(section);
        }
        sections.clear();
        sectionsLayout.removeAllViews();
        for (HomePageItemInfo page : tabPages.get(index)) {
            FrameLayout box = new FrameLayout(this);
            box.setId(View.generateViewId());
            // Height 0 with weight 1 gives every section of the tab an equal share of the height;
            // for example, two pages split it in half.
            sectionsLayout.addView(box, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            BaseHomeItemFragment section = createSection(page);
            // Up from the top of a section returns to the selected tab.
            section.topFocusView = tabBar.getChildAt(index);
            transaction.add(box.getId(), section);
            sections.add(section);
        }
        // Committed at once, so the new sections exist before they are told below that they are
        // visible.
        transaction.commitNow();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            tabBar.getChildAt(i).setSelected(i == index);
        }
        currentTab = index;
        for (BaseHomeItemFragment section : sections) {
            section.onUserVisibleChanged(true);
        }
    }

    /** The section that shows a page, by its page type. */
    public BaseHomeItemFragment createSection(HomePageItemInfo page) {
        // Unknown page types and PAGE_ITEMS both fall through to the default HomeItemFragment.
        switch (page.getPageType()) {
            case PAGE_LIVE:
                // Live sections are built from the page name and id alone, not from the whole page
                // object.
                return HomeLiveItemFragment.newInstance(page.getPageName(), String.valueOf(page.getPageId()));
            case PAGE_APPS:
                return BaseHomeItemFragment.newInstance(new AppItemFragment(), page);
            case PAGE_USER:
                return BaseHomeItemFragment.newInstance(new UserInfoFragment(), page);
            case PAGE_SHOPPING:
                ShoppingFragment shopping = BaseHomeItemFragment.newInstance(new ShoppingFragment(), page);
                // Items of the home data stand for the first page; without them paging starts at page 1.
                shopping.setPage(page.getItemList().isEmpty() ? 0 : 1);
                return shopping;
            default:
                return BaseHomeItemFragment.newInstance(new HomeItemFragment(), page);
        }
    }

    @Override
    public void focusContent() {
        // Host callback for HomePresenter: focus goes to the first section's default view, or else
        // to the hotel view's root once that view has been created.
        if (!sections.isEmpty()) {
            sections.get(0).requestDefaultFocus();
        } else if (hotelView != null && hotelView.getView() != null) {
            hotelView.getView().requestFocus();
        }
    }

    public void registerUsbReceiver() {
        IntentFilter usb = new IntentFilter();
        usb.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        usb.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        ReceiverRegistrar.register(this, usbReceiver, usb);
        // Media broadcasts carry a file: URI, which a filter must name to match them.
        IntentFilter media = new IntentFilter();
        media.addAction(Intent.ACTION_MEDIA_MOUNTED);
        media.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        media.addAction(Intent.ACTION_MEDIA_REMOVED);
        media.addDataScheme("file");
        ReceiverRegistrar.register(this, usbReceiver, media);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter is started here only once the top bar exists; before that, showTopView
        // starts it.
        if (topView != null) {
            presenter.start();
        }
        // Only sections hidden by onPause are shown again; showTab has already reported the first
        // set as visible.
        if (sectionsPaused) {
            sectionsPaused = false;
            for (BaseHomeItemFragment section : sections) {
                section.onUserVisibleChanged(true);
            }
        }
        // The kept load is cleared before it is shown, so it is handled only once.
        if (homePending) {
            homePending = false;
            HomePageInfo page = pendingHome;
            pendingHome = null;
            showLoadedHome(page);
        }
    }

    @Override
    protected void onPause() {
        // Stopped before the superclass pause; the sections are reported hidden, and
        // sectionsPaused records this for onResume.
        presenter.stop();
        sectionsPaused = true;
        for (BaseHomeItemFragment section : sections) {
            section.onUserVisibleChanged(false);
        }
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The hotel view may handle Back itself; only when it does not does the screen close.
        if (hotelView != null && hotelView.isBackHandled()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        presenter.stop();
        // One unregister removes the receiver for both of its filters.
        unregisterReceiver(usbReceiver);
        super.onDestroy();
    }
}
