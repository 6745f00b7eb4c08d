/*
 * Binds the views of the live_channel_list_item_portrait layout to final fields of one object,
 * matching the home item binding except that it has no channel logo. inflate creates the layout
 * and passes its root to bind. bind looks up seven children by id in a fixed order and constructs
 * the binding only if all of them are present. These are the same ids the home item binding uses,
 * so both item layouts expose their shared views under the same ids and field names.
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

public final class LiveChannelListItemPortraitBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind's cast requires the layout's root element to be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView playingIcon;

  @NonNull
  public final ImageView vipMark;

  @NonNull
  public final ImageView favIcon;

  /**
   * nameText, numberText and qualityText come from live_channellist_item_name_txt,
   * live_channellist_item_num_txt and tv_channel_quality respectively.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final ImageView sharpIcon;

  @NonNull
  public final TextView qualityText;

  public LiveChannelListItemPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView playingIcon, @NonNull ImageView vipMark, @NonNull ImageView favIcon,
      @NonNull TextView nameText, @NonNull TextView numberText, @NonNull ImageView sharpIcon,
      @NonNull TextView qualityText) {
    this.rootView = rootView;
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
  public static LiveChannelListItemPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no parent layout parameters and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChannelListItemPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item root rather than the parent; the item is
    // added by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_channel_list_item_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChannelListItemPortraitBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The first lookup is the playing icon rather than a logo, because this layout binds no logo
      // view.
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

      // Reached only when all seven lookups returned views; the arguments must follow the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new LiveChannelListItemPortraitBinding((RelativeLayout) rootView, playingIcon, vipMark,
          favIcon, nameText, numberText, sharpIcon, qualityText);
    }
    // id still holds the id whose lookup failed, so the exception names that view; e.g. a missing
    // favourite icon gives a resource name ending in id/live_channellist_item_fav_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
