/*
 * Binds the registration screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_register and passes its root to bind, which looks up twenty-four required
 * children by id in a fixed order and builds the binding through the constructor only if all are
 * present. A missing child ends the lookup early with a NullPointerException that names it. The
 * five horizontal lines are held as plain View objects, and the remaining fields keep the widget
 * types that bind asks for.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Keeps twenty-five final references, the root plus twenty-four children, each set once in the
 * constructor.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtPwdAgain;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final EditText edtUserNick;

  @NonNull
  public final EditText edtVerifyCode;

  /**
   * Bound as a TextView; changing this widget's type in the layout means updating the field, the
   * constructor parameter and the lookup together, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivClick;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Also a TextView; the same rule about keeping the layout and the three Java declarations in
   * step applies.
   */
  @NonNull
  public final TextView ivUserNick;

  @NonNull
  public final RelativeLayout rlGetVCode;

  @NonNull
  public final RelativeLayout rlUserNick;

  @NonNull
  public final RelativeLayout rlUserPhone;

  @NonNull
  public final RelativeLayout rlUserPwd;

  @NonNull
  public final RelativeLayout rlUserPwdAgain;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvPwdAgain;

  @NonNull
  public final TextView tvRegisterAgreement;

  @NonNull
  public final TextView tvVerificationCode;

  /**
   * Held as a plain View, so only View methods such as visibility or background are available
   * through these five line fields.
   */
  @NonNull
  public final View viewHorizontalLine1;

  @NonNull
  public final View viewHorizontalLine2;

  @NonNull
  public final View viewHorizontalLine3;

  @NonNull
  public final View viewHorizontalLine4;

  @NonNull
  public final View viewHorizontalLine5;

  /**
   * Takes the references in the same order that bind passes them; the parameters need the same
   * types in the same order, since several neighbours share a type and a swap would compile.
   */
  public ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGetCode,
      @NonNull Button btnSubmit, @NonNull EditText edtPwd, @NonNull EditText edtPwdAgain,
      @NonNull EditText edtUserName, @NonNull EditText edtUserNick, @NonNull EditText edtVerifyCode,
      @NonNull TextView ivClick, @NonNull ImageView ivLogo, @NonNull TextView ivUserNick,
      @NonNull RelativeLayout rlGetVCode, @NonNull RelativeLayout rlUserNick,
      @NonNull RelativeLayout rlUserPhone, @NonNull RelativeLayout rlUserPwd,
      @NonNull RelativeLayout rlUserPwdAgain, @NonNull TextView tvPwd, @NonNull TextView tvPwdAgain,
      @NonNull TextView tvRegisterAgreement, @NonNull TextView tvVerificationCode,
      @NonNull View viewHorizontalLine1, @NonNull View viewHorizontalLine2,
      @NonNull View viewHorizontalLine3, @NonNull View viewHorizontalLine4,
      @NonNull View viewHorizontalLine5) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnSubmit = btnSubmit;
    this.edtPwd = edtPwd;
    this.edtPwdAgain = edtPwdAgain;
    this.edtUserName = edtUserName;
    this.edtUserNick = edtUserNick;
    this.edtVerifyCode = edtVerifyCode;
    this.ivClick = ivClick;
    this.ivLogo = ivLogo;
    this.ivUserNick = ivUserNick;
    this.rlGetVCode = rlGetVCode;
    this.rlUserNick = rlUserNick;
    this.rlUserPhone = rlUserPhone;
    this.rlUserPwd = rlUserPwd;
    this.rlUserPwdAgain = rlUserPwdAgain;
    this.tvPwd = tvPwd;
    this.tvPwdAgain = tvPwdAgain;
    this.tvRegisterAgreement = tvRegisterAgreement;
    this.tvVerificationCode = tvVerificationCode;
    this.viewHorizontalLine1 = viewHorizontalLine1;
    this.viewHorizontalLine2 = viewHorizontalLine2;
    this.viewHorizontalLine3 = viewHorizontalLine3;
    this.viewHorizontalLine4 = viewHorizontalLine4;
    this.viewHorizontalLine5 = viewHorizontalLine5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the parent is used only to create layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // Calling addView on parent means attachToParent true with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere, provided its root is a RelativeLayout and all twenty-four
   * ids are found under it.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The order of these lookups decides what is reported: with btn_submit and tv_pwd both
      // missing, the message names btn_submit because it is checked first.
      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      EditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edt_pwd_again;
      EditText edtPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (edtPwdAgain == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.edt_user_nick;
      EditText edtUserNick = ViewBindings.findChildViewById(rootView, id);
      if (edtUserNick == null) {
        break missingId;
      }

      id = R.id.edt_verify_code;
      EditText edtVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_click;
      // The generic lookup casts to TextView at this assignment, so a different widget at iv_click
      // fails here, not at the null check.
      TextView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_user_nick;
      TextView ivUserNick = ViewBindings.findChildViewById(rootView, id);
      if (ivUserNick == null) {
        break missingId;
      }

      id = R.id.rl_get_v_code;
      RelativeLayout rlGetVCode = ViewBindings.findChildViewById(rootView, id);
      if (rlGetVCode == null) {
        break missingId;
      }

      id = R.id.rl_user_nick;
      RelativeLayout rlUserNick = ViewBindings.findChildViewById(rootView, id);
      if (rlUserNick == null) {
        break missingId;
      }

      id = R.id.rl_user_phone;
      RelativeLayout rlUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPhone == null) {
        break missingId;
      }

      id = R.id.rl_user_pwd;
      RelativeLayout rlUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPwd == null) {
        break missingId;
      }

      id = R.id.rl_user_pwd_again;
      RelativeLayout rlUserPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (rlUserPwdAgain == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_pwd_again;
      TextView tvPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdAgain == null) {
        break missingId;
      }

      id = R.id.tv_register_agreement;
      TextView tvRegisterAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAgreement == null) {
        break missingId;
      }

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line_1;
      // Any view type is accepted here, since the target is View.
      View viewHorizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine1 == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line_2;
      View viewHorizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine2 == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line_3;
      View viewHorizontalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine3 == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line_4;
      View viewHorizontalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine4 == null) {
        break missingId;
      }

      id = R.id.view_horizontal_line_5;
      View viewHorizontalLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalLine5 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the cast of rootView is the last
      // check that can fail.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnGetCode, btnSubmit, edtPwd,
          edtPwdAgain, edtUserName, edtUserNick, edtVerifyCode, ivClick, ivLogo, ivUserNick,
          rlGetVCode, rlUserNick, rlUserPhone, rlUserPwd, rlUserPwdAgain, tvPwd, tvPwdAgain,
          tvRegisterAgreement, tvVerificationCode, viewHorizontalLine1, viewHorizontalLine2,
          viewHorizontalLine3, viewHorizontalLine4, viewHorizontalLine5);
    }
    // The id still holds the failed lookup, so getResourceName yields its package:type/entry form,
    // for example ending in id/edt_pwd when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
