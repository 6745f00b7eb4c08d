/*
 * Binds the activity_purchase_list_portrait layout, whose LinearLayout root holds a list, a
 * pull-to-refresh layout, and a no-data image and container. bind looks up the four children in
 * order and builds the binding only if all exist. Otherwise it throws a NullPointerException
 * naming the missing id. Unlike the RelativeLayout-rooted bindings, getRoot returns a
 * LinearLayout.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class ActivityPurchaseListPortraitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final SwipyRefreshLayout swipyRefreshLayout;

  public ActivityPurchaseListPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNoData, @NonNull LinearLayout llNoData, @NonNull ListView lvList,
      @NonNull SwipyRefreshLayout swipyRefreshLayout) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llNoData = llNoData;
    this.lvList = lvList;
    this.swipyRefreshLayout = swipyRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseListPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseListPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation means bind sees the layout root itself. parent, when passed,
    // only provides layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase_list_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseListPortraitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set before its lookup, so the labeled break carries the failing id down to the
      // error message.
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.lv_list;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      // Typed as SwipyRefreshLayout, so a view of another class under this id throws
      // ClassCastException at this assignment.
      id = R.id.swipy_refresh_layout;
      SwipyRefreshLayout swipyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipyRefreshLayout == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root. Any other root type throws ClassCastException
      // here, after all children were found.
      return new ActivityPurchaseListPortraitBinding((LinearLayout) rootView, ivNoData, llNoData,
          lvList, swipyRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
