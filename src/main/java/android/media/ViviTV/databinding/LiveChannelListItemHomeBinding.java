/*
 * Wraps the views of the live_channel_list_item_home layout in one object whose final fields point
 * straight at the row's logo, icons and texts. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each required child by id and constructs the instance. bind
 * can also be called on a view inflated elsewhere. A binding is tied to the one view tree it was
 * built from, because every field refers into that tree.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveChannelListItemHomeBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind casts the given view to RelativeLayout, so
   * a root of any other type makes bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by R.id.home_live_channel_item_logo; this is the one view that the portrait item binding
   * does not have.
   */
  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final ImageView playingIcon;

  @NonNull
  public final ImageView vipMark;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ImageView sharpIcon;

  @NonNull
  public final TextView qualityText;

  public LiveChannelListItemHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView channelLogo, @NonNull ImageView playingIcon, @NonNull ImageView vipMark,
      @NonNull ImageView favIcon, @NonNull TextView nameText, @NonNull TextView numberText,
      @NonNull ImageView sharpIcon, @NonNull TextView qualityText) {
    this.rootView = rootView;
    this.channelLogo = channelLogo;
    this.playingIcon = playingIcon;
    this.vipMark = vipMark;
    this.favIcon = favIcon;
    this.nameText = nameText;
    this.numberText = numberText;
    this.sharpIcon = sharpIcon;
    this.qualityText = qualityText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChannelListItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelListItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent,
    // while bind needs the item's own root; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.live_channel_list_item_home, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelListItemHomeBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.home_live_channel_item_logo;
      // findChildViewById searches the descendants of rootView for the id; the null check turns an
      // absent view into an error rather than a partly bound item.
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.iv_epg_list_item_playing;
      ImageView playingIcon = ViewBindings.findChildViewById(rootView, id);
      if (playingIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_mark_layout_live_channel_list_item;
      ImageView vipMark = ViewBindings.findChildViewById(rootView, id);
      if (vipMark == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_fav_img;
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_name_txt;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_num_txt;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_sharp_img;
      ImageView sharpIcon = ViewBindings.findChildViewById(rootView, id);
      if (sharpIcon == null) {
        break missingId;
      }

      id = R.id.tv_channel_quality;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      return new LiveChannelListItemHomeBinding((RelativeLayout) rootView, channelLogo, playingIcon,
          vipMark, favIcon, nameText, numberText, sharpIcon, qualityText);
    }
    // Only the first missing view in lookup order is reported; e.g. if the layout lacks
    // tv_channel_quality, the seven earlier lookups pass, id keeps R.id.tv_channel_quality and the
    // message ends in id/tv_channel_quality.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
