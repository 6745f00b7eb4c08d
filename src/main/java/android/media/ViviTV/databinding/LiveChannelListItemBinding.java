/*
 * Holds typed references to the views of one live channel list row: a logo, playing, membership,
 * favourite and sharp icons, and the channel name, number and quality text. inflate creates the
 * tree from R.layout.live_channel_list_item and hands its root to bind, which can also bind an
 * existing tree. bind resolves eight child ids in order and returns the holder only if all are
 * present; the first one missing ends the lookups with an exception naming it.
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

public final class LiveChannelListItemBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's top view must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final TextView channelNameText;

  @NonNull
  public final TextView channelNumberText;

  @NonNull
  public final ImageView epgPlayingIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final ImageView sharpIcon;

  @NonNull
  public final ImageView vipMarkIcon;

  /**
   * Parameters follow bind's lookup order. Nothing is checked here, so callers other than bind
   * must pass real views.
   */
  public LiveChannelListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView channelLogo, @NonNull ImageView epgPlayingIcon,
      @NonNull ImageView vipMarkIcon, @NonNull ImageView favoriteIcon,
      @NonNull TextView channelNameText, @NonNull TextView channelNumberText,
      @NonNull ImageView sharpIcon, @NonNull TextView qualityText) {
    this.rootView = rootView;
    this.channelLogo = channelLogo;
    this.epgPlayingIcon = epgPlayingIcon;
    this.vipMarkIcon = vipMarkIcon;
    this.favoriteIcon = favoriteIcon;
    this.channelNameText = channelNameText;
    this.channelNumberText = channelNumberText;
    this.sharpIcon = sharpIcon;
    this.qualityText = qualityText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not turned into LayoutParams and the row
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives matching LayoutParams while still returning
    // the row root rather than the parent, as bind requires.
    View root = inflater.inflate(R.layout.live_channel_list_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelListItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // id is written before every search, so a break leaves it naming the first missing view. Any
    // ids after it are not looked up.
    missingId: {
      id = R.id.home_live_channel_item_logo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.iv_epg_list_item_playing;
      ImageView epgPlayingIcon = ViewBindings.findChildViewById(rootView, id);
      if (epgPlayingIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_mark_layout_live_channel_list_item;
      ImageView vipMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipMarkIcon == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_fav_img;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_name_txt;
      TextView channelNameText = ViewBindings.findChildViewById(rootView, id);
      if (channelNameText == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_num_txt;
      TextView channelNumberText = ViewBindings.findChildViewById(rootView, id);
      if (channelNumberText == null) {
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

      // The root cast happens only after all eight lookups succeed, and throws ClassCastException
      // if the top view is not a RelativeLayout.
      return new LiveChannelListItemBinding((RelativeLayout) rootView, channelLogo, epgPlayingIcon,
          vipMarkIcon, favoriteIcon, channelNameText, channelNumberText, sharpIcon, qualityText);
    }
    // Turns the numeric id into its package:type/entry name. For example, a missing quality label
    // is reported by its tv_channel_quality entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
