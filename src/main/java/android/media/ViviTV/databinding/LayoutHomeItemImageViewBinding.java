/*
 * Binds the image-view home item: a RelativeLayout root holding one RoundedImageViewFixWHR. The
 * inflate methods create the tree and delegate to bind, which either returns a binding whose image
 * field is set or throws a NullPointerException naming the absent id. Code that already holds an
 * inflated root can call bind directly.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageViewFixWHR;

public final class LayoutHomeItemImageViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundedImageViewFixWHR ivMainLayoutHomeItemImageView;

  public LayoutHomeItemImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageViewFixWHR ivMainLayoutHomeItemImageView) {
    this.rootView = rootView;
    this.ivMainLayoutHomeItemImageView = ivMainLayoutHomeItemImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater, so the view handed to
    // bind is always the layout's own root.
    View root = inflater.inflate(R.layout.layout_home_item_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_main_layout_home_item_image_view;
      // findChildViewById infers its return type from this assignment. A view with this id that is
      // not a RoundedImageViewFixWHR throws ClassCastException here rather than being reported as
      // missing.
      RoundedImageViewFixWHR ivMainLayoutHomeItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLayoutHomeItemImageView == null) {
        break missingId;
      }

      return new LayoutHomeItemImageViewBinding((RelativeLayout) rootView,
          ivMainLayoutHomeItemImageView);
    }
    // Reached only when the image view is absent; the resource name replaces the bare integer in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
