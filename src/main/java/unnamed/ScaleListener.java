/*
 * Fills a ListPopup with one row per PlaybackSpeed, keeping speeds in row order so that a clicked
 * index maps back to its speed. A click marks the row and then reports the speed to the callback.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The playback speed chooser of the player. */
public class ScaleListener extends ListPopup {
    /** Told the speed the user picked. */
    public interface ScaleCallback {
        void onSpeedSelected(PlaybackSpeed speed);
    }

    public final List<PlaybackSpeed> speeds = new ArrayList<>();
    public ScaleCallback listener;

    public ScaleListener(Context context) {
        super(context);
    }

    public void setSpeeds(List<PlaybackSpeed> items) {
        speeds.clear();
        speeds.addAll(items);
        List<String> labels = new ArrayList<>();
        for (PlaybackSpeed speed : items) {
            // Each label is the speed's value followed by "x".
            labels.add(speed.getValue() + "x");
        }
        setRows(labels);
    }

    public void setListener(ScaleCallback listener) {
        this.listener = listener;
    }

    public void setSelectedSpeed(PlaybackSpeed speed) {
        // A speed that is not in the list gives index -1, which goes to mark unchanged.
        mark(speeds.indexOf(speed));
    }

    @Override
    public void onRowClicked(int index) {
        mark(index);
        // With no callback set, a click only moves the mark.
        if (listener != null) {
            listener.onSpeedSelected(speeds.get(index));
        }
    }
}
