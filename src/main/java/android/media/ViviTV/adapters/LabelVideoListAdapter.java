/*
 * Inflates itemLayoutId for every tile and binds its name and poster, so that layout must contain
 * views with the ids title and poster. A set posterLoader handles all posters. Without one, an
 * empty URL shows the default image and any other URL loads through Picasso with the default as
 * placeholder. Clicks go to onItemClickListener, which uses the interface type from
 * VideoGridAdapter.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import unnamed.VodItem;

/** A row of video tiles (poster and name); a PosterLoader may load the posters its own way. */
public class LabelVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Loads a tile's poster in place of the adapter. */
    public interface PosterLoader {
        void loadPoster(ImageView imageView, VodItem vod);
    }

    protected final Context context;
    protected final List<VodItem> items;
    protected final int itemLayoutId;
    public PosterLoader posterLoader;
    public VideoGridAdapter.OnItemClickListener onItemClickListener;

    public LabelVideoListAdapter(Context context, List<VodItem> items, int itemLayoutId) {
        this.context = context;
        this.items = items;
        this.itemLayoutId = itemLayoutId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(itemLayoutId, parent, false);
        // Tiles are made focusable so D-pad navigation can land on them.
        view.setFocusable(true);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the title and
        // poster are looked up again on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final VodItem video = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.title)).setText(video.getName());
        ImageView poster = holder.itemView.findViewById(R.id.poster);
        // A set loader takes over every poster, including those with an empty URL.
        if (posterLoader != null) {
            posterLoader.loadPoster(poster, video);
        } else if (TextUtils.isEmpty(video.getPosterUrl())) {
            poster.setImageResource(R.drawable.default_film_img);
        } else {
            Picasso.with(context).load(video.getPosterUrl()).placeholder(R.drawable.default_film_img).into(poster);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, video);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero tiles.
        return items == null ? 0 : items.size();
    }
}
