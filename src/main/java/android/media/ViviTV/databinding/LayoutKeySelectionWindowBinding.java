/*
 * Binds the key selection window layout: a RelativeLayout root that holds a single GridView of
 * options. Inflation inflates layout_key_selection_window and passes the result to bind, which
 * fails with a NullPointerException naming gv_options if the grid is absent.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutKeySelectionWindowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final GridView gvOptions;

  public LayoutKeySelectionWindowBinding(@NonNull RelativeLayout rootLayout,
      @NonNull GridView gvOptions) {
    this.rootLayout = rootLayout;
    this.gvOptions = gvOptions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
    return rootLayout;
  }

  @NonNull
  public static LayoutKeySelectionWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeySelectionWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_key_selection_window, parent, false);
    // A true attachToParent with a null parent cannot work, since addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeySelectionWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_options;
      // findChildViewById returns a generic type, so the cast to GridView happens at this
      // assignment, and a view with this ID of another type throws ClassCastException.
      GridView gvOptions = ViewBindings.findChildViewById(rootView, id);
      if (gvOptions == null) {
        break missingId;
      }

      return new LayoutKeySelectionWindowBinding((RelativeLayout) rootView, gvOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
