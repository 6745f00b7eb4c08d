/*
 * Keeps the shared state of a filter bar and leaves the row views to subclasses.
 * setConditionBundleList stores the bundles, picks a starting condition for each row into
 * selections and asks createRow for one child view per bundle. select is the one way a row's
 * choice changes: it updates selections, lets a subclass react through onSelectionChanged, then
 * tells the listener with a copy of the map.
 */
package android.media.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Base of the filter bars of a video list: one row of conditions per bundle key, one condition selected in each. */
public abstract class FilterLayout extends LinearLayout {

    /** One choice of a row; its id is what the list request sends. */
    public interface Condition {
        String getConditionCode();

        String getConditionId();

        String getConditionTitle();
    }

    /** A condition that may start out selected. */
    public interface DefaultCondition {
        boolean isCurrentDefault();
    }

    public interface FilterLayoutListener {
        /** The selection moved (focus) to another condition. */
        void onFilterChanged(Map<String, Condition> curConditionSet);

        /** A condition was clicked. */
        void onFilterSelected(Map<String, Condition> curConditionSet);
    }

    /** One row: the request key and its conditions. */
    public static class ConditionBundle {
        public String key;
        public List<Condition> conditions;

        public String getKey() {
            return key;
        }

        public List<Condition> getConditions() {
            return conditions;
        }

        public void setConditions(List<? extends Condition> conditions) {
            // Copies the list, so later changes to the caller's list do not reach the bundle.
            this.conditions = conditions == null ? null : new ArrayList<Condition>(conditions);
        }

        @Override
        public String toString() {
            // Prints key=count, for example k=3; a null list counts as 0.
            return key + "=" + (conditions == null ? 0 : conditions.size());
        }
    }

    public List<ConditionBundle> bundles = new ArrayList<>();
    public FilterLayoutListener listener;
    /** Selected condition by bundle key, in row order. */
    public final Map<String, Condition> selections = new LinkedHashMap<>();

    public FilterLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public FilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setFilterLayoutListener(FilterLayoutListener listener) {
        this.listener = listener;
    }

    /** Shows the bundles; each row starts on its default condition, else on its first. */
    public void setConditionBundleList(List<ConditionBundle> bundles) {
        // The caller's list is kept, not copied; null becomes an empty list.
        this.bundles = bundles == null ? new ArrayList<ConditionBundle>() : bundles;
        selections.clear();
        for (ConditionBundle bundle : this.bundles) {
            List<Condition> conditions = bundle.getConditions();
            // A row without conditions gets no entry in selections, so lookups for its key return
            // null.
            if (conditions == null || conditions.isEmpty()) {
                continue;
            }
            Condition chosen = conditions.get(0);
            for (Condition condition : conditions) {
                // The first default wins; without one, the row starts on its first condition.
                if (condition instanceof DefaultCondition && ((DefaultCondition) condition).isCurrentDefault()) {
                    chosen = condition;
                    break;
                }
            }
            selections.put(bundle.getKey(), chosen);
        }
        // Rows are rebuilt in bundle order, so child view i and the index given to createRow match
        // bundles.get(i).
        removeAllViews();
        for (int i = 0; i < this.bundles.size(); i++) {
            addView(createRow(i, this.bundles.get(i)));
        }
    }

    /** A copy of the current selection by bundle key. */
    public Map<String, Condition> getCurrentConditionSet() {
        return new LinkedHashMap<>(selections);
    }

    /** Selects condition in row index; the listener hears of it only when the selection changed or was confirmed. */
    public void select(int index, Condition condition, boolean confirmed) {
        String key = bundles.get(index).getKey();
        // Compared by identity, not equals.
        boolean changed = selections.get(key) != condition;
        // Stored before onSelectionChanged runs, so a subclass already reads the new value.
        selections.put(key, condition);
        if (changed) {
            onSelectionChanged(index, condition);
        }
        if (listener == null) {
            return;
        }
        // A click on the already selected condition still reports onFilterSelected, while a focus
        // move onto it reports nothing; a click on a new condition reports only onFilterSelected,
        // never both.
        if (confirmed) {
            listener.onFilterSelected(getCurrentConditionSet());
        } else if (changed) {
            listener.onFilterChanged(getCurrentConditionSet());
        }
    }

    /** Called after row index took another condition, before the listener hears of it. */
    public void onSelectionChanged(int index, Condition condition) {
    }

    /** The view of row index, showing the bundle's conditions. */
    public abstract View createRow(int index, ConditionBundle bundle);
}
