/*
 * Binds the activity_package_purchase layout, whose RelativeLayout root holds a
 * HorizontalRecyclerView, a shared title bar and a text view. bind resolves recycler_view, then
 * the title bar, then tv_protocol. The title bar view is wrapped in its own
 * LayoutTitleBarCommonBinding so its inner views are typed too. Any absent id stops binding with a
 * NullPointerException naming it.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.ViviTV.widget.HorizontalRecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPackagePurchaseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HorizontalRecyclerView recyclerView;

  /**
   * A nested binding, built from the view found under rl_main_title_bar_common.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding rlMainTitleBarCommon;

  @NonNull
  public final TextView tvProtocol;

  public ActivityPackagePurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalRecyclerView recyclerView,
      @NonNull LayoutTitleBarCommonBinding rlMainTitleBarCommon, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rlMainTitleBarCommon = rlMainTitleBarCommon;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPackagePurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPackagePurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Passing attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_package_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPackagePurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      HorizontalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_main_title_bar_common;
      // Looked up as a plain View because only the nested binding needs its type. The null check
      // runs before the nested bind, so that call never receives null.
      View rlMainTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlMainTitleBarCommon == null) {
        break missingId;
      }
      LayoutTitleBarCommonBinding binding_rlMainTitleBarCommon = LayoutTitleBarCommonBinding.bind(rlMainTitleBarCommon);

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      return new ActivityPackagePurchaseBinding((RelativeLayout) rootView, recyclerView,
          binding_rlMainTitleBarCommon, tvProtocol);
    }
    // For example, a missing tv_protocol gives "Missing required view with ID:
    // package:id/tv_protocol".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
