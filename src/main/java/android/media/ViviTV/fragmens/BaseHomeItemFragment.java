/*
 * Base for the home's sections: each section holds one page of the home data, which newInstance
 * passes as a Serializable argument and onCreate reads back. When the view is built, inflateView
 * takes createItemView's layout. If that layout holds the grid list, it wires a four-column grid
 * and a fresh adapter, sends clicks to onItemClick and, when enabled, sends bottom paging to
 * loadNextPage. It then fills the adapter through bindAdapter and calls onAdapterAttached.
 * Subclasses change behaviour by overriding these hooks rather than replacing the setup.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.model.HomeItemInfo;
import android.media.ViviTV.model.HomePageItemInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.tordarel.twowayviewlib.adapters.BaseSpannableRecyclerViewAdapter;
import cn.tordarel.twowayviewlib.listeners.ScrollReachBottomListenerTWV;
import unnamed.HomeItem;
import unnamed.ItemData;
import unnamed.HomeListItem;

/**
 * Base of the home sections. A section gets its page of the home data (argument "page") and, by
 * default, shows a grid list (main_two_way_view_home_item_fragment in the view that
 * createItemView gives) whose adapter it fills, pages at the bottom and handles clicks of.
 */
public abstract class BaseHomeItemFragment extends Fragment {

    /** Picks the list entries that updateMatchingItems redraws. */
    public interface ItemMatcher {
        boolean matches(Object object);
    }

    /** Gives the adapter of the section's list. */
    public interface ListCallback {
        RecyclerView.Adapter<?> getAdapter();
    }

    /**
     * Key under which newInstance stores the page and onCreate reads it back.
     */
    public static final String ARG_PAGE = "page";
    /** Cells in a row of the section's grid. */
    public static final int COLUMNS = 4;

    /**
     * Null until onCreate, and it stays null when no arguments were set; getPageItems then yields
     * an empty list.
     */
    public HomePageItemInfo pageInfo;
    /**
     * Null when createItemView's layout has no view with the grid list's id.
     */
    public RecyclerView listView;
    /**
     * Set by inflateView to read the list's current adapter, so it follows any later setAdapter on
     * the list.
     */
    public ListCallback callback;
    /** The view above the section (the home's tab bar) that Up from the section's top row moves to; null when none. */
    public View topFocusView;

    /** Makes a section of the given class for a page of the home data. */
    public static <T extends BaseHomeItemFragment> T newInstance(T fragment, HomePageItemInfo page) {
        Bundle args = new Bundle();
        // The page must be Serializable to go into the Bundle; onCreate casts it back to
        // HomePageItemInfo.
        args.putSerializable(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageInfo = (HomePageItemInfo) getArguments().getSerializable(ARG_PAGE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    /** The section's whole view; by default the one inflateView gives. */
    public View onCreateContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, container, savedInstanceState);
    }

    /** Inflates createItemView's view and sets up its list, if it has one. */
    public View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = createItemView(inflater, container, savedInstanceState);
        listView = root.findViewById(R.id.main_two_way_view_home_item_fragment);
        // A layout without the grid id skips all list setup, and the section keeps only its own
        // view.
        if (listView != null) {
            final BaseSpannableRecyclerViewAdapter adapter = new BaseSpannableRecyclerViewAdapter(getActivity());
            // Clicks on entries go to onItemClick, which subclasses override.
            adapter.onItemClickListener = this::onItemClick;
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), COLUMNS);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Caps each entry's span at the row width: an entry asking for 6 columns takes
                    // 4, a whole row, because a span wider than the row would not fit the grid.
                    return Math.min(COLUMNS, adapter.getSpanSize(position));
                }
            });
            listView.setLayoutManager(layoutManager);
            // The adapter is on the list before bindAdapter fills it, so the entries show when
            // refresh runs.
            listView.setAdapter(adapter);
            callback = listView::getAdapter;
            // Checked only while the view is built, so a section must return true from
            // isLoadMoreEnabled by then for bottom paging to be wired.
            if (isLoadMoreEnabled()) {
                listView.addOnScrollListener(new ScrollReachBottomListenerTWV() {
                    @Override
                    public void onReachBottom() {
                        loadNextPage(adapter);
                    }
                });
            }
            // Filling comes first, so onAdapterAttached always sees a filled adapter.
            bindAdapter(adapter);
            onAdapterAttached(adapter);
        }
        return root;
    }

    /** The section's view; the default holds just the list. */
    public View createItemView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_home_item_fragment_common, container, false);
    }

    /** Fills the new adapter with the section's entries: the items of its page. */
    public void bindAdapter(BaseSpannableRecyclerViewAdapter adapter) {
        adapter.setItems(getPageItems());
        adapter.refresh();
    }

    /** The home items of the section's page. */
    public List<HomeItem> getPageItems() {
        List<HomeItem> items = new ArrayList<>();
        if (pageInfo != null) {
            // Only HomeItemInfo entries become home items; other kinds of list entry are left out,
            // so the result can be shorter than the page's list.
            for (HomeListItem item : pageInfo.getItemList()) {
                if (item instanceof HomeItemInfo) {
                    items.add(new HomeItem((HomeItemInfo) item));
                }
            }
        }
        return items;
    }

    /** Called once the adapter is set on the list and filled. */
    public void onAdapterAttached(BaseSpannableRecyclerViewAdapter adapter) {
    }

    /**
     * Off by default; when a subclass returns true, the list calls loadNextPage each time it is
     * scrolled to its bottom.
     */
    public boolean isLoadMoreEnabled() {
        return false;
    }

    /** Adds the next page of entries when the list is scrolled to its bottom (isLoadMoreEnabled). */
    public void loadNextPage(BaseSpannableRecyclerViewAdapter adapter) {
    }

    /** A click on an entry; true when handled. */
    public boolean onItemClick(ItemData itemData) {
        // Unhandled by default.
        return false;
    }

    /** The section is shown (true) or hidden (false) in the home. */
    public void onUserVisibleChanged(boolean visibleToUser) {
    }

    /** Focus moves into the section: its first list entry, else its view. */
    public void requestDefaultFocus() {
        // getChildAt(0) is the first child the list has laid out, which is the top visible entry
        // rather than always the adapter's first; with no children yet, the whole view takes
        // focus.
        if (listView != null && listView.getChildCount() > 0) {
            listView.getChildAt(0).requestFocus();
        } else if (getView() != null) {
            getView().requestFocus();
        }
    }
}
