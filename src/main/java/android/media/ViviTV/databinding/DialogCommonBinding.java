/*
 * Binds the dialog_common layout, a LinearLayout root holding a content text and a bottom row with
 * two buttons, to typed fields. Both inflate overloads end in bind, which looks up each required
 * child by id in a fixed order. It then either builds the binding or throws, naming the first id
 * it could not find. The object only holds view references and keeps no other state.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCommonDialogLeft;

  @NonNull
  public final Button btnCommonDialogRight;

  @NonNull
  public final LinearLayout linearLayoutBottomButton;

  @NonNull
  public final TextView textContent;

  public DialogCommonBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommonDialogLeft, @NonNull Button btnCommonDialogRight,
      @NonNull LinearLayout linearLayoutBottomButton, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.btnCommonDialogLeft = btnCommonDialogLeft;
    this.btnCommonDialogRight = btnCommonDialogRight;
    this.linearLayoutBottomButton = linearLayoutBottomButton;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the returned root is the inflated view
    // itself; with true the inflater would return the parent instead. The parent is still used to
    // build layout params for the root.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and a null result breaks out of this labeled
    // block, so the code after the block reports exactly the id that failed.
    missingId: {
      id = R.id.btn_common_dialog_left;
      Button btnCommonDialogLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnCommonDialogLeft == null) {
        break missingId;
      }

      id = R.id.btn_common_dialog_right;
      Button btnCommonDialogRight = ViewBindings.findChildViewById(rootView, id);
      if (btnCommonDialogRight == null) {
        break missingId;
      }

      id = R.id.linear_layout_bottom_button;
      LinearLayout linearLayoutBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBottomButton == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogCommonBinding((LinearLayout) rootView, btnCommonDialogLeft,
          btnCommonDialogRight, linearLayoutBottomButton, textContent);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing right
    // button yields a message naming btn_common_dialog_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
