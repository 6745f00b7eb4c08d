/*
 * Binds the landscape home top bar layout to typed fields. inflate creates fragment_home_top_view,
 * and bind looks up its fourteen child views: the top bar container, the logos, the notice text,
 * the seven buttons, the status row, the clock and the network icon. The binding is built only
 * when all of them exist; otherwise a NullPointerException names the first one missing. No field
 * is looked up or replaced after construction.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.media.view.MarqueeTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_home_top_view: the landscape home top bar (logos, notice board, buttons, clock and network status).
 */
public final class FragmentHomeTopViewBinding implements ViewBinding {
  /**
   * The root view; rootLayout refers to the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the rootView argument in the constructor, not looked up by id, so bind has no id
   * to check for it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView customLogo;

  /**
   * The generic lookup casts to MarqueeTextView, so a plain TextView with the id tv_notice fails
   * in bind with ClassCastException.
   */
  @NonNull
  public final MarqueeTextView noticeText;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final Button favButton;

  @NonNull
  public final Button categoryButton;

  @NonNull
  public final Button settingButton;

  @NonNull
  public final Button systemSettingButton;

  @NonNull
  public final Button usbButton;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView networkIcon;

  /**
   * Nothing is checked here. A caller building the binding by hand must pass the views of one
   * inflated top bar.
   */
  public FragmentHomeTopViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout topBarLayout, @NonNull ImageView logoImage, @NonNull ImageView customLogo, @NonNull MarqueeTextView noticeText, @NonNull Button searchButton, @NonNull Button favButton, @NonNull Button categoryButton, @NonNull Button settingButton, @NonNull Button systemSettingButton, @NonNull Button usbButton, @NonNull ImageView actionButton, @NonNull LinearLayout statusLayout, @NonNull TextView timeText, @NonNull ImageView networkIcon) {
    this.rootView = rootView;
    // rootLayout has no constructor argument of its own and takes the same root view.
    this.rootLayout = rootView;
    this.topBarLayout = topBarLayout;
    this.logoImage = logoImage;
    this.customLogo = customLogo;
    this.noticeText = noticeText;
    this.searchButton = searchButton;
    this.favButton = favButton;
    this.categoryButton = categoryButton;
    this.settingButton = settingButton;
    this.systemSettingButton = systemSettingButton;
    this.usbButton = usbButton;
    this.actionButton = actionButton;
    this.statusLayout = statusLayout;
    this.timeText = timeText;
    this.networkIcon = networkIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attachToParent must stay false. The root then has no layout params
    // from its layout_ attributes until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned view is the layout root itself, and a given parent still lets
    // the inflater build layout params for it; addView then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home_top_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTopViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    missingId: {
      // The top bar is looked up first. A layout that lacks it is reported as rl_top_bar even if
      // later views are missing too.
      id = R.id.rl_top_bar;
      RelativeLayout topBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.iv_custom_logo;
      ImageView customLogo = ViewBindings.findChildViewById(rootView, id);
      if (customLogo == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      MarqueeTextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.btn_fav;
      Button favButton = ViewBindings.findChildViewById(rootView, id);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.btn_category;
      Button categoryButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryButton == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      Button settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.btn_system_setting;
      Button systemSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingButton == null) {
        break missingId;
      }

      id = R.id.btn_usb;
      Button usbButton = ViewBindings.findChildViewById(rootView, id);
      if (usbButton == null) {
        break missingId;
      }

      // actionButton is an ImageView despite its name, so the view with the id iv_action must be
      // an ImageView or bind throws ClassCastException.
      id = R.id.iv_action;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.iv_network;
      ImageView networkIcon = ViewBindings.findChildViewById(rootView, id);
      if (networkIcon == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout, and that one object then fills both root fields.
      return new FragmentHomeTopViewBinding((RelativeLayout) rootView, topBarLayout, logoImage, customLogo, noticeText, searchButton, favButton, categoryButton, settingButton, systemSettingButton, usbButton, actionButton, statusLayout, timeText, networkIcon);
    }
    // getResourceName turns the id left by the failed lookup into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
