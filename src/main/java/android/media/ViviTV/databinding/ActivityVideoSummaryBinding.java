/*
 * Gives typed access to the seven text views of the video summary layout under its ScrollView
 * root. inflate creates the layout and passes the root to bind. bind looks the views up one at a
 * time in a fixed order and builds the binding only when all of them are found; the first absent
 * view ends the search with a NullPointerException that names its id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_video_summary: the texts of a video's full description.
 */
public final class ActivityVideoSummaryBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView directorText;

  @NonNull
  public final TextView actorsText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView playInfoText;

  @NonNull
  public final TextView summaryText;

  /**
   * The constructor checks nothing, so a caller building the binding by hand must pass the views
   * of one inflated summary layout.
   */
  public ActivityVideoSummaryBinding(@NonNull ScrollView rootView, @NonNull TextView titleText, @NonNull TextView directorText, @NonNull TextView actorsText, @NonNull TextView yearText, @NonNull TextView infoText, @NonNull TextView playInfoText, @NonNull TextView summaryText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.directorText = directorText;
    this.actorsText = actorsText;
    this.yearText = yearText;
    this.infoText = infoText;
    this.playInfoText = playInfoText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into layout params
    // until the view is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent still lets the inflater build layout params for the root, while attach false
    // keeps root as the layout's top view; the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_video_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSummaryBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported. With both the year and the summary
    // text missing, tv_summary_year is named because it is looked up first.
    missingId: {
      id = R.id.tv_summary_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_summary_director;
      TextView directorText = ViewBindings.findChildViewById(rootView, id);
      if (directorText == null) {
        break missingId;
      }

      id = R.id.tv_summary_actors;
      TextView actorsText = ViewBindings.findChildViewById(rootView, id);
      if (actorsText == null) {
        break missingId;
      }

      id = R.id.tv_summary_year;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.tv_summary_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_summary_play_info;
      TextView playInfoText = ViewBindings.findChildViewById(rootView, id);
      if (playInfoText == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // The cast needs a ScrollView root and throws ClassCastException for any other root type.
      return new ActivityVideoSummaryBinding((ScrollView) rootView, titleText, directorText, actorsText, yearText, infoText, playInfoText, summaryText);
    }
    // This is reached only through a break. id still holds the view that was not found, and
    // getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
