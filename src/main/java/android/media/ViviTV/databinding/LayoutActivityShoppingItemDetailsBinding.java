/*
 * Wraps the shopping item details layout: after inflation, bind finds the QR image, the left and
 * right arrow images with their wrapper layouts, the description text and a NonSwipeableViewPager,
 * then keeps them with the root in final fields. Lookups run in a fixed order and stop at the
 * first missing view, which becomes the subject of a NullPointerException. Both inflate overloads
 * end in bind, so every path checks the same seven ids. The root view must be a RelativeLayout.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.NonSwipeableViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutActivityShoppingItemDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivToLeft;

  @NonNull
  public final ImageView ivToRight;

  @NonNull
  public final RelativeLayout rlLeftWrapper;

  @NonNull
  public final RelativeLayout rlRightWrapper;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final NonSwipeableViewPager vpMain;

  public LayoutActivityShoppingItemDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivToLeft, @NonNull ImageView ivToRight,
      @NonNull RelativeLayout rlLeftWrapper, @NonNull RelativeLayout rlRightWrapper,
      @NonNull TextView tvDescription, @NonNull NonSwipeableViewPager vpMain) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.ivToLeft = ivToLeft;
    this.ivToRight = ivToRight;
    this.rlLeftWrapper = rlLeftWrapper;
    this.rlRightWrapper = rlRightWrapper;
    this.tvDescription = tvDescription;
    this.vpMain = vpMain;
  }

  /**
   * Same object as getRoot, exposed with its concrete RelativeLayout type.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityShoppingItemDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent layout params; the caller adds getRoot() to a
    // hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityShoppingItemDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below, so the inflater returns the layout root
    // rather than the parent. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_activity_shopping_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityShoppingItemDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The id is assigned before each lookup, so the label exit carries the first missing one. If
    // the three images are found but rlLeftWrapper is missing, id is
    // R.id.rl_left_wrapper_layout_activity_shopping_item_details and the last three lookups never
    // run.
    missingId: {
      id = R.id.iv_qr_code_layout_activity_shopping_item_details;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_to_left_layout_activity_shopping_item_details;
      ImageView ivToLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivToLeft == null) {
        break missingId;
      }

      id = R.id.iv_to_right_layout_activity_shopping_item_details;
      ImageView ivToRight = ViewBindings.findChildViewById(rootView, id);
      if (ivToRight == null) {
        break missingId;
      }

      id = R.id.rl_left_wrapper_layout_activity_shopping_item_details;
      RelativeLayout rlLeftWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftWrapper == null) {
        break missingId;
      }

      id = R.id.rl_right_wrapper_layout_activity_shopping_item_details;
      RelativeLayout rlRightWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlRightWrapper == null) {
        break missingId;
      }

      id = R.id.tv_description_layout_activity_shopping_item_details;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.vp_main_layout_activity_shopping_item_details;
      // The generic lookup returns the declared NonSwipeableViewPager type; a view of a different
      // class under this id fails with ClassCastException at this assignment.
      NonSwipeableViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a missing child is reported
      // before a wrong root type.
      return new LayoutActivityShoppingItemDetailsBinding((RelativeLayout) rootView, ivQrCode,
          ivToLeft, ivToRight, rlLeftWrapper, rlRightWrapper, tvDescription, vpMain);
    }
    // The resource name comes from the root's own Resources, so it matches the package that
    // supplied the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
