/*
 * Gives typed access to the views of the setting_login_nexus layout, whose root is a
 * RelativeLayout. The inflate methods build the tree and pass the root to bind, which resolves
 * twenty-nine children by id (five Buttons, three EditTexts, eleven LinearLayouts, one
 * RelativeLayout and nine TextViews) and then hands them to the constructor. A missing child stops
 * bind with a NullPointerException naming it; otherwise the binding holds only final references,
 * set once.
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

public final class SettingLoginNexusBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so bind casts its argument to RelativeLayout and getRootLayout returns
   * that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Five Buttons from here on, bound in bind from the btn_ ids in the same order.
   */
  @NonNull
  public final Button activeButton;

  @NonNull
  public final Button checkUpdateButton;

  @NonNull
  public final Button returnButton;

  @NonNull
  public final Button systemSettingButton;

  @NonNull
  public final Button trialButton;

  /**
   * These three EditText fields are filled from the edt_ ids; the binding only holds them and
   * reads or writes no text itself.
   */
  @NonNull
  public final EditText authPasswordEdit;

  @NonNull
  public final EditText authUserNameEdit;

  @NonNull
  public final EditText hotelIdEdit;

  /**
   * LinearLayout containers bound from ids that start with ll_.
   */
  @NonNull
  public final LinearLayout accountWrapper;

  @NonNull
  public final LinearLayout activeTimeLayout;

  @NonNull
  public final LinearLayout buttonWrapper;

  @NonNull
  public final LinearLayout deviceNumberWrapper;

  @NonNull
  public final LinearLayout expireWrapper;

  @NonNull
  public final LinearLayout hotelNumLayout;

  @NonNull
  public final LinearLayout leftWrapper;

  @NonNull
  public final LinearLayout macAddressLayout;

  @NonNull
  public final LinearLayout passwordWrapper;

  @NonNull
  public final LinearLayout rightBottomWrapper;

  /**
   * The only child typed RelativeLayout, bound from rl_connect_way.
   */
  @NonNull
  public final RelativeLayout connectWayLayout;

  /**
   * Typed LinearLayout although it is looked up under rl_current_status_wrapper, so the view with
   * that id must be a LinearLayout or subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout currentStatusWrapper;

  /**
   * Nine TextViews bound from the tv_ ids.
   */
  @NonNull
  public final TextView contactWayText;

  @NonNull
  public final TextView deviceInfoText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView userNameLabel;

  @NonNull
  public final TextView macAddressText;

  @NonNull
  public final TextView macHashIdText;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView versionText;

  /**
   * Takes thirty views positionally, the root first; many share a type, so the order must match
   * the call in bind, where a swapped pair of TextViews or LinearLayouts would still compile and
   * bind the wrong views.
   */
  public SettingLoginNexusBinding(@NonNull RelativeLayout rootView, @NonNull Button activeButton,
      @NonNull Button checkUpdateButton, @NonNull Button returnButton,
      @NonNull Button systemSettingButton, @NonNull Button trialButton,
      @NonNull EditText authPasswordEdit, @NonNull EditText authUserNameEdit,
      @NonNull EditText hotelIdEdit, @NonNull LinearLayout accountWrapper,
      @NonNull LinearLayout activeTimeLayout, @NonNull LinearLayout buttonWrapper,
      @NonNull LinearLayout deviceNumberWrapper, @NonNull LinearLayout expireWrapper,
      @NonNull LinearLayout hotelNumLayout, @NonNull LinearLayout leftWrapper,
      @NonNull LinearLayout macAddressLayout, @NonNull LinearLayout passwordWrapper,
      @NonNull LinearLayout rightBottomWrapper, @NonNull RelativeLayout connectWayLayout,
      @NonNull LinearLayout currentStatusWrapper, @NonNull TextView contactWayText,
      @NonNull TextView deviceInfoText, @NonNull TextView endDateText,
      @NonNull TextView userNameLabel, @NonNull TextView macAddressText,
      @NonNull TextView macHashIdText, @NonNull TextView startDateText, @NonNull TextView stateText,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.activeButton = activeButton;
    this.checkUpdateButton = checkUpdateButton;
    this.returnButton = returnButton;
    this.systemSettingButton = systemSettingButton;
    this.trialButton = trialButton;
    this.authPasswordEdit = authPasswordEdit;
    this.authUserNameEdit = authUserNameEdit;
    this.hotelIdEdit = hotelIdEdit;
    this.accountWrapper = accountWrapper;
    this.activeTimeLayout = activeTimeLayout;
    this.buttonWrapper = buttonWrapper;
    this.deviceNumberWrapper = deviceNumberWrapper;
    this.expireWrapper = expireWrapper;
    this.hotelNumLayout = hotelNumLayout;
    this.leftWrapper = leftWrapper;
    this.macAddressLayout = macAddressLayout;
    this.passwordWrapper = passwordWrapper;
    this.rightBottomWrapper = rightBottomWrapper;
    this.connectWayLayout = connectWayLayout;
    this.currentStatusWrapper = currentStatusWrapper;
    this.contactWayText = contactWayText;
    this.deviceInfoText = deviceInfoText;
    this.endDateText = endDateText;
    this.userNameLabel = userNameLabel;
    this.macAddressText = macAddressText;
    this.macHashIdText = macHashIdText;
    this.startDateText = startDateText;
    this.stateText = stateText;
    this.versionText = versionText;
  }

  /**
   * Same object as getRoot, typed as the RelativeLayout root.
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
  public static SettingLoginNexusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLoginNexusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflated root layout params from it, while the attach step is left
    // to the next lines; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.setting_login_nexus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLoginNexusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search keeps it on the view that failed when the block is left by
      // break; the lookups run top to bottom and stop at the first miss, so each failing call
      // reports one missing id.
      id = R.id.btn_active;
      // findChildViewById returns a generic type, so a found view of the wrong class fails here
      // with ClassCastException rather than reaching the null check.
      Button activeButton = ViewBindings.findChildViewById(rootView, id);
      if (activeButton == null) {
        break missingId;
      }

      id = R.id.btn_check_update;
      Button checkUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateButton == null) {
        break missingId;
      }

      id = R.id.btn_return;
      Button returnButton = ViewBindings.findChildViewById(rootView, id);
      if (returnButton == null) {
        break missingId;
      }

      id = R.id.btn_system_setting;
      Button systemSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (systemSettingButton == null) {
        break missingId;
      }

      id = R.id.btn_trial;
      Button trialButton = ViewBindings.findChildViewById(rootView, id);
      if (trialButton == null) {
        break missingId;
      }

      id = R.id.edt_auth_password;
      EditText authPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (authPasswordEdit == null) {
        break missingId;
      }

      id = R.id.edt_auth_user_name;
      EditText authUserNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (authUserNameEdit == null) {
        break missingId;
      }

      id = R.id.edt_hotel_id;
      EditText hotelIdEdit = ViewBindings.findChildViewById(rootView, id);
      if (hotelIdEdit == null) {
        break missingId;
      }

      id = R.id.ll_account_wrapper;
      LinearLayout accountWrapper = ViewBindings.findChildViewById(rootView, id);
      if (accountWrapper == null) {
        break missingId;
      }

      id = R.id.ll_active_time;
      LinearLayout activeTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_button_wrapper;
      LinearLayout buttonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrapper == null) {
        break missingId;
      }

      id = R.id.ll_device_number_wrapper;
      LinearLayout deviceNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumberWrapper == null) {
        break missingId;
      }

      id = R.id.ll_expire_wrapper;
      LinearLayout expireWrapper = ViewBindings.findChildViewById(rootView, id);
      if (expireWrapper == null) {
        break missingId;
      }

      id = R.id.ll_hotel_num;
      LinearLayout hotelNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotelNumLayout == null) {
        break missingId;
      }

      id = R.id.ll_left_wrapper;
      LinearLayout leftWrapper = ViewBindings.findChildViewById(rootView, id);
      if (leftWrapper == null) {
        break missingId;
      }

      id = R.id.ll_mac_address;
      LinearLayout macAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (macAddressLayout == null) {
        break missingId;
      }

      id = R.id.ll_password_wrapper;
      LinearLayout passwordWrapper = ViewBindings.findChildViewById(rootView, id);
      if (passwordWrapper == null) {
        break missingId;
      }

      id = R.id.ll_right_bottom_wrapper;
      LinearLayout rightBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (rightBottomWrapper == null) {
        break missingId;
      }

      id = R.id.rl_connect_way;
      RelativeLayout connectWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectWayLayout == null) {
        break missingId;
      }

      id = R.id.rl_current_status_wrapper;
      LinearLayout currentStatusWrapper = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusWrapper == null) {
        break missingId;
      }

      id = R.id.tv_contact_way;
      TextView contactWayText = ViewBindings.findChildViewById(rootView, id);
      if (contactWayText == null) {
        break missingId;
      }

      id = R.id.tv_device_info;
      TextView deviceInfoText = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoText == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.tv_lbl_user_name;
      TextView userNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      TextView macAddressText = ViewBindings.findChildViewById(rootView, id);
      if (macAddressText == null) {
        break missingId;
      }

      id = R.id.tv_mac_hash_id;
      TextView macHashIdText = ViewBindings.findChildViewById(rootView, id);
      if (macHashIdText == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the root cast throws
      // ClassCastException if bind is given anything but a RelativeLayout.
      return new SettingLoginNexusBinding((RelativeLayout) rootView, activeButton, checkUpdateButton,
          returnButton, systemSettingButton, trialButton, authPasswordEdit, authUserNameEdit,
          hotelIdEdit, accountWrapper, activeTimeLayout, buttonWrapper, deviceNumberWrapper,
          expireWrapper, hotelNumLayout, leftWrapper, macAddressLayout, passwordWrapper,
          rightBottomWrapper, connectWayLayout, currentStatusWrapper, contactWayText, deviceInfoText,
          endDateText, userNameLabel, macAddressText, macHashIdText, startDateText, stateText,
          versionText);
    }
    // Reached only through a break. For example, with every view present except tv_state, the
    // first twenty-seven lookups succeed, id holds R.id.tv_state, and the message reads Missing
    // required view with ID: followed by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The label missingId and this local share a name but live in separate Java namespaces, so
    // they do not clash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
