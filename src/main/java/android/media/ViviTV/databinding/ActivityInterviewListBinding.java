/*
 * Inflates or binds the activity_interview_list layout and exposes its title bar and star list as
 * typed fields. Both inflate overloads end in bind. bind casts the root to RelativeLayout, finds
 * each required child by id, and wraps the title bar in its own LayoutTitleBarCommonBinding. It
 * throws as soon as a required view is missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lucasr.twowayview.widget.TwoWayView;

public final class ActivityInterviewListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LayoutTitleBarCommonBinding titleBar;

  @NonNull
  public final TwoWayView twoWayViewStars;

  public ActivityInterviewListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull LayoutTitleBarCommonBinding titleBar,
      @NonNull TwoWayView twoWayViewStars) {
    this.rootView = rootView;
    this.layout = layout;
    this.titleBar = titleBar;
    this.twoWayViewStars = twoWayViewStars;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done by hand afterwards.
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_interview_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterviewListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.rl_main_title_bar_common;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarCommonBinding binding_titleBar = LayoutTitleBarCommonBinding.bind(titleBar);

      id = R.id.two_way_view_stars;
      TwoWayView twoWayViewStars = ViewBindings.findChildViewById(rootView, id);
      if (twoWayViewStars == null) {
        break missingId;
      }

      return new ActivityInterviewListBinding((RelativeLayout) rootView, layout, binding_titleBar,
          twoWayViewStars);
    }
    // If the title bar is found but two_way_view_stars is not, id still holds
    // R.id.two_way_view_stars, so the message ends in its full resource name, such as
    // package:id/two_way_view_stars.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
