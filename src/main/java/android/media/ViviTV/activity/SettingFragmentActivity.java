/*
 * Builds six setting pages, gives each this activity as its callback, and puts them in a
 * ViewPager. Each page's index matches the position of the radio button that bindTabs links to it.
 * The starting index comes from focusIndex, clamped into range, and it selects the page, checks
 * its button and focuses its tab. A local broadcast receiver, registered in onCreate and
 * unregistered in onDestroy, lets the pages ask for an app restart. onKeyDown lets the account and
 * other pages act on Back before the default handling.
 */
package android.media.ViviTV.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ViviTV.R;
import android.media.ViviTV.adapters.SettingFragmentPagerAdapter;
import android.media.ViviTV.fragmens.BaseSlaveFragment;
import android.media.ViviTV.fragmens.SettingAboutUsFragment;
import android.media.ViviTV.fragmens.SettingAuthorizationFragment;
import android.media.ViviTV.fragmens.SettingClearRecordFragment;
import android.media.ViviTV.fragmens.SettingOtherFragment;
import android.media.ViviTV.fragmens.SettingPlayFragment;
import android.media.ViviTV.fragmens.SettingUserRegisterFragment;
import android.media.ViviTV.utils.AppUtils;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.FocusNavigator;

/**
 * The settings screen: a column of tabs (account, playback, clear records, other, user register,
 * about) beside the page of the chosen tab. Extras: focusIndex (the tab shown first), and for the
 * account page needToHome, statusMsg and typelist.
 */
public class SettingFragmentActivity extends BaseMultiFragmentActivity implements FocusNavigator {
    public static final String ACTION_RESTART_APP = "cn.tordarel.ott.RESTART_APP";

    /**
     * The order of the adds below fixes each page's index, which focusIndex and the tab buttons
     * rely on; the account page is index 0.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept as fields, besides their place in the list, because onKeyDown calls them directly.
     */
    public SettingAuthorizationFragment authorizationFragment;
    public SettingOtherFragment otherFragment;

    /** The account page asks for a restart after an account switch or logout. */
    public final BroadcastReceiver restartReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppUtils.restartApp(true);
            finish();
        }
    };

    public static void open(Context context) {
        context.startActivity(new Intent(context, SettingFragmentActivity.class));
    }

    public static void launch(Context context) {
        open(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_fragment_setting);
        initViews();
        tabBarView = findViewById(R.id.rl_left_wrapper_layout_activity_fragment_setting);

        authorizationFragment = new SettingAuthorizationFragment();
        otherFragment = new SettingOtherFragment();
        fragments.add(authorizationFragment);
        fragments.add(new SettingPlayFragment());
        fragments.add(new SettingClearRecordFragment());
        fragments.add(otherFragment);
        fragments.add(new SettingUserRegisterFragment());
        fragments.add(new SettingAboutUsFragment());
        for (Fragment fragment : fragments) {
            ((BaseSlaveFragment) fragment).setCallback(this);
        }

        ViewPager pager = findViewById(R.id.vp_main);
        // With the limit equal to the page count, the pager keeps every page created, so switching
        // tabs does not rebuild a page.
        pager.setOffscreenPageLimit(fragments.size());
        pager.setAdapter(new SettingFragmentPagerAdapter(getSupportFragmentManager(), fragments));

        RadioGroup group = findViewById(R.id.rg_setting_left);
        List<RadioButton> buttons = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Only RadioButton children count, so other views in the group do not push the button
            // index away from the page index.
            if (group.getChildAt(i) instanceof RadioButton) {
                RadioButton button = (RadioButton) group.getChildAt(i);
                // Right from a tab moves into its page.
                button.setOnKeyListener((v, keyCode, event) -> {
                    // Only the press is acted on, and returning true consumes it so the default
                    // focus search does not also move focus.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
                        ((BaseSlaveFragment) fragments.get(viewPager.getCurrentItem())).loadData();
                        return true;
                    }
                    return false;
                });
                buttons.add(button);
            }
        }
        bindTabs(buttons, pager);

        int focusIndex = getIntent().getIntExtra("focusIndex", 0);
        // For example, a focusIndex of 6 or -1 falls back to 0 with six pages; the group must hold
        // a radio button for every page for the lookup below.
        if (focusIndex < 0 || focusIndex >= fragments.size()) {
            focusIndex = 0;
        }
        pager.setCurrentItem(focusIndex, false);
        buttons.get(focusIndex).setChecked(true);
        focusTab(focusIndex);

        LocalBroadcastManager.getInstance(this).registerReceiver(restartReceiver, new IntentFilter(ACTION_RESTART_APP));
    }

    @Override
    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public void focusFragmentTab(Fragment fragment) {
        focusTab(fragments.indexOf(fragment));
    }

    @Override
    public void onFragmentDetached(Fragment fragment) {
    }

    /**
     * Back goes to the home when the account page allows it; otherwise the screen closes, and a
     * language changed on the other page restarts the app in it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The account page gets the first chance at Back; when it consumes the key, the screen
        // stays open and the language restart below is not requested.
        if (keyCode == KeyEvent.KEYCODE_BACK && authorizationFragment.isAdded()
                && authorizationFragment.handleKeyDown(keyCode, event)) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && otherFragment.isAdded()) {
            // Any Back that gets past the account page asks the other page to restart on a
            // language change before super handles the key.
            otherFragment.restartOnLanguageChange(true);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; without it the local broadcast manager would keep
        // its reference to this finished activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(restartReceiver);
        super.onDestroy();
    }
}
