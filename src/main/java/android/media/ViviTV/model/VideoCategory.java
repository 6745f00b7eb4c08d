/*
 * Represents a category node with an id, a name and optional child categories. It exposes that
 * tree to FilterLayoutV2 through the TreeCondition interface, whose item id and title are simply
 * the category's id and name.
 */
package android.media.ViviTV.model;

import android.media.ViviTV.view.FilterLayoutV2;

import java.util.ArrayList;
import java.util.List;

public class VideoCategory implements FilterLayoutV2.TreeCondition{
    private String id;
    private String name;
    private List<VideoCategory> child;

    public VideoCategory() {
    }

    public VideoCategory(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public List<VideoCategory> getChild() {
        return child;
    }

    /**
     * Copies the children into a new list because a List of VideoCategory cannot be returned as a
     * List of TreeCondition. A null child gives an empty list, and changes to the copy do not
     * affect child.
     */
    @Override
    public List<FilterLayoutV2.TreeCondition> getFilterChildItems() {
        ArrayList<FilterLayoutV2.TreeCondition> es = new ArrayList<>();
        if (child != null) {
            es.addAll(child);
        }
        return es;
    }

    @Override
    public String getFilterItemId() {
        return getId();
    }

    @Override
    public String getFilterItemTitle() {
        return getName();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setChild(List<VideoCategory> child) {
        this.child = child;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
