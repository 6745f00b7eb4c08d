/*
 * Labels for an album's episode rows, built from season items or from the first play source's
 * episodes. The chosen row reaches TextRowAdapter through markedPosition.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The episode list of an album page: the episodes of the chosen season, or of the album itself; the playing one is marked. */
public class EpisodeAdapter extends TextRowAdapter<String> {
    public int selectedIndex = -1;
    public int selectedNumber = -1;

    /** The episodes of one season. */
    public EpisodeAdapter(Context context, List<EpisodeGroup.Item> episodes, boolean seasons) {
        super(context);
        setEpisodes(episodes);
    }

    /** The episodes of the album's first play source. */
    public EpisodeAdapter(Context context, EpisodeSource album) {
        super(context);
        // Without episodes in the first source the adapter stays empty; names go straight into
        // items here, before any view reads them.
        if (album.hasEpisodes()) {
            for (Episode episode : album.sources.get(0).episodes) {
                items.add(episode.name);
            }
        }
    }

    public void setEpisodes(List<EpisodeGroup.Item> episodes) {
        List<String> labels = new ArrayList<>();
        // A null list shows no rows rather than failing.
        if (episodes != null) {
            for (EpisodeGroup.Item item : episodes) {
                labels.add(item.getTitle());
            }
        }
        setItems(labels);
    }

    /** Marks row index (number is the episode's number in its season, -1 or 0 without seasons). */
    public void setSelectedItem(int index, int number) {
        // The marked row follows selectedIndex; notifyDataSetChanged redraws the rows so the mark
        // moves.
        selectedIndex = index;
        selectedNumber = number;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public String label(int position) {
        return items.get(position);
    }

    @Override
    public int markedPosition() {
        return selectedIndex;
    }
}
