/*
 * Wraps the inflated channel-list layout and exposes its root RelativeLayout plus eleven child
 * views as final fields, so callers reach them without their own lookups. Either inflate overload
 * builds the view tree and hands it to bind, which resolves every child by id and calls the
 * constructor only once all are found. A caller that already has an inflated tree can call bind
 * directly. When a child is missing, binding stops with a NullPointerException naming that id, so
 * an instance returned by bind holds no null views.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFragmentChannelListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDivider1;

  @NonNull
  public final ImageView ivDivider2;

  @NonNull
  public final ListView lvChannelCategoryList;

  @NonNull
  public final ListView lvChannelList;

  @NonNull
  public final RelativeLayout rlChannelCategory;

  @NonNull
  public final RelativeLayout rlChannelListWrapper;

  @NonNull
  public final RelativeLayout rlNoCollection;

  @NonNull
  public final TextView tvCurrentChannelCategory;

  @NonNull
  public final TextView tvEmptyTxt;

  @NonNull
  public final TextView tvLblChannelCategory;

  /**
   * Stores each reference as given without checking it; bind is the path that ensures every
   * argument is non-null and comes from the same tree.
   */
  public LayoutFragmentChannelListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView ivBg, @NonNull ImageView ivDivider1, @NonNull ImageView ivDivider2,
      @NonNull ListView lvChannelCategoryList, @NonNull ListView lvChannelList,
      @NonNull RelativeLayout rlChannelCategory, @NonNull RelativeLayout rlChannelListWrapper,
      @NonNull RelativeLayout rlNoCollection, @NonNull TextView tvCurrentChannelCategory,
      @NonNull TextView tvEmptyTxt, @NonNull TextView tvLblChannelCategory) {
    this.rootLayout = rootLayout;
    this.ivBg = ivBg;
    this.ivDivider1 = ivDivider1;
    this.ivDivider2 = ivDivider2;
    this.lvChannelCategoryList = lvChannelCategoryList;
    this.lvChannelList = lvChannelList;
    this.rlChannelCategory = rlChannelCategory;
    this.rlChannelListWrapper = rlChannelListWrapper;
    this.rlNoCollection = rlNoCollection;
    this.tvCurrentChannelCategory = tvCurrentChannelCategory;
    this.tvEmptyTxt = tvEmptyTxt;
    this.tvLblChannelCategory = tvLblChannelCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFragmentChannelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the layout is inflated standalone and the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentChannelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given: the parent still supplies layout
    // parameters, and the call then returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.layout_fragment_channel_list, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentChannelListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // Each lookup sets id before searching, so at a break id holds exactly the id that failed; for
    // example, if iv_bg and both dividers are found but lv_channel_category_list is not, id is
    // left at R.id.lv_channel_category_list and the remaining lookups are skipped.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_divider_1;
      ImageView ivDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider1 == null) {
        break missingId;
      }

      id = R.id.iv_divider_2;
      ImageView ivDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDivider2 == null) {
        break missingId;
      }

      id = R.id.lv_channel_category_list;
      ListView lvChannelCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (lvChannelCategoryList == null) {
        break missingId;
      }

      id = R.id.lv_channel_list;
      ListView lvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (lvChannelList == null) {
        break missingId;
      }

      id = R.id.rl_channel_category;
      RelativeLayout rlChannelCategory = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelCategory == null) {
        break missingId;
      }

      id = R.id.rl_channel_list_wrapper;
      RelativeLayout rlChannelListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelListWrapper == null) {
        break missingId;
      }

      id = R.id.rl_no_collection;
      RelativeLayout rlNoCollection = ViewBindings.findChildViewById(rootView, id);
      if (rlNoCollection == null) {
        break missingId;
      }

      id = R.id.tv_current_channel_category;
      TextView tvCurrentChannelCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentChannelCategory == null) {
        break missingId;
      }

      id = R.id.tv_empty_txt;
      TextView tvEmptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTxt == null) {
        break missingId;
      }

      id = R.id.tv_lbl_channel_category;
      TextView tvLblChannelCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvLblChannelCategory == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the bound root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new LayoutFragmentChannelListBinding((RelativeLayout) rootView, ivBg, ivDivider1,
          ivDivider2, lvChannelCategoryList, lvChannelList, rlChannelCategory,
          rlChannelListWrapper, rlNoCollection, tvCurrentChannelCategory, tvEmptyTxt,
          tvLblChannelCategory);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/entry
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
