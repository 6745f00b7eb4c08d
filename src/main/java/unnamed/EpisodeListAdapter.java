package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The rows of one page of the episode chooser in list form (variety shows, films): the episode names. */
public class EpisodeListAdapter extends BaseAdapter {
    public final Context context;
    public final List<Episode> episodes = new ArrayList<>();
    public int page;

    public EpisodeListAdapter(Context context, List<Episode> episodes, int page) {
        this.context = context;
        this.page = page;
        setData(episodes);
    }

    public void setData(List<Episode> episodes) {
        this.episodes.clear();
        if (episodes != null) {
            this.episodes.addAll(episodes);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return episodes.size();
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
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setPadding(16, 8, 16, 8);
        view.setText(label(position));
        return view;
    }

    public String label(int position) {
        return episodes.get(position).name;
    }
}
