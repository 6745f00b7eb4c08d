/*
 * Adapter for a grid of episode buttons, each labelled with its episode's name. The list is held,
 * not copied, so changes to it show after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The episodes of a play source as a grid of named buttons. */
public class EpisodeButtonAdapter extends BaseAdapter {
    private final Context context;
    private final List<Episode> episodes;

    public EpisodeButtonAdapter(Context context, List<Episode> episodes) {
        this.context = context;
        this.episodes = episodes;
    }

    @Override
    public int getCount() {
        // A null list shows as an empty grid.
        return episodes == null ? 0 : episodes.size();
    }

    @Override
    public Episode getItem(int position) {
        return episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its old text, so the title is set every time to overwrite the
        // previous episode's name.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.layout_video_episode_item, parent, false);
        ((TextView) view.findViewById(R.id.title)).setText(episodes.get(position).name);
        return view;
    }
}
