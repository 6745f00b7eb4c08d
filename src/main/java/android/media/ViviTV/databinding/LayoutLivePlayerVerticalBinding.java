/*
 * Holds typed references to the views of the layout_live_player_vertical layout: FrameLayout
 * containers, ad images, a full-screen icon, a RatioFrameLayout, three text views and a nested
 * advertisement binding. inflate builds the tree from the resource and hands its root to bind;
 * bind can also be called on a tree built elsewhere. bind resolves each child by id in field
 * order, stops at the first one absent and throws a NullPointerException carrying its resource
 * name. Otherwise it passes everything to the constructor. Several ids it reads, such as tv_log,
 * tv_tip and the advertisement container, are the same ones LayoutLivePlayerBinding reads, so both
 * classes expose those views under the same field names.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.soulwolf.widget.ratiolayout.widget.RatioFrameLayout;

public final class LayoutLivePlayerVerticalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flChannelWrapper;

  @NonNull
  public final FrameLayout flRatioLayoutWrapper;

  @NonNull
  public final FrameLayout flVideoViewWrapper;

  @NonNull
  public final FrameLayout flVodPlayerFragmentContainerLayoutActivityVideoDetails;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivLeftTopAdLayoutLivePlayer;

  @NonNull
  public final ImageView ivMiddleAdLayoutLivePlayer;

  /**
   * Typed as a plain View, so the layout may use any widget class under this id.
   */
  @NonNull
  public final View ivMiddleAdLayoutLivePlayerBg;

  @NonNull
  public final ImageView ivPreAdLayoutLivePlayer;

  /**
   * bind casts the view under ratio_rl_main to RatioFrameLayout, so the layout must declare that
   * class or a subclass of it.
   */
  @NonNull
  public final RatioFrameLayout ratioRlMain;

  /**
   * Same object as rootView, assigned from the cast root rather than found by id.
   */
  @NonNull
  public final RelativeLayout rlLivePlayerFrame;

  /**
   * A nested binding built from the view under rl_vod_advertise_layout_layout_live_player, not the
   * view itself. Its own fields give access to the views inside that subtree.
   */
  @NonNull
  public final VodAdvertiseLayoutBinding rootLayout;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipInLiveShifting;

  /**
   * Stores the references as given, with no null or type checks. Seven FrameLayout or ImageView
   * parameters sit next to each other, so a swapped argument still compiles but binds the wrong
   * view.
   */
  public LayoutLivePlayerVerticalBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flChannelWrapper, @NonNull FrameLayout flRatioLayoutWrapper,
      @NonNull FrameLayout flVideoViewWrapper,
      @NonNull FrameLayout flVodPlayerFragmentContainerLayoutActivityVideoDetails,
      @NonNull ImageView ivFullscreen, @NonNull ImageView ivLeftTopAdLayoutLivePlayer,
      @NonNull ImageView ivMiddleAdLayoutLivePlayer, @NonNull View ivMiddleAdLayoutLivePlayerBg,
      @NonNull ImageView ivPreAdLayoutLivePlayer, @NonNull RatioFrameLayout ratioRlMain,
      @NonNull RelativeLayout rlLivePlayerFrame,
      @NonNull VodAdvertiseLayoutBinding rootLayout, @NonNull TextView tvLog, @NonNull TextView tvTip,
      @NonNull TextView tvTipInLiveShifting) {
    this.rootView = rootView;
    this.flChannelWrapper = flChannelWrapper;
    this.flRatioLayoutWrapper = flRatioLayoutWrapper;
    this.flVideoViewWrapper = flVideoViewWrapper;
    this.flVodPlayerFragmentContainerLayoutActivityVideoDetails = flVodPlayerFragmentContainerLayoutActivityVideoDetails;
    this.ivFullscreen = ivFullscreen;
    this.ivLeftTopAdLayoutLivePlayer = ivLeftTopAdLayoutLivePlayer;
    this.ivMiddleAdLayoutLivePlayer = ivMiddleAdLayoutLivePlayer;
    this.ivMiddleAdLayoutLivePlayerBg = ivMiddleAdLayoutLivePlayerBg;
    this.ivPreAdLayoutLivePlayer = ivPreAdLayoutLivePlayer;
    this.ratioRlMain = ratioRlMain;
    this.rlLivePlayerFrame = rlLivePlayerFrame;
    this.rootLayout = rootLayout;
    this.tvLog = tvLog;
    this.tvTip = tvTip;
    this.tvTipInLiveShifting = tvTipInLiveShifting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePlayerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout params of the inflated root are not built from any
    // container. The caller must add the root to a container and size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePlayerVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand below. A true
    // attachToParent therefore requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_live_player_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePlayerVerticalBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    // Labeled block: id is set before each lookup, so on a break it names the first missing view.
    // The code after the block runs only in that case, because success returns from inside it.
    missingId: {
      id = R.id.fl_channel_wrapper;
      FrameLayout flChannelWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flChannelWrapper == null) {
        break missingId;
      }

      id = R.id.fl_ratio_layout_wrapper;
      FrameLayout flRatioLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flRatioLayoutWrapper == null) {
        break missingId;
      }

      id = R.id.fl_video_view_wrapper;
      FrameLayout flVideoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flVideoViewWrapper == null) {
        break missingId;
      }

      id = R.id.fl_vod_player_fragment_container_layout_activity_video_details;
      FrameLayout flVodPlayerFragmentContainerLayoutActivityVideoDetails = ViewBindings.findChildViewById(rootView, id);
      if (flVodPlayerFragmentContainerLayoutActivityVideoDetails == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_left_top_ad_layout_live_player;
      ImageView ivLeftTopAdLayoutLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTopAdLayoutLivePlayer == null) {
        break missingId;
      }

      id = R.id.iv_middle_ad_layout_live_player;
      ImageView ivMiddleAdLayoutLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleAdLayoutLivePlayer == null) {
        break missingId;
      }

      id = R.id.iv_middle_ad_layout_live_player_bg;
      View ivMiddleAdLayoutLivePlayerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddleAdLayoutLivePlayerBg == null) {
        break missingId;
      }

      id = R.id.iv_pre_ad_layout_live_player;
      ImageView ivPreAdLayoutLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPreAdLayoutLivePlayer == null) {
        break missingId;
      }

      id = R.id.ratio_rl_main;
      // The generic lookup result is cast to RatioFrameLayout on assignment. A different class
      // under this id throws ClassCastException instead of leaving the block.
      RatioFrameLayout ratioRlMain = ViewBindings.findChildViewById(rootView, id);
      if (ratioRlMain == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it cannot be reported as missing. It must be a
      // RelativeLayout, which is also what getRoot and the constructor expect.
      RelativeLayout rlLivePlayerFrame = (RelativeLayout) rootView;

      id = R.id.rl_vod_advertise_layout_layout_live_player;
      View rlVodAdvertiseLayoutLayoutLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlVodAdvertiseLayoutLayoutLivePlayer == null) {
        break missingId;
      }
      // The nested bind runs before the three text views are resolved. An exception from it ends
      // bind before those lookups.
      VodAdvertiseLayoutBinding rootLayout = VodAdvertiseLayoutBinding.bind(rlVodAdvertiseLayoutLayoutLivePlayer);

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_in_live_shifting;
      TextView tvTipInLiveShifting = ViewBindings.findChildViewById(rootView, id);
      if (tvTipInLiveShifting == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast root goes in twice, as rootView and as
      // rlLivePlayerFrame, in the constructor's parameter order.
      return new LayoutLivePlayerVerticalBinding((RelativeLayout) rootView, flChannelWrapper,
          flRatioLayoutWrapper, flVideoViewWrapper,
          flVodPlayerFragmentContainerLayoutActivityVideoDetails, ivFullscreen, ivLeftTopAdLayoutLivePlayer,
          ivMiddleAdLayoutLivePlayer, ivMiddleAdLayoutLivePlayerBg, ivPreAdLayoutLivePlayer, ratioRlMain,
          rlLivePlayerFrame, rootLayout, tvLog, tvTip, tvTipInLiveShifting);
    }
    // Converts the id left by the failed lookup into its resource name, in the form
    // package:id/entry, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
