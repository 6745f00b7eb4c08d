/*
 * Gives typed, non-null handles to the views of the
 * fragment_video_introduction_fragment_wide_poster layout, whose root must be a RelativeLayout.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or call bind on a view tree they already hold. bind looks up fifteen child ids in a fixed
 * order, and the first one it cannot find ends the lookup and raises a NullPointerException naming
 * that id. Once built, the object holds only final references and changes none of the views.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets code that knows only the interface reach the layout's root through
 * getRoot.
 */
public final class FragmentVideoIntroductionFragmentWidePosterBinding implements ViewBinding {
  /**
   * The layout root, taken by casting the view passed to bind, so the other fields are its
   * descendants.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnFavoriteVideoIntroWidePoster;

  @NonNull
  public final ImageButton ibPlayVideoIntroWidePoster;

  @NonNull
  public final ImageView ivDivider1LayoutFragmentVideoIntroduction;

  @NonNull
  public final ImageView ivDivider2LayoutFragmentVideoIntroduction;

  @NonNull
  public final ImageView ivPosterLayoutFragmentVideoIntroduction;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final LinearLayout llBtnWrapper;

  @NonNull
  public final RelativeLayout rlSetYearAreaInfoLayoutFragmentVideoIntroduction;

  @NonNull
  public final RelativeLayout rlTopWrapperLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvActorsLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvAreaLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvCategoryLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvIntroduceLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvNameLayoutFragmentVideoIntroduction;

  @NonNull
  public final TextView tvYearLayoutFragmentVideoIntroduction;

  /**
   * Stores the references as given and checks none of them; the non-null promise holds because
   * bind calls this only after every lookup succeeded, so a direct caller carries that duty
   * itself.
   */
  public FragmentVideoIntroductionFragmentWidePosterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFavoriteVideoIntroWidePoster, @NonNull ImageButton ibPlayVideoIntroWidePoster,
      @NonNull ImageView ivDivider1LayoutFragmentVideoIntroduction,
      @NonNull ImageView ivDivider2LayoutFragmentVideoIntroduction,
      @NonNull ImageView ivPosterLayoutFragmentVideoIntroduction, @NonNull ImageView ivSource,
      @NonNull LinearLayout llBtnWrapper,
      @NonNull RelativeLayout rlSetYearAreaInfoLayoutFragmentVideoIntroduction,
      @NonNull RelativeLayout rlTopWrapperLayoutFragmentVideoIntroduction,
      @NonNull TextView tvActorsLayoutFragmentVideoIntroduction,
      @NonNull TextView tvAreaLayoutFragmentVideoIntroduction,
      @NonNull TextView tvCategoryLayoutFragmentVideoIntroduction,
      @NonNull TextView tvIntroduceLayoutFragmentVideoIntroduction,
      @NonNull TextView tvNameLayoutFragmentVideoIntroduction,
      @NonNull TextView tvYearLayoutFragmentVideoIntroduction) {
    this.rootView = rootView;
    this.btnFavoriteVideoIntroWidePoster = btnFavoriteVideoIntroWidePoster;
    this.ibPlayVideoIntroWidePoster = ibPlayVideoIntroWidePoster;
    this.ivDivider1LayoutFragmentVideoIntroduction = ivDivider1LayoutFragmentVideoIntroduction;
    this.ivDivider2LayoutFragmentVideoIntroduction = ivDivider2LayoutFragmentVideoIntroduction;
    this.ivPosterLayoutFragmentVideoIntroduction = ivPosterLayoutFragmentVideoIntroduction;
    this.ivSource = ivSource;
    this.llBtnWrapper = llBtnWrapper;
    this.rlSetYearAreaInfoLayoutFragmentVideoIntroduction = rlSetYearAreaInfoLayoutFragmentVideoIntroduction;
    this.rlTopWrapperLayoutFragmentVideoIntroduction = rlTopWrapperLayoutFragmentVideoIntroduction;
    this.tvActorsLayoutFragmentVideoIntroduction = tvActorsLayoutFragmentVideoIntroduction;
    this.tvAreaLayoutFragmentVideoIntroduction = tvAreaLayoutFragmentVideoIntroduction;
    this.tvCategoryLayoutFragmentVideoIntroduction = tvCategoryLayoutFragmentVideoIntroduction;
    this.tvIntroduceLayoutFragmentVideoIntroduction = tvIntroduceLayoutFragmentVideoIntroduction;
    this.tvNameLayoutFragmentVideoIntroduction = tvNameLayoutFragmentVideoIntroduction;
    this.tvYearLayoutFragmentVideoIntroduction = tvYearLayoutFragmentVideoIntroduction;
  }

  /**
   * Returns the same RelativeLayout that bind received, using the narrower return type that a
   * covariant override of ViewBinding.getRoot allows.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root's layout_ attributes are not
   * turned into LayoutParams, and the view stays detached.
   */
  @NonNull
  public static FragmentVideoIntroductionFragmentWidePosterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds; parent may be null only while attachToParent is
   * false, because attaching dereferences it.
   */
  @NonNull
  public static FragmentVideoIntroductionFragmentWidePosterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself rather than parent,
    // while a non-null parent still supplies the layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_video_introduction_fragment_wide_poster, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if a required view is missing the exception is thrown
      // after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants carry all fifteen ids; a view that is not
   * a ViewGroup makes the first lookup return null, so the error names
   * btn_favorite_video_intro_wide_poster.
   */
  @NonNull
  public static FragmentVideoIntroductionFragmentWidePosterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // id is set before each lookup so that, after a break, it still holds the id that failed.
    missingId: {
      id = R.id.btn_favorite_video_intro_wide_poster;
      // findChildViewById searches below the root, never matching the root itself, and returns
      // null instead of throwing when the id is absent.
      Button btnFavoriteVideoIntroWidePoster = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteVideoIntroWidePoster == null) {
        // Example: if the layout lacked this button, id stays
        // R.id.btn_favorite_video_intro_wide_poster and the message ends in
        // :id/btn_favorite_video_intro_wide_poster.
        break missingId;
      }

      id = R.id.ib_play_video_intro_wide_poster;
      // Each lookup assigns to a typed local; if the view found at this id is not an ImageButton,
      // the assignment throws ClassCastException rather than taking the missing-view path.
      ImageButton ibPlayVideoIntroWidePoster = ViewBindings.findChildViewById(rootView, id);
      if (ibPlayVideoIntroWidePoster == null) {
        break missingId;
      }

      id = R.id.iv_divider_1_layout_fragment_video_introduction;
      ImageView ivDivider1LayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider1LayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_divider_2_layout_fragment_video_introduction;
      ImageView ivDivider2LayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider2LayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_poster_layout_fragment_video_introduction;
      ImageView ivPosterLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.iv_source;
      ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      id = R.id.ll_btn_wrapper;
      LinearLayout llBtnWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llBtnWrapper == null) {
        break missingId;
      }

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

      id = R.id.tv_actors_layout_fragment_video_introduction;
      TextView tvActorsLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvActorsLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_area_layout_fragment_video_introduction;
      TextView tvAreaLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_category_layout_fragment_video_introduction;
      TextView tvCategoryLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_introduce_layout_fragment_video_introduction;
      TextView tvIntroduceLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_name_layout_fragment_video_introduction;
      TextView tvNameLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_year_layout_fragment_video_introduction;
      TextView tvYearLayoutFragmentVideoIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvYearLayoutFragmentVideoIntroduction == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The RelativeLayout cast comes
      // last, so a root of another type fails with ClassCastException here, not with the
      // missing-view message.
      return new FragmentVideoIntroductionFragmentWidePosterBinding((RelativeLayout) rootView,
          btnFavoriteVideoIntroWidePoster, ibPlayVideoIntroWidePoster,
          ivDivider1LayoutFragmentVideoIntroduction, ivDivider2LayoutFragmentVideoIntroduction,
          ivPosterLayoutFragmentVideoIntroduction, ivSource, llBtnWrapper,
          rlSetYearAreaInfoLayoutFragmentVideoIntroduction,
          rlTopWrapperLayoutFragmentVideoIntroduction, tvActorsLayoutFragmentVideoIntroduction,
          tvAreaLayoutFragmentVideoIntroduction, tvCategoryLayoutFragmentVideoIntroduction,
          tvIntroduceLayoutFragmentVideoIntroduction, tvNameLayoutFragmentVideoIntroduction,
          tvYearLayoutFragmentVideoIntroduction);
    }
    // getResourceName turns the numeric id into package:type/entry text, so the failure names the
    // view instead of an opaque integer; the label and this local may share the name missingId
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // There is no partial binding: any missing required view aborts the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
