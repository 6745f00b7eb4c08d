/*
 * Binds the pre_launcher layout, exposing its FrameLayout root together with an image, a
 * TordarelVideoView and four text views. Only the three-argument inflate exists, so every caller
 * passes a parent, possibly null, and says whether to attach. bind checks the six children in a
 * fixed order: image, video, progress, tip, version, debug. It throws NullPointerException with
 * the resource name of the first one missing, so a binding it returns has every field non-null.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.player.widget.TordarelVideoView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the named views of pre_launcher: the splash image or video, the load progress, the
 * countdown tip, the version and the debug label.
 */
public final class PreLauncherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TordarelVideoView videoView;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvDebug;

  /**
   * Assigns fields without validation; tvProgress, tvTip, tvVersion and tvDebug share a type, so
   * their argument order must match the call in bind.
   */
  public PreLauncherBinding(@NonNull FrameLayout root, @NonNull ImageView ivMain,
      @NonNull TordarelVideoView videoView, @NonNull TextView tvProgress, @NonNull TextView tvTip,
      @NonNull TextView tvVersion, @NonNull TextView tvDebug) {
    this.root = root;
    this.ivMain = ivMain;
    this.videoView = videoView;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
    this.tvVersion = tvVersion;
    this.tvDebug = tvDebug;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PreLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root rather than the parent,
    // which is what bind expects; the attach step that follows needs a non-null parent.
    View view = inflater.inflate(R.layout.pre_launcher, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static PreLauncherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.video_view;
      TordarelVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      return new PreLauncherBinding((FrameLayout) rootView, ivMain, videoView, tvProgress, tvTip,
          tvVersion, tvDebug);
    }
    // Reached only through a break, with id naming the failed lookup; if iv_main and tv_debug were
    // both absent, the message names iv_main, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
