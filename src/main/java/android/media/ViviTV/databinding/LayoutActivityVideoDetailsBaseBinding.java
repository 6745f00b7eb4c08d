/*
 * Gives typed access to the views of the video details layout so callers avoid repeated id
 * lookups. A caller gets a binding from an inflate overload, which inflates the layout and hands
 * the root to bind, or calls bind on a root inflated elsewhere. bind searches for each required
 * child by id in a fixed order and builds the binding only when every one is found. The first id
 * that is not found is named in a NullPointerException. The root must be a RelativeLayout, and it
 * is stored in both rootView and rootLayout.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.GridViewForScrollView;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.media.view.FixWHRatioRelativeLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances do not change once built: every field is final and is set only in the constructor.
 */
public final class LayoutActivityVideoDetailsBaseBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot and getRootRelativeLayout both return it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVodContainer;

  @NonNull
  public final GridViewForScrollView gvRecommended;

  @NonNull
  public final HorizontalRecyclerView hrvVideoEpisode;

  @NonNull
  public final LinearLayout llRecommended;

  @NonNull
  public final LinearLayout llRelevantStars;

  @NonNull
  public final LinearLayout llVideoEpisode;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FixWHRatioRelativeLayout rlVodContainerRefer;

  @NonNull
  public final RecyclerView rvRelevantStar;

  @NonNull
  public final TextView tvVideoAbstract;

  @NonNull
  public final TextView tvVideoDetailsActor;

  @NonNull
  public final TextView tvVideoDetailsArea;

  @NonNull
  public final TextView tvVideoDetailsCate;

  @NonNull
  public final TextView tvVideoDetailsDirector;

  @NonNull
  public final TextView tvVideoDetailsMark;

  @NonNull
  public final TextView tvVideoDetailsSetNumber;

  @NonNull
  public final TextView tvVideoDetailsVipTip;

  @NonNull
  public final TextView tvVideoDetailsYear;

  @NonNull
  public final TextView tvVideoName;

  public LayoutActivityVideoDetailsBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVodContainer, @NonNull GridViewForScrollView gvRecommended,
      @NonNull HorizontalRecyclerView hrvVideoEpisode, @NonNull LinearLayout llRecommended,
      @NonNull LinearLayout llRelevantStars, @NonNull LinearLayout llVideoEpisode,
      @NonNull RelativeLayout rootLayout, @NonNull FixWHRatioRelativeLayout rlVodContainerRefer,
      @NonNull RecyclerView rvRelevantStar, @NonNull TextView tvVideoAbstract,
      @NonNull TextView tvVideoDetailsActor, @NonNull TextView tvVideoDetailsArea,
      @NonNull TextView tvVideoDetailsCate, @NonNull TextView tvVideoDetailsDirector,
      @NonNull TextView tvVideoDetailsMark, @NonNull TextView tvVideoDetailsSetNumber,
      @NonNull TextView tvVideoDetailsVipTip, @NonNull TextView tvVideoDetailsYear,
      @NonNull TextView tvVideoName) {
    this.rootView = rootView;
    this.flVodContainer = flVodContainer;
    this.gvRecommended = gvRecommended;
    this.hrvVideoEpisode = hrvVideoEpisode;
    this.llRecommended = llRecommended;
    this.llRelevantStars = llRelevantStars;
    this.llVideoEpisode = llVideoEpisode;
    this.rootLayout = rootLayout;
    this.rlVodContainerRefer = rlVodContainerRefer;
    this.rvRelevantStar = rvRelevantStar;
    this.tvVideoAbstract = tvVideoAbstract;
    this.tvVideoDetailsActor = tvVideoDetailsActor;
    this.tvVideoDetailsArea = tvVideoDetailsArea;
    this.tvVideoDetailsCate = tvVideoDetailsCate;
    this.tvVideoDetailsDirector = tvVideoDetailsDirector;
    this.tvVideoDetailsMark = tvVideoDetailsMark;
    this.tvVideoDetailsSetNumber = tvVideoDetailsSetNumber;
    this.tvVideoDetailsVipTip = tvVideoDetailsVipTip;
    this.tvVideoDetailsYear = tvVideoDetailsYear;
    this.tvVideoName = tvVideoName;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers don't need the cast that getRoot would
   * require.
   */
  @NonNull
  public RelativeLayout getRootRelativeLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no container to resolve
   * against and the view is not attached anywhere.
   */
  @NonNull
  public static LayoutActivityVideoDetailsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityVideoDetailsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params. Attaching is left to
    // the explicit addView below, so the same path serves both flag values.
    View root = inflater.inflate(R.layout.layout_activity_video_details_base, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityVideoDetailsBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break out of this labeled block leaves id set
    // to the view that was not found.
    missingId: {
      id = R.id.fl_vod_container;
      // findChildViewById returns null when no view under rootView has this id. The generic result
      // is cast to the variable's type on assignment, so a view of the wrong class fails with
      // ClassCastException instead.
      FrameLayout flVodContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVodContainer == null) {
        // Breaking stops the search at the first missing view. Later ids are never looked up, so
        // only that one is reported.
        break missingId;
      }

      id = R.id.gv_recommended;
      GridViewForScrollView gvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (gvRecommended == null) {
        break missingId;
      }

      id = R.id.hrv_video_episode;
      HorizontalRecyclerView hrvVideoEpisode = ViewBindings.findChildViewById(rootView, id);
      if (hrvVideoEpisode == null) {
        break missingId;
      }

      id = R.id.ll_recommended;
      LinearLayout llRecommended = ViewBindings.findChildViewById(rootView, id);
      if (llRecommended == null) {
        break missingId;
      }

      id = R.id.ll_relevant_stars;
      LinearLayout llRelevantStars = ViewBindings.findChildViewById(rootView, id);
      if (llRelevantStars == null) {
        break missingId;
      }

      id = R.id.ll_video_episode;
      LinearLayout llVideoEpisode = ViewBindings.findChildViewById(rootView, id);
      if (llVideoEpisode == null) {
        break missingId;
      }

      // This cast runs only after the six lookups above succeed, so a root that is not a
      // RelativeLayout gets past them and fails here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_vod_container_refer;
      FixWHRatioRelativeLayout rlVodContainerRefer = ViewBindings.findChildViewById(rootView, id);
      if (rlVodContainerRefer == null) {
        break missingId;
      }

      id = R.id.rv_relevant_star;
      RecyclerView rvRelevantStar = ViewBindings.findChildViewById(rootView, id);
      if (rvRelevantStar == null) {
        break missingId;
      }

      id = R.id.tv_video_abstract;
      TextView tvVideoAbstract = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAbstract == null) {
        break missingId;
      }

      id = R.id.tv_video_details_actor;
      TextView tvVideoDetailsActor = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailsActor == null) {
        break missingId;
      }

      id = R.id.tv_video_details_area;
      TextView tvVideoDetailsArea = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailsArea == null) {
        break missingId;
      }

      id = R.id.tv_video_details_cate;
      TextView tvVideoDetailsCate = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailsCate == null) {
        break missingId;
      }

      id = R.id.tv_video_details_director;
      TextView tvVideoDetailsDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailsDirector == null) {
        break missingId;
      }

      id = R.id.tv_video_details_mark;
      TextView tvVideoDetailsMark = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailsMark == null) {
        break missingId;
      }

      id = R.id.tv_video_details_set_number;
      TextView tvVideoDetailsSetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailsSetNumber == null) {
        break missingId;
      }

      id = R.id.tv_video_details_vip_tip;
      TextView tvVideoDetailsVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailsVipTip == null) {
        break missingId;
      }

      id = R.id.tv_video_details_year;
      TextView tvVideoDetailsYear = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDetailsYear == null) {
        break missingId;
      }

      id = R.id.tv_video_name;
      TextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and rootLayout hold the same
      // object.
      return new LayoutActivityVideoDetailsBaseBinding((RelativeLayout) rootView, flVodContainer,
          gvRecommended, hrvVideoEpisode, llRecommended, llRelevantStars, llVideoEpisode,
          rootLayout, rlVodContainerRefer, rvRelevantStar, tvVideoAbstract, tvVideoDetailsActor,
          tvVideoDetailsArea, tvVideoDetailsCate, tvVideoDetailsDirector, tvVideoDetailsMark,
          tvVideoDetailsSetNumber, tvVideoDetailsVipTip, tvVideoDetailsYear, tvVideoName);
    }
    // Example: if gv_recommended is absent, the break after its lookup leaves id equal to
    // R.id.gv_recommended, and getResourceName gives its full name for the message. The local
    // variable shares the label's name missingId without conflict, because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
