/*
 * Each row is the inflated TextView, showing a day's date and its match count through the
 * match_schedule_day string. Clicks report the holder's current adapter position to the listener
 * given at construction. Focus gains and losses report the position, the focus flag and the
 * MatchSchedule to an optional focus listener. positionOf finds a day relative to today by
 * comparing yyyy-MM-dd strings with getDate, so schedule dates must use exactly that format.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import unnamed.MatchSchedule;

/** The day list on the left of the match schedule: one row per day with its number of matches; reports clicks and focus. */
public class MatchScheduleLeftMenuAdapter extends RecyclerView.Adapter<MatchScheduleLeftMenuAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemFocusListener {
        void onItemFocusChanged(int position, boolean hasFocus, MatchSchedule item);
    }

    private final Context context;
    private final List<MatchSchedule> schedules;
    private final OnItemClickListener clickListener;
    private OnItemFocusListener focusListener;

    public MatchScheduleLeftMenuAdapter(Context context, List<MatchSchedule> schedules, OnItemClickListener clickListener) {
        this.context = context;
        this.schedules = schedules;
        this.clickListener = clickListener;
    }

    public void setOnItemFocusListener(OnItemFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    /** The position of the day dayOffset days from today, or -1 when the list has no such day. */
    public int positionOf(int dayOffset) {
        // An offset of 0 means today and -1 yesterday; Calendar.add carries over month and year
        // boundaries.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, dayOffset);
        // Uses Locale.US digits and the device's default time zone, the same as
        // Calendar.getInstance above.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
        for (int i = 0; i < schedules.size(); i++) {
            if (date.equals(schedules.get(i).getDate())) {
                return i;
            }
        }
        // When no date matches the result is -1; with duplicate dates the first row wins.
        return -1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_match_schedule_left_menu_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        MatchSchedule schedule = schedules.get(position);
        // getMatches must not be null, because its size goes into the row text.
        holder.dayText.setText(context.getString(R.string.match_schedule_day, schedule.getDate(), schedule.getMatches().size()));
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                // The position is read when the click fires, not at bind time, so it follows later
                // inserts and removals.
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            int pos = holder.getAdapterPosition();
            // NO_POSITION appears while a row is being removed or laid out again; it is skipped so
            // schedules.get never gets -1.
            if (focusListener != null && pos != RecyclerView.NO_POSITION) {
                focusListener.onItemFocusChanged(pos, hasFocus, schedules.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView dayText;

        ViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must itself be a TextView, or this cast fails.
            dayText = (TextView) itemView;
        }
    }
}
