/*
 * Binds one item of the horizontal-scroll row: a RelativeLayout root holding a single ImageView.
 * Both inflate methods create the view tree and pass its root to bind. bind also accepts a root
 * inflated elsewhere, and it returns a binding only when that image view is present, throwing
 * otherwise.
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

public final class LayoutHomeItemHorizonScrollItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMainLayoutHomeItemScrollItem;

  public LayoutHomeItemHorizonScrollItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMainLayoutHomeItemScrollItem) {
    this.rootView = rootView;
    this.ivMainLayoutHomeItemScrollItem = ivMainLayoutHomeItemScrollItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemHorizonScrollItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemHorizonScrollItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the root is added
    // manually afterwards, so a null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_home_item_horizon_scroll_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemHorizonScrollItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup returns null, control breaks out of the labelled block, and id still holds
      // this value for the error message.
      id = R.id.iv_main_layout_home_item_scroll_item;
      ImageView ivMainLayoutHomeItemScrollItem = ViewBindings.findChildViewById(rootView, id);
      if (ivMainLayoutHomeItemScrollItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new LayoutHomeItemHorizonScrollItemBinding((RelativeLayout) rootView,
          ivMainLayoutHomeItemScrollItem);
    }
    // Only the single image id can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
