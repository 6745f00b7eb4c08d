/*
 * Turns the user-info layout into one object that holds its root LinearLayout and 35 required
 * child views: image views, relative layouts, a scroll view, text views, a circular image view and
 * a two-way list view. Both inflate overloads finish in bind, which looks every id up in the order
 * written. bind either builds the holder or throws, naming the first id it could not find. Because
 * a holder only exists after every lookup succeeds, callers can use any field without a null
 * check.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.utils.CircleImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.lucasr.twowayview.widget.TwoWayView;

public final class FragmentUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Like every field below, this is set once by the constructor and is final, so it keeps pointing
   * at the same view for the life of the holder.
   */
  @NonNull
  public final ImageView arrowNotice;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivCheckUpdate;

  @NonNull
  public final ImageView ivMyCollection;

  @NonNull
  public final ImageView ivNotice;

  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  public final ImageView ivPlayHistory;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final ImageView ivRecordClear;

  @NonNull
  public final ImageView ivSwitchAccount;

  @NonNull
  public final ImageView ivUpdatePwd;

  /**
   * Typed as the app's own CircleImageView, so the view found under iv_user_img must be that class
   * or a subclass of it.
   */
  @NonNull
  public final CircleImageView ivUserImg;

  /**
   * Comes from the twowayview library rather than the platform, so the layout must place that
   * widget under this id.
   */
  @NonNull
  public final TwoWayView mainTwoWayViewHomeItemFragment;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlCollection;

  @NonNull
  public final RelativeLayout rlNoticeWrapper;

  @NonNull
  public final RelativeLayout rlOpenVip;

  @NonNull
  public final RelativeLayout rlPlayHistory;

  @NonNull
  public final RelativeLayout rlRecharge;

  @NonNull
  public final RelativeLayout rlRecordClear;

  @NonNull
  public final RelativeLayout rlSwitchAccount;

  @NonNull
  public final RelativeLayout rlUpdatePwd;

  @NonNull
  public final RelativeLayout rlUpdateVersion;

  /**
   * The only ScrollView in this holder. It is looked up like the others and is not the root,
   * because the root is the LinearLayout in rootLayout.
   */
  @NonNull
  public final ScrollView svBottom;

  @NonNull
  public final TextView tvHinCollection;

  @NonNull
  public final TextView tvHinNumber;

  @NonNull
  public final TextView tvHinOpenVip;

  @NonNull
  public final TextView tvHinRecharge;

  @NonNull
  public final TextView tvHinUpdate;

  @NonNull
  public final TextView tvHinUpdatepwd;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeMark;

  @NonNull
  public final TextView tvPlayHistory;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * Takes all the views positionally, in the same order that bind finds them. Many arguments share
   * a type, so swapping two ImageViews or TextViews still compiles but silently binds the wrong
   * views.
   */
  public FragmentUserInfoBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView arrowNotice,
      @NonNull ImageView ivAbout, @NonNull ImageView ivCheckUpdate,
      @NonNull ImageView ivMyCollection, @NonNull ImageView ivNotice,
      @NonNull ImageView ivOpenVip, @NonNull ImageView ivPlayHistory, @NonNull ImageView ivRecharge,
      @NonNull ImageView ivRecordClear, @NonNull ImageView ivSwitchAccount,
      @NonNull ImageView ivUpdatePwd, @NonNull CircleImageView ivUserImg,
      @NonNull TwoWayView mainTwoWayViewHomeItemFragment, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlCollection, @NonNull RelativeLayout rlNoticeWrapper,
      @NonNull RelativeLayout rlOpenVip, @NonNull RelativeLayout rlPlayHistory,
      @NonNull RelativeLayout rlRecharge, @NonNull RelativeLayout rlRecordClear,
      @NonNull RelativeLayout rlSwitchAccount, @NonNull RelativeLayout rlUpdatePwd,
      @NonNull RelativeLayout rlUpdateVersion, @NonNull ScrollView svBottom,
      @NonNull TextView tvHinCollection, @NonNull TextView tvHinNumber,
      @NonNull TextView tvHinOpenVip, @NonNull TextView tvHinRecharge,
      @NonNull TextView tvHinUpdate, @NonNull TextView tvHinUpdatepwd, @NonNull TextView tvNotice,
      @NonNull TextView tvNoticeMark, @NonNull TextView tvPlayHistory,
      @NonNull TextView tvUserPhone) {
    this.rootLayout = rootLayout;
    this.arrowNotice = arrowNotice;
    this.ivAbout = ivAbout;
    this.ivCheckUpdate = ivCheckUpdate;
    this.ivMyCollection = ivMyCollection;
    this.ivNotice = ivNotice;
    this.ivOpenVip = ivOpenVip;
    this.ivPlayHistory = ivPlayHistory;
    this.ivRecharge = ivRecharge;
    this.ivRecordClear = ivRecordClear;
    this.ivSwitchAccount = ivSwitchAccount;
    this.ivUpdatePwd = ivUpdatePwd;
    this.ivUserImg = ivUserImg;
    this.mainTwoWayViewHomeItemFragment = mainTwoWayViewHomeItemFragment;
    this.rlAboutUs = rlAboutUs;
    this.rlCollection = rlCollection;
    this.rlNoticeWrapper = rlNoticeWrapper;
    this.rlOpenVip = rlOpenVip;
    this.rlPlayHistory = rlPlayHistory;
    this.rlRecharge = rlRecharge;
    this.rlRecordClear = rlRecordClear;
    this.rlSwitchAccount = rlSwitchAccount;
    this.rlUpdatePwd = rlUpdatePwd;
    this.rlUpdateVersion = rlUpdateVersion;
    this.svBottom = svBottom;
    this.tvHinCollection = tvHinCollection;
    this.tvHinNumber = tvHinNumber;
    this.tvHinOpenVip = tvHinOpenVip;
    this.tvHinRecharge = tvHinRecharge;
    this.tvHinUpdate = tvHinUpdate;
    this.tvHinUpdatepwd = tvHinUpdatepwd;
    this.tvNotice = tvNotice;
    this.tvNoticeMark = tvNoticeMark;
    this.tvPlayHistory = tvPlayHistory;
    this.tvUserPhone = tvUserPhone;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the root without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent is used only to build layout params. When
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this labelled block on the first null, skipping all later lookups.
    // For example, if both iv_about and tv_notice are missing, only iv_about is reported, because
    // the search stops there.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it names exactly the view
      // that was not found.
      id = R.id.arrow_notice;
      // findChildViewById searches the views beneath rootView, not rootView itself, so a root
      // carrying one of these ids does not satisfy the lookup.
      ImageView arrowNotice = ViewBindings.findChildViewById(rootView, id);
      if (arrowNotice == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_check_update;
      ImageView ivCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckUpdate == null) {
        break missingId;
      }

      id = R.id.iv_my_collection;
      ImageView ivMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCollection == null) {
        break missingId;
      }

      id = R.id.iv_notice;
      ImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotice == null) {
        break missingId;
      }

      id = R.id.iv_open_vip;
      ImageView ivOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenVip == null) {
        break missingId;
      }

      id = R.id.iv_play_history;
      ImageView ivPlayHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayHistory == null) {
        break missingId;
      }

      id = R.id.iv_recharge;
      ImageView ivRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ivRecharge == null) {
        break missingId;
      }

      // The resource id is used with its mixed-case spelling as it stands in R, so renaming it in
      // the layout means changing this line as well.
      id = R.id.iv_RecordClear;
      ImageView ivRecordClear = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordClear == null) {
        break missingId;
      }

      id = R.id.iv_switch_account;
      ImageView ivSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAccount == null) {
        break missingId;
      }

      id = R.id.iv_update_pwd;
      ImageView ivUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdatePwd == null) {
        break missingId;
      }

      id = R.id.iv_user_img;
      // The lookup is generic and takes its type from the variable. If the view under this id is
      // not a CircleImageView, the assignment throws ClassCastException instead of breaking out.
      CircleImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.main_two_way_view_home_item_fragment;
      // This is the same null check as the other lookups; a missing two-way view is reported by
      // name like any platform view.
      TwoWayView mainTwoWayViewHomeItemFragment = ViewBindings.findChildViewById(rootView, id);
      if (mainTwoWayViewHomeItemFragment == null) {
        break missingId;
      }

      id = R.id.rl_aboutUs;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_collection;
      RelativeLayout rlCollection = ViewBindings.findChildViewById(rootView, id);
      if (rlCollection == null) {
        break missingId;
      }

      id = R.id.rl_notice_wrapper;
      RelativeLayout rlNoticeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlNoticeWrapper == null) {
        break missingId;
      }

      id = R.id.rl_open_vip;
      RelativeLayout rlOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenVip == null) {
        break missingId;
      }

      id = R.id.rl_play_history;
      RelativeLayout rlPlayHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayHistory == null) {
        break missingId;
      }

      id = R.id.rl_recharge;
      RelativeLayout rlRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rlRecharge == null) {
        break missingId;
      }

      // Here the id is spelled rl_recordClear, while the matching image id above is
      // iv_RecordClear; each must match its layout entry exactly.
      id = R.id.rl_recordClear;
      RelativeLayout rlRecordClear = ViewBindings.findChildViewById(rootView, id);
      if (rlRecordClear == null) {
        break missingId;
      }

      id = R.id.rl_switch_account;
      RelativeLayout rlSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlSwitchAccount == null) {
        break missingId;
      }

      id = R.id.rl_update_pwd;
      RelativeLayout rlUpdatePwd = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdatePwd == null) {
        break missingId;
      }

      id = R.id.rl_update_version;
      RelativeLayout rlUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateVersion == null) {
        break missingId;
      }

      // After this point the remaining lookups are all TextViews, and each is checked for null in
      // turn exactly as before.
      id = R.id.sv_bottom;
      ScrollView svBottom = ViewBindings.findChildViewById(rootView, id);
      if (svBottom == null) {
        break missingId;
      }

      id = R.id.tv_hin_collection;
      TextView tvHinCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvHinCollection == null) {
        break missingId;
      }

      id = R.id.tv_hin_number;
      TextView tvHinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHinNumber == null) {
        break missingId;
      }

      id = R.id.tv_hin_open_vip;
      TextView tvHinOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvHinOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_hin_recharge;
      TextView tvHinRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvHinRecharge == null) {
        break missingId;
      }

      id = R.id.tv_hin_update;
      TextView tvHinUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvHinUpdate == null) {
        break missingId;
      }

      id = R.id.tv_hin_updatepwd;
      TextView tvHinUpdatepwd = ViewBindings.findChildViewById(rootView, id);
      if (tvHinUpdatepwd == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_mark;
      TextView tvNoticeMark = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeMark == null) {
        break missingId;
      }

      id = R.id.tv_play_history;
      TextView tvPlayHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayHistory == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor call means all 35 ids were found.
      id = R.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here, after
      // all the lookups have already succeeded.
      return new FragmentUserInfoBinding((LinearLayout) rootView, arrowNotice, ivAbout,
          ivCheckUpdate, ivMyCollection, ivNotice, ivOpenVip, ivPlayHistory, ivRecharge,
          ivRecordClear, ivSwitchAccount, ivUpdatePwd, ivUserImg, mainTwoWayViewHomeItemFragment,
          rlAboutUs, rlCollection, rlNoticeWrapper, rlOpenVip, rlPlayHistory, rlRecharge,
          rlRecordClear, rlSwitchAccount, rlUpdatePwd, rlUpdateVersion, svBottom, tvHinCollection,
          tvHinNumber, tvHinOpenVip, tvHinRecharge, tvHinUpdate, tvHinUpdatepwd, tvNotice,
          tvNoticeMark, tvPlayHistory, tvUserPhone);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name such as one ending in id/tv_user_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, and no holder is
    // ever returned with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
