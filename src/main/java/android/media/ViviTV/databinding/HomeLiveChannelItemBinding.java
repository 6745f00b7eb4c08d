/*
 * Binds the home_live_channel_item layout, a RelativeLayout root with eight required children held
 * as five ImageView and three TextView fields. Callers inflate it through inflate or pass an
 * existing view to bind, which checks each id in a fixed order and fails with a
 * NullPointerException naming the first id not found. The object holds only these final references
 * and touches none of the views.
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

public final class HomeLiveChannelItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView homeLiveChannelItemLogo;

  @NonNull
  public final ImageView ivEpgListItemPlaying;

  @NonNull
  public final ImageView ivVipMarkLayoutLiveChannelListItem;

  @NonNull
  public final ImageView liveChannellistItemFavImg;

  @NonNull
  public final TextView liveChannellistItemNameTxt;

  @NonNull
  public final TextView liveChannellistItemNumTxt;

  @NonNull
  public final ImageView liveChannellistItemSharpImg;

  @NonNull
  public final TextView tvChannelQuality;

  /**
   * Does no checking; the fields are non-null only because bind calls this after every lookup
   * succeeded.
   */
  public HomeLiveChannelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView homeLiveChannelItemLogo, @NonNull ImageView ivEpgListItemPlaying,
      @NonNull ImageView ivVipMarkLayoutLiveChannelListItem,
      @NonNull ImageView liveChannellistItemFavImg, @NonNull TextView liveChannellistItemNameTxt,
      @NonNull TextView liveChannellistItemNumTxt, @NonNull ImageView liveChannellistItemSharpImg,
      @NonNull TextView tvChannelQuality) {
    this.rootView = rootView;
    this.homeLiveChannelItemLogo = homeLiveChannelItemLogo;
    this.ivEpgListItemPlaying = ivEpgListItemPlaying;
    this.ivVipMarkLayoutLiveChannelListItem = ivVipMarkLayoutLiveChannelListItem;
    this.liveChannellistItemFavImg = liveChannellistItemFavImg;
    this.liveChannellistItemNameTxt = liveChannellistItemNameTxt;
    this.liveChannellistItemNumTxt = liveChannellistItemNumTxt;
    this.liveChannellistItemSharpImg = liveChannellistItemSharpImg;
    this.tvChannelQuality = tvChannelQuality;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes are not applied until some parent
   * assigns LayoutParams.
   */
  @NonNull
  public static HomeLiveChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When the result will be added to a parent later, pass that parent with attachToParent false so
   * the root's layout params are built for it.
   */
  @NonNull
  public static HomeLiveChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_live_channel_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLiveChannelItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.home_live_channel_item_logo;
      ImageView homeLiveChannelItemLogo = ViewBindings.findChildViewById(rootView, id);
      // Example: if both home_live_channel_item_logo and tv_channel_quality were missing, the
      // break happens here and only the logo id appears in the message.
      if (homeLiveChannelItemLogo == null) {
        break missingId;
      }

      id = R.id.iv_epg_list_item_playing;
      ImageView ivEpgListItemPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivEpgListItemPlaying == null) {
        break missingId;
      }

      id = R.id.iv_vip_mark_layout_live_channel_list_item;
      ImageView ivVipMarkLayoutLiveChannelListItem = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMarkLayoutLiveChannelListItem == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_fav_img;
      ImageView liveChannellistItemFavImg = ViewBindings.findChildViewById(rootView, id);
      if (liveChannellistItemFavImg == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_name_txt;
      TextView liveChannellistItemNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (liveChannellistItemNameTxt == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_num_txt;
      TextView liveChannellistItemNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (liveChannellistItemNumTxt == null) {
        break missingId;
      }

      id = R.id.live_channellist_item_sharp_img;
      ImageView liveChannellistItemSharpImg = ViewBindings.findChildViewById(rootView, id);
      if (liveChannellistItemSharpImg == null) {
        break missingId;
      }

      id = R.id.tv_channel_quality;
      // A view found at tv_channel_quality that is not a TextView makes this assignment throw
      // ClassCastException instead of taking the missing-view path.
      TextView tvChannelQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelQuality == null) {
        break missingId;
      }

      // The root cast comes after all eight lookups, so a root of another type fails with
      // ClassCastException, not with the missing-view message.
      return new HomeLiveChannelItemBinding((RelativeLayout) rootView, homeLiveChannelItemLogo,
          ivEpgListItemPlaying, ivVipMarkLayoutLiveChannelListItem, liveChannellistItemFavImg,
          liveChannellistItemNameTxt, liveChannellistItemNumTxt, liveChannellistItemSharpImg,
          tvChannelQuality);
    }
    // getResourceName turns the saved id into package:type/entry text for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
