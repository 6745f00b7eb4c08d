/*
 * Binds each AppItem of the caller's list to a row with an icon, a name and an uninstall mark.
 * uninstallMode applies to all rows at once, and setUninstallMode rebinds every row to apply it.
 * Clicks and focus gains go to onAppClickListener. The bound lambdas read that field when they
 * fire, so it can be set or replaced after binding.
 */
package android.media.ViviTV.adapters;

import android.content.Context;
import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.AppItem;

/**
 * A row of apps (icon and name) that reports clicks and focus changes; in uninstall mode each
 * entry shows the uninstall mark.
 */
public class InstalledAppListAdapterRv extends RecyclerView.Adapter<InstalledAppListAdapterRv.AppHolder> {

    /**
     * onItemClick fires on a row click; onItemSelected fires when a row gains focus, never when it
     * loses focus.
     */
    public interface OnAppClickListener {
        void onItemClick(int pos, AppItem appItem);

        void onItemSelected(int pos, AppItem appItem);
    }

    public final Context context;
    /**
     * Held by reference, not copied; the caller must notify the adapter after changing the list.
     */
    public final List<AppItem> apps;
    public boolean uninstallMode;
    public OnAppClickListener onAppClickListener;

    public InstalledAppListAdapterRv(Context context, List<AppItem> apps, boolean uninstallMode) {
        this.context = context;
        this.apps = apps;
        this.uninstallMode = uninstallMode;
    }

    public void setUninstallMode(boolean uninstallMode) {
        this.uninstallMode = uninstallMode;
        // Rebinds all rows so each row's mark visibility follows the new mode.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @NonNull
    @Override
    public AppHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppHolder(LayoutInflater.from(context).inflate(R.layout.layout_app_list_item_rv_installed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppHolder holder, int position) {
        final AppItem app = apps.get(position);
        // The position is captured at bind time and reported as-is to both callbacks.
        final int pos = position;
        holder.icon.setImageDrawable(app.getIcon());
        holder.name.setText(app.getName());
        holder.uninstallMark.setVisibility(uninstallMode ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (onAppClickListener != null) {
                onAppClickListener.onItemClick(pos, app);
            }
        });
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && onAppClickListener != null) {
                onAppClickListener.onItemSelected(pos, app);
            }
        });
    }

    public static class AppHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;
        public final View uninstallMark;

        /**
         * The three views are looked up once per holder and reused on every bind.
         */
        public AppHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_app_icon);
            name = itemView.findViewById(R.id.tv_app_name);
            uninstallMark = itemView.findViewById(R.id.iv_uninstall_mark);
        }
    }
}
