/*
 * Gson-mapped filter option whose JSON keys (itemID, itemName, itemImg, parentId, subItemData)
 * fill the fields, with nested options held in subItemData. It serves three filter interfaces at
 * once: every id or code accessor returns filterId, every title accessor returns filterName, and
 * isCurrentDefault reports the local isDefault flag.
 */
package android.media.ViviTV.model;

import android.media.ViviTV.view.FilterLayoutV2;
import android.media.view.FilterLayout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FilterSelectModel implements Serializable, FilterLayout.Condition, FilterLayout.DefaultCondition, FilterLayoutV2.TreeCondition {
    @SerializedName("itemID")
    public String filterId;
    @SerializedName("itemName")
    public String filterName;
    @SerializedName("itemImg")
    public String filterImg;
    @SerializedName("parentId")
    public String parentId;
    /**
     * Not annotated, so Gson binds it under its field name; it starts false and only setDefault
     * changes it here.
     */
    private boolean isDefault = false;
    @SerializedName("subItemData")
    private ArrayList<FilterSelectModel> subItemData;

    public FilterSelectModel(String filterId, String filterName) {
        this.filterId = filterId;
        this.filterName = filterName;
    }

    public FilterSelectModel(String filterId, String filterName, String filterImg) {
        this.filterId = filterId;
        this.filterName = filterName;
        this.filterImg = filterImg;
    }

    @Override
    public String getConditionCode() {
        return filterId;
    }

    @Override
    public String getConditionId() {
        return filterId;
    }

    @Override
    public String getConditionTitle() {
        return filterName;
    }

    @Override
    public List<FilterLayoutV2.TreeCondition> getFilterChildItems() {
        // Nested options are not exposed as tree children here; callers of this interface get null
        // and must handle it, while subItemData stays reachable through getSubItemData.
        return null;
    }

    @Override
    public String getFilterItemId() {
        // Delegates so the V2 item id and the condition id cannot drift apart.
        return getConditionId();
    }

    @Override
    public String getFilterItemTitle() {
        return getConditionTitle();
    }

    public ArrayList<FilterSelectModel> getSubItemData() {
        return subItemData;
    }

    @Override
    public boolean isCurrentDefault() {
        return isDefault();
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setSubItemData(ArrayList<FilterSelectModel> subItemData) {
        this.subItemData = subItemData;
    }
}
