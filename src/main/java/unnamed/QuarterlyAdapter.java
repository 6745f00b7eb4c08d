/*
 * Labels each EpisodeGroup row by its name and gives TextRowAdapter selectedQuarter as the marked
 * row; setSelectedQuarter changes the mark and redraws.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** The season list of an album page; the season of the playing episode is marked. */
public class QuarterlyAdapter extends TextRowAdapter<EpisodeGroup> {
    /**
     * -1 until set, so no row is marked at first; the value is used directly as a row position.
     */
    public int selectedQuarter = -1;
    public int selectedNumber = -1;

    public QuarterlyAdapter(Context context, List<EpisodeGroup> groups) {
        super(context);
        setItems(groups);
    }

    /** Marks season quarter (number: the playing episode's number in it, -1 for none). */
    public void setSelectedQuarter(int quarter, int number) {
        selectedQuarter = quarter;
        selectedNumber = number;
        // Redraws every row, so both the previously marked season and the newly marked one
        // repaint.
        notifyDataSetChanged();
    }

    @Override
    public String label(int position) {
        return items.get(position).getName();
    }

    @Override
    public int markedPosition() {
        return selectedQuarter;
    }
}
