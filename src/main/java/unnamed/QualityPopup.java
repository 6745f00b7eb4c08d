/*
 * Fills a ListPopup with one row per StreamQuality, keeping the list in row order so that a row
 * index maps straight back to its quality. A click marks the row and then reports that quality to
 * the listener.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The stream quality chooser of the player. */
public class QualityPopup extends ListPopup {
    /** Told the quality the user picked. */
    public interface QualityListener {
        void onQualitySelected(StreamQuality quality);
    }

    public final List<StreamQuality> qualities = new ArrayList<>();
    public QualityListener listener;

    public QualityPopup(Context context) {
        super(context);
    }

    public void setQualities(List<StreamQuality> items) {
        // The items are copied before the labels are built, so later changes to the caller's list
        // cannot shift the index-to-quality mapping.
        qualities.clear();
        qualities.addAll(items);
        List<String> labels = new ArrayList<>();
        for (StreamQuality quality : items) {
            labels.add(quality.getLabel());
        }
        setRows(labels);
    }

    public void setListener(QualityListener listener) {
        this.listener = listener;
    }

    public void setSelectedQuality(StreamQuality quality) {
        // indexOf uses StreamQuality's equals; a quality that is not in the list gives -1, which
        // is passed to mark as is.
        mark(qualities.indexOf(quality));
    }

    @Override
    public void onRowClicked(int index) {
        mark(index);
        // With no listener set, a click only moves the mark.
        if (listener != null) {
            listener.onQualitySelected(qualities.get(index));
        }
    }
}
