/*
 * Binds the home_hotel_fragment layout, whose root must be a RelativeLayout, to thirteen typed,
 * non-null fields. Both inflate methods inflate the layout detached and hand the result to bind,
 * which resolves twelve child ids in order and throws a NullPointerException naming the first one
 * it cannot find. The container field needs no lookup: bind takes it from the root itself, so
 * rootView and container are the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeHotelFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAllInstalled;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final LinearLayout llRoomData;

  /**
   * Always the same object as rootView; bind assigns it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout rlBottomWrapper;

  @NonNull
  public final RelativeLayout rlTopNotice;

  @NonNull
  public final RecyclerView rvInstalledApp;

  /**
   * Typed as the project's MarqueeTextView, so the view at tv_horse must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvHorse;

  @NonNull
  public final TextView tvReceptionPhone;

  @NonNull
  public final TextView tvRoomPhone;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWifiHotspot;

  @NonNull
  public final TextView tvWifiPwd;

  public HomeHotelFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAllInstalled, @NonNull ImageView ivMain,
      @NonNull LinearLayout llRoomData, @NonNull RelativeLayout container,
      @NonNull RelativeLayout rlBottomWrapper,
      @NonNull RelativeLayout rlTopNotice, @NonNull RecyclerView rvInstalledApp,
      @NonNull MarqueeTextView tvHorse, @NonNull TextView tvReceptionPhone,
      @NonNull TextView tvRoomPhone, @NonNull TextView tvTip, @NonNull TextView tvWifiHotspot,
      @NonNull TextView tvWifiPwd) {
    this.rootView = rootView;
    this.btnAllInstalled = btnAllInstalled;
    this.ivMain = ivMain;
    this.llRoomData = llRoomData;
    this.container = container;
    this.rlBottomWrapper = rlBottomWrapper;
    this.rlTopNotice = rlTopNotice;
    this.rvInstalledApp = rvInstalledApp;
    this.tvHorse = tvHorse;
    this.tvReceptionPhone = tvReceptionPhone;
    this.tvRoomPhone = tvRoomPhone;
    this.tvTip = tvTip;
    this.tvWifiHotspot = tvWifiHotspot;
    this.tvWifiPwd = tvWifiPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a non-null parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.home_hotel_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotelFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.btn_all_installed;
      Button btnAllInstalled = ViewBindings.findChildViewById(rootView, id);
      if (btnAllInstalled == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.ll_roomData;
      LinearLayout llRoomData = ViewBindings.findChildViewById(rootView, id);
      if (llRoomData == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so the root is cast directly. A root that
      // is not a RelativeLayout throws ClassCastException here, after three lookups and before
      // rl_bottom_wrapper is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.rl_bottom_wrapper;
      RelativeLayout rlBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomWrapper == null) {
        break missingId;
      }

      id = R.id.rl_top_notice;
      RelativeLayout rlTopNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlTopNotice == null) {
        break missingId;
      }

      id = R.id.rv_installed_app;
      // The binding only hands this RecyclerView out; it sets no adapter or layout manager.
      RecyclerView rvInstalledApp = ViewBindings.findChildViewById(rootView, id);
      if (rvInstalledApp == null) {
        break missingId;
      }

      id = R.id.tv_horse;
      MarqueeTextView tvHorse = ViewBindings.findChildViewById(rootView, id);
      if (tvHorse == null) {
        break missingId;
      }

      id = R.id.tv_reception_phone;
      TextView tvReceptionPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceptionPhone == null) {
        break missingId;
      }

      id = R.id.tv_room_phone;
      TextView tvRoomPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomPhone == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_wifi_hotspot;
      TextView tvWifiHotspot = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiHotspot == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd;
      TextView tvWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPwd == null) {
        break missingId;
      }

      // The (RelativeLayout) cast repeats the one made for container, so the first and fifth
      // arguments are the same reference.
      return new HomeHotelFragmentBinding((RelativeLayout) rootView, btnAllInstalled, ivMain,
          llRoomData, container, rlBottomWrapper, rlTopNotice, rvInstalledApp, tvHorse,
          tvReceptionPhone, tvRoomPhone, tvTip, tvWifiHotspot, tvWifiPwd);
    }
    // The saved id becomes its package:type/entry name; for example, a missing tv_wifi_pwd gives a
    // message ending in :id/tv_wifi_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
