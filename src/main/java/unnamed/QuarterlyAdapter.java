package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The season list of an album page; the season of the playing episode is marked. */
public class QuarterlyAdapter extends BaseAdapter {
    public final Context context;
    public final List<EpisodeGroup> groups = new ArrayList<>();
    public int selectedQuarter = -1;
    public int selectedNumber = -1;

    public QuarterlyAdapter(Context context, List<EpisodeGroup> groups) {
        this.context = context;
        if (groups != null) {
            this.groups.addAll(groups);
        }
    }

    /** Marks season quarter (number: the playing episode's number in it, -1 for none). */
    public void setSelectedQuarter(int quarter, int number) {
        selectedQuarter = quarter;
        selectedNumber = number;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public EpisodeGroup getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setPadding(16, 8, 16, 8);
        view.setText(groups.get(position).getName());
        view.setTextColor(position == selectedQuarter ? Color.YELLOW : Color.WHITE);
        return view;
    }
}
