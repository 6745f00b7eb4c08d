/*
 * Turns the filter bar's rows into a tree. Each row is a horizontal RecyclerView with its own
 * RowAdapter, kept in rowAdapters in row order. When a row's selection changes, onSelectionChanged
 * asks dataLoadCallback for the children of the new condition, puts them into the next row, picks
 * that row's selection and recurses downward if it moved. The selection itself lives in the base
 * class's selections map, which the adapters read when binding to mark the selected item.
 */
package android.media.ViviTV.view;

import android.content.Context;
import android.media.ViviTV.databinding.FilterItemV2Binding;
import android.media.ViviTV.databinding.FilterRecyclerViewLineBinding;
import android.media.view.FilterLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Filter bar of horizontal rows whose lower row shows the children of the condition chosen above it. */
public class FilterLayoutV2 extends FilterLayout {

    /** A condition that can have child conditions. */
    public interface TreeCondition {
        List<TreeCondition> getFilterChildItems();

        String getFilterItemId();

        String getFilterItemTitle();
    }

    /** The row whose children are asked for. */
    public static class ConditionTarget {
        public int index;

        public ConditionTarget(int index) {
            this.index = index;
        }
    }

    public interface DataLoadCallback {
        List<TreeCondition> getChildConditions(ConditionTarget target, TreeCondition parentCondition);
    }

    public DataLoadCallback dataLoadCallback;
    public final List<RowAdapter> rowAdapters = new ArrayList<>();

    public FilterLayoutV2(Context context) {
        super(context);
    }

    public FilterLayoutV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataLoadCallback(DataLoadCallback dataLoadCallback) {
        this.dataLoadCallback = dataLoadCallback;
    }

    @Override
    public void setConditionBundleList(List<ConditionBundle> bundles) {
        // Emptied before super rebuilds the rows, since super calls createRow once per bundle and
        // each call appends; stale adapters would shift every index.
        rowAdapters.clear();
        super.setConditionBundleList(bundles);
    }

    /** Focuses the selected condition of the first row. */
    public void requestFilterFocus() {
        if (rowAdapters.isEmpty()) {
            return;
        }
        RowAdapter first = rowAdapters.get(0);
        // A selection missing from the row, or no selection at all, gives -1 from indexOf, which
        // is clamped to the first item.
        int position = Math.max(0, first.conditions.indexOf(selections.get(bundles.get(0).getKey())));
        RecyclerView.ViewHolder holder = first.recyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            holder.itemView.requestFocus();
        } else {
            // No view holder exists for an item that is not laid out, for instance one scrolled
            // out of view, so the list itself is focused instead.
            first.recyclerView.requestFocus();
        }
    }

    @Override
    public View createRow(int index, ConditionBundle bundle) {
        FilterRecyclerViewLineBinding line = FilterRecyclerViewLineBinding.inflate(LayoutInflater.from(getContext()), this, false);
        line.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        RowAdapter adapter = new RowAdapter(index, line.recyclerView, bundle.getConditions());
        line.recyclerView.setAdapter(adapter);
        rowAdapters.add(adapter);
        return line.getRoot();
    }

    /** The row below index shows the children the callback gives for the new condition. */
    @Override
    public void onSelectionChanged(int index, Condition condition) {
        // Repaints the changed row so its selected highlight moves to the new condition.
        rowAdapters.get(index).notifyDataSetChanged();
        int child = index + 1;
        // Stops at the last row, without a callback, or when the condition cannot have children,
        // including a null condition from a row emptied above.
        if (dataLoadCallback == null || child >= rowAdapters.size() || !(condition instanceof TreeCondition)) {
            return;
        }
        List<Condition> children = new ArrayList<>();
        for (TreeCondition item : dataLoadCallback.getChildConditions(new ConditionTarget(index), (TreeCondition) condition)) {
            // Items from the callback that are not also Conditions are dropped.
            if (item instanceof Condition) {
                children.add((Condition) item);
            }
        }
        ConditionBundle childBundle = bundles.get(child);
        childBundle.setConditions(children);
        Condition previous = selections.get(childBundle.getKey());
        // The child row keeps its selection when that same object is among the new children;
        // otherwise the selection moves to the first child, or is removed when there are none.
        // With new children A and B, an old selection C becomes A.
        if (!children.contains(selections.get(childBundle.getKey()))) {
            if (children.isEmpty()) {
                selections.remove(childBundle.getKey());
            } else {
                selections.put(childBundle.getKey(), children.get(0));
            }
        }
        RowAdapter childAdapter = rowAdapters.get(child);
        childAdapter.conditions = children;
        childAdapter.notifyDataSetChanged();
        Condition childSelection = selections.get(childBundle.getKey());
        // Identity comparison: only a real change cascades to the row below, so unchanged rows are
        // not reloaded.
        if (childSelection != previous) {
            onSelectionChanged(child, childSelection);
        }
    }

    /** The conditions of one row; the selected one is shown selected. */
    public class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final int index;
        public final RecyclerView recyclerView;
        public List<Condition> conditions;

        public RowAdapter(int index, RecyclerView recyclerView, List<Condition> conditions) {
            this.index = index;
            this.recyclerView = recyclerView;
            // A bundle without conditions gets an empty list, so getItemCount never meets null.
            this.conditions = conditions == null ? new ArrayList<Condition>() : conditions;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FilterItemV2Binding item = FilterItemV2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Focusable so the D-pad can land on each item; the focus listener below turns that
            // into a selection.
            item.getRoot().setFocusable(true);
            return new RecyclerView.ViewHolder(item.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Condition condition = conditions.get(position);
            FilterItemV2Binding item = FilterItemV2Binding.bind(holder.itemView);
            item.titleText.setText(condition.getConditionTitle());
            // The selected item is found by identity with the row's entry in selections, so it
            // shows the highlight after each notifyDataSetChanged.
            holder.itemView.setSelected(selections.get(bundles.get(index).getKey()) == condition);
            // A click confirms and reports onFilterSelected; focus only moves the selection, which
            // reports onFilterChanged when it differs.
            holder.itemView.setOnClickListener(v -> select(index, condition, true));
            holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    select(index, condition, false);
                }
            });
        }

        @Override
        public int getItemCount() {
            return conditions.size();
        }
    }
}
