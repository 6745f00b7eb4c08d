/*
 * Gives typed access to the views of the set_jump_dialog layout. Either inflate method builds the
 * tree from that layout and passes its root to bind, which finds eight required children by id and
 * hands them, with the root, to the constructor. Every field is final and set once there, so a
 * binding keeps the same views for its whole life.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SetJumpDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView exitMessageLine2;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final LinearLayout jumpLayout1;

  @NonNull
  public final LinearLayout jumpLayout2;

  @NonNull
  public final LinearLayout jumpLayout3;

  @NonNull
  public final EditText endEditText;

  @NonNull
  public final EditText startEditText;

  public SetJumpDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exitMessageLine2, @NonNull Button cancelButton,
      @NonNull Button okButton, @NonNull LinearLayout jumpLayout1,
      @NonNull LinearLayout jumpLayout2, @NonNull LinearLayout jumpLayout3,
      @NonNull EditText endEditText, @NonNull EditText startEditText) {
    this.rootView = rootView;
    this.exitMessageLine2 = exitMessageLine2;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
    this.jumpLayout1 = jumpLayout1;
    this.jumpLayout2 = jumpLayout2;
    this.jumpLayout3 = jumpLayout3;
    this.endEditText = endEditText;
    this.startEditText = startEditText;
  }

  /**
   * Same object as getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetJumpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetJumpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asks, so the parent only supplies
    // layout params and the add happens on the next lines; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.set_jump_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetJumpDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that after a break it still holds the id that was not
      // found; checks run in this order and stop at the first miss.
      id = R.id.itv_exit_msg_line2;
      TextView exitMessageLine2 = ViewBindings.findChildViewById(rootView, id);
      if (exitMessageLine2 == null) {
        break missingId;
      }

      id = R.id.jump_dialog_cancle;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.jump_dialog_ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.set_jump_layout1;
      LinearLayout jumpLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (jumpLayout1 == null) {
        break missingId;
      }

      id = R.id.set_jump_layout2;
      LinearLayout jumpLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (jumpLayout2 == null) {
        break missingId;
      }

      id = R.id.set_jump_layout3;
      LinearLayout jumpLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (jumpLayout3 == null) {
        break missingId;
      }

      id = R.id.set_vod_jump_end_et;
      EditText endEditText = ViewBindings.findChildViewById(rootView, id);
      if (endEditText == null) {
        break missingId;
      }

      id = R.id.set_vod_jump_start_et;
      EditText startEditText = ViewBindings.findChildViewById(rootView, id);
      if (startEditText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout,
      // even when every child was found.
      return new SetJumpDialogBinding((LinearLayout) rootView, exitMessageLine2, cancelButton,
          okButton, jumpLayout1, jumpLayout2, jumpLayout3, endEditText, startEditText);
    }
    // Reached only by a break; for example, if jump_dialog_ok is absent, id holds
    // R.id.jump_dialog_ok here and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
