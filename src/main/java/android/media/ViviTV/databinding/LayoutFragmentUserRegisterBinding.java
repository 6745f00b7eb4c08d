/*
 * Wraps the inflated user-registration form: a root RelativeLayout holding a register button, two
 * EditTexts, an area Spinner, three TextViews and three wrapper RelativeLayouts. inflate builds
 * the view tree and passes it to bind, which finds all ten children by id before constructing the
 * instance. The first child not found ends binding with a NullPointerException naming its
 * resource. The class only holds references; nothing here reads input or sets listeners.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFragmentUserRegisterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final RelativeLayout rlAddressWrapper;

  @NonNull
  public final RelativeLayout rlAreaWrapper;

  @NonNull
  public final RelativeLayout rlUserNameWrapper;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvUserName;

  /**
   * Assigns each reference unchanged with no null checks; going through bind is what guarantees
   * all ten children were found under the same root.
   */
  public LayoutFragmentUserRegisterBinding(@NonNull RelativeLayout rootLayout,
      @NonNull Button btnRegister, @NonNull EditText edtAddress, @NonNull EditText edtUserName,
      @NonNull RelativeLayout rlAddressWrapper, @NonNull RelativeLayout rlAreaWrapper,
      @NonNull RelativeLayout rlUserNameWrapper, @NonNull Spinner spinnerArea,
      @NonNull TextView tvAddress, @NonNull TextView tvArea, @NonNull TextView tvUserName) {
    this.rootLayout = rootLayout;
    this.btnRegister = btnRegister;
    this.edtAddress = edtAddress;
    this.edtUserName = edtUserName;
    this.rlAddressWrapper = rlAddressWrapper;
    this.rlAreaWrapper = rlAreaWrapper;
    this.rlUserNameWrapper = rlUserNameWrapper;
    this.spinnerArea = spinnerArea;
    this.tvAddress = tvAddress;
    this.tvArea = tvArea;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFragmentUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout parameters while the call
    // still returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_fragment_user_register, parent, false);
    // A true attachToParent requires a non-null parent, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentUserRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Lookups run in field order starting with the button; if the button and both EditTexts
    // resolve but the address wrapper does not, id still equals
    // R.id.rl_address_wrapper_layout_fragment_user_register at the break and the six later lookups
    // never run.
    missingId: {
      id = R.id.btn_register_layout_fragment_user_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.edt_address_layout_fragment_user_register;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edt_user_name_layout_fragment_user_register;
      EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.rl_address_wrapper_layout_fragment_user_register;
      RelativeLayout rlAddressWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressWrapper == null) {
        break missingId;
      }

      id = R.id.rl_area_wrapper_layout_fragment_user_register;
      RelativeLayout rlAreaWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlAreaWrapper == null) {
        break missingId;
      }

      id = R.id.rl_user_name_wrapper_layout_fragment_user_register;
      RelativeLayout rlUserNameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlUserNameWrapper == null) {
        break missingId;
      }

      id = R.id.spinner_area_layout_fragment_user_register;
      Spinner spinnerArea = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.tv_address_layout_fragment_user_register;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_area_layout_fragment_user_register;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_user_name_layout_fragment_user_register;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new LayoutFragmentUserRegisterBinding((RelativeLayout) rootView, btnRegister, edtAddress,
          edtUserName, rlAddressWrapper, rlAreaWrapper, rlUserNameWrapper, spinnerArea, tvAddress,
          tvArea, tvUserName);
    }
    // id holds the last id assigned before the break, which is the one that was not found;
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
