package unnamed;

import android.media.ViviTV.model.AppBean;
import android.media.ViviTV.model.HomeItemInfo;

/**
 * An item of the home data in a home section's list. Its operation names what it opens, e.g.
 * "category:1", "live", "search", "favorites", "settings" or "app:com.example.player".
 */
public class HomeItem extends ItemData {
    private final HomeItemInfo info;

    public HomeItem(HomeItemInfo info) {
        this.info = info;
        id = info.getItemId();
        title = info.getTitle();
        imageUrl = info.getImageUrl();
    }

    public HomeItemInfo getInfo() {
        return info;
    }

    /** The kind of thing the item opens: the operation up to its first ':'. */
    public String getOperationType() {
        String operation = info.getOperation();
        if (operation == null) {
            return "";
        }
        int colon = operation.indexOf(':');
        return colon < 0 ? operation : operation.substring(0, colon);
    }

    /** What follows the first ':' of the operation (a category id, a package ...), or "". */
    public String getOperationValue() {
        String operation = info.getOperation();
        int colon = operation == null ? -1 : operation.indexOf(':');
        return colon < 0 ? "" : operation.substring(colon + 1);
    }

    /** The app an "app:" item starts, or null for other items. */
    public AppBean getAppInfo() {
        if (!"app".equals(getOperationType())) {
            return null;
        }
        AppBean app = new AppBean();
        app.setName(title);
        app.setPackageName(getOperationValue());
        return app;
    }
}
