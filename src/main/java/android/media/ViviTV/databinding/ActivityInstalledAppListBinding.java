/*
 * Binds the activity_installed_app_list layout, holding typed references to its RelativeLayout
 * root and seven children: an ApplicationLayout from android.media.view, a CheckBox, a
 * HorizontalScrollView, an ImageView, two LinearLayouts and a title TextView. inflate creates the
 * tree and hands it to bind. bind resolves the children in alphabetical field order and builds the
 * binding only when every one is present. The first missing child aborts the lookups with a
 * NullPointerException that carries its resource name.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.ApplicationLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityInstalledAppListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Custom view type; because the lookup's generic cast is unchecked, the element with id
   * app_layout must be this class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ApplicationLayout appLayout;

  @NonNull
  public final CheckBox cbUninstallAppMode;

  @NonNull
  public final HorizontalScrollView hsActivityTabBar;

  @NonNull
  public final ImageView ivAppStoreIcon;

  @NonNull
  public final LinearLayout llActivityTabBarAll;

  @NonNull
  public final LinearLayout llTabBar;

  @NonNull
  public final TextView tvTitle;

  public ActivityInstalledAppListBinding(@NonNull RelativeLayout rootView,
      @NonNull ApplicationLayout appLayout, @NonNull CheckBox cbUninstallAppMode,
      @NonNull HorizontalScrollView hsActivityTabBar, @NonNull ImageView ivAppStoreIcon,
      @NonNull LinearLayout llActivityTabBarAll, @NonNull LinearLayout llTabBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appLayout = appLayout;
    this.cbUninstallAppMode = cbUninstallAppMode;
    this.hsActivityTabBar = hsActivityTabBar;
    this.ivAppStoreIcon = ivAppStoreIcon;
    this.llActivityTabBarAll = llActivityTabBarAll;
    this.llTabBar = llTabBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstalledAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstalledAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_installed_app_list, parent, false);
    // Attaching happens only after inflation and only when asked; passing true with a null parent
    // fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstalledAppListBinding bind(@NonNull View rootView) {
    // id outlives the labeled block so the failing id is still known after a break.
    int id;
    missingId: {
      // Lookups run from app_layout to tv_title; with several views missing, the error names the
      // earliest in this order.
      id = R.id.app_layout;
      ApplicationLayout appLayout = ViewBindings.findChildViewById(rootView, id);
      if (appLayout == null) {
        break missingId;
      }

      id = R.id.cb_uninstall_app_mode;
      CheckBox cbUninstallAppMode = ViewBindings.findChildViewById(rootView, id);
      if (cbUninstallAppMode == null) {
        break missingId;
      }

      id = R.id.hs_activity_tab_bar;
      HorizontalScrollView hsActivityTabBar = ViewBindings.findChildViewById(rootView, id);
      if (hsActivityTabBar == null) {
        break missingId;
      }

      id = R.id.iv_app_store_icon;
      ImageView ivAppStoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppStoreIcon == null) {
        break missingId;
      }

      id = R.id.ll_activity_tab_bar_all;
      LinearLayout llActivityTabBarAll = ViewBindings.findChildViewById(rootView, id);
      if (llActivityTabBarAll == null) {
        break missingId;
      }

      id = R.id.ll_tab_bar;
      LinearLayout llTabBar = ViewBindings.findChildViewById(rootView, id);
      if (llTabBar == null) {
        break missingId;
      }

      // The lookup searches only under this root, so another layout's view using the same tv_title
      // id cannot be picked up here.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor; the two LinearLayouts are adjacent and of one
      // type, so swapping them would still compile but bind the wrong views.
      return new ActivityInstalledAppListBinding((RelativeLayout) rootView, appLayout,
          cbUninstallAppMode, hsActivityTabBar, ivAppStoreIcon, llActivityTabBarAll, llTabBar,
          tvTitle);
    }
    // Only reached through a break; the resource name tells which of the seven children the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
