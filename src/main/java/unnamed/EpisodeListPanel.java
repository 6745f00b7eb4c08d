/*
 * Popup list of subtitle tracks on ListPopup, with a title header above the track rows. deliver
 * posts a track to the listener on the player's handler. That happens on a click, on setSelected
 * while autoSelect is on, or when autoSelect is turned on with a track already marked.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * The subtitle chooser of a video (title above the tracks). Picking a track, or setting one as
 * selected while auto select is on, hands it to the listener on the player's handler.
 */
public class EpisodeListPanel extends ListPopup {
    /** Told the subtitle track to load. */
    public interface OnSubtitleSelectedListener {
        void onSubtitleSelected(DataSourceTask track);
    }

    public final List<DataSourceTask> tracks = new ArrayList<>();
    public final Handler handler;
    public final OnSubtitleSelectedListener listener;
    public boolean autoSelect;

    public EpisodeListPanel(Context context, List<DataSourceTask> tracks, Handler handler, String title,
                            OnSubtitleSelectedListener listener) {
        super(context);
        this.handler = handler;
        this.listener = listener;
        // The tracks are copied, so later changes to the caller's list do not reach the panel.
        this.tracks.addAll(tracks);
        List<String> labels = new ArrayList<>();
        for (DataSourceTask track : tracks) {
            labels.add(track.getName());
        }
        setRows(labels);
        setTitle(title);
    }

    public final void setTitle(String title) {
        android.widget.TextView header = new android.widget.TextView(context);
        header.setText(title);
        header.setTextColor(0xFFAAAAAA);
        // Inserted at child 0, so track i sits at row i + 1; mark and selected count the header
        // too, and selected > 0 means a track is marked.
        list.addView(header, 0);
    }

    public void setSelected(DataSourceTask track) {
        // A null or unknown track gives indexOf -1 and so marks row 0, the header; a null track is
        // never delivered.
        mark(tracks.indexOf(track) + 1);
        if (autoSelect && track != null) {
            deliver(track);
        }
    }

    public void setAutoSelect(boolean autoSelect) {
        this.autoSelect = autoSelect;
        if (autoSelect && selected > 0) {
            deliver(tracks.get(selected - 1));
        }
    }

    @Override
    public void onRowClicked(int index) {
        mark(index + 1);
        // The popup closes first; the callback itself runs later on the handler.
        dismiss();
        deliver(tracks.get(index));
    }

    public final void deliver(final DataSourceTask track) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSubtitleSelected(track);
            }
        });
    }
}
