/*
 * Gives the second recommend layout a typed object that holds its RelativeLayout root and one
 * HorizontalRecyclerView found by the id hrv_recommends. inflate creates the tree without
 * attaching it, adds it to parent only when asked, and passes the root to bind. bind either
 * returns the binding or throws an exception naming the missing id.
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

public final class LayoutFragmentVideoRecommendV2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HorizontalRecyclerView hrvRecommends;

  public LayoutFragmentVideoRecommendV2Binding(@NonNull RelativeLayout rootView,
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
  public static LayoutFragmentVideoRecommendV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideoRecommendV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_video_recommend_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVideoRecommendV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hrv_recommends;
      // The wide poster binding looks up the same id with the same class, so a tree with a
      // RelativeLayout root holding hrv_recommends satisfies either bind method.
      HorizontalRecyclerView hrvRecommends = ViewBindings.findChildViewById(rootView, id);
      if (hrvRecommends == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout; any other class throws a
      // ClassCastException here instead of the missing-view message.
      return new LayoutFragmentVideoRecommendV2Binding((RelativeLayout) rootView, hrvRecommends);
    }
    // One lookup means reaching this line always signals that hrv_recommends was absent, and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
