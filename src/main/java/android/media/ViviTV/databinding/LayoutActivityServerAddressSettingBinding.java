/*
 * Builds and holds the views of the server-address setting layout: inflate creates the view tree
 * from the layout resource, and bind looks up the confirm button, address field and title by id
 * and stores them with the root in final fields. Callers either use an inflate overload or call
 * bind on a root they inflated themselves. The root must be a RelativeLayout, and every looked-up
 * view must exist, or bind throws.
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

public final class LayoutActivityServerAddressSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtServerAddress;

  @NonNull
  public final TextView tvTitle;

  public LayoutActivityServerAddressSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOk, @NonNull EditText edtServerAddress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.edtServerAddress = edtServerAddress;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityServerAddressSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no parent layout params, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityServerAddressSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind works on the same root either way. Passing true for
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_activity_server_address_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityServerAddressSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that failed.
    // For example, if btnOk is found but edtServerAddress is not, id stays
    // R.id.edt_server_address.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edt_server_address;
      EditText edtServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtServerAddress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed; a root of another view type fails here
      // with ClassCastException.
      return new LayoutActivityServerAddressSettingBinding((RelativeLayout) rootView, btnOk,
          edtServerAddress, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name in package:type/entry form, so the message
    // points at the exact layout id that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
