/*
 * A home section that maps each item's operation type to a screen when clicked. The targets are a
 * category page with the operation value as type id, the live player, search, favourites,
 * settings, or an app whose package is the operation value. It also keeps the page's full item
 * list, so onQueryChanged can filter the shown entries by title and updateMatchingItems can redraw
 * single entries.
 */
package android.media.ViviTV.fragmens;

import android.content.Intent;
import android.media.ViviTV.activity.SearchActivityV3;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.activity.TypeDetailsActivity;
import android.media.ViviTV.activity.VideoFavFragmentActivity;
import android.media.ViviTV.model.VideoTypeInfo;
import android.media.ViviTV.player.LivePlayer;
import android.media.ViviTV.utils.AppLaunchHelper;

import java.util.ArrayList;
import java.util.List;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;
import unnamed.AppItem;
import unnamed.HomeItem;
import unnamed.ItemData;

/**
 * Home section listing the items of its page; each item opens what its operation names
 * (category, live, search, favorites, settings, app).
 */
public class HomeItemFragment extends BaseHomeItemFragment {

    /**
     * The adapter that inflateView made; null until the view is built.
     */
    public BaseSpannableRecyclerViewAdapter adapter;
    /** All items of the page; the list shows those matching the query. */
    public final List<HomeItem> homeItems = new ArrayList<>();

    @Override
    public void bindAdapter(BaseSpannableRecyclerViewAdapter adapter) {
        // Kept before the base fills it, so later filtering and redraws reach the same adapter.
        this.adapter = adapter;
        homeItems.clear();
        homeItems.addAll(getPageItems());
        super.bindAdapter(adapter);
    }

    /** Shows the items whose title holds the query; an empty query shows all. */
    public void onQueryChanged(String query) {
        List<HomeItem> shown = new ArrayList<>();
        for (HomeItem item : homeItems) {
            // The match is case-sensitive, and an item with no title shows only for an empty
            // query; for example, the query "ab" keeps "Tab" and drops "AB".
            if (query == null || query.isEmpty() || (item.getTitle() != null && item.getTitle().contains(query))) {
                shown.add(item);
            }
        }
        // Replaces only the shown entries while homeItems keeps them all, so a shorter query later
        // brings items back.
        adapter.setItems(shown);
        adapter.refresh();
    }

    /** Redraws the entries the matcher picks. */
    public void updateMatchingItems(ItemMatcher matcher) {
        if (adapter == null) {
            return;
        }
        // Goes by adapter position, so only the entries now shown are checked.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (matcher.matches(adapter.getItem(i))) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public boolean onItemClick(ItemData itemData) {
        // Returning false here and in the default case reports the click as unhandled.
        if (!(itemData instanceof HomeItem)) {
            return false;
        }
        HomeItem item = (HomeItem) itemData;
        switch (item.getOperationType()) {
            case "category":
                VideoTypeInfo type = new VideoTypeInfo();
                // The operation value serves as the type id, and the title as the type's name.
                type.setTid(item.getOperationValue());
                type.setName(item.getTitle());
                TypeDetailsActivity.start(getActivity(), type, true);
                return true;
            case "live":
                LivePlayer.launch(getActivity());
                return true;
            case "search":
                startActivity(new Intent(getActivity(), SearchActivityV3.class));
                return true;
            case "favorites":
                startActivity(new Intent(getActivity(), VideoFavFragmentActivity.class));
                return true;
            case "settings":
                SettingFragmentActivity.open(getActivity());
                return true;
            case "app":
                AppItem app = new AppItem();
                app.name = item.getTitle();
                app.packageName = item.getOperationValue();
                new AppLaunchHelper(getActivity()).launchApp(app);
                return true;
            default:
                return false;
        }
    }
}
