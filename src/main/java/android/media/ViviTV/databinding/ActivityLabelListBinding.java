/*
 * Binds the activity_label_list layout, giving typed access to its list, its root and two title
 * bar views. bind checks the children in a fixed order and records each id before its lookup, so a
 * missing view is reported by name. The first absent view stops the search and raises a
 * NullPointerException. One title bar id is kept as a plain RelativeLayout, while the other is
 * wrapped in LayoutTitleBarCommonBinding.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLabelListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView lvMain;

  /**
   * Refers to the root itself, not a child, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout rlActivityLabelList;

  @NonNull
  public final RelativeLayout rlMainTitleBarCommon;

  @NonNull
  public final LayoutTitleBarCommonBinding rlTitleLayoutActivityLabelVideoList;

  public ActivityLabelListBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvMain,
      @NonNull RelativeLayout rlActivityLabelList, @NonNull RelativeLayout rlMainTitleBarCommon,
      @NonNull LayoutTitleBarCommonBinding rlTitleLayoutActivityLabelVideoList) {
    this.rootView = rootView;
    this.lvMain = lvMain;
    this.rlActivityLabelList = rlActivityLabelList;
    this.rlMainTitleBarCommon = rlMainTitleBarCommon;
    this.rlTitleLayoutActivityLabelVideoList = rlTitleLayoutActivityLabelVideoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_label_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabelListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_main;
      ListView lvMain = ViewBindings.findChildViewById(rootView, id);
      if (lvMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. It runs
      // only after lv_main was found.
      RelativeLayout rlActivityLabelList = (RelativeLayout) rootView;

      id = R.id.rl_main_title_bar_common;
      RelativeLayout rlMainTitleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlMainTitleBarCommon == null) {
        break missingId;
      }

      id = R.id.rl_title_layout_activity_label_video_list;
      View rlTitleLayoutActivityLabelVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayoutActivityLabelVideoList == null) {
        break missingId;
      }
      // Only reached after the null check, so the nested bind always receives a real view.
      LayoutTitleBarCommonBinding binding_rlTitleLayoutActivityLabelVideoList = LayoutTitleBarCommonBinding.bind(rlTitleLayoutActivityLabelVideoList);

      return new ActivityLabelListBinding((RelativeLayout) rootView, lvMain, rlActivityLabelList,
          rlMainTitleBarCommon, binding_rlTitleLayoutActivityLabelVideoList);
    }
    // getResourceName turns the int id into its package:type/entry form. For example, a missing
    // lv_main yields a message ending in package:id/lv_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
