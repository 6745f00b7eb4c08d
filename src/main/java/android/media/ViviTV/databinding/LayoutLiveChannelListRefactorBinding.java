/*
 * Holds typed references to the views of the layout_live_channel_list_refactor layout, so callers
 * can reach its buttons, lists, labels and containers without looking each one up by id. A caller
 * gets an instance from inflate, which builds the view tree from the layout resource and passes
 * its root to bind, or calls bind directly on a tree that already exists. bind finds each required
 * child by id in a fixed order and stops at the first one that is absent, throwing with that id's
 * resource name. When every child is found, bind passes all the references to the constructor. The
 * fields are final and set only there, so an instance points at the same views for its whole life.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The class stores view references and nothing else, and none of its methods changes a view. Text,
 * visibility and adapters therefore live in the views themselves and are shared with any other
 * code that holds them.
 */
public final class LayoutLiveChannelListRefactorBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view it was given,
   * so it is the very object that was passed to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnReloadReviewData;

  @NonNull
  public final LinearLayout channellistEpgs;

  @NonNull
  public final TextView channlelistCurrEpg;

  @NonNull
  public final TextView channlelistNextEpg;

  @NonNull
  public final ImageButton ibEpgLayoutLiveChannelListRefactor;

  @NonNull
  public final ImageButton ibSettingLayoutLiveChannelListRefactor;

  @NonNull
  public final ImageButton ibUserAuthorizationLayoutLiveChannelListRefactor;

  @NonNull
  public final ImageView ivDivider1LayoutLiveChannelListRefactor;

  @NonNull
  public final ImageView ivDivider2LayoutLiveChannelListRefactor;

  @NonNull
  public final ImageView ivDividerFirst;

  @NonNull
  public final ImageView ivDividerSecond;

  @NonNull
  public final ImageView ivDividerThird;

  @NonNull
  public final ImageView ivDividerThirdArrow;

  @NonNull
  public final ListView liveChannellistLayoutChannelList;

  @NonNull
  public final TextView liveChannellistLayoutEmptyTxt;

  @NonNull
  public final ListView lvChannelCategoryListLayoutLiveChannelListRefactor;

  @NonNull
  public final RelativeLayout rlButtonWrapperLayoutLiveChannelListRefactor;

  @NonNull
  public final RelativeLayout rlChannelCategoryLayoutLiveChannelListRefactor;

  @NonNull
  public final RelativeLayout rlChannelListWrapperLayoutLiveChannelListRefactor;

  /**
   * This field is not looked up by id. bind assigns the cast root here as well, so it refers to
   * the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlProgramGuides;

  @NonNull
  public final RelativeLayout rlVideoReview;

  /**
   * Typed as RecyclerView, while the other list fields here are ListView. Code that drives it must
   * use the RecyclerView adapter API rather than a ListView adapter.
   */
  @NonNull
  public final RecyclerView rvProgramGuides;

  /**
   * Held as a ListView. bind assigns the view found under rv_video_back to this type, so any other
   * widget class under that id fails with ClassCastException.
   */
  @NonNull
  public final ListView rvVideoBack;

  @NonNull
  public final TextView tvCurrentChannelCategoryLayoutLiveChannelListRefactor;

  @NonNull
  public final TextView tvEpgListEmptyTxt;

  @NonNull
  public final TextView tvLblChannelCategory;

  @NonNull
  public final TextView tvProgramGuidesSubtitle;

  @NonNull
  public final TextView tvRecordingArrow;

  @NonNull
  public final TextView tvReviewEmptyTip;

  /**
   * Stores the given references as they are, with no null or type checks; the NonNull marks are
   * only annotations. Many parameters share a type, so swapping two TextView or ImageView
   * arguments still compiles but binds the wrong views. bind passes its arguments in field order.
   */
  public LayoutLiveChannelListRefactorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReloadReviewData,
      @NonNull LinearLayout channellistEpgs, @NonNull TextView channlelistCurrEpg,
      @NonNull TextView channlelistNextEpg, @NonNull ImageButton ibEpgLayoutLiveChannelListRefactor,
      @NonNull ImageButton ibSettingLayoutLiveChannelListRefactor,
      @NonNull ImageButton ibUserAuthorizationLayoutLiveChannelListRefactor,
      @NonNull ImageView ivDivider1LayoutLiveChannelListRefactor,
      @NonNull ImageView ivDivider2LayoutLiveChannelListRefactor, @NonNull ImageView ivDividerFirst,
      @NonNull ImageView ivDividerSecond, @NonNull ImageView ivDividerThird,
      @NonNull ImageView ivDividerThirdArrow, @NonNull ListView liveChannellistLayoutChannelList,
      @NonNull TextView liveChannellistLayoutEmptyTxt,
      @NonNull ListView lvChannelCategoryListLayoutLiveChannelListRefactor,
      @NonNull RelativeLayout rlButtonWrapperLayoutLiveChannelListRefactor,
      @NonNull RelativeLayout rlChannelCategoryLayoutLiveChannelListRefactor,
      @NonNull RelativeLayout rlChannelListWrapperLayoutLiveChannelListRefactor,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlProgramGuides,
      @NonNull RelativeLayout rlVideoReview, @NonNull RecyclerView rvProgramGuides,
      @NonNull ListView rvVideoBack, @NonNull TextView tvCurrentChannelCategoryLayoutLiveChannelListRefactor,
      @NonNull TextView tvEpgListEmptyTxt, @NonNull TextView tvLblChannelCategory,
      @NonNull TextView tvProgramGuidesSubtitle, @NonNull TextView tvRecordingArrow,
      @NonNull TextView tvReviewEmptyTip) {
    this.rootView = rootView;
    this.btnReloadReviewData = btnReloadReviewData;
    this.channellistEpgs = channellistEpgs;
    this.channlelistCurrEpg = channlelistCurrEpg;
    this.channlelistNextEpg = channlelistNextEpg;
    this.ibEpgLayoutLiveChannelListRefactor = ibEpgLayoutLiveChannelListRefactor;
    this.ibSettingLayoutLiveChannelListRefactor = ibSettingLayoutLiveChannelListRefactor;
    this.ibUserAuthorizationLayoutLiveChannelListRefactor = ibUserAuthorizationLayoutLiveChannelListRefactor;
    this.ivDivider1LayoutLiveChannelListRefactor = ivDivider1LayoutLiveChannelListRefactor;
    this.ivDivider2LayoutLiveChannelListRefactor = ivDivider2LayoutLiveChannelListRefactor;
    this.ivDividerFirst = ivDividerFirst;
    this.ivDividerSecond = ivDividerSecond;
    this.ivDividerThird = ivDividerThird;
    this.ivDividerThirdArrow = ivDividerThirdArrow;
    this.liveChannellistLayoutChannelList = liveChannellistLayoutChannelList;
    this.liveChannellistLayoutEmptyTxt = liveChannellistLayoutEmptyTxt;
    this.lvChannelCategoryListLayoutLiveChannelListRefactor = lvChannelCategoryListLayoutLiveChannelListRefactor;
    this.rlButtonWrapperLayoutLiveChannelListRefactor = rlButtonWrapperLayoutLiveChannelListRefactor;
    this.rlChannelCategoryLayoutLiveChannelListRefactor = rlChannelCategoryLayoutLiveChannelListRefactor;
    this.rlChannelListWrapperLayoutLiveChannelListRefactor = rlChannelListWrapperLayoutLiveChannelListRefactor;
    this.rootLayout = rootLayout;
    this.rlProgramGuides = rlProgramGuides;
    this.rlVideoReview = rlVideoReview;
    this.rvProgramGuides = rvProgramGuides;
    this.rvVideoBack = rvVideoBack;
    this.tvCurrentChannelCategoryLayoutLiveChannelListRefactor = tvCurrentChannelCategoryLayoutLiveChannelListRefactor;
    this.tvEpgListEmptyTxt = tvEpgListEmptyTxt;
    this.tvLblChannelCategory = tvLblChannelCategory;
    this.tvProgramGuidesSubtitle = tvProgramGuidesSubtitle;
    this.tvRecordingArrow = tvRecordingArrow;
    this.tvReviewEmptyTip = tvReviewEmptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root with the narrower RelativeLayout type, so callers of this class need no
    // cast.
    return rootView;
  }

  @NonNull
  public static LayoutLiveChannelListRefactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The root therefore gets no layout params
    // built from a container, and the caller must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveChannelListRefactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so that LayoutInflater can build layout params for the root, but always
    // passes false for attaching. The add is done by hand below, so bind sees the same root in
    // both cases.
    View root = inflater.inflate(R.layout.layout_live_channel_list_refactor, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a child id is missing, the exception is thrown
    // after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static LayoutLiveChannelListRefactorBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error below.
    int id;
    // Labeled block: each step sets id before its lookup, so on a break id still names the view
    // that was not found. The block is left at the first gap, so only one missing view is reported
    // and later ids are never checked. When every lookup succeeds, the return inside the block is
    // taken, so the code after the block runs only on failure.
    missingId: {
      id = R.id.btn_reload_review_data;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent. Its generic result is cast to Button on assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      Button btnReloadReviewData = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadReviewData == null) {
        break missingId;
      }

      id = R.id.channellist_epgs;
      LinearLayout channellistEpgs = ViewBindings.findChildViewById(rootView, id);
      if (channellistEpgs == null) {
        break missingId;
      }

      id = R.id.channlelist_curr_epg;
      TextView channlelistCurrEpg = ViewBindings.findChildViewById(rootView, id);
      if (channlelistCurrEpg == null) {
        break missingId;
      }

      id = R.id.channlelist_next_epg;
      TextView channlelistNextEpg = ViewBindings.findChildViewById(rootView, id);
      if (channlelistNextEpg == null) {
        break missingId;
      }

      id = R.id.ib_epg_layout_live_channel_list_refactor;
      ImageButton ibEpgLayoutLiveChannelListRefactor = ViewBindings.findChildViewById(rootView, id);
      if (ibEpgLayoutLiveChannelListRefactor == null) {
        break missingId;
      }

      id = R.id.ib_setting_layout_live_channel_list_refactor;
      ImageButton ibSettingLayoutLiveChannelListRefactor = ViewBindings.findChildViewById(rootView, id);
      if (ibSettingLayoutLiveChannelListRefactor == null) {
        break missingId;
      }

      id = R.id.ib_user_authorization_layout_live_channel_list_refactor;
      ImageButton ibUserAuthorizationLayoutLiveChannelListRefactor = ViewBindings.findChildViewById(rootView, id);
      if (ibUserAuthorizationLayoutLiveChannelListRefactor == null) {
        break missingId;
      }

      id = R.id.iv_divider_1_layout_live_channel_list_refactor;
      ImageView ivDivider1LayoutLiveChannelListRefactor = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider1LayoutLiveChannelListRefactor == null) {
        break missingId;
      }

      id = R.id.iv_divider_2_layout_live_channel_list_refactor;
      ImageView ivDivider2LayoutLiveChannelListRefactor = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider2LayoutLiveChannelListRefactor == null) {
        break missingId;
      }

      id = R.id.iv_divider_first;
      ImageView ivDividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerFirst == null) {
        break missingId;
      }

      id = R.id.iv_divider_second;
      ImageView ivDividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerSecond == null) {
        break missingId;
      }

      id = R.id.iv_divider_third;
      ImageView ivDividerThird = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerThird == null) {
        break missingId;
      }

      id = R.id.iv_divider_third_arrow;
      ImageView ivDividerThirdArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDividerThirdArrow == null) {
        break missingId;
      }

      id = R.id.live_channellist_layout_channel_list;
      ListView liveChannellistLayoutChannelList = ViewBindings.findChildViewById(rootView, id);
      if (liveChannellistLayoutChannelList == null) {
        break missingId;
      }

      id = R.id.live_channellist_layout_empty_txt;
      TextView liveChannellistLayoutEmptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (liveChannellistLayoutEmptyTxt == null) {
        break missingId;
      }

      id = R.id.lv_channel_category_list_layout_live_channel_list_refactor;
      ListView lvChannelCategoryListLayoutLiveChannelListRefactor = ViewBindings.findChildViewById(rootView, id);
      if (lvChannelCategoryListLayoutLiveChannelListRefactor == null) {
        break missingId;
      }

      id = R.id.rl_button_wrapper_layout_live_channel_list_refactor;
      RelativeLayout rlButtonWrapperLayoutLiveChannelListRefactor = ViewBindings.findChildViewById(rootView, id);
      if (rlButtonWrapperLayoutLiveChannelListRefactor == null) {
        break missingId;
      }

      id = R.id.rl_channel_category_layout_live_channel_list_refactor;
      RelativeLayout rlChannelCategoryLayoutLiveChannelListRefactor = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelCategoryLayoutLiveChannelListRefactor == null) {
        break missingId;
      }

      id = R.id.rl_channel_list_wrapper_layout_live_channel_list_refactor;
      RelativeLayout rlChannelListWrapperLayoutLiveChannelListRefactor = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelListWrapperLayoutLiveChannelListRefactor == null) {
        break missingId;
      }

      // The root is cast rather than searched by id, so it can never be missing. A root that is
      // not a RelativeLayout throws ClassCastException here, once all the earlier lookups have
      // succeeded.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_program_guides;
      RelativeLayout rlProgramGuides = ViewBindings.findChildViewById(rootView, id);
      if (rlProgramGuides == null) {
        break missingId;
      }

      id = R.id.rl_video_review;
      RelativeLayout rlVideoReview = ViewBindings.findChildViewById(rootView, id);
      if (rlVideoReview == null) {
        break missingId;
      }

      id = R.id.rv_program_guides;
      // The view under rv_program_guides is cast to RecyclerView here, so the layout must declare
      // that class or a subclass of it.
      RecyclerView rvProgramGuides = ViewBindings.findChildViewById(rootView, id);
      if (rvProgramGuides == null) {
        break missingId;
      }

      id = R.id.rv_video_back;
      ListView rvVideoBack = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoBack == null) {
        break missingId;
      }

      id = R.id.tv_current_channel_category_layout_live_channel_list_refactor;
      TextView tvCurrentChannelCategoryLayoutLiveChannelListRefactor = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentChannelCategoryLayoutLiveChannelListRefactor == null) {
        break missingId;
      }

      id = R.id.tv_epg_list_empty_txt;
      TextView tvEpgListEmptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEpgListEmptyTxt == null) {
        break missingId;
      }

      id = R.id.tv_lbl_channel_category;
      TextView tvLblChannelCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvLblChannelCategory == null) {
        break missingId;
      }

      id = R.id.tv_program_guides_subtitle;
      TextView tvProgramGuidesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramGuidesSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_recording_arrow;
      TextView tvRecordingArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingArrow == null) {
        break missingId;
      }

      id = R.id.tv_review_empty_tip;
      TextView tvReviewEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewEmptyTip == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The arguments follow the constructor's
      // parameter order, and the cast root is passed both as rootView and as rootLayout.
      return new LayoutLiveChannelListRefactorBinding((RelativeLayout) rootView, btnReloadReviewData,
          channellistEpgs, channlelistCurrEpg, channlelistNextEpg, ibEpgLayoutLiveChannelListRefactor,
          ibSettingLayoutLiveChannelListRefactor, ibUserAuthorizationLayoutLiveChannelListRefactor,
          ivDivider1LayoutLiveChannelListRefactor, ivDivider2LayoutLiveChannelListRefactor, ivDividerFirst,
          ivDividerSecond, ivDividerThird, ivDividerThirdArrow, liveChannellistLayoutChannelList,
          liveChannellistLayoutEmptyTxt, lvChannelCategoryListLayoutLiveChannelListRefactor,
          rlButtonWrapperLayoutLiveChannelListRefactor, rlChannelCategoryLayoutLiveChannelListRefactor,
          rlChannelListWrapperLayoutLiveChannelListRefactor, rootLayout, rlProgramGuides, rlVideoReview,
          rvProgramGuides, rvVideoBack, tvCurrentChannelCategoryLayoutLiveChannelListRefactor, tvEpgListEmptyTxt,
          tvLblChannelCategory, tvProgramGuidesSubtitle, tvRecordingArrow, tvReviewEmptyTip);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, in the form
    // package:id/entry. The error message then names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException at bind time. Callers therefore fail
    // on inflate or bind, not later when they first touch the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
