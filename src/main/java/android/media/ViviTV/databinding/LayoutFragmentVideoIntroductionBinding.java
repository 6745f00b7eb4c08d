/*
 * Wraps an inflated layout_fragment_video_introduction view tree and exposes the like button, the
 * dislike button and the group around them as typed fields. Both inflate methods end in bind,
 * which looks up each child by id in a fixed order and either returns a binding with every field
 * set or throws, so no binding exists with a null field. The root is cast to RelativeLayout, so
 * the layout's top element must be one.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_fragment_video_introduction: the like and dislike buttons and the group that holds them.
 */
public final class LayoutFragmentVideoIntroductionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button likeButton;

  @NonNull
  public final Button dislikeButton;

  @NonNull
  public final RelativeLayout praiseGroup;

  /**
   * Stores the views as given without checking them; only bind guarantees they are non-null views
   * found beneath the root.
   */
  public LayoutFragmentVideoIntroductionBinding(@NonNull RelativeLayout rootView, @NonNull Button likeButton, @NonNull Button dislikeButton, @NonNull RelativeLayout praiseGroup) {
    this.rootView = rootView;
    this.likeButton = likeButton;
    this.dislikeButton = dislikeButton;
    this.praiseGroup = praiseGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentVideoIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideoIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
    // done by hand below, so a null parent with attachToParent true throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_fragment_video_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVideoIntroductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_like;
      Button likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.btn_dislike;
      Button dislikeButton = ViewBindings.findChildViewById(rootView, id);
      if (dislikeButton == null) {
        break missingId;
      }

      id = R.id.rl_like_wrapper;
      RelativeLayout praiseGroup = ViewBindings.findChildViewById(rootView, id);
      if (praiseGroup == null) {
        break missingId;
      }

      return new LayoutFragmentVideoIntroductionBinding((RelativeLayout) rootView, likeButton, dislikeButton, praiseGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
