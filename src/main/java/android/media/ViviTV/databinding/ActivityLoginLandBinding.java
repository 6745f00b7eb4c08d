/*
 * Binds the activity_login_land layout, whose RelativeLayout root holds a FrameLayout container.
 * bind reuses the root as the layout field and needs only one child lookup. If
 * login_fragment_container is absent, it throws a NullPointerException naming that id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLoginLandBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, so changes made through either affect the one root view.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final FrameLayout loginFragmentContainer;

  public ActivityLoginLandBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull FrameLayout loginFragmentContainer) {
    this.rootView = rootView;
    this.layout = layout;
    this.loginFragmentContainer = loginFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_login_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginLandBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type throws ClassCastException
      // before the id check.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.login_fragment_container;
      FrameLayout loginFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFragmentContainer == null) {
        break missingId;
      }

      return new ActivityLoginLandBinding((RelativeLayout) rootView, layout,
          loginFragmentContainer);
    }
    // With only one lookup, id here can only be R.id.login_fragment_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
