/*
 * Binds the V3 search layout, whose LinearLayout root holds a keyboard area, a result area and a
 * hint-plus-input pair. Inflation routes through bind, which fetches the four required children in
 * order. bind builds the binding only when all four exist and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySearchV3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout keyboardWrapper;

  @NonNull
  public final FrameLayout resultLayout;

  @NonNull
  public final TextView keyboardHintText;

  @NonNull
  public final EditText keyboardInputEdit;

  public ActivitySearchV3Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout keyboardWrapper, @NonNull FrameLayout resultLayout,
      @NonNull TextView keyboardHintText, @NonNull EditText keyboardInputEdit) {
    this.rootView = rootView;
    this.keyboardWrapper = keyboardWrapper;
    this.resultLayout = resultLayout;
    this.keyboardHintText = keyboardHintText;
    this.keyboardInputEdit = keyboardInputEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params the root would take from a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand when asked. A true attachToParent therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchV3Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's resource,
    // and the code after the block reports it.
    missingId: {
      id = R.id.fl_keyboard_wrapper;
      FrameLayout keyboardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (keyboardWrapper == null) {
        break missingId;
      }

      id = R.id.fl_result;
      FrameLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.search_keybord_hint;
      TextView keyboardHintText = ViewBindings.findChildViewById(rootView, id);
      if (keyboardHintText == null) {
        break missingId;
      }

      id = R.id.search_keybord_input;
      EditText keyboardInputEdit = ViewBindings.findChildViewById(rootView, id);
      if (keyboardInputEdit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A different root type throws
      // ClassCastException here.
      return new ActivitySearchV3Binding((LinearLayout) rootView, keyboardWrapper, resultLayout,
          keyboardHintText, keyboardInputEdit);
    }
    // Example: if only search_keybord_input is missing, id still holds that resource when the loop
    // breaks, so its name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
