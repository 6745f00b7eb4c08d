/*
 * Binds the fragment_base_keyboard layout, which exposes only its FrameLayout root and no child
 * views.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentBaseKeyboardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentBaseKeyboardBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned root is the FrameLayout. The parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseKeyboardBinding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on the root itself. A null root throws a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a FrameLayout.
    return new FragmentBaseKeyboardBinding((FrameLayout) rootView);
  }
}
