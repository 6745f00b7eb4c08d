/*
 * Binds the live_control_bottom layout to final fields of one object. The layout is a
 * RelativeLayout with channel-list, switch-channel and switch-source icons and texts, a source
 * text, a MarqueeTextView for the next EPG and a left tip layout. LiveContrlNewBinding.bind calls
 * this bind on its child with R.id.live_contrl_new_layout2, so these views are required whether
 * this layout is inflated alone or as part of that control layout. bind checks the nine children
 * in a fixed order and throws on the first one missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.MarqueeTextView;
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

public final class LiveControlBottomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView channelListTipsIcon;

  @NonNull
  public final ImageView switchChannelTipsIcon;

  @NonNull
  public final ImageView switchSourceIcon;

  @NonNull
  public final TextView channelSourceText;

  /**
   * The only field of the MarqueeTextView type, so its lookup needs a view of that class at this
   * id.
   */
  @NonNull
  public final MarqueeTextView nextEpgText;

  /**
   * RelativeLayout found by R.id.rl_channel_tip_left; the icons and texts are looked up from the
   * root, not from inside this layout.
   */
  @NonNull
  public final RelativeLayout channelTipLeftLayout;

  @NonNull
  public final TextView catalogueText;

  @NonNull
  public final TextView switchChannelText;

  @NonNull
  public final TextView switchSourceText;

  public LiveControlBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView channelListTipsIcon, @NonNull ImageView switchChannelTipsIcon,
      @NonNull ImageView switchSourceIcon, @NonNull TextView channelSourceText,
      @NonNull MarqueeTextView nextEpgText, @NonNull RelativeLayout channelTipLeftLayout,
      @NonNull TextView catalogueText, @NonNull TextView switchChannelText,
      @NonNull TextView switchSourceText) {
    this.rootView = rootView;
    this.channelListTipsIcon = channelListTipsIcon;
    this.switchChannelTipsIcon = switchChannelTipsIcon;
    this.switchSourceIcon = switchSourceIcon;
    this.channelSourceText = channelSourceText;
    this.nextEpgText = nextEpgText;
    this.channelTipLeftLayout = channelTipLeftLayout;
    this.catalogueText = catalogueText;
    this.switchChannelText = switchChannelText;
    this.switchSourceText = switchSourceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveControlBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveControlBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this bar's own root; a non-null parent is
    // needed when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.live_control_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveControlBottomBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in field order; when this binding is built through LiveContrlNewBinding.bind,
      // a failure here also ends that outer bind.
      id = R.id.iv_channel_list_tips;
      ImageView channelListTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelListTipsIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_channel_tips;
      ImageView switchChannelTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchChannelTipsIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_source;
      ImageView switchSourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchSourceIcon == null) {
        break missingId;
      }

      id = R.id.live_control_new_channle_source;
      TextView channelSourceText = ViewBindings.findChildViewById(rootView, id);
      if (channelSourceText == null) {
        break missingId;
      }

      id = R.id.live_control_new_epg_next;
      // Assigning the generic result to a MarqueeTextView casts the found view, so a plain
      // TextView at this id throws ClassCastException instead of reaching the null check.
      MarqueeTextView nextEpgText = ViewBindings.findChildViewById(rootView, id);
      if (nextEpgText == null) {
        break missingId;
      }

      id = R.id.rl_channel_tip_left;
      RelativeLayout channelTipLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelTipLeftLayout == null) {
        break missingId;
      }

      id = R.id.tv_channel_catalogue;
      TextView catalogueText = ViewBindings.findChildViewById(rootView, id);
      if (catalogueText == null) {
        break missingId;
      }

      id = R.id.tv_switch_channel;
      TextView switchChannelText = ViewBindings.findChildViewById(rootView, id);
      if (switchChannelText == null) {
        break missingId;
      }

      id = R.id.tv_switch_source;
      TextView switchSourceText = ViewBindings.findChildViewById(rootView, id);
      if (switchSourceText == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; LiveContrlNewBinding passes the view it
      // found by R.id.live_contrl_new_layout2, so that element must be one.
      return new LiveControlBottomBinding((RelativeLayout) rootView, channelListTipsIcon,
          switchChannelTipsIcon, switchSourceIcon, channelSourceText, nextEpgText,
          channelTipLeftLayout, catalogueText, switchChannelText, switchSourceText);
    }
    // For example, a layout without the switch-source label leaves id at R.id.tv_switch_source,
    // and the message ends in id/tv_switch_source; callers of LiveContrlNewBinding.bind see this
    // same message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
