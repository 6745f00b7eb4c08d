/*
 * Binds the star-details layout: a horizontal video list and three text views for label, name and
 * summary inside a RelativeLayout root. bind resolves the children by id in order and builds the
 * binding once all are present. It throws a NullPointerException naming the first missing id. Both
 * inflate overloads end in bind.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityStarDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HorizontalRecyclerView videosList;

  /**
   * Holds the same object as rootView, so changes made through either field affect the one view.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView summaryText;

  public ActivityStarDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalRecyclerView videosList, @NonNull RelativeLayout containerLayout,
      @NonNull TextView labelText, @NonNull TextView nameText, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.videosList = videosList;
    this.containerLayout = containerLayout;
    this.labelText = labelText;
    this.nameText = nameText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to parent by hand only when attachToParent is true, in which case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_star_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the view that was not found.
    missingId: {
      id = R.id.hrv_videos;
      HorizontalRecyclerView videosList = ViewBindings.findChildViewById(rootView, id);
      if (videosList == null) {
        break missingId;
      }

      // The root layout itself serves as the container view
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      // The container needs no id lookup, so it can never trigger the missing-view error. A
      // non-RelativeLayout root fails at the cast above instead, with ClassCastException.
      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The root appears twice in this call, once as the root and once as the container.
      return new ActivityStarDetailsBinding((RelativeLayout) rootView, videosList, containerLayout,
          labelText, nameText, summaryText);
    }
    // Example: if tv_name is missing, the label lookup has already passed and id holds
    // R.id.tv_name. The message therefore shows that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
