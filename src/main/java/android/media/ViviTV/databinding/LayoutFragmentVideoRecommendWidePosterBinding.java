/*
 * Gives the wide poster recommend layout a typed object that holds its RelativeLayout root and one
 * HorizontalRecyclerView. The fields and the lookup match the second recommend binding; only the
 * layout resource that inflate reads differs. bind either returns the binding or throws, naming
 * hrv_recommends when that child is missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFragmentVideoRecommendWidePosterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HorizontalRecyclerView hrvRecommends;

  public LayoutFragmentVideoRecommendWidePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalRecyclerView hrvRecommends) {
    this.rootView = rootView;
    this.hrvRecommends = hrvRecommends;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentVideoRecommendWidePosterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideoRecommendWidePosterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout attributes using the parent's
    // params type, while attachment happens below only when attachToParent is true, and only then
    // must parent be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_video_recommend_wide_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVideoRecommendWidePosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hrv_recommends;
      HorizontalRecyclerView hrvRecommends = ViewBindings.findChildViewById(rootView, id);
      // A view with this id but an incompatible class fails on the line above with a
      // ClassCastException, never reaching this null check.
      if (hrvRecommends == null) {
        break missingId;
      }

      return new LayoutFragmentVideoRecommendWidePosterBinding((RelativeLayout) rootView,
          hrvRecommends);
    }
    // With a single lookup, this line is reached only when hrv_recommends is absent from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
