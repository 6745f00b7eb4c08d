/*
 * Binds the home_layout layout to six non-null fields under a RelativeLayout root. bind looks up
 * five ids below the root in order, throwing a NullPointerException that names the first one
 * missing, and takes rlContainer from the root itself, so rlContainer and rootView are one object.
 * Both inflate methods inflate detached and then call bind.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdvertise;

  @NonNull
  public final FrameLayout flHomeLayoutContainer;

  @NonNull
  public final FrameLayout flTopViewWrapper;

  @NonNull
  public final ImageSwitcher ivsBackground;

  /**
   * Same object as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvUpdateProgress;

  public HomeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flAdvertise,
      @NonNull FrameLayout flHomeLayoutContainer, @NonNull FrameLayout flTopViewWrapper,
      @NonNull ImageSwitcher ivsBackground, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvUpdateProgress) {
    this.rootView = rootView;
    this.flAdvertise = flAdvertise;
    this.flHomeLayoutContainer = flHomeLayoutContainer;
    this.flTopViewWrapper = flTopViewWrapper;
    this.ivsBackground = ivsBackground;
    this.rlContainer = rlContainer;
    this.tvUpdateProgress = tvUpdateProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; parent, when given, supplies only layout
    // params.
    View root = inflater.inflate(R.layout.home_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.fl_advertise;
      FrameLayout flAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (flAdvertise == null) {
        break missingId;
      }

      id = R.id.fl_home_layout_container;
      FrameLayout flHomeLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHomeLayoutContainer == null) {
        break missingId;
      }

      id = R.id.fl_top_view_wrapper;
      FrameLayout flTopViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (flTopViewWrapper == null) {
        break missingId;
      }

      id = R.id.ivs_background;
      // The view at ivs_background must be an ImageSwitcher or a subclass, otherwise this
      // assignment throws ClassCastException.
      ImageSwitcher ivsBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivsBackground == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout fails here with
      // ClassCastException after four ids were found and before tv_update_progress is checked.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.tv_update_progress;
      TextView tvUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProgress == null) {
        break missingId;
      }

      return new HomeLayoutBinding((RelativeLayout) rootView, flAdvertise, flHomeLayoutContainer,
          flTopViewWrapper, ivsBackground, rlContainer, tvUpdateProgress);
    }
    // id still holds the failing id; for example, R.id.fl_advertise if the very first lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
