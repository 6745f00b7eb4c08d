/*
 * Binds the fragment_advertise layout, a FrameLayout wrapping one PictureVideoAdView, to a typed
 * field. bind throws naming ad_view when that view is missing.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.ad.view.PictureVideoAdView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAdvertiseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PictureVideoAdView adView;

  public FragmentAdvertiseBinding(@NonNull FrameLayout rootView,
      @NonNull PictureVideoAdView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvertiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvertiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned root is the FrameLayout. The parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_advertise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvertiseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_view;
      // The generic lookup casts on assignment, so a view with this id of a different class throws
      // ClassCastException instead of taking the missing-id path.
      PictureVideoAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new FragmentAdvertiseBinding((FrameLayout) rootView, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
