/*
 * Binds the key list item used in the selection window: a RatioRelativeLayout root with subtitle
 * and title TextViews. It has the same shape as the plain key list item but is inflated from
 * layout_key_list_item_selection_window. Inflation always ends in bind, which checks both children
 * before building the binding.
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

public final class LayoutKeyListItemSelectionWindowBinding implements ViewBinding {
  @NonNull
  public final RatioRelativeLayout rootLayout;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor stores the views as given without checking them; going through bind is what
   * ensures each field is non-null.
   */
  public LayoutKeyListItemSelectionWindowBinding(@NonNull RatioRelativeLayout rootLayout,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public RatioRelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static LayoutKeyListItemSelectionWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyListItemSelectionWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_key_list_item_selection_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyListItemSelectionWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // If tv_subtitle is found but tv_title is not, id is left at tv_title when the block is
      // exited, and that name goes into the exception message.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RatioRelativeLayout, so bind throws ClassCastException for a root of
      // any other type.
      return new LayoutKeyListItemSelectionWindowBinding((RatioRelativeLayout) rootView, tvSubtitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
