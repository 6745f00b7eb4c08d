/*
 * Gives callers typed references to every view of the video introduction layout, so buttons,
 * lists, images and text fields are reached through fields instead of repeated lookups. A caller
 * gets an instance from an inflate method or from bind: inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id in a fixed
 * order, and either builds the object from all of them or throws, naming the id it could not find.
 * Every field is final and points into the single view tree that was passed to bind.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.ExtendedRelativeLayout;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this layout, while the
 * narrower return type hands callers an ExtendedRelativeLayout directly.
 */
public final class LayoutFragmentVideoIntroductionV2Binding implements ViewBinding {
  /**
   * Top of the bound tree; bind fills it by casting its argument, so the layout's top element must
   * be an ExtendedRelativeLayout or bind fails with a ClassCastException.
   */
  @NonNull
  public final ExtendedRelativeLayout rootView;

  @NonNull
  public final Button btnFavorite;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnPlayLanguage;

  @NonNull
  public final Button btnPlaySeason;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button btnVipTwo;

  @NonNull
  public final HorizontalRecyclerView hrvEpisode;

  @NonNull
  public final HorizontalRecyclerView hrvJmpLabels;

  @NonNull
  public final HorizontalRecyclerView hrvJmpQuarterly;

  @NonNull
  public final ImageView ivAdsense;

  /**
   * Its name differs from its layout id: bind fills it from
   * iv_poster_layout_fragment_video_introduction.
   */
  @NonNull
  public final RoundedImageView ivPoster;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final ImageView ivSplitLine;

  @NonNull
  public final LinearLayout llBtnWrapper;

  @NonNull
  public final RelativeLayout nsvIntroWrapper;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by a cast rather
   * than by an id lookup; a change made through either field affects the same view.
   */
  @NonNull
  public final ExtendedRelativeLayout rlLayoutFragmentVideoIntroductionRootLayout;

  @NonNull
  public final RelativeLayout rlSetYearAreaInfoLayoutFragmentVideoIntroduction;

  @NonNull
  public final RelativeLayout rlTopWrapperLayoutFragmentVideoIntroduction;

  /**
   * Declared as a plain RecyclerView, unlike the three HorizontalRecyclerView fields, so the
   * layout element with id rv_stars only has to be a RecyclerView or a subclass.
   */
  @NonNull
  public final RecyclerView rvStars;

  @NonNull
  public final TextView tvActorsLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvActorsLayoutFragmentVideoIntroductionPrefix;

  @NonNull
  public final TextView tvAreaLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryPrefix;

  @NonNull
  public final TextView tvDirectorLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvDirectorLayoutFragmentVideoIntroductionPrefix;

  @NonNull
  public final TextView tvDurationLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvGradeLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvIntroduceLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvIntroduceLayoutFragmentVideoIntroductionPrefix;

  @NonNull
  public final TextView tvLblChooseSetLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvLblStar;

  @NonNull
  public final TextView tvNameLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvYearLayoutFragmentVideoIntroduction;

  /**
   * Stores each view as given and checks nothing; the annotations mark all of them non-null, and
   * bind calls this only after every lookup has succeeded, so views built that way all come from
   * one tree.
   */
  public LayoutFragmentVideoIntroductionV2Binding(@NonNull ExtendedRelativeLayout rootView,
      @NonNull Button btnFavorite, @NonNull Button btnMore, @NonNull Button btnPlay,
      @NonNull Button btnPlayLanguage, @NonNull Button btnPlaySeason, @NonNull Button btnReport,
      @NonNull Button btnVipTwo, @NonNull HorizontalRecyclerView hrvEpisode,
      @NonNull HorizontalRecyclerView hrvJmpLabels, @NonNull HorizontalRecyclerView hrvJmpQuarterly,
      @NonNull ImageView ivAdsense, @NonNull RoundedImageView ivPoster,
      @NonNull ImageView ivSource, @NonNull ImageView ivSplitLine, @NonNull LinearLayout llBtnWrapper,
      @NonNull RelativeLayout nsvIntroWrapper,
      @NonNull ExtendedRelativeLayout rlLayoutFragmentVideoIntroductionRootLayout,
      @NonNull RelativeLayout rlSetYearAreaInfoLayoutFragmentVideoIntroduction,
      @NonNull RelativeLayout rlTopWrapperLayoutFragmentVideoIntroduction,
      @NonNull RecyclerView rvStars, @NonNull TextView tvActorsLayoutFragmentVideoIntroduction,
      @NonNull TextView tvActorsLayoutFragmentVideoIntroductionPrefix,
      @NonNull TextView tvAreaLayoutFragmentVideoIntroduction, @NonNull TextView tvCategory,
      @NonNull TextView tvCategoryPrefix,
      @NonNull TextView tvDirectorLayoutFragmentVideoIntroduction,
      @NonNull TextView tvDirectorLayoutFragmentVideoIntroductionPrefix,
      @NonNull TextView tvDurationLayoutFragmentVideoIntroduction,
      @NonNull TextView tvGradeLayoutFragmentVideoIntroduction,
      @NonNull TextView tvIntroduceLayoutFragmentVideoIntroduction,
      @NonNull TextView tvIntroduceLayoutFragmentVideoIntroductionPrefix,
      @NonNull TextView tvLblChooseSetLayoutFragmentVideoIntroduction,
      @NonNull TextView tvLblStar, @NonNull TextView tvNameLayoutFragmentVideoIntroduction,
      @NonNull TextView tvVip, @NonNull TextView tvYearLayoutFragmentVideoIntroduction) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnMore = btnMore;
    this.btnPlay = btnPlay;
    this.btnPlayLanguage = btnPlayLanguage;
    this.btnPlaySeason = btnPlaySeason;
    this.btnReport = btnReport;
    this.btnVipTwo = btnVipTwo;
    this.hrvEpisode = hrvEpisode;
    this.hrvJmpLabels = hrvJmpLabels;
    this.hrvJmpQuarterly = hrvJmpQuarterly;
    this.ivAdsense = ivAdsense;
    this.ivPoster = ivPoster;
    this.ivSource = ivSource;
    this.ivSplitLine = ivSplitLine;
    this.llBtnWrapper = llBtnWrapper;
    this.nsvIntroWrapper = nsvIntroWrapper;
    this.rlLayoutFragmentVideoIntroductionRootLayout = rlLayoutFragmentVideoIntroductionRootLayout;
    this.rlSetYearAreaInfoLayoutFragmentVideoIntroduction = rlSetYearAreaInfoLayoutFragmentVideoIntroduction;
    this.rlTopWrapperLayoutFragmentVideoIntroduction = rlTopWrapperLayoutFragmentVideoIntroduction;
    this.rvStars = rvStars;
    this.tvActorsLayoutFragmentVideoIntroduction = tvActorsLayoutFragmentVideoIntroduction;
    this.tvActorsLayoutFragmentVideoIntroductionPrefix = tvActorsLayoutFragmentVideoIntroductionPrefix;
    this.tvAreaLayoutFragmentVideoIntroduction = tvAreaLayoutFragmentVideoIntroduction;
    this.tvCategory = tvCategory;
    this.tvCategoryPrefix = tvCategoryPrefix;
    this.tvDirectorLayoutFragmentVideoIntroduction = tvDirectorLayoutFragmentVideoIntroduction;
    this.tvDirectorLayoutFragmentVideoIntroductionPrefix = tvDirectorLayoutFragmentVideoIntroductionPrefix;
    this.tvDurationLayoutFragmentVideoIntroduction = tvDurationLayoutFragmentVideoIntroduction;
    this.tvGradeLayoutFragmentVideoIntroduction = tvGradeLayoutFragmentVideoIntroduction;
    this.tvIntroduceLayoutFragmentVideoIntroduction = tvIntroduceLayoutFragmentVideoIntroduction;
    this.tvIntroduceLayoutFragmentVideoIntroductionPrefix = tvIntroduceLayoutFragmentVideoIntroductionPrefix;
    this.tvLblChooseSetLayoutFragmentVideoIntroduction = tvLblChooseSetLayoutFragmentVideoIntroduction;
    this.tvLblStar = tvLblStar;
    this.tvNameLayoutFragmentVideoIntroduction = tvNameLayoutFragmentVideoIntroduction;
    this.tvVip = tvVip;
    this.tvYearLayoutFragmentVideoIntroduction = tvYearLayoutFragmentVideoIntroduction;
  }

  @Override
  @NonNull
  public ExtendedRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for the root, so its
   * layout attributes are not applied until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutFragmentVideoIntroductionV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVideoIntroductionV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // from the parent's type, yet returns the layout's own top view rather than the parent, which
    // is what bind expects.
    View root = inflater.inflate(R.layout.layout_fragment_video_introduction_v2, parent, false);
    // With attachToParent true, parent must be non-null because it is dereferenced on the next
    // line; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing the exception comes after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree has this layout's shape, not only on one that inflate just
   * created, such as a view found in a hierarchy inflated earlier.
   */
  @NonNull
  public static LayoutFragmentVideoIntroductionV2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id so the error can name it.
    int id;
    // Every successful lookup falls through to the return at the end of the block; a null jumps
    // past it, with id still holding the id that failed. For example, if btn_more is absent, id
    // equals R.id.btn_more when the break runs, and the ids after it are never looked up.
    missingId: {
      // The lookups run in the order of this block, so when several views are missing only the
      // first one in that order is reported.
      id = R.id.btn_favorite;
      // The result type comes from the declared variable, so a view that has this id but an
      // incompatible class fails here with a ClassCastException, not with the missing-view
      // message.
      Button btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btn_more;
      Button btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_play_language;
      Button btnPlayLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayLanguage == null) {
        break missingId;
      }

      id = R.id.btn_play_season;
      Button btnPlaySeason = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaySeason == null) {
        break missingId;
      }

      id = R.id.btn_report;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btn_vip_two;
      Button btnVipTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnVipTwo == null) {
        break missingId;
      }

      id = R.id.hrv_episode;
      HorizontalRecyclerView hrvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (hrvEpisode == null) {
        break missingId;
      }

      id = R.id.hrv_jmp_labels;
      HorizontalRecyclerView hrvJmpLabels = ViewBindings.findChildViewById(rootView, id);
      if (hrvJmpLabels == null) {
        break missingId;
      }

      id = R.id.hrv_jmp_quarterly;
      HorizontalRecyclerView hrvJmpQuarterly = ViewBindings.findChildViewById(rootView, id);
      if (hrvJmpQuarterly == null) {
        break missingId;
      }

      id = R.id.iv_adsense;
      ImageView ivAdsense = ViewBindings.findChildViewById(rootView, id);
      if (ivAdsense == null) {
        break missingId;
      }

      id = R.id.iv_poster_layout_fragment_video_introduction;
      RoundedImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.iv_split_line;
      ImageView ivSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (ivSplitLine == null) {
        break missingId;
      }

      id = R.id.ll_btn_wrapper;
      LinearLayout llBtnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llBtnWrapper == null) {
        break missingId;
      }

      id = R.id.nsv_intro_wrapper;
      RelativeLayout nsvIntroWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nsvIntroWrapper == null) {
        break missingId;
      }

      // The root is cast rather than looked up and id is left unchanged, so a root of the wrong
      // class fails here with a ClassCastException even when later children are also missing.
      ExtendedRelativeLayout rlLayoutFragmentVideoIntroductionRootLayout = (ExtendedRelativeLayout) rootView;

      // id is reassigned before each lookup, so after the root cast the error path still names the
      // correct failing view.
      id = R.id.rl_set_year_area_info_layout_fragment_video_introduction;
      RelativeLayout rlSetYearAreaInfoLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rlSetYearAreaInfoLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.rl_top_wrapper_layout_fragment_video_introduction;
      RelativeLayout rlTopWrapperLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (rlTopWrapperLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.rv_stars;
      RecyclerView rvStars = ViewBindings.findChildViewById(rootView, id);
      if (rvStars == null) {
        break missingId;
      }

      id = R.id.tv_actors_layout_fragment_video_introduction;
      TextView tvActorsLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvActorsLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_actors_layout_fragment_video_introduction_prefix;
      TextView tvActorsLayoutFragmentVideoIntroductionPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvActorsLayoutFragmentVideoIntroductionPrefix == null) {
        break missingId;
      }

      id = R.id.tv_area_layout_fragment_video_introduction;
      TextView tvAreaLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_prefix;
      TextView tvCategoryPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryPrefix == null) {
        break missingId;
      }

      id = R.id.tv_director_layout_fragment_video_introduction;
      TextView tvDirectorLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectorLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_director_layout_fragment_video_introduction_prefix;
      TextView tvDirectorLayoutFragmentVideoIntroductionPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectorLayoutFragmentVideoIntroductionPrefix == null) {
        break missingId;
      }

      id = R.id.tv_duration_layout_fragment_video_introduction;
      TextView tvDurationLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_grade_layout_fragment_video_introduction;
      TextView tvGradeLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_introduce_layout_fragment_video_introduction;
      TextView tvIntroduceLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_introduce_layout_fragment_video_introduction_prefix;
      TextView tvIntroduceLayoutFragmentVideoIntroductionPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceLayoutFragmentVideoIntroductionPrefix == null) {
        break missingId;
      }

      id = R.id.tv_lbl_choose_set_layout_fragment_video_introduction;
      TextView tvLblChooseSetLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvLblChooseSetLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_lbl_star;
      TextView tvLblStar = ViewBindings.findChildViewById(rootView, id);
      if (tvLblStar == null) {
        break missingId;
      }

      id = R.id.tv_name_layout_fragment_video_introduction;
      TextView tvNameLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_year_layout_fragment_video_introduction;
      TextView tvYearLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvYearLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      // Reached only when every lookup has returned non-null; the root is cast again here, which
      // makes the first argument and rlLayoutFragmentVideoIntroductionRootLayout the same object.
      return new LayoutFragmentVideoIntroductionV2Binding((ExtendedRelativeLayout) rootView,
          btnFavorite, btnMore, btnPlay, btnPlayLanguage, btnPlaySeason, btnReport, btnVipTwo,
          hrvEpisode, hrvJmpLabels, hrvJmpQuarterly, ivAdsense, ivPoster, ivSource, ivSplitLine,
          llBtnWrapper, nsvIntroWrapper, rlLayoutFragmentVideoIntroductionRootLayout,
          rlSetYearAreaInfoLayoutFragmentVideoIntroduction,
          rlTopWrapperLayoutFragmentVideoIntroduction, rvStars,
          tvActorsLayoutFragmentVideoIntroduction,
          tvActorsLayoutFragmentVideoIntroductionPrefix, tvAreaLayoutFragmentVideoIntroduction,
          tvCategory, tvCategoryPrefix, tvDirectorLayoutFragmentVideoIntroduction,
          tvDirectorLayoutFragmentVideoIntroductionPrefix, tvDurationLayoutFragmentVideoIntroduction,
          tvGradeLayoutFragmentVideoIntroduction, tvIntroduceLayoutFragmentVideoIntroduction,
          tvIntroduceLayoutFragmentVideoIntroductionPrefix,
          tvLblChooseSetLayoutFragmentVideoIntroduction, tvLblStar,
          tvNameLayoutFragmentVideoIntroduction, tvVip, tvYearLayoutFragmentVideoIntroduction);
    }
    // Turns the integer id that failed into its full resource name, of the form package:id/entry,
    // so the message names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null lets the non-null return type hold; no binding is
    // created for a tree that lacks any required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
