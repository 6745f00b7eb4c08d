/*
 * Binds the activity_forget_pwd layout: a RelativeLayout root with two buttons, four EditTexts,
 * four RelativeLayout rows, four TextViews and four plain Views, each held in a final field. The
 * inflate overloads create the view tree and hand it to bind, which resolves all eighteen children
 * one by one in a fixed order and only then builds the binding. The first child not found ends the
 * search and becomes the subject of a NullPointerException, so bind never passes a null view to
 * the constructor.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityForgetPwdBinding implements ViewBinding {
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
  public final EditText edtVerifyCode;

  /**
   * Typed TextView; findChildViewById casts to the requested type unchecked, so if the element
   * with id iv_click is not a TextView the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivClick;

  @NonNull
  public final RelativeLayout rlGetVCode;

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
  public final TextView tvVerificationCode;

  /**
   * The four divider fields are plain View, so any view type at these ids satisfies the binding.
   */
  @NonNull
  public final View viewHorizontalLine1;

  @NonNull
  public final View viewHorizontalLine2;

  @NonNull
  public final View viewHorizontalLine3;

  @NonNull
  public final View viewHorizontalLine4;

  public ActivityForgetPwdBinding(@NonNull RelativeLayout rootView, @NonNull Button btnGetCode,
      @NonNull Button btnSubmit, @NonNull EditText edtPwd, @NonNull EditText edtPwdAgain,
      @NonNull EditText edtUserName, @NonNull EditText edtVerifyCode, @NonNull TextView ivClick,
      @NonNull RelativeLayout rlGetVCode, @NonNull RelativeLayout rlUserPhone,
      @NonNull RelativeLayout rlUserPwd, @NonNull RelativeLayout rlUserPwdAgain,
      @NonNull TextView tvPwd, @NonNull TextView tvPwdAgain, @NonNull TextView tvVerificationCode,
      @NonNull View viewHorizontalLine1, @NonNull View viewHorizontalLine2,
      @NonNull View viewHorizontalLine3, @NonNull View viewHorizontalLine4) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnSubmit = btnSubmit;
    this.edtPwd = edtPwd;
    this.edtPwdAgain = edtPwdAgain;
    this.edtUserName = edtUserName;
    this.edtVerifyCode = edtVerifyCode;
    this.ivClick = ivClick;
    this.rlGetVCode = rlGetVCode;
    this.rlUserPhone = rlUserPhone;
    this.rlUserPwd = rlUserPwd;
    this.rlUserPwdAgain = rlUserPwdAgain;
    this.tvPwd = tvPwd;
    this.tvPwdAgain = tvPwdAgain;
    this.tvVerificationCode = tvVerificationCode;
    this.viewHorizontalLine1 = viewHorizontalLine1;
    this.viewHorizontalLine2 = viewHorizontalLine2;
    this.viewHorizontalLine3 = viewHorizontalLine3;
    this.viewHorizontalLine4 = viewHorizontalLine4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when attachToParent is true; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id before searching, so a break leaves id equal to the view that was
    // not found.
    missingId: {
      // Order matters only for the error: if several views are missing, the message names the
      // earliest in this sequence, starting with btn_get_code.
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

      id = R.id.edt_verify_code;
      EditText edtVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (edtVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_click;
      TextView ivClick = ViewBindings.findChildViewById(rootView, id);
      if (ivClick == null) {
        break missingId;
      }

      id = R.id.rl_get_v_code;
      RelativeLayout rlGetVCode = ViewBindings.findChildViewById(rootView, id);
      if (rlGetVCode == null) {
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

      id = R.id.tv_verification_code;
      TextView tvVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCode == null) {
        break missingId;
      }

      // The divider lookups are as strict as the others; removing any divider from the layout
      // makes bind throw.
      id = R.id.view_horizontal_line_1;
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

      // Arguments follow the constructor's parameter order, which is alphabetical by field name;
      // several neighbours share a type (edtPwd and edtPwdAgain, for one), so swapping them would
      // still compile but bind the wrong views.
      return new ActivityForgetPwdBinding((RelativeLayout) rootView, btnGetCode, btnSubmit, edtPwd,
          edtPwdAgain, edtUserName, edtVerifyCode, ivClick, rlGetVCode, rlUserPhone, rlUserPwd,
          rlUserPwdAgain, tvPwd, tvPwdAgain, tvVerificationCode, viewHorizontalLine1,
          viewHorizontalLine2, viewHorizontalLine3, viewHorizontalLine4);
    }
    // Only reached through a break; the message carries the full resource name of the missing id,
    // such as the package-qualified form of tv_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
