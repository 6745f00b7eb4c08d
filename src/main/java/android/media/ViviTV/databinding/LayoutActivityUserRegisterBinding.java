/*
 * Holds the views of the user registration layout: after inflation, bind finds the register
 * button, the area wrapper, the area spinner and two text views, and stores them with the root in
 * final fields. Each inflate overload passes the new root to bind, which stops at the first
 * missing id and throws. The root must be a RelativeLayout, since bind casts it before building
 * the holder.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutActivityUserRegisterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final RelativeLayout rlAreaWrapper;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvArea;

  public LayoutActivityUserRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRegister, @NonNull RelativeLayout rlAreaWrapper,
      @NonNull Spinner spinnerArea, @NonNull TextView tvAboutUs, @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.rlAreaWrapper = rlAreaWrapper;
    this.spinnerArea = spinnerArea;
    this.tvAboutUs = tvAboutUs;
    this.tvArea = tvArea;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Returns rootView, the same instance getRoot returns, as a RelativeLayout.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root keeps the default layout params the inflater gives it and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, after inflation; a true attachToParent with a
    // null parent throws when addView is called.
    View root = inflater.inflate(R.layout.layout_activity_user_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityUserRegisterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Ids are checked in field order, and id is updated before each search so the exit reports the
    // one that failed.
    missingId: {
      id = R.id.btn_register_layout_activity_user_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.rl_area_wrapper_layout_activity_user_register;
      RelativeLayout rlAreaWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlAreaWrapper == null) {
        break missingId;
      }

      // A missing spinner stops here, before the two text views are searched. For example, with
      // btnRegister and rlAreaWrapper present and the spinner absent, the message names
      // spinner_area_layout_activity_user_register.
      id = R.id.spinner_area_layout_activity_user_register;
      Spinner spinnerArea = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.tv_about_us_layout_activity_user_register;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_area_layout_activity_user_register;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      // All five children are present at this point; only the RelativeLayout cast of the root can
      // still fail.
      return new LayoutActivityUserRegisterBinding((RelativeLayout) rootView, btnRegister,
          rlAreaWrapper, spinnerArea, tvAboutUs, tvArea);
    }
    // The message appends the package:type/entry name of whichever id the block exited with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
