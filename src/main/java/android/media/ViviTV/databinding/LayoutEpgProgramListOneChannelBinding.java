/*
 * Binds the layout that shows the program list for one EPG channel: a RelativeLayout root holding
 * a GridView and a TextView for the no-data case. inflate builds the tree and hands it to bind.
 * bind finds the grid and then the text by id, and returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEpgProgramListOneChannelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GridView gvMain;

  @NonNull
  public final TextView tvNotData;

  public LayoutEpgProgramListOneChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gvMain, @NonNull TextView tvNotData) {
    this.rootView = rootView;
    this.gvMain = gvMain;
    this.tvNotData = tvNotData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEpgProgramListOneChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEpgProgramListOneChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root suitable layout parameters while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.layout_epg_program_list_one_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEpgProgramListOneChannelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The grid is checked before tv_not_data. If both are missing, the grid's id is the one
      // reported.
      id = R.id.gv_main_layout_epg_program_list_one_channel;
      GridView gvMain = ViewBindings.findChildViewById(rootView, id);
      if (gvMain == null) {
        break missingId;
      }

      id = R.id.tv_not_data;
      TextView tvNotData = ViewBindings.findChildViewById(rootView, id);
      if (tvNotData == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new LayoutEpgProgramListOneChannelBinding((RelativeLayout) rootView, gvMain,
          tvNotData);
    }
    // Only reached through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
