/*
 * Links a list of radio buttons to a ViewPager in both directions: a click or focus on a tab moves
 * the pager, and a page change checks the matching tab. Subclasses supply the pages through
 * getFragments and call bindTabs once the views exist; focusTab then moves focus by page index.
 */
package android.media.ViviTV.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** A screen of pages under a row of tabs that select and follow one another. */
public abstract class BaseMultiFragmentActivity extends BaseActivity {
    /** The bar that holds the tabs. */
    public View tabBarView;
    public List<RadioButton> tabButtons = new ArrayList<>();
    public ViewPager viewPager;

    public abstract List<Fragment> getFragments();

    public void initViews() {
        initBaseViews();
    }

    public void bindTabs(List<RadioButton> buttons, ViewPager pager) {
        tabButtons = buttons;
        viewPager = pager;
        for (int i = 0; i < buttons.size(); i++) {
            final int page = i;
            RadioButton button = buttons.get(i);
            button.setOnClickListener(v -> pager.setCurrentItem(page));
            // Moving focus across the tabs with the remote switches pages without a click.
            button.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    pager.setCurrentItem(page);
                }
            });
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages beyond the last tab leave the check unchanged, for example page 4 of five
                // pages when there are only three tabs.
                if (position < tabButtons.size()) {
                    tabButtons.get(position).setChecked(true);
                }
            }
        });
        // Checks the tab of the page already shown, because the listener only fires on later
        // changes.
        int current = pager.getCurrentItem();
        if (current < buttons.size()) {
            buttons.get(current).setChecked(true);
        }
    }

    /** Focuses the tab of page index. */
    public void focusTab(int index) {
        if (index >= 0 && index < tabButtons.size()) {
            tabButtons.get(index).requestFocus();
        }
    }
}
