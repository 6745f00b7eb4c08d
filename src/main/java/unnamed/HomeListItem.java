package unnamed;

import java.io.Serializable;

/** Base of the items a home page lists; each has an id of its own. */
public abstract class HomeListItem implements Serializable {
    public abstract long getItemId();
}
