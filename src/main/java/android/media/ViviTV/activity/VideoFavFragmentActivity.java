/*
 * Builds a two-page favourites screen whose pages are switched by a row of radio-button tabs.
 * onCreate inflates the view binding, sets it as content and calls the inherited initViews, then
 * setupFragments and setupTabs, in that order. setupFragments creates two FavVideoFragment pages,
 * one default and one built with 3, gives both the same settings, and backs the view pager with
 * them. setupTabs collects the RadioButton children of tabGroup and passes them with the pager to
 * the inherited bindTabs. The favFragments list is shared with the base class through
 * getFragments.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.adapters.SettingFragmentPagerAdapter;
import android.media.ViviTV.databinding.ActivityVideoFavFragmentBinding;
import android.media.ViviTV.fragmens.FavVideoFragment;
import android.media.ViviTV.fragmens.SettingAboutUsFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class VideoFavFragmentActivity extends BaseMultiFragmentActivity {
    public List<Fragment> favFragments = new ArrayList<>();
    public List<RadioButton> radioButtons = new ArrayList<>();

    public ActivityVideoFavFragmentBinding binding;

    /**
     * The order the fragments are added in sets their page index: index 0 is the default list and
     * index 1 is the one built with 3.
     */
    public final void setupFragments() {
        FavVideoFragment favVideo = FavVideoFragment.newInstance();
        FavVideoFragment favShortVideo = FavVideoFragment.newInstance(3);
        favVideo.setShowTitle(false);
        favShortVideo.setShowTitle(false);

        FavVideoFragment[] fragments = {favVideo, favShortVideo};
        // Both pages get identical settings, and setHost(this) gives each a reference back to this
        // activity.
        for (FavVideoFragment fragment : fragments) {
            fragment.setEmbedded(true);
            fragment.setRestoreFocus(true);
            fragment.setHost(this);
        }

        new SettingAboutUsFragment();

        this.favFragments.add(favVideo);
        this.favFragments.add(favShortVideo);


        SettingFragmentPagerAdapter adapter = new SettingFragmentPagerAdapter(getSupportFragmentManager(), this.favFragments);
        this.binding.viewPager.setAdapter(adapter);
    }

    /**
     * Returns the live list, not a copy, so callers see the same fragments the pager uses.
     */
    @Override
    public List<Fragment> getFragments() {
        return favFragments;
    }

    public static void focusView(View view) {
        view.requestFocus();
    }


    /**
     * An out-of-range index is ignored; a valid one is focused 800 ms later through the child
     * view's message queue. With three children, focusTab(2) focuses the last one and focusTab(3)
     * does nothing.
     */
    @Override
    public void focusTab(int i) {
        if (i >= 0 && i < this.binding.tabGroup.getChildCount()) {
            View childAt = this.binding.tabGroup.getChildAt(i);
            childAt.postDelayed(() -> childAt.requestFocus(), 800);
        }
    }


    /**
     * Non-RadioButton children are skipped, so an index in radioButtons can differ from the child
     * index that focusTab uses.
     */
    public final void setupTabs() {
        for (int i = 0; i < this.binding.tabGroup.getChildCount(); i++) {
            View childAt = this.binding.tabGroup.getChildAt(i);
            if (childAt instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) childAt;
                this.radioButtons.add(radioButton);
            }
        }
        bindTabs(this.radioButtons, this.binding.viewPager);
        tabBarView = this.binding.tabBar;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityVideoFavFragmentBinding inflated = ActivityVideoFavFragmentBinding.inflate(getLayoutInflater(), null, false);
        this.binding = inflated;
        setContentView(inflated.rootView);
        initViews();
        // Fragments are set up first so the pager already has its adapter when setupTabs binds the
        // tabs to it.
        setupFragments();
        setupTabs();
    }
}
