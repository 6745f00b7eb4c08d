/*
 * Holds typed references to the views of the layout_live_player layout, built either by inflate
 * from that resource or by bind from an existing tree. bind looks up each child by id in a fixed
 * order and throws a NullPointerException naming the first one that is missing. One included
 * subtree is not stored as a raw view but wrapped in its own VodAdvertiseLayoutBinding. The root
 * view is cast to RelativeLayout and stored twice, as rootView and as rlLivePlayerHolder.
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

public final class LayoutLivePlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVideoViewWrapper;

  @NonNull
  public final ImageView ivLeftTopAdLayoutLivePlayer;

  @NonNull
  public final ImageView ivMiddleAdLayoutLivePlayer;

  /**
   * Typed as a plain View, so any widget class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View ivMiddleAdLayoutLivePlayerBg;

  @NonNull
  public final ImageView ivPreAdLayoutLivePlayer;

  /**
   * Same object as rootView. bind fills it from the cast root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout rlLivePlayerHolder;

  /**
   * A nested binding rather than a view. It is built by passing the view found under
   * rl_vod_advertise_layout_layout_live_player to VodAdvertiseLayoutBinding.bind.
   */
  @NonNull
  public final VodAdvertiseLayoutBinding rootLayout;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipInLiveShifting;

  public LayoutLivePlayerBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flVideoViewWrapper,
      @NonNull ImageView ivLeftTopAdLayoutLivePlayer, @NonNull ImageView ivMiddleAdLayoutLivePlayer,
      @NonNull View ivMiddleAdLayoutLivePlayerBg, @NonNull ImageView ivPreAdLayoutLivePlayer,
      @NonNull RelativeLayout rlLivePlayerHolder,
      @NonNull VodAdvertiseLayoutBinding rootLayout, @NonNull TextView tvLog, @NonNull TextView tvTip,
      @NonNull TextView tvTipInLiveShifting) {
    this.rootView = rootView;
    this.flVideoViewWrapper = flVideoViewWrapper;
    this.ivLeftTopAdLayoutLivePlayer = ivLeftTopAdLayoutLivePlayer;
    this.ivMiddleAdLayoutLivePlayer = ivMiddleAdLayoutLivePlayer;
    this.ivMiddleAdLayoutLivePlayerBg = ivMiddleAdLayoutLivePlayerBg;
    this.ivPreAdLayoutLivePlayer = ivPreAdLayoutLivePlayer;
    this.rlLivePlayerHolder = rlLivePlayerHolder;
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
  public static LayoutLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root by hand below. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePlayerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id still naming that
    // view, and later ids go unchecked.
    missingId: {
      id = R.id.fl_video_view_wrapper;
      FrameLayout flVideoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flVideoViewWrapper == null) {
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

      // Taken by casting the root rather than by lookup, so it cannot be missing. It throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlLivePlayerHolder = (RelativeLayout) rootView;

      id = R.id.rl_vod_advertise_layout_layout_live_player;
      View rlVodAdvertiseLayoutLayoutLivePlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlVodAdvertiseLayoutLayoutLivePlayer == null) {
        break missingId;
      }
      // The nested bind runs at this point in the order. Any failure it raises surfaces before
      // tv_log, tv_tip and tv_tip_in_live_shifting are looked up.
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

      return new LayoutLivePlayerBinding((RelativeLayout) rootView, flVideoViewWrapper, ivLeftTopAdLayoutLivePlayer,
          ivMiddleAdLayoutLivePlayer, ivMiddleAdLayoutLivePlayerBg, ivPreAdLayoutLivePlayer, rlLivePlayerHolder,
          rootLayout, tvLog, tvTip, tvTipInLiveShifting);
    }
    // Runs only after a break. The resource name of the failed id, in the form package:id/entry,
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
