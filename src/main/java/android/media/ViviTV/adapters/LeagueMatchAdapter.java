/*
 * Binds one match per row through the generated LeagueMatchItemBinding. Each row shows the
 * kick-off time, both team names and logos, and either the score with a finished status or "VS"
 * with a not-finished status, all chosen by isComplete. The match list is held as given, and
 * showLogo loads or clears each logo.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.LeagueMatchItemBinding;
import android.media.ViviTV.model.LeagueMatchItem;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The matches of one day on the right of the match schedule: kick-off time, both teams, the score or the status. */
public class LeagueMatchAdapter extends RecyclerView.Adapter<LeagueMatchAdapter.ViewHolder> {

    private final Context context;
    private final List<LeagueMatchItem> matches;

    public LeagueMatchAdapter(Context context, List<LeagueMatchItem> matches) {
        this.context = context;
        this.matches = matches;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LeagueMatchItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LeagueMatchItem match = matches.get(position);
        LeagueMatchItemBinding row = holder.binding;
        // Seconds are multiplied by 1000 to get the milliseconds Date expects, then formatted in
        // the device's default time zone. For example, 3600 seconds shows as "01:00" in UTC.
        row.dateTime.setText(new SimpleDateFormat("HH:mm", Locale.US).format(new Date(match.getKickOffTimeSecs() * 1000)));
        row.teamANameText.setText(match.getHomeName());
        row.teamBNameText.setText(match.getAwayName());
        showLogo(row.teamAIcon, match.getHomeLogoUrl());
        showLogo(row.teamBIcon, match.getAwayLogoUrl());
        row.resultPointText.setText(match.isComplete()
                ? String.format(Locale.US, "%d : %d", match.getHomeGoalCount(), match.getAwayGoalCount()) : "VS");
        row.matchCompleteText.setText(match.isComplete() ? R.string.match_complete_yes : R.string.match_complete_no);
    }

    private void showLogo(ImageView view, String url) {
        // An empty or null URL clears the image, so a reused row does not keep the previous team's
        // logo.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
        } else {
            Picasso.with(context).load(url).into(view);
        }
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LeagueMatchItemBinding binding;

        ViewHolder(LeagueMatchItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
