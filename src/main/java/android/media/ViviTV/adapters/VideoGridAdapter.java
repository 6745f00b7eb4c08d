/*
 * A BaseAdapter for grid views that keeps its own copy of the items. The constructor fills the
 * copy, setItems replaces it and addItems appends to it, and each change calls
 * notifyDataSetChanged. getView reuses convertView or inflates the wide or upright tile, then
 * binds the title, score, VIP mark, poster and click listener. Callers can use recycleView to
 * cancel a pending Picasso load and drop a tile's poster.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import unnamed.VodItem;

/** Poster tiles of a video grid (type details, labels, recommendations): poster, name, score and VIP mark. */
public class VideoGridAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(int position, VodItem video);
    }

    private final Context context;
    /**
     * A private copy, so later changes to the caller's list do not reach the grid.
     */
    private final List<VodItem> items = new ArrayList<>();
    /** Tiles with the wide poster layout instead of the upright one. */
    private final boolean widePoster;
    public OnItemClickListener onItemClickListener;

    public VideoGridAdapter(Context context, List<VodItem> items, boolean widePoster) {
        this.context = context;
        this.widePoster = widePoster;
        // A null list gives an empty grid.
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /** Replaces the tiles (a first page). */
    public void setItems(List<VodItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /** Appends the tiles of a further page. */
    public void addItems(List<VodItem> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
        // The grid is notified even when newItems is null.
        notifyDataSetChanged();
    }

    /** Lets go of a tile's poster when its list is taken off the screen. */
    public void recycleView(View view) {
        ImageView poster = view.findViewById(R.id.poster);
        if (poster != null) {
            // Cancelling stops a pending load from filling the view after the poster has been
            // cleared.
            Picasso.with(context).cancelRequest(poster);
            poster.setImageDrawable(null);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public VodItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when setItems replaces the tiles.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // widePoster is fixed at construction, so every convertView already has the chosen
            // layout. Both layouts must contain title, grade, vip_mark and poster.
            view = LayoutInflater.from(context).inflate(
                    widePoster ? R.layout.layout_video_list_item_wide_poster : R.layout.type_details_item, parent, false);
        }
        final VodItem video = items.get(position);
        ((TextView) view.findViewById(R.id.title)).setText(video.getName());
        TextView grade = view.findViewById(R.id.grade);
        grade.setText(video.grade);
        // An empty or null grade hides the score view.
        grade.setVisibility(TextUtils.isEmpty(video.grade) ? View.GONE : View.VISIBLE);
        // Only a vipLevel above 0 shows the VIP mark.
        view.findViewById(R.id.vip_mark).setVisibility(video.vipLevel > 0 ? View.VISIBLE : View.GONE);
        ImageView poster = view.findViewById(R.id.poster);
        if (TextUtils.isEmpty(video.getPosterUrl())) {
            poster.setImageResource(R.drawable.default_film_img);
        } else {
            Picasso.with(context).load(video.getPosterUrl()).placeholder(R.drawable.default_film_img).into(poster);
        }
        // The click listener is set again on every call, so a reused view reports its current
        // position and video.
        view.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, video);
            }
        });
        return view;
    }
}
