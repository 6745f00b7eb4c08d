/*
 * Binds the filter_recycler_view_line layout, a RelativeLayout row with a title text and a
 * RecyclerView. contentLayout and rootView refer to the same object, so changes made through
 * either affect the root. bind requires rv_item and tv_title and throws naming the first one
 * missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterRecyclerViewLineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same instance as rootView; it is set in bind rather than found by id.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public FilterRecyclerViewLineBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterRecyclerViewLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterRecyclerViewLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so the returned root is the row. The parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.filter_recycler_view_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterRecyclerViewLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself also serves as the content layout
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      // findChildViewById searches only the root's descendants, so the root can never be found by
      // id. The cast above also runs before any lookup, so a root that is not a RelativeLayout
      // fails with ClassCastException even when the children exist.
      id = R.id.rv_item;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout.
      return new FilterRecyclerViewLineBinding((RelativeLayout) rootView, contentLayout,
          recyclerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
