/*
 * Turns the password-verify layout into one object that holds its root LinearLayout and its four
 * required child views. Both inflate overloads end in bind, and bind can also be called on a view
 * that was inflated elsewhere. bind looks each id up in a fixed order. It either returns a holder
 * with every field filled or throws, naming the first id it could not find.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPasswordVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnReturnOrChangePwd;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final RecyclerView rvKeys;

  public FragmentPasswordVerifyBinding(@NonNull LinearLayout rootLayout, @NonNull Button btnClose,
      @NonNull Button btnReturnOrChangePwd, @NonNull EditText edtPassword,
      @NonNull RecyclerView rvKeys) {
    this.rootLayout = rootLayout;
    this.btnClose = btnClose;
    this.btnReturnOrChangePwd = btnReturnOrChangePwd;
    this.edtPassword = edtPassword;
    this.rvKeys = rvKeys;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Attaching happens
    // below instead, which means a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_password_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordVerifyBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block past the constructor call, with id still
    // holding the failed id. For example, if only rv_keys is absent, the thrown message ends with
    // the resource name of rv_keys.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_return_or_change_pwd;
      Button btnReturnOrChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnOrChangePwd == null) {
        break missingId;
      }

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.rv_keys;
      RecyclerView rvKeys = ViewBindings.findChildViewById(rootView, id);
      if (rvKeys == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException here rather
      // than the missing-view exception.
      return new FragmentPasswordVerifyBinding((LinearLayout) rootView, btnClose, btnReturnOrChangePwd,
          edtPassword, rvKeys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
