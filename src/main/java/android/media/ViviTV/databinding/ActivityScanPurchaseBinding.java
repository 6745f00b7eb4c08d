/*
 * Binds the scan-purchase layout's views into typed final fields, so callers never look them up by
 * id themselves. Both inflate overloads create the layout and pass the new root to bind. Callers
 * that already hold an inflated view call bind directly. bind resolves each required child in a
 * fixed order and wraps the included title bar in its own nested binding. A missing child ends the
 * lookup with a NullPointerException that names the first absent id.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityScanPurchaseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final RadioButton aliScanButton;

  @NonNull
  public final RadioButton wxScanButton;

  @NonNull
  public final RadioGroup payTypeGroup;

  /**
   * Nested binding built from the included title-bar view, so the title bar's own children are
   * reached through it rather than through this class.
   */
  @NonNull
  public final LayoutTitleBarCommonBinding titleBarCommon;

  @NonNull
  public final TextView payTypeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView refreshText;

  public ActivityScanPurchaseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView qrCodeImage, @NonNull RadioButton aliScanButton,
      @NonNull RadioButton wxScanButton, @NonNull RadioGroup payTypeGroup,
      @NonNull LayoutTitleBarCommonBinding titleBarCommon, @NonNull TextView payTypeText,
      @NonNull TextView priceText, @NonNull TextView refreshText) {
    this.rootView = rootView;
    this.qrCodeImage = qrCodeImage;
    this.aliScanButton = aliScanButton;
    this.wxScanButton = wxScanButton;
    this.payTypeGroup = payTypeGroup;
    this.titleBarCommon = titleBarCommon;
    this.payTypeText = payTypeText;
    this.priceText = priceText;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent whose layout params it could apply to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and then added by hand, so bind sees the same root
    // either way. When attachToParent is true, parent must be non-null because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_scan_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view it was
    // looking for. A successful run returns from inside the block and never reaches the error code
    // after it.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.rb_ali_scan;
      RadioButton aliScanButton = ViewBindings.findChildViewById(rootView, id);
      if (aliScanButton == null) {
        break missingId;
      }

      id = R.id.rb_wx_scan;
      RadioButton wxScanButton = ViewBindings.findChildViewById(rootView, id);
      if (wxScanButton == null) {
        break missingId;
      }

      id = R.id.rg_pay_type;
      RadioGroup payTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (payTypeGroup == null) {
        break missingId;
      }

      id = R.id.rl_main_title_bar_common;
      View titleBarCommon = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommon == null) {
        break missingId;
      }
      // Reached only after the include view has passed the null check, so the nested bind never
      // receives null.
      LayoutTitleBarCommonBinding binding_titleBarCommon = LayoutTitleBarCommonBinding.bind(titleBarCommon);

      id = R.id.tv_pay_type;
      TextView payTypeText = ViewBindings.findChildViewById(rootView, id);
      if (payTypeText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView refreshText = ViewBindings.findChildViewById(rootView, id);
      if (refreshText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type fails here with
      // ClassCastException, even after every lookup has succeeded.
      return new ActivityScanPurchaseBinding((RelativeLayout) rootView, qrCodeImage, aliScanButton,
          wxScanButton, payTypeGroup, binding_titleBarCommon, payTypeText, priceText, refreshText);
    }
    // Example: if tv_price is absent but every earlier view is found, id still holds
    // R.id.tv_price. The message then shows that resource's name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
