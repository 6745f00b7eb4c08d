/*
 * Binds the live_channel_list_layout view tree to final fields of one object. The tree is a
 * LinearLayout holding two type-switch arrows, a container with current and next EPG text views, a
 * channel ListView, a type label and an empty-state text. inflate creates the tree and passes its
 * root to bind. bind checks the nine required children in order and throws on the first one
 * missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveChannelListLayoutBinding implements ViewBinding {
  /**
   * Root typed as LinearLayout; bind casts the given view to that type, so the layout's root
   * element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView changeTypeLeft;

  @NonNull
  public final ImageView changeTypeRight;

  /**
   * Container found by R.id.channellist_epgs; currentEpg and nextEpg are looked up from rootView,
   * not from this container, so bind finds them wherever they sit in the tree.
   */
  @NonNull
  public final LinearLayout epgsLayout;

  @NonNull
  public final TextView currentEpg;

  @NonNull
  public final TextView nextEpg;

  /**
   * Found by R.id.live_channel_list_layout1; like epgsLayout, it is a separate LinearLayout below
   * the root.
   */
  @NonNull
  public final LinearLayout listLayout;

  /**
   * bind only locates this ListView and sets no adapter on it.
   */
  @NonNull
  public final ListView channelList;

  @NonNull
  public final TextView channelTypeText;

  @NonNull
  public final TextView emptyText;

  public LiveChannelListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeTypeLeft, @NonNull ImageView changeTypeRight,
      @NonNull LinearLayout epgsLayout, @NonNull TextView currentEpg, @NonNull TextView nextEpg,
      @NonNull LinearLayout listLayout, @NonNull ListView channelList,
      @NonNull TextView channelTypeText, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.changeTypeLeft = changeTypeLeft;
    this.changeTypeRight = changeTypeRight;
    this.epgsLayout = epgsLayout;
    this.currentEpg = currentEpg;
    this.nextEpg = nextEpg;
    this.listLayout = listLayout;
    this.channelList = channelList;
    this.channelTypeText = channelTypeText;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout, not the parent, is what bind receives; a
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.live_channel_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelListLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.changetype_left;
      ImageView changeTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (changeTypeLeft == null) {
        break missingId;
      }

      id = R.id.changetype_right;
      ImageView changeTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (changeTypeRight == null) {
        break missingId;
      }

      id = R.id.channellist_epgs;
      LinearLayout epgsLayout = ViewBindings.findChildViewById(rootView, id);
      if (epgsLayout == null) {
        break missingId;
      }

      // The next two lookups use ids with the channlelist_ prefix, and each must match the id in
      // the layout exactly.
      id = R.id.channlelist_curr_epg;
      TextView currentEpg = ViewBindings.findChildViewById(rootView, id);
      if (currentEpg == null) {
        break missingId;
      }

      id = R.id.channlelist_next_epg;
      TextView nextEpg = ViewBindings.findChildViewById(rootView, id);
      if (nextEpg == null) {
        break missingId;
      }

      id = R.id.live_channel_list_layout1;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.live_channellist_layout_channel_list;
      ListView channelList = ViewBindings.findChildViewById(rootView, id);
      if (channelList == null) {
        break missingId;
      }

      id = R.id.live_channellist_layout_channeltype_txt;
      TextView channelTypeText = ViewBindings.findChildViewById(rootView, id);
      if (channelTypeText == null) {
        break missingId;
      }

      id = R.id.live_channellist_layout_empty_txt;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed; the ten arguments include several TextView and
      // LinearLayout values, so their order must match the constructor's.
      return new LiveChannelListLayoutBinding((LinearLayout) rootView, changeTypeLeft,
          changeTypeRight, epgsLayout, currentEpg, nextEpg, listLayout, channelList,
          channelTypeText, emptyText);
    }
    // Converts the id of the first missing view into its resource name; e.g. a layout without the
    // empty-state text throws with a message ending in id/live_channellist_layout_empty_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
