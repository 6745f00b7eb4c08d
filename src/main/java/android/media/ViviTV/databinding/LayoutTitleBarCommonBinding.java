/*
 * Wraps the inflated layout_title_bar_common root in a binding whose only field is that root, cast
 * to RelativeLayout.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_title_bar_common, the title bar that the purchase, recharge and list screens
 * include; no code reads a view inside it, so it holds the root only.
 */
public final class LayoutTitleBarCommonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public LayoutTitleBarCommonBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; with attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_title_bar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBarCommonBinding bind(@NonNull View rootView) {
    // No child views are looked up, so this null check is the only validation; any RelativeLayout
    // passes, and a root of another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutTitleBarCommonBinding((RelativeLayout) rootView);
  }
}
