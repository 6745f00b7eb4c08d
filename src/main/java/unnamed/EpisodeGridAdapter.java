/*
 * Labels grid cells with running episode numbers for the page rather than with episode names.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** The cells of one page of the episode chooser in grid form (series): the episode numbers of the page. */
public class EpisodeGridAdapter extends EpisodeListAdapter {
    public final int pageSize;

    public EpisodeGridAdapter(Context context, List<Episode> episodes, int page) {
        super(context, episodes, page);
        pageSize = 30;
    }

    public void setData(List<Episode> episodes, int page) {
        this.page = page;
        setData(episodes);
    }

    @Override
    public String label(int position) {
        // With 30 cells per page, page 2 position 4 shows 65, so the numbers assume every earlier
        // page was full.
        return String.valueOf(page * pageSize + position + 1);
    }
}
