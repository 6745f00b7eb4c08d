package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The episode list of an album page: the episodes of the chosen season, or of the album itself; the playing one is marked. */
public class EpisodeAdapter extends BaseAdapter {
    public final Context context;
    public final List<String> labels = new ArrayList<>();
    public int selectedIndex = -1;
    public int selectedNumber = -1;

    /** The episodes of one season. */
    public EpisodeAdapter(Context context, List<EpisodeGroup.Item> episodes, boolean seasons) {
        this.context = context;
        setEpisodes(episodes);
    }

    /** The episodes of the album's first play source. */
    public EpisodeAdapter(Context context, EpisodeSource album) {
        this.context = context;
        if (album.hasEpisodes()) {
            for (Episode episode : album.sources.get(0).episodes) {
                labels.add(episode.name);
            }
        }
    }

    public void setEpisodes(List<EpisodeGroup.Item> episodes) {
        labels.clear();
        if (episodes != null) {
            for (EpisodeGroup.Item item : episodes) {
                labels.add(item.getTitle());
            }
        }
        notifyDataSetChanged();
    }

    /** Marks row index (number is the episode's number in its season, -1 or 0 without seasons). */
    public void setSelectedItem(int index, int number) {
        selectedIndex = index;
        selectedNumber = number;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    @Override
    public String getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(16, 8, 16, 8);
        view.setText(labels.get(position));
        view.setTextColor(position == selectedIndex ? Color.YELLOW : Color.WHITE);
        return view;
    }
}
