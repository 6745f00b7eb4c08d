/*
 * Lists the records of one kind held by RecordManager, chosen by the favType argument, as video
 * tiles. loadRecords rebuilds the tiles on each resume and after each removal, and it updates the
 * count and the empty notice. Outside edit mode a tile opens its video's detail page. In edit mode
 * a tile click removes its record, and the bar's buttons remove the selected tile or all records.
 * When the fragment is embedded as a page of a tabbed host, Left from the grid's first column
 * moves focus to that page's tab.
 */
package android.media.ViviTV.fragmens;

import android.media.ViviTV.R;
import android.media.ViviTV.activity.BaseMultiFragmentActivity;
import android.media.ViviTV.adapters.VideoGridAdapter;
import android.media.ViviTV.databinding.FavoriteGridLayoutBinding;
import android.media.ViviTV.model.persistent.VodRecode;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.RecordManager;
import unnamed.ShareLauncher;
import unnamed.VodItem;

/** The videos of one record list (favType 1 favourites, 3 play history) as tiles, with an edit mode to remove them. */
public class FavVideoFragment extends Fragment implements View.OnClickListener {
    /**
     * Argument key for the record kind; a missing key reads as 1.
     */
    public static final String FAV_TYPE = "favType";

    /**
     * Value 3 gets the history title; every other value gets the favourites title.
     */
    public int favType = 1;
    /**
     * Must be set before the view is built, because onCreateView reads it only then.
     */
    public boolean showTitle = true;
    /** Shown as a page of a tabbed screen: left from the grid's first column goes to the page's tab. */
    public boolean embedded = false;
    /** Focus returns to the grid when the page comes back (from a detail page). */
    public boolean restoreFocus = false;
    /**
     * Needed only for the tab move; with no host, the Left key is left to the grid.
     */
    public BaseMultiFragmentActivity host;
    public boolean editMode = false;
    public FavoriteGridLayoutBinding binding;
    public VideoGridAdapter adapter;

    public static FavVideoFragment newInstance() {
        return newInstance(1);
    }

    public static FavVideoFragment newInstance(int favType) {
        FavVideoFragment fragment = new FavVideoFragment();
        Bundle args = new Bundle();
        args.putInt(FAV_TYPE, favType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setEmbedded(boolean embedded) {
        this.embedded = embedded;
    }

    public void setRestoreFocus(boolean restoreFocus) {
        this.restoreFocus = restoreFocus;
    }

    public void setHost(BaseMultiFragmentActivity host) {
        this.host = host;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Read on each view build; without arguments, the current value stays.
            favType = getArguments().getInt(FAV_TYPE, 1);
        }
        binding = FavoriteGridLayoutBinding.inflate(inflater, container, false);
        binding.typeText.setText(favType == 3 ? R.string.fav_type_history : R.string.fav_type_collection);
        binding.typeText.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        adapter = new VideoGridAdapter(getActivity(), null, false);
        adapter.setOnItemClickListener((position, video) -> {
            if (editMode) {
                // Removes the record, then reloads the tiles so the removed one disappears.
                RecordManager.getInstance(getActivity()).deleteRecord(video.getId(), favType, Boolean.TRUE);
                loadRecords();
            } else {
                ShareLauncher.openDetail(getActivity(), video.getId(), video.getName());
            }
        });
        binding.gridView.setAdapter(adapter);
        binding.gridView.setOnKeyListener((v, keyCode, event) -> {
            // Only the key press counts; the release falls through to the grid. The position
            // modulo the column count finds the first column: with 4 columns, position 8 gives 0
            // and moves focus, while position 9 gives 1. With no selection the position is -1,
            // whose remainder with 4 columns is -1, not 0. Math.max keeps the divisor at least 1
            // when the grid reports fewer columns.
            if (embedded && host != null && keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN
                    && binding.gridView.getSelectedItemPosition() % Math.max(1, binding.gridView.getNumColumns()) == 0) {
                // The tab index is this page's place in the host's fragment list.
                host.focusTab(host.getFragments().indexOf(this));
                return true;
            }
            return false;
        });
        binding.chooseMultView.setOnClickListener(this);
        binding.chooseDeleteView.setOnClickListener(this);
        binding.chooseAllButton.setOnClickListener(this);
        binding.chooseExitView.setOnClickListener(this);
        // Sets the starting bar state: the edit bar hidden and the enter button shown.
        setEditMode(false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadRecords();
        // Focus returns only when there are tiles to take it.
        if (restoreFocus && adapter.getCount() > 0) {
            binding.gridView.requestFocus();
        }
    }

    /** Shows the list's records, the count and, for an empty list, the empty notice. */
    public final void loadRecords() {
        List<VodItem> items = new ArrayList<>();
        // Each record becomes a tile holding just its video id, name and poster.
        for (VodRecode record : RecordManager.getInstance(getActivity()).getRecords(favType)) {
            VodItem item = new VodItem();
            item.id = record.getVodId();
            item.name = record.getName();
            item.posterUrl = record.getImageUrl();
            items.add(item);
        }
        adapter.setItems(items);
        binding.countText.setText(String.valueOf(items.size()));
        boolean empty = items.isEmpty();
        binding.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.emptyImage.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Emptying the list while in edit mode leaves edit mode, so the edit bar does not stay
        // open over the empty notice.
        if (empty && editMode) {
            setEditMode(false);
        }
    }

    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        binding.chooseLayout.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // The enter button and the edit bar show in turn: one is visible exactly when the other is
        // gone.
        binding.chooseMultView.setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.chooseMultView) {
            setEditMode(true);
        } else if (v == binding.chooseExitView) {
            setEditMode(false);
        } else if (v == binding.chooseAllButton) {
            // Removes every record of this kind at once.
            RecordManager.getInstance(getActivity()).clear(favType);
            loadRecords();
        } else if (v == binding.chooseDeleteView) {
            // With no selected tile, getSelectedItem gives null, which fails the instanceof test,
            // so nothing is removed.
            Object selected = binding.gridView.getSelectedItem();
            if (selected instanceof VodItem) {
                RecordManager.getInstance(getActivity()).deleteRecord(((VodItem) selected).getId(), favType, Boolean.TRUE);
                loadRecords();
            }
        }
    }
}
