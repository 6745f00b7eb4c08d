/*
 * Gives typed access to the views of the setting_login layout, whose root is a RelativeLayout:
 * thirty references, the root plus every required child, are resolved once and kept as public
 * final fields. Both inflate methods build the tree and pass its root to bind, which can also wrap
 * a tree inflated elsewhere. bind resolves each id under the root in a fixed order and throws on
 * the first missing one, so a binding it returns never holds an unfound view. Field names follow
 * the layout ids, not the classes: the two rl-prefixed fields hold LinearLayouts.
 */
package android.media.ViviTV.databinding;

import android.media.ViviTV.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingLoginBinding implements ViewBinding {
  /**
   * The cast in bind fixes this type, so changing the layout's top element to anything but a
   * RelativeLayout fails at bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnActive;

  /**
   * btn_check_update is also an id in set_about; the lookup is scoped to this root, so each
   * binding gets the button from its own layout.
   */
  @NonNull
  public final Button btnCheckUpdate;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final Button btnSystemSetting;

  @NonNull
  public final Button btnTrial;

  /**
   * The EditText fields are the live input widgets; the binding keeps no text, so a value read
   * from one is whatever the widget holds at that moment.
   */
  @NonNull
  public final EditText edtAuthPassword;

  @NonNull
  public final EditText edtAuthUserName;

  @NonNull
  public final EditText edtHotelId;

  @NonNull
  public final LinearLayout llAccountWrapper;

  @NonNull
  public final LinearLayout llActiveTime;

  @NonNull
  public final LinearLayout llButtonWrapper;

  @NonNull
  public final LinearLayout llDeviceNumberWrapper;

  @NonNull
  public final LinearLayout llExpireWrapper;

  @NonNull
  public final LinearLayout llHotelNum;

  @NonNull
  public final LinearLayout llLeftWrapper;

  @NonNull
  public final LinearLayout llMacAddress;

  @NonNull
  public final LinearLayout llPasswordWrapper;

  @NonNull
  public final LinearLayout llRightBottomWrapper;

  /**
   * Declared LinearLayout despite the rl prefix; giving it another type here also needs the
   * matching element in setting_login changed, or bind fails on the cast.
   */
  @NonNull
  public final LinearLayout rlConnectWay;

  @NonNull
  public final LinearLayout rlCurrentStatusWrapper;

  @NonNull
  public final TextView tvContactWay;

  @NonNull
  public final TextView tvDeviceInfo;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvLblUserName;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvMacHashId;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvState;

  /**
   * tv_version is shared with set_about as well; only the descendant under this root is bound.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Argument order must match the call in bind: with thirty parameters, many of one type, a
   * swapped pair still compiles and puts a view into the wrong field without error.
   */
  public SettingLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnActive,
      @NonNull Button btnCheckUpdate, @NonNull Button btnReturn, @NonNull Button btnSystemSetting,
      @NonNull Button btnTrial, @NonNull EditText edtAuthPassword, @NonNull EditText edtAuthUserName,
      @NonNull EditText edtHotelId, @NonNull LinearLayout llAccountWrapper,
      @NonNull LinearLayout llActiveTime, @NonNull LinearLayout llButtonWrapper,
      @NonNull LinearLayout llDeviceNumberWrapper, @NonNull LinearLayout llExpireWrapper,
      @NonNull LinearLayout llHotelNum, @NonNull LinearLayout llLeftWrapper,
      @NonNull LinearLayout llMacAddress, @NonNull LinearLayout llPasswordWrapper,
      @NonNull LinearLayout llRightBottomWrapper, @NonNull LinearLayout rlConnectWay,
      @NonNull LinearLayout rlCurrentStatusWrapper, @NonNull TextView tvContactWay,
      @NonNull TextView tvDeviceInfo, @NonNull TextView tvEndDate, @NonNull TextView tvLblUserName,
      @NonNull TextView tvMacAddress, @NonNull TextView tvMacHashId, @NonNull TextView tvStartDate,
      @NonNull TextView tvState, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnActive = btnActive;
    this.btnCheckUpdate = btnCheckUpdate;
    this.btnReturn = btnReturn;
    this.btnSystemSetting = btnSystemSetting;
    this.btnTrial = btnTrial;
    this.edtAuthPassword = edtAuthPassword;
    this.edtAuthUserName = edtAuthUserName;
    this.edtHotelId = edtHotelId;
    this.llAccountWrapper = llAccountWrapper;
    this.llActiveTime = llActiveTime;
    this.llButtonWrapper = llButtonWrapper;
    this.llDeviceNumberWrapper = llDeviceNumberWrapper;
    this.llExpireWrapper = llExpireWrapper;
    this.llHotelNum = llHotelNum;
    this.llLeftWrapper = llLeftWrapper;
    this.llMacAddress = llMacAddress;
    this.llPasswordWrapper = llPasswordWrapper;
    this.llRightBottomWrapper = llRightBottomWrapper;
    this.rlConnectWay = rlConnectWay;
    this.rlCurrentStatusWrapper = rlCurrentStatusWrapper;
    this.tvContactWay = tvContactWay;
    this.tvDeviceInfo = tvDeviceInfo;
    this.tvEndDate = tvEndDate;
    this.tvLblUserName = tvLblUserName;
    this.tvMacAddress = tvMacAddress;
    this.tvMacHashId = tvMacHashId;
    this.tvStartDate = tvStartDate;
    this.tvState = tvState;
    this.tvVersion = tvVersion;
  }

  /**
   * Same object as getRoot, typed as RelativeLayout so callers need no cast.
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

  /**
   * No parent is given, so the root has no container layout params and nothing is attached; the
   * caller places the returned root.
   */
  @NonNull
  public static SettingLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the setting_login root instead of parent, which is the view
    // bind casts to RelativeLayout; passing true would hand bind the parent instead.
    View root = inflater.inflate(R.layout.setting_login, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it without a
    // check; the root is attached already carrying params generated from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLoginBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id kept for the error message.
    int id;
    // Order follows the field list, buttons first; if edt_hotel_id and tv_state were both missing,
    // only edt_hotel_id is reported, and tv_state is reported only once that first view exists.
    missingId: {
      id = R.id.btn_active;
      // findChildViewById returns null for an absent id but, being generic, throws
      // ClassCastException at this assignment if the id belongs to a view of another class.
      Button btnActive = ViewBindings.findChildViewById(rootView, id);
      if (btnActive == null) {
        break missingId;
      }

      id = R.id.btn_check_update;
      Button btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.btn_return;
      Button btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_system_setting;
      Button btnSystemSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSystemSetting == null) {
        break missingId;
      }

      id = R.id.btn_trial;
      Button btnTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnTrial == null) {
        break missingId;
      }

      id = R.id.edt_auth_password;
      // EditText extends TextView, so a plain TextView under edt_auth_password fails the
      // assignment's cast, while an EditText subclass would pass.
      EditText edtAuthPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtAuthPassword == null) {
        break missingId;
      }

      id = R.id.edt_auth_user_name;
      EditText edtAuthUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtAuthUserName == null) {
        break missingId;
      }

      id = R.id.edt_hotel_id;
      EditText edtHotelId = ViewBindings.findChildViewById(rootView, id);
      if (edtHotelId == null) {
        break missingId;
      }

      id = R.id.ll_account_wrapper;
      LinearLayout llAccountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llAccountWrapper == null) {
        break missingId;
      }

      id = R.id.ll_active_time;
      LinearLayout llActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (llActiveTime == null) {
        break missingId;
      }

      id = R.id.ll_button_wrapper;
      LinearLayout llButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llButtonWrapper == null) {
        break missingId;
      }

      id = R.id.ll_device_number_wrapper;
      LinearLayout llDeviceNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceNumberWrapper == null) {
        break missingId;
      }

      id = R.id.ll_expire_wrapper;
      LinearLayout llExpireWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llExpireWrapper == null) {
        break missingId;
      }

      id = R.id.ll_hotel_num;
      LinearLayout llHotelNum = ViewBindings.findChildViewById(rootView, id);
      if (llHotelNum == null) {
        break missingId;
      }

      id = R.id.ll_left_wrapper;
      LinearLayout llLeftWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llLeftWrapper == null) {
        break missingId;
      }

      id = R.id.ll_mac_address;
      LinearLayout llMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (llMacAddress == null) {
        break missingId;
      }

      id = R.id.ll_password_wrapper;
      LinearLayout llPasswordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordWrapper == null) {
        break missingId;
      }

      id = R.id.ll_right_bottom_wrapper;
      LinearLayout llRightBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llRightBottomWrapper == null) {
        break missingId;
      }

      id = R.id.rl_connect_way;
      // The view with this id must be a LinearLayout (a row of the account page's row list).
      LinearLayout rlConnectWay = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectWay == null) {
        break missingId;
      }

      // Second rl-named lookup typed LinearLayout; like rl_connect_way, a RelativeLayout under
      // this id would throw at assignment.
      id = R.id.rl_current_status_wrapper;
      LinearLayout rlCurrentStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentStatusWrapper == null) {
        break missingId;
      }

      id = R.id.tv_contact_way;
      TextView tvContactWay = ViewBindings.findChildViewById(rootView, id);
      if (tvContactWay == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView tvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_lbl_user_name;
      TextView tvLblUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvLblUserName == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_mac_hash_id;
      TextView tvMacHashId = ViewBindings.findChildViewById(rootView, id);
      if (tvMacHashId == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all twenty-nine child lookups succeeded; the root is cast, not searched
      // for.
      return new SettingLoginBinding((RelativeLayout) rootView, btnActive, btnCheckUpdate,
          btnReturn, btnSystemSetting, btnTrial, edtAuthPassword, edtAuthUserName, edtHotelId,
          llAccountWrapper, llActiveTime, llButtonWrapper, llDeviceNumberWrapper, llExpireWrapper,
          llHotelNum, llLeftWrapper, llMacAddress, llPasswordWrapper, llRightBottomWrapper,
          rlConnectWay, rlCurrentStatusWrapper, tvContactWay, tvDeviceInfo, tvEndDate, tvLblUserName,
          tvMacAddress, tvMacHashId, tvStartDate, tvState, tvVersion);
    }
    // id still holds the value from the step that broke out; getResourceName gives its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this as a failure at bind time rather than a later null dereference on some
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
