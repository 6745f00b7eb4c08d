/*
 * Binds the views of the empty home-item layout: a RelativeLayout root holding a background
 * ImageView and a description TextView. Both inflate methods build the view tree and end in bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up each child by id and
 * throws rather than return a partial object, so every field of a returned binding is non-null.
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

public final class LayoutHomeItemEmptyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBgLayoutHomeItemEmpty;

  @NonNull
  public final TextView tvDescriptionLayoutHomeItemEmpty;

  public LayoutHomeItemEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBgLayoutHomeItemEmpty,
      @NonNull TextView tvDescriptionLayoutHomeItemEmpty) {
    this.rootView = rootView;
    this.ivBgLayoutHomeItemEmpty = ivBgLayoutHomeItemEmpty;
    this.tvDescriptionLayoutHomeItemEmpty = tvDescriptionLayoutHomeItemEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. When attachToParent is true, parent must therefore be
    // non-null.
    View root = inflater.inflate(R.layout.layout_home_item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the first view
      // that was not found.
      id = R.id.iv_bg_layout_home_item_empty;
      ImageView ivBgLayoutHomeItemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivBgLayoutHomeItemEmpty == null) {
        break missingId;
      }

      id = R.id.tv_description_layout_home_item_empty;
      TextView tvDescriptionLayoutHomeItemEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLayoutHomeItemEmpty == null) {
        break missingId;
      }

      return new LayoutHomeItemEmptyBinding((RelativeLayout) rootView, ivBgLayoutHomeItemEmpty,
          tvDescriptionLayoutHomeItemEmpty);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
