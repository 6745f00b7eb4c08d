/*
 * Binds a list of ItemData to home entries. Callers fill items with setItems or addItems and then
 * call refresh, because neither method notifies the view. getItemViewType picks one of two layouts
 * from the home item's view type, and onCreateViewHolder inflates it. onBindViewHolder fills the
 * title and, where the layout has one, the poster, and attaches the click. getSpanSize gives the
 * cell count that a grid layout can read for each position.
 */
package cn.tordarel.twowayviewlib.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.tordarel.twowayviewlib.viewholders.BaseRecyclerViewHolder;
import unnamed.HomeItem;
import unnamed.ImageLoadUtil;
import unnamed.ItemData;

/**
 * The list adapter of a home section: each entry shows its image and title; a home item may
 * span several grid cells (its innerImgCellCountWidth) and, with view type 2, shows its title only.
 */
public class BaseSpannableRecyclerViewAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    /** Told of a click on an entry. */
    public interface OnItemClickListener {
        boolean onItemClick(ItemData itemData);
    }

    /** Home item view type that shows the title without an image. */
    public static final int VIEW_TYPE_TEXT = 2;

    public final Context context;
    /**
     * The adapter owns this list, and lookups index it directly, so positions must be in range.
     */
    public final List<ItemData> items = new ArrayList<>();
    /**
     * May be null; clicks are then ignored.
     */
    public OnItemClickListener onItemClickListener;

    public BaseSpannableRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list adds nothing. No notification is sent, so refresh must follow.
     */
    public void addItems(List<? extends ItemData> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    /**
     * Clears first, so a null list leaves the adapter empty.
     */
    public void setItems(List<? extends ItemData> list) {
        items.clear();
        addItems(list);
    }

    public ItemData getItem(int position) {
        return items.get(position);
    }

    /** Redraws the list after items were added or changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** The grid cells an entry spans across: its home item's cell width, at least 1. */
    public int getSpanSize(int position) {
        ItemData item = items.get(position);
        if (item instanceof HomeItem) {
            // A width of 0 or less still spans one cell. For example, width 3 spans 3 cells and
            // width 0 spans 1.
            return Math.max(1, ((HomeItem) item).getInfo().getInnerImgCellCountWidth());
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        ItemData item = items.get(position);
        if (item instanceof HomeItem && ((HomeItem) item).getInfo().getViewType() == VIEW_TYPE_TEXT) {
            return VIEW_TYPE_TEXT;
        }
        // Every other entry, including items that are not HomeItem, uses type 1.
        return 1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 2 gets the video layout.
        int layout = viewType == VIEW_TYPE_TEXT ? R.layout.layout_home_item_text_view : R.layout.layout_home_item_video;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new BaseRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        final ItemData item = items.get(position);
        holder.setPosition(position);
        TextView title = holder.itemView.findViewById(R.id.tv_title);
        title.setText(item.getTitle());
        ImageView image = holder.itemView.findViewById(R.id.iv_poster);
        // Skips image loading when the inflated layout has no iv_poster view.
        if (image != null) {
            ImageLoadUtil.loadImage(image, item.getImageUrl(), R.drawable.bg_home_item_default);
        }
        // The lambda captures this item, so a click reports the entry bound here. The listener is
        // read at click time, so it can be set after binding, and onItemClick's result is ignored.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(item);
            }
        });
    }
}
