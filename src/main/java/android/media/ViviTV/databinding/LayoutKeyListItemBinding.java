/*
 * Binds a key list item whose root is a RatioRelativeLayout containing subtitle and title
 * TextViews. Both inflate paths inflate layout_key_list_item and pass the root to bind, which
 * requires both children to be found before it constructs the binding.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.soulwolf.widget.ratiolayout.widget.RatioRelativeLayout;

public final class LayoutKeyListItemBinding implements ViewBinding {
  @NonNull
  public final RatioRelativeLayout rootLayout;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  public LayoutKeyListItemBinding(@NonNull RatioRelativeLayout rootLayout,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same object as getRootLayout, but typed as View to meet the ViewBinding
    // contract.
    return rootLayout;
  }

  @NonNull
  public RatioRelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static LayoutKeyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_key_list_item, parent, false);
    // The view is attached here, after inflating with attachToRoot false, so the inflated item
    // rather than the parent is what reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Subtitle is checked first, and the lookup moves on to tv_title only when it is found, so
      // the reported ID is the first one missing in this order.
      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RatioRelativeLayout; a root of any other type fails here with
      // ClassCastException.
      return new LayoutKeyListItemBinding((RatioRelativeLayout) rootView, tvSubtitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child ends in a NullPointerException, so a binding is never returned with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
