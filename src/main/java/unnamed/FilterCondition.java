package unnamed;

import android.media.ViviTV.view.FilterLayoutV2;
import android.media.view.FilterLayout;

import java.util.ArrayList;
import java.util.List;

/** A category entry used as a filter condition: selectable, with child conditions (a category's sub-categories). */
public class FilterCondition extends CategoryItem
        implements FilterLayout.Condition, FilterLayout.DefaultCondition, FilterLayoutV2.TreeCondition {
    public ArrayList<FilterCondition> children;
    public boolean selected;

    public ArrayList<FilterCondition> getChildren() {
        return children;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isCurrentDefault() {
        return selected;
    }

    @Override
    public String getConditionCode() {
        return getCode();
    }

    @Override
    public String getConditionId() {
        return id;
    }

    @Override
    public String getConditionTitle() {
        return name;
    }

    @Override
    public List<FilterLayoutV2.TreeCondition> getFilterChildItems() {
        List<FilterLayoutV2.TreeCondition> items = new ArrayList<>();
        if (children != null) {
            items.addAll(children);
        }
        return items;
    }

    @Override
    public String getFilterItemId() {
        return id;
    }

    @Override
    public String getFilterItemTitle() {
        return name;
    }
}
