/*
 * Wraps the inflated video-episode layout, exposing its root RelativeLayout, a GridView and a
 * title TextView. inflate builds the tree and bind resolves both children by id, returning the
 * wrapper only when both exist and otherwise throwing a NullPointerException naming the first
 * missing id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFragmentVideoEpisodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final GridView gvMain;

  @NonNull
  public final TextView tvTitle;

  public LayoutFragmentVideoEpisodeBinding(@NonNull RelativeLayout rootLayout,
      @NonNull GridView gvMain, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.gvMain = gvMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFragmentVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideoEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_video_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVideoEpisodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // The grid is checked first, so if both children are absent the message names the grid's id,
    // not the title's.
    missingId: {
      id = R.id.gv_main_layout_fragment_video_episode;
      GridView gvMain = ViewBindings.findChildViewById(rootView, id);
      if (gvMain == null) {
        break missingId;
      }

      id = R.id.tv_title_layout_fragment_video_episode;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutFragmentVideoEpisodeBinding((RelativeLayout) rootView, gvMain, tvTitle);
    }
    // Runs only after a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
