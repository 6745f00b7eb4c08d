/*
 * Wraps an inflated player_buf_pro view in a binding whose single field is its LinearLayout root.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of player_buf_pro, the loading indicator that the search and file list screens
 * include; it holds the root only.
 */
public final class PlayerBufProBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PlayerBufProBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBufProBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to build layout params for the root against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBufProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.player_buf_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBufProBinding bind(@NonNull View rootView) {
    // With no children to look up, this check and the LinearLayout cast below are all that bind
    // verifies; a root of another type throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PlayerBufProBinding((LinearLayout) rootView);
  }
}
