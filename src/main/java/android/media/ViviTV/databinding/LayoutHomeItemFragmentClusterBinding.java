/*
 * Binds the cluster home-item layout, a RelativeLayout root holding a SmartTabLayout and a
 * ViewPager. Both inflate methods inflate the layout and hand its root to bind. bind looks up the
 * two children in order and either returns a binding with both set or throws a
 * NullPointerException naming the first id it could not find. Nothing here connects the tab strip
 * to the pager.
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

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public final class LayoutHomeItemFragmentClusterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SmartTabLayout tabLayoutMain;

  @NonNull
  public final ViewPager vpMain;

  public LayoutHomeItemFragmentClusterBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartTabLayout tabLayoutMain, @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.tabLayoutMain = tabLayoutMain;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemFragmentClusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemFragmentClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root instead of the parent, which
    // is what bind must receive; attaching happens afterwards when requested.
    View root = inflater.inflate(R.layout.layout_home_item_fragment_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemFragmentClusterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_layout_main;
      SmartTabLayout tabLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root fails here
      // with ClassCastException.
      return new LayoutHomeItemFragmentClusterBinding((RelativeLayout) rootView, tabLayoutMain,
          vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
