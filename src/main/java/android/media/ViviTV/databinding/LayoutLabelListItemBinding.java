/*
 * Binds a label row: a RelativeLayout root holding a title TextView and a TwoWayView of videos.
 * Either inflate method inflates layout_label_list_item and hands the root to bind, which looks up
 * the title and then the TwoWayView and builds the binding only when both are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lucasr.twowayview.widget.TwoWayView;

public final class LayoutLabelListItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TwoWayView twoWayViewVideos;

  /**
   * Fields are final and set only here, so a binding keeps the same views for its whole life;
   * rebinding means building a new instance.
   */
  public LayoutLabelListItemBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView tvTitle,
      @NonNull TwoWayView twoWayViewVideos) {
    this.rootLayout = rootLayout;
    this.tvTitle = tvTitle;
    this.twoWayViewVideos = twoWayViewVideos;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static LayoutLabelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed when it is known, so the root's layout attributes are resolved
    // against it even though attaching is deferred.
    View root = inflater.inflate(R.layout.layout_label_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are missing, the exception names tv_title, because it is checked first.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.two_way_view_videos;
      // The cast to TwoWayView occurs at this assignment, so a view with this ID of another type
      // throws ClassCastException here rather than returning null.
      TwoWayView twoWayViewVideos = ViewBindings.findChildViewById(rootView, id);
      if (twoWayViewVideos == null) {
        break missingId;
      }

      return new LayoutLabelListItemBinding((RelativeLayout) rootView, tvTitle, twoWayViewVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
