/*
 * Binds the activity_fav_video layout, whose root is itself a FrameLayout and which has no child
 * lookups. bind only checks for null and casts the root, then stores it in both rootView and
 * rootFrame.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityFavVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootFrame;

  public ActivityFavVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootFrame) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fav_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavVideoBinding bind(@NonNull View rootView) {
    // Explicit null check, because bind does no child lookup that would otherwise fail on a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootFrame is the root view itself, so both fields point at the same FrameLayout; a root that
    // is not a FrameLayout throws ClassCastException here.
    FrameLayout rootFrame = (FrameLayout) rootView;

    return new ActivityFavVideoBinding((FrameLayout) rootView, rootFrame);
  }
}
