/*
 * Serializable bean describing a set of text ads: a start time, a default duration, a show type, a
 * loop interval and a list of TextAdItem entries. It only stores these values and adds one
 * emptiness check.
 */
package android.media.models;

import java.io.Serializable;
import java.util.List;

public class TextAdInfo implements Serializable {

    /**
     * These three constants are the values expected in showType: text shown still, text looped, or
     * text shown once and then removed.
     */
    public static final String TYPE_STATIC = "static"; // 文字静止显示

    public static final String TYPE_LOOP = "loop"; // 文字循环显示

    public static final String TYPE_ONCE = "once"; // 文字显示一次消失

    private long startTime;

    private int defaultDuration;

    private String showType;

    private int loopInterval;

    private List<TextAdItem> items;

    public int getDefaultDuration() {
        return defaultDuration;
    }

    public List<TextAdItem> getItems() {
        return items;
    }

    public int getLoopInterval() {
        return loopInterval;
    }

    public String getShowType() {
        return showType;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Returns false for both a null list and an empty list, so callers need only this check before
     * iterating.
     */
    public boolean hasAds() {
        if (getItems() == null || getItems().isEmpty()) {
            return false;
        }
        return true;
    }

    public void setDefaultDuration(int defaultDuration) {
        this.defaultDuration = defaultDuration;
    }

    public void setItems(List<TextAdItem> items) {
        this.items = items;
    }

    public void setLoopInterval(int loopInterval) {
        this.loopInterval = loopInterval;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

}
