/*
 * Presents playback settings as a TV-style list of rows, where each row shows its current value
 * and is changed with arrow icons, clicks or D-pad keys. onCreateView copies each setting from
 * MainApp into a field, and bindSettings draws the labels and attaches the listeners. The change
 * methods follow one order: update the field, refresh that row's text, then write the value back
 * through a MainApp setter. The renew row starts TaskService with an "updatelive" extra and
 * disables itself until LiveUpdateReceiver gets a success broadcast, or a failure broadcast with a
 * nonzero error code, which makes it clickable again.
 */
package android.media.ViviTV.fragmens;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.SettingPlayBinding;
import android.media.ViviTV.service.TaskService;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import unnamed.CustomToast;
import unnamed.ScaleMode;
import unnamed.LiveDataHelper;
import unnamed.MediaTitleFormatter;
import unnamed.ReceiverRegistrar;
import unnamed.ServiceStarter;

/**
 * The fragment is the click and key listener for its own rows, so onClick and onKey tell rows
 * apart by view id.
 */
public class SettingPlayFragment extends BaseSlaveFragment implements View.OnClickListener, View.OnKeyListener {

	/**
	 * lrMode switches between these two values only in toggleLr.
	 */
	public static final int STATE_OFF = 0;
	public static final int STATE_ON = 1;
	public SettingPlayBinding binding;
	/**
	 * Holds 0 to 6, matching the cases in getQualityText, and wraps at both ends.
	 */
	public int qualityIndex;
	public ScaleMode scalorMode;
	public int lrMode;
	public int udMode;
	public boolean jumpEnabled;
	public int definedMode;
	/**
	 * Stays within 0 to 1 after any change and wraps, matching getAutoLiveText.
	 */
	public int autoLiveMode;
	/**
	 * Stays within 0 to 3 after any change and wraps, matching getDecodeTypeText.
	 */
	public int decodeType;
	public boolean autoSrtEnabled;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		// Inflated with no parent; the root is returned so the fragment host attaches it.
		binding = SettingPlayBinding.inflate(inflater, null, false);
		RelativeLayout layout = binding.rootView;
		// The fields are filled before bindSettings because the label helpers read these fields,
		// not MainApp.
		qualityIndex = MainApp.quality;
		scalorMode = MainApp.scaleMode;
		lrMode = MainApp.lrMode;
		udMode = MainApp.udMode;
		jumpEnabled = MainApp.isJumpEnabled();
		autoSrtEnabled = MainApp.isAutoSrtEnabled();
		definedMode = MainApp.getDefineMode();
		autoLiveMode = MainApp.getAutoLiveMode();
		decodeType = MainApp.decodeType;

		bindSettings(layout);
		// The receiver is kept in a field so onDestroy can unregister the same instance.
		receiver = new LiveUpdateReceiver();
		IntentFilter localIntentFilter = new IntentFilter();
		// One action reports a finished live-data update and the other reports a failure.
		localIntentFilter.addAction("android.media.ViviTV.v1.liveupdate_ACION");
		localIntentFilter.addAction("android.media.ViviTV.v1.LIVE_DATA_UPDATE_FAILED");
		ReceiverRegistrar.register(getActivity(), receiver, localIntentFilter);
		return layout;
	}

	public final void bindSettings(View root) {

		this.binding.tvSharp.setText(getQualityText(qualityIndex));
		this.binding.tvScalor.setText(getScalorText(scalorMode));
		this.binding.tvLr.setText(getLrText(lrMode));
		this.binding.tvUd.setText(getUdText(udMode));
		// The jump row is hidden every time, although its listeners are still attached below.
		this.binding.llJump.setVisibility(View.GONE);
		if (MainApp.hideQualitySetting){
			this.binding.llSharp.setVisibility(View.GONE);
		}
		this.binding.tvJump.setText(getOnOffText(jumpEnabled));
		this.binding.tvDefine.setText(getDefinedText(definedMode));
		this.binding.tvAutoLive.setText(getAutoLiveText(autoLiveMode));
		this.binding.tvAutoSrt.setText(getOnOffText(autoSrtEnabled));
		this.binding.tvDecodeType.setText(getDecodeTypeText(decodeType));

		// Every row container and arrow icon gets this fragment as its click listener, and onClick
		// picks the action by id.
		setClickListeners(this, binding.ivSharpLeft, binding.ivSharpRight, binding.ivScalorLeft, binding.ivScalorRight);
		setClickListeners(this, binding.llSharp, binding.llScalor, binding.llLr, binding.llUd);
		setClickListeners(this, binding.ivLrLeft, binding.ivLrRight, binding.ivUdLeft, binding.ivUdRight);
		setClickListeners(this, binding.ivJumpLeft, binding.ivJumpRight, binding.ivDefineLeft, binding.ivDefineRight);
		setClickListeners(this, binding.llJump, binding.llDefine);
		setClickListeners(this, binding.llAutoLive, binding.ivAutoliveLeft, binding.ivAutoliveRight);
		setClickListeners(this, binding.ivAutoSrtLeft, binding.ivAutoSrtRight, binding.llAutoSrt, binding.llRenew);
		setClickListeners(this, binding.llDecodeType, binding.ivDecodeTypeLeft, binding.ivDecodeTypeRight, binding.llAutoBoot);
		// Key listeners go only on row containers, and the jump, renew and auto-boot rows get
		// none, so their keys get default handling.
		setKeyListeners(binding.llSharp, binding.llScalor, binding.llLr, binding.llUd);
		setKeyListeners(binding.llAutoLive, binding.llDefine, binding.llAutoSrt, binding.llDecodeType);
		// The auto-boot label is read straight from MainApp because no field caches it.
		updateAutoBootText(MainApp.isAutoBoot());
		setFocusAnimations();
		// Runs last so the live-related rows are hidden after their labels and listeners are set.
		updateVisibility();
	}

	// Live-related rows are shown only when live settings are enabled.
	public final void updateVisibility() {
		boolean visible = !MainApp.liveSettingsVisible ? false : true;
		binding.llRenew.setVisibility(visible ? View.VISIBLE : View.GONE);
		binding.llAutoLive.setVisibility(visible ? View.VISIBLE : View.GONE);
		binding.llLr.setVisibility(visible ? View.VISIBLE : View.GONE);
		binding.llUd.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * A mode other than 0 or 1 gives null here, where the other label helpers give an empty
	 * string.
	 */
	public final String getAutoLiveText(int mode) {
		switch (mode) {
			case 0:
				return getString(R.string.set_autolive_tv);
			case 1:
				return getString(R.string.software_boot_live);
		}
		return null;
	}

	/**
	 * Modes 0 to 3 match the wrap range of the decode-type change methods, and any other mode
	 * gives an empty label.
	 */
	public final String getDecodeTypeText(int mode) {
		switch (mode) {
			case 0:
				return getString(R.string.settingPlay_autoDecode);
			case 1:
				return getString(R.string.settingPlay_hardDecode);
			case 2:
				return getString(R.string.settingPlay_softDecode);
			case 3:
				return getString(R.string.settingPlay_serverDecode);
			default:
				return "";
		}
	}

	/**
	 * Shared by the jump and auto-subtitle rows; updateAutoBootText sets the same two strings
	 * directly.
	 */
	public final String getOnOffText(boolean enabled) {
		return enabled ? getString(R.string.start_using) : getString(R.string.set_autolive_tv);
	}

	/**
	 * Mode 3 and mode 2 have their own labels, and every other mode, including the 1 that
	 * cycleDefined sets, shows the defined text.
	 */
	public final String getDefinedText(int mode) {

		return mode == 3 ? getString(R.string.all_list) : mode == 2 ? getString(R.string.network_custom)
				: getString(R.string.set_defined_tv);
	}

	/**
	 * Only mode 0 has its own label, and any nonzero mode shows the other one.
	 */
	public final String getLrText(int mode) {
		return mode == 0 ? getString(R.string.control_volume) : getString(R.string.set_lr_tv);
	}

	/**
	 * Formatting is left to MediaTitleFormatter, with the activity as context.
	 */
	public final String getScalorText(ScaleMode mode) {
		return MediaTitleFormatter.format(getActivity(), mode);
	}

	/**
	 * Covers indexes 0 to 6, and any index outside that range gives an empty label.
	 */
	public final String getQualityText(int index) {
		switch (index) {
			case 0:
				return getString(R.string.LD);
			case 1:
				return getString(R.string.SD);
			case 2:
				return getString(R.string.HD);
			case 3:
				return getString(R.string.UD);
			case 4:
				return getString(R.string.P_1080);
			case 5:
				return getString(R.string.H265_SD);
			case 6:
				return getString(R.string.H265_HD);
		}
		return "";
	}

	/**
	 * Mode 0 maps to one label and every other value to the second.
	 */
	public final String getUdText(int mode) {
		return mode == 0 ? getString(R.string.set_ud_tv) : getString(R.string.under_key);
	}

	public final void updateAutoBootText(boolean enabled) {
		if (enabled) {
			this.binding.tvAutoBoot.setText(R.string.start_using);
		} else {
			this.binding.tvAutoBoot.setText(R.string.set_autolive_tv);
		}
	}

	private void setFocusAnimations() {
		// One listener is shared by all rows and plays the gain or lose animation on whichever
		// view changed focus.
		View.OnFocusChangeListener listener = new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				final View target = v;
				if (hasFocus) {

					Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.setting_item_get_focus);
					target.startAnimation(animation);
				} else {
					Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.setting_item_lose_focus);
					target.startAnimation(animation);
				}
			}
		};

		// Only direct LinearLayout children of settingsContainer get the animation; nested rows or
		// other view types do not.
		for (int i = 0; i < binding.settingsContainer.getChildCount(); i++) {

			View item = binding.settingsContainer.getChildAt(i);

			if (item instanceof LinearLayout) {
				item.setOnFocusChangeListener(listener);
			}
		}
	}

	/**
	 * Does nothing for a null or empty varargs array, but a null element throws
	 * NullPointerException.
	 */
	public static final void setClickListeners(View.OnClickListener listener, View... views) {
		if (views == null || views.length == 0) {
			return;
		}
		for (int i = 0; i < views.length; i++) {
			views[i].setOnClickListener(listener);
		}
	}

	public final void setFragmentClickListeners(final View... views) {
		setClickListeners(this, views);
	}

	/**
	 * Same contract as setClickListeners, with this fragment registered as the key listener.
	 */
	public final void setKeyListeners(View... view) {
		if (view == null || view.length == 0) {
			return;
		}
		for (int i = 0; i < view.length; i++) {
			view[i].setOnKeyListener(this);
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {

		// When a callback exists, D-pad left moves focus back to the fragment's tab and consumes
		// the key, so the left branches below run only when callback is null.
		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (callback != null) {
				callback.focusFragmentTab(this);
				return true;
			}
		}
		// Each branch acts only on ACTION_DOWN, so one press changes a value once and the matching
		// ACTION_UP does nothing.
		int id = v.getId();
		if (id == R.id.ll_sharp) {
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
				decreaseQuality();
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
				increaseQuality();
			}
		} else if (id == R.id.ll_scalor) {
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
				previousScalor();
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
				nextScalor();
			}
		} else if (id == R.id.ll_lr) {
			// Two-state rows toggle on either direction.
			if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
					&& event.getAction() == KeyEvent.ACTION_DOWN) {
				toggleLr();
			}
		} else if (id == R.id.ll_ud) {
			if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
					&& event.getAction() == KeyEvent.ACTION_DOWN) {
				toggleUd();
			}
		} else if (id == R.id.ll_jump) {
			if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
					&& event.getAction() == KeyEvent.ACTION_DOWN) {
				toggleJump();
			}
		} else if (id == R.id.ll_define) {
			if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN)
					|| (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN)) {
				cycleDefined();
			}
		} else if (id == R.id.ll_auto_live) {
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
				decreaseAutoLive();
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
				increaseAutoLive();
			}
		} else if (id == R.id.ll_auto_srt) {
			// Left turns auto subtitles on and right turns them off; other keys return false here,
			// the same result as falling through.
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
				setAutoSrt(true);
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
				setAutoSrt(false);
			} else {
				return false;
			}
		} else if (id == R.id.ll_decode_type) {
			if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && event.getAction() == KeyEvent.ACTION_DOWN) {
				decreaseDecodeType();
			} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
				increaseDecodeType();
			}
		}

		// Even after a value changes the key is reported as not consumed, so it still goes on to
		// the view's default key handling.
		return false;
	}

	/**
	 * The field is updated first so the label and the saved value both use the new mode.
	 */
	public final void nextScalor() {
		scalorMode = ScaleMode.next(this.scalorMode);
		this.binding.tvScalor.setText(getScalorText(this.scalorMode));
		MainApp.setScaleMode(scalorMode);
	}

	public final void previousScalor() {
		scalorMode = ScaleMode.previous(this.scalorMode);
		this.binding.tvScalor.setText(getScalorText(this.scalorMode));
		MainApp.setScaleMode(scalorMode);
	}

	public final void decreaseQuality() {
		// Worked example: at index 3 this subtracts 1, giving 2; at index 0 it subtracts -6,
		// giving 6, so stepping down wraps to the top.
		this.qualityIndex -= (qualityIndex > 0) ? 1 : (-6);
		this.binding.tvSharp.setText(getQualityText(qualityIndex));
		MainApp.setQuality(qualityIndex);
	}

	public final void increaseQuality() {
		// At index 6 this adds -6, giving 0, so stepping up wraps to the bottom.
		qualityIndex += (qualityIndex < 6) ? 1 : (-6);
		this.binding.tvSharp.setText(getQualityText(qualityIndex));
		MainApp.setQuality(qualityIndex);
	}

	public final void toggleUd() {
		// Only 0 becomes 1; any other value becomes 0.
		udMode = (this.udMode == 0) ? 1 : 0;
		this.binding.tvUd.setText(getUdText(this.udMode));
		MainApp.setUdMode(udMode);
	}

	public final void toggleLr() {
		lrMode = (this.lrMode == STATE_OFF) ? STATE_ON : STATE_OFF;
		this.binding.tvLr.setText(getLrText(lrMode));
		MainApp.setLrMode(lrMode);
	}

	/**
	 * The dialog opens only when jump is being turned on, and the enabled flag is saved right
	 * away, whatever the dialog outcome.
	 */
	public final void toggleJump() {
		if (jumpEnabled) {
			jumpEnabled = false;
		} else {
			jumpEnabled = true;
			showJumpDialog();
		}
		this.binding.tvJump.setText(getOnOffText(jumpEnabled));
		MainApp.setJumpEnabled(jumpEnabled);
	}

	/**
	 * Cycles 1 to 2 to 3 and back to 1; any other starting value, such as 0, goes to 1.
	 */
	public final void cycleDefined() {
		if (this.definedMode == 1) {
			definedMode = 2;
			// Mode 2 is saved only when a custom live source exists; otherwise the label shows
			// mode 2 while MainApp keeps the old mode.
			if (MainApp.getCustomLiveSource() != null) {
				MainApp.setDefineMode(definedMode);
				// If the live data has no channel with vid 10000, a live-data refresh starts
				// through TaskService with the same extra the renew row uses.
				if (LiveDataHelper.getInstance(getActivity()).getChannelByVid(10000) == null) {
					Intent startIntent = new Intent(getActivity(), TaskService.class);
					startIntent.putExtra("imsg", "updatelive");
					ServiceStarter.start(getActivity(), startIntent);
				}
			}
		} else if (this.definedMode == 2) {
			definedMode = 3;
			MainApp.setDefineMode(definedMode);
		} else {
			definedMode = 1;
			MainApp.setDefineMode(definedMode);
		}
		this.binding.tvDefine.setText(getDefinedText(definedMode));
	}

	/**
	 * Worked example: 1 becomes 0, and 0 wraps to 1.
	 */
	public final void decreaseAutoLive() {
		if (autoLiveMode > 0) {
			autoLiveMode -= 1;
		} else {
			autoLiveMode = 1;
		}
		this.binding.tvAutoLive.setText(getAutoLiveText(autoLiveMode));
		MainApp.setAutoLiveMode(autoLiveMode);
	}

	public final void increaseAutoLive() {
		// The assignment inside the condition is overwritten by the outer assignment; the net
		// result is 0 becomes 1 and 1 or more becomes 0.
		autoLiveMode = autoLiveMode < 1 ? autoLiveMode += 1 : 0;
		this.binding.tvAutoLive.setText(getAutoLiveText(autoLiveMode));
		MainApp.setAutoLiveMode(autoLiveMode);
	}

	/**
	 * The Boolean is unboxed when stored in the field, so a null argument throws
	 * NullPointerException.
	 */
	public final void setAutoSrt(Boolean enabled) {
		autoSrtEnabled = enabled;
		this.binding.tvAutoSrt.setText(getOnOffText(autoSrtEnabled));
		MainApp.setAutoSrtEnabled(enabled);
	}

	/**
	 * Worked example: 2 becomes 1, and 0 wraps to 3.
	 */
	public final void decreaseDecodeType() {
		if (decodeType > 0) {
			decodeType -= 1;
		} else {
			decodeType = 3;
		}
		this.binding.tvDecodeType.setText(getDecodeTypeText(decodeType));
		MainApp.setDecodeType(decodeType);
	}

	/**
	 * Worked example: 1 becomes 2, and 3 wraps to 0.
	 */
	public final void increaseDecodeType() {
		if (decodeType < 3) {
			decodeType += 1;
		} else {
			decodeType = 0;
		}
		this.binding.tvDecodeType.setText(getDecodeTypeText(decodeType));
		MainApp.setDecodeType(decodeType);
	}

	public LiveUpdateReceiver receiver;

	/**
	 * A non-static inner class, so it can reach the enclosing fragment's binding and getActivity.
	 */
	public class LiveUpdateReceiver extends BroadcastReceiver {
		public LiveUpdateReceiver() {
		}

		@Override
		public void onReceive(Context paramContext, Intent paramIntent) {
			String action = paramIntent.getAction();
			// On success a toast is shown and the renew row, which onClick disabled, becomes
			// clickable again with the completed label.
			if (action.equals("android.media.ViviTV.v1.liveupdate_ACION")) {
				CustomToast toast = new CustomToast(getActivity());
				toast.setDuration(1);
				toast.setIcon(R.drawable.toast_smile);
				toast.setText(R.string.toast_set_live_renew_ok);
				toast.show();
				binding.llRenew.setClickable(true);
				binding.tvRenew.setText(R.string.update_complete);
			} else if ("android.media.ViviTV.v1.LIVE_DATA_UPDATE_FAILED".equals(action)) {
				showLiveUpdateError(paramIntent);
			}
		}
	}

	/**
	 * Missing extras, or an error code of 0, return early, so no toast is shown and the renew row
	 * stays disabled.
	 */
	public final void showLiveUpdateError(Intent paramIntent) {
		if ((paramIntent == null) || (paramIntent.getExtras() == null))
			return;
		Bundle extras = paramIntent.getExtras();
		if (extras == null) {
			return;
		}
		// Reads 0 when the key is absent, and 0 counts as no error.
		int ec = extras.getInt("LiveUpdateErrorCode", 0);
		if (ec == 0)
			return;

		CustomToast toast = new CustomToast(getActivity());
		toast.setDuration(1);
		toast.setIcon(R.drawable.toast_err);
		// The numeric error code is appended to the localized message.
		toast.setMessage(getString(R.string.load_live_data_failed_ec) + ec);
		toast.show();
		// The row is made clickable again and gets its original label back so the user can retry.
		binding.llRenew.setClickable(true);
		binding.tvRenew.setText(R.string.set_renew_tv);
	}

	@Override
	public void loadData() {
		// When the parent asks the fragment to load, focus starts on the decode-type row.
		if (binding != null && binding.llDecodeType != null) {
			binding.llDecodeType.requestFocus();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_sharp_left) {
			decreaseQuality();
		} else if (id == R.id.ll_sharp || id == R.id.iv_sharp_right) {
			increaseQuality();
		} else if (id == R.id.iv_scalor_left) {
			previousScalor();
		} else if (id == R.id.ll_scalor || id == R.id.iv_scalor_right) {
			nextScalor();
		} else if (id == R.id.ll_lr || id == R.id.iv_lr_left || id == R.id.iv_lr_right) {
			toggleLr();
		} else if (id == R.id.ll_ud || id == R.id.iv_ud_left || id == R.id.iv_ud_right) {
			toggleUd();
		} else if (id == R.id.ll_jump || id == R.id.iv_jump_left || id == R.id.iv_jump_right) {
			toggleJump();
		} else if (id == R.id.iv_define_left || id == R.id.ll_define || id == R.id.iv_define_right) {
			cycleDefined();
		} else if (id == R.id.iv_autolive_left) {
			decreaseAutoLive();
		} else if (id == R.id.ll_auto_live || id == R.id.iv_autolive_right) {
			increaseAutoLive();
		} else if (id == R.id.ll_renew) {
			// The label changes before the service starts, and the row stays unclickable until the
			// receiver handles a result.
			this.binding.tvRenew.setText(R.string.updating);
			Intent startIntent = new Intent(getActivity(), TaskService.class);
			startIntent.putExtra("imsg", "updatelive");
			ServiceStarter.start(getActivity(), startIntent);
			binding.llRenew.setClickable(false);
		} else if (id == R.id.iv_auto_srt_left || id == R.id.iv_auto_srt_right || id == R.id.ll_auto_srt) {
			// A click toggles auto subtitles, while the D-pad keys set them on or off explicitly.
			setAutoSrt(!autoSrtEnabled);
		} else if (id == R.id.iv_decode_type_left) {
			decreaseDecodeType();
		} else if (id == R.id.ll_decode_type || id == R.id.iv_decode_type_right) {
			increaseDecodeType();
		} else if (id == R.id.ll_auto_boot) {
			toggleAutoBoot();
		}
	}

	/**
	 * Reads the current state from MainApp, since no field caches it, flips it, saves it and
	 * updates the label.
	 */
	public final void toggleAutoBoot() {
		boolean curstatus = MainApp.isAutoBoot();
		curstatus = !curstatus;
		MainApp.setAutoBoot(curstatus);
		updateAutoBootText(curstatus);
	}

	public final void showJumpDialog() {
		final Dialog dialog = new Dialog(getActivity(), R.style.CustomDialog);
		View root = LayoutInflater.from(getActivity()).inflate(R.layout.set_jump_dialog, null);
		final EditText startEt = (EditText) root.findViewById(R.id.set_vod_jump_start_et);
		final EditText endEt = (EditText) root.findViewById(R.id.set_vod_jump_end_et);

		// The stored values are shown divided by 1000 with integer division, so any remainder is
		// dropped.
		startEt.setText("" + MainApp.getJumpStart() / 1000);
		endEt.setText("" + MainApp.getJumpEnd() / 1000);
		Button ok = (Button) root.findViewById(R.id.jump_dialog_ok);
		Button cancel = (Button) root.findViewById(R.id.jump_dialog_cancle);
		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String start = startEt.getText().toString();
				String end = endEt.getText().toString();
				// Empty fields leave the stored value alone. Non-numeric text makes
				// Integer.valueOf throw NumberFormatException, which is caught; if the start value
				// parsed first, it stays saved.
				try {

					if (start != null && !start.isEmpty()) {
						MainApp.setJumpStart(Integer.valueOf(start));
					}
					if (end != null && !end.isEmpty()) {
						MainApp.setJumpEnd(Integer.valueOf(end));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The dialog closes whether or not parsing succeeded.
				dialog.dismiss();
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(root);
		dialog.show();
	}

	@Override
	public void onDestroy() {
		// Unregisters the receiver that onCreateView registered.
		getActivity().unregisterReceiver(receiver);
		super.onDestroy();
	}
}
