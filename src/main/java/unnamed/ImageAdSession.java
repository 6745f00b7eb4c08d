package unnamed;

import java.util.List;

/** Shows the pause ad images one after another, each for its seconds (at least one), once. */
public class ImageAdSession extends AdPlayState {
    public ImageAdSession(List<? extends AdItem> items, AdStateListener listener) {
        super(items, listener);
    }
}
