/*
 * Binds the layout for one channel type in the EPG: a RelativeLayout root holding a ListView of
 * channels and a TextView for the type name. inflate builds the tree and passes it to bind. bind
 * finds both children by id, the list first, then returns the binding or throws naming the first
 * id it could not find.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEpgOneChannelTypeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView lvChannelList;

  @NonNull
  public final TextView tvChannelTypeName;

  public LayoutEpgOneChannelTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvChannelList, @NonNull TextView tvChannelTypeName) {
    this.rootView = rootView;
    this.lvChannelList = lvChannelList;
    this.tvChannelTypeName = tvChannelTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEpgOneChannelTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEpgOneChannelTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Because attachToRoot is false,
    // inflate returns the layout root for bind, and attaching is done separately.
    View root = inflater.inflate(R.layout.layout_epg_one_channel_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEpgOneChannelTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The list is checked before the name text. If both are absent, the reported id is the
      // list's.
      id = R.id.lv_channel_list_layout_epg_one_channel_type;
      ListView lvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (lvChannelList == null) {
        break missingId;
      }

      id = R.id.tv_channel_type_name_layout_epg_one_channel_type;
      TextView tvChannelTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelTypeName == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, after both lookups, so a mismatched root type fails
      // with ClassCastException.
      return new LayoutEpgOneChannelTypeBinding((RelativeLayout) rootView, lvChannelList,
          tvChannelTypeName);
    }
    // Resolves the id left by the failed lookup into its resource name, which becomes the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
