/*
 * Wraps the inflated single-category video list layout, whose root RelativeLayout holds one
 * required FilterLayoutV2 child. inflate builds the tree and bind looks the child up by id, then
 * either returns the wrapper or throws a NullPointerException naming the missing id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.view.FilterLayoutV2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFragmentSingleCategoryVideoListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FilterLayoutV2 filterLayout;

  public LayoutFragmentSingleCategoryVideoListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull FilterLayoutV2 filterLayout) {
    this.rootLayout = rootLayout;
    this.filterLayout = filterLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFragmentSingleCategoryVideoListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentSingleCategoryVideoListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_single_category_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentSingleCategoryVideoListBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out and reports its id.
    int id;
    missingId: {
      id = R.id.rl_filter_layout_fragment_single_category_video_list;
      FilterLayoutV2 filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout for this cast to succeed; only the filter layout
      // is looked up as a child.
      return new LayoutFragmentSingleCategoryVideoListBinding((RelativeLayout) rootView,
          filterLayout);
    }
    // With a single lookup, id here can only be the filter layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
