/*
 * Binds the GIF home-item layout, whose RelativeLayout root holds a single ImageView. inflate
 * creates the view tree and delegates to bind, which can also be used on a root inflated
 * elsewhere. bind returns a binding only when the image view is found, and otherwise throws.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutHomeItemGifBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMainLayoutHomeItemGif;

  public LayoutHomeItemGifBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMainLayoutHomeItemGif) {
    this.rootView = rootView;
    this.ivMainLayoutHomeItemGif = ivMainLayoutHomeItemGif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemGifBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_item_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemGifBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, this is always the id reported if binding fails.
      id = R.id.iv_main_layout_home_item_gif;
      ImageView ivMainLayoutHomeItemGif = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLayoutHomeItemGif == null) {
        break missingId;
      }

      return new LayoutHomeItemGifBinding((RelativeLayout) rootView, ivMainLayoutHomeItemGif);
    }
    // getResourceName yields the package:type/entry form of the id, so the exception names the
    // view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
