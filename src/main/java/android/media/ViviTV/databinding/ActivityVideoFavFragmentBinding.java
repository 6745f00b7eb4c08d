/*
 * Binds the favourites layout to typed fields. inflate builds the layout and hands its root to
 * bind, which finds the tab bar, the tab group and the pager by id. If any of them is absent, bind
 * throws instead of returning a partly filled binding.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding for activity_video_fav_fragment: the tab bar with its tabs and the pager of the favourites pages.
 */
public final class ActivityVideoFavFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final ViewPager viewPager;

  public ActivityVideoFavFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabBar, @NonNull RadioGroup tabGroup, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabBar = tabBar;
    this.tabGroup = tabGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFavFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, attachToParent must stay false. The root then gets no layout params from its
    // layout_ attributes until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFavFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards. This keeps root as the layout's
    // own top view, which bind searches and casts; addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_fav_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFavFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. When a lookup fails, the break leaves id naming that view for the
    // message below.
    missingId: {
      id = R.id.ll_tab_bar;
      LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.rg_video_fav_tabs;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.vp_video_fav;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivityVideoFavFragmentBinding((LinearLayout) rootView, tabBar, tabGroup, viewPager);
    }
    // getResourceName turns the numeric id into a name of the form package:id/vp_video_fav for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
