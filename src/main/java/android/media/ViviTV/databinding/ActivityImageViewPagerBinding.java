/*
 * Binds the activity_image_view_pager layout, exposing its RelativeLayout root, a
 * PageIndicatorView from com.rd and a ViewPager. inflate builds the tree and passes it to bind.
 * bind finds page_indicator, then vp_main, and constructs the binding only when both exist. The
 * first one absent is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

public final class ActivityImageViewPagerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Held separately from vpMain; the binding does not connect the indicator to the pager and only
   * keeps both references.
   */
  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final ViewPager vpMain;

  public ActivityImageViewPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull PageIndicatorView pageIndicator, @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_image_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the exception names page_indicator.
      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ActivityImageViewPagerBinding((RelativeLayout) rootView, pageIndicator, vpMain);
    }
    // Reached only after a break, with id naming whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
