/*
 * Binds the app home-item layout: a RelativeLayout root holding a border ImageView, a
 * RoundedImageViewFixWHR logo and a MarqueeTextView title. Both inflate methods inflate the layout
 * and pass its root to bind. bind looks the three children up in a fixed order and stops at the
 * first one missing. A returned binding therefore always has all three fields set.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.MarqueeTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageViewFixWHR;

public final class LayoutHomeItemLikeAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDashBorder;

  @NonNull
  public final RoundedImageViewFixWHR ivLogoLayoutHomeItemLikeApp;

  @NonNull
  public final MarqueeTextView tvTitleLayoutHomeItemLikeApp;

  public LayoutHomeItemLikeAppBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDashBorder,
      @NonNull RoundedImageViewFixWHR ivLogoLayoutHomeItemLikeApp,
      @NonNull MarqueeTextView tvTitleLayoutHomeItemLikeApp) {
    this.rootView = rootView;
    this.ivDashBorder = ivDashBorder;
    this.ivLogoLayoutHomeItemLikeApp = ivLogoLayoutHomeItemLikeApp;
    this.tvTitleLayoutHomeItemLikeApp = tvTitleLayoutHomeItemLikeApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemLikeAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemLikeAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below, so the returned root is
    // the layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_home_item_like_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemLikeAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order border, logo, title, each setting id first. For example, if both
      // border and logo are absent, only the border id is reported, because the break happens
      // before the logo is searched.
      id = R.id.iv_dash_border;
      ImageView ivDashBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivDashBorder == null) {
        break missingId;
      }

      id = R.id.iv_logo_layout_home_item_like_app;
      RoundedImageViewFixWHR ivLogoLayoutHomeItemLikeApp = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoLayoutHomeItemLikeApp == null) {
        break missingId;
      }

      id = R.id.tv_title_layout_home_item_like_app;
      // A view with this id of another type throws ClassCastException at this assignment instead
      // of taking the missing-view path.
      MarqueeTextView tvTitleLayoutHomeItemLikeApp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLayoutHomeItemLikeApp == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root element.
      return new LayoutHomeItemLikeAppBinding((RelativeLayout) rootView, ivDashBorder,
          ivLogoLayoutHomeItemLikeApp, tvTitleLayoutHomeItemLikeApp);
    }
    // id here is whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
