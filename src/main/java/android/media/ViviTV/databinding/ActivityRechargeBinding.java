/*
 * Binds the recharge screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_recharge and passes its root to bind, which looks up seventeen required
 * children by id and hands them to the constructor, where they are stored in final fields. bind
 * can also be called by itself on a tree that was inflated elsewhere. The included title bar is
 * held as its own LayoutTitleBarCommonBinding rather than as a raw view. Instances share no state;
 * each one only holds the references it was given.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view, fixed at construction, so callers reach views without
 * repeated id lookups.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Top of the bound tree; bind casts the passed view to RelativeLayout, so the layout's root must
   * be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final GridView gvRecharge;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final ImageView imgZfb;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLocalPay;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llPurchaseList;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWxpay;

  @NonNull
  public final RelativeLayout rlAlipay;

  /**
   * A nested binding rather than a View, so the title bar's own children are reached through it.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding rlMainTitleBarCommon;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final TextView tvAgreementMember;

  @NonNull
  public final TextView tvCommonProblem;

  @NonNull
  public final TextView tvPlaywx;

  @NonNull
  public final TextView tvPrice;

  public ActivityRechargeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRecharge,
      @NonNull GridView gvRecharge, @NonNull ImageView imgWx, @NonNull ImageView imgZfb,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llLocalPay,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llPurchaseList,
      @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWxpay,
      @NonNull RelativeLayout rlAlipay, @NonNull LayoutTitleBarCommonBinding rlMainTitleBarCommon,
      @NonNull RelativeLayout rlWx, @NonNull TextView tvAgreementMember,
      @NonNull TextView tvCommonProblem, @NonNull TextView tvPlaywx, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.gvRecharge = gvRecharge;
    this.imgWx = imgWx;
    this.imgZfb = imgZfb;
    this.llBottom = llBottom;
    this.llLocalPay = llLocalPay;
    this.llPrice = llPrice;
    this.llPurchaseList = llPurchaseList;
    this.rbAlipay = rbAlipay;
    this.rbWxpay = rbWxpay;
    this.rlAlipay = rlAlipay;
    this.rlMainTitleBarCommon = rlMainTitleBarCommon;
    this.rlWx = rlWx;
    this.tvAgreementMember = tvAgreementMember;
    this.tvCommonProblem = tvCommonProblem;
    this.tvPlaywx = tvPlaywx;
    this.tvPrice = tvPrice;
  }

  /**
   * Satisfies ViewBinding by returning the same RelativeLayout that was passed as rootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout params, but false stops the
    // inflater from adding the view itself; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id; a ClassCastException follows if the
   * root is not a RelativeLayout or if a child found by id has a different widget type than its
   * field.
   */
  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in field order, so if both gv_recharge and tv_price were absent, only
      // gv_recharge would be reported.
      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.gv_recharge;
      GridView gvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (gvRecharge == null) {
        break missingId;
      }

      id = R.id.img_wx;
      ImageView imgWx = ViewBindings.findChildViewById(rootView, id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.img_zfb;
      ImageView imgZfb = ViewBindings.findChildViewById(rootView, id);
      if (imgZfb == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_local_pay;
      LinearLayout llLocalPay = ViewBindings.findChildViewById(rootView, id);
      if (llLocalPay == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_purchase_list;
      LinearLayout llPurchaseList = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseList == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wxpay;
      RadioButton rbWxpay = ViewBindings.findChildViewById(rootView, id);
      if (rbWxpay == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_main_title_bar_common;
      // Fetched as a plain View because only the nested binding below needs its concrete type.
      View rlMainTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlMainTitleBarCommon == null) {
        break missingId;
      }
      // The title bar's own children are resolved by the nested bind, not by the lookups in this
      // method.
      LayoutTitleBarCommonBinding binding_rlMainTitleBarCommon = LayoutTitleBarCommonBinding.bind(rlMainTitleBarCommon);

      id = R.id.rl_wx;
      RelativeLayout rlWx = ViewBindings.findChildViewById(rootView, id);
      if (rlWx == null) {
        break missingId;
      }

      id = R.id.tv_agreement_member;
      TextView tvAgreementMember = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementMember == null) {
        break missingId;
      }

      id = R.id.tv_common_problem;
      TextView tvCommonProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonProblem == null) {
        break missingId;
      }

      id = R.id.tv_playwx;
      TextView tvPlaywx = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaywx == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view.
      return new ActivityRechargeBinding((RelativeLayout) rootView, btnRecharge, gvRecharge, imgWx,
          imgZfb, llBottom, llLocalPay, llPrice, llPurchaseList, rbAlipay, rbWxpay, rlAlipay,
          binding_rlMainTitleBarCommon, rlWx, tvAgreementMember, tvCommonProblem, tvPlaywx, tvPrice);
    }
    // getResourceName gives the id in package:type/entry form, so a missing btn_recharge produces
    // a message ending in id/btn_recharge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
