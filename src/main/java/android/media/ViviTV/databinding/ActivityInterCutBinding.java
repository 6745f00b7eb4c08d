/*
 * Binds the activity_inter_cut layout, exposing its RelativeLayout root and the FrameLayout with
 * id fl_advertise_inter_cut. Either inflate overload builds the tree and passes it to bind. bind
 * looks up that single child and throws a NullPointerException naming it if the layout lacks it.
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

public final class ActivityInterCutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAdvertiseInterCut;

  public ActivityInterCutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAdvertiseInterCut) {
    this.rootView = rootView;
    this.flAdvertiseInterCut = flAdvertiseInterCut;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterCutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterCutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that addView below runs only when attachToParent is true; true with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.activity_inter_cut, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterCutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_advertise_inter_cut;
      FrameLayout flAdvertiseInterCut = ViewBindings.findChildViewById(rootView, id);
      if (flAdvertiseInterCut == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other top-level element makes this cast throw
      // ClassCastException.
      return new ActivityInterCutBinding((RelativeLayout) rootView, flAdvertiseInterCut);
    }
    // Only reached when fl_advertise_inter_cut was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
