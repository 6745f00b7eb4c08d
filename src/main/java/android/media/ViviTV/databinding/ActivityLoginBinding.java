/*
 * Binds the activity_login layout, giving typed references to the input fields, button, texts and
 * image of the login screen. inflate creates the tree and calls bind. bind resolves all seven
 * children in a fixed order and stops at the first missing one, reporting its resource name in a
 * NullPointerException. Callers reach single views through these fields and the whole tree through
 * getRoot.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edtPwd;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvRegister;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View viewVerticalLine1;

  public ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText edtPwd, @NonNull EditText edtUserName, @NonNull ImageView ivLogo,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvRegister,
      @NonNull View viewVerticalLine1) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.edtPwd = edtPwd;
    this.edtUserName = edtUserName;
    this.ivLogo = ivLogo;
    this.tvForgetPwd = tvForgetPwd;
    this.tvRegister = tvRegister;
    this.viewVerticalLine1 = viewVerticalLine1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always gets the layout's own root. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for seven nested ifs. Each failed lookup breaks out with id
    // already pointing at that view.
    missingId: {
      // Order matters only for reporting: if both btn_login and edt_pwd are absent, only btn_login
      // is named.
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edt_pwd;
      EditText edtPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPwd == null) {
        break missingId;
      }

      id = R.id.edt_user_name;
      EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.view_vertical_line_1;
      View viewVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalLine1 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, edtPwd, edtUserName,
          ivLogo, tvForgetPwd, tvRegister, viewVerticalLine1);
    }
    // For example, a missing tv_register yields a message ending in package:id/tv_register.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
