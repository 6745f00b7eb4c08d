/*
 * Labels list rows with episode names, and setData replaces the rows through setItems. page is
 * kept for EpisodeGridAdapter, which numbers its cells from it.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** The rows of one page of the episode chooser in list form (variety shows, films): the episode names. */
public class EpisodeListAdapter extends TextRowAdapter<Episode> {
    public int page;

    public EpisodeListAdapter(Context context, List<Episode> episodes, int page) {
        super(context);
        this.page = page;
        setData(episodes);
    }

    public void setData(List<Episode> episodes) {
        setItems(episodes);
    }

    @Override
    public String label(int position) {
        return items.get(position).name;
    }
}
