/*
 * Binds the league table fragment layout: a RelativeLayout root holding a RecyclerView for the
 * table and a TextView for the no-data state. The inflate methods inflate
 * layout_league_table_fragment and pass the root to bind, which needs both children before it
 * returns a binding.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLeagueTableFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvLeagueTable;

  @NonNull
  public final TextView tvNoData;

  public LayoutLeagueTableFragmentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView rvLeagueTable, @NonNull TextView tvNoData) {
    this.rootLayout = rootLayout;
    this.rvLeagueTable = rvLeagueTable;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, typed as View for the ViewBinding interface.
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static LayoutLeagueTableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLeagueTableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_league_table_fragment, parent, false);
    // Attaching is done here rather than by the inflater, so bind always receives the fragment
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeagueTableFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is looked up before the no-data text, so if both are missing the message
      // names rv_league_table.
      id = R.id.rv_league_table;
      RecyclerView rvLeagueTable = ViewBindings.findChildViewById(rootView, id);
      if (rvLeagueTable == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutLeagueTableFragmentBinding((RelativeLayout) rootView, rvLeagueTable,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
