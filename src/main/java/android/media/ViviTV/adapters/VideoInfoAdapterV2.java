/*
 * Fixes the size of every tile the parent adapter creates. After LabelVideoListAdapter builds a
 * holder, onCreateViewHolder writes itemWidth and itemHeight into the item view's layout params,
 * so both fields must be set before the list creates its first views.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.VodItem;

/** A row of video tiles whose items all take the given width and height (when set). */
public class VideoInfoAdapterV2 extends LabelVideoListAdapter {
    /**
     * A value of zero or less keeps the layout's own size; for example, width 300 and height 0
     * give 300-pixel-wide tiles with their layout height.
     */
    public int itemWidth;
    public int itemHeight;

    public VideoInfoAdapterV2(Context context, List<VodItem> items, int itemLayoutId) {
        super(context, items, itemLayoutId);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (itemWidth > 0) {
            params.width = itemWidth;
        }
        if (itemHeight > 0) {
            params.height = itemHeight;
        }
        // The params are set again so the changed size takes effect on the view.
        holder.itemView.setLayoutParams(params);
        return holder;
    }
}
