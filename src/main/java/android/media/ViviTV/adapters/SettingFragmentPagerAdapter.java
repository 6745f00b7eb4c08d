/*
 * Serves a fixed list of fragments to a ViewPager, one per position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the current page reaches the resumed state, and the
 * other created pages stay started.
 */
package android.media.ViviTV.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of a tabbed screen: one fragment per page, in list order. */
public class SettingFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public SettingFragmentPagerAdapter(FragmentManager manager, List<Fragment> fragments) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance; FragmentPagerAdapter calls this only when no fragment
        // exists yet for the position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
