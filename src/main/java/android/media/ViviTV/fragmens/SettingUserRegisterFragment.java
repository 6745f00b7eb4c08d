/*
 * Shows a registration form, or a read-only view of a user who has already registered.
 * onCreateView binds the views and listeners, fills the area spinner, and then calls
 * restoreSavedUser, which locks the form when a "userId" is stored. The register button calls
 * submitRegister. It checks the three fields, saves them to PrefsStore, and posts them as a form
 * on an AsyncTask. A non-empty user id in the reply is stored under "userId" and the host activity
 * is replaced by HomeActivity. Any other outcome shows a toast, and the form stays editable.
 */
package android.media.ViviTV.fragmens;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.HomeActivity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

import unnamed.AreaAdapter;
import unnamed.AreaItem;
import unnamed.ApiConfig;
import unnamed.CustomToast;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.PrefsStore;
import unnamed.ResourceTextHelper;

/**
 * 用户注册界面
 */
public class SettingUserRegisterFragment extends BaseSlaveFragment implements View.OnClickListener {

	public EditText userNameInput;
	public Spinner areaSpinner;
	public EditText addressInput;
	public Button registerButton;
	public Toast messageToast;

	/**
	 * Only moves focus to the name field. The null check covers calls that arrive before
	 * onCreateView has bound the views.
	 */
	@Override
	public void loadData() {
		if(userNameInput == null) {
			return;
		}
		userNameInput.requestFocus();
	}

	/**
	 * Does nothing unless a user id is stored. It looks up spinner items, so it must run after
	 * fillAreaSpinner has set the adapter. If no item id matches the stored area, the spinner
	 * keeps its current selection.
	 */
	public final void restoreSavedUser() {
		if(TextUtils.isEmpty(PrefsStore.getString(getActivity(), "userId"))) {
			return;
		}
		String userName = PrefsStore.getString(getActivity(), "userName");
		String areaId = PrefsStore.getString(getActivity(), "area");
		String address = PrefsStore.getString(getActivity(), "address");
		userNameInput.setText(userName);
		addressInput.setText(address);
		for(int i = 0; i < areaSpinner.getCount(); i++) {
			// Compares each item's id string with the stored "area" value and selects the first
			// match.
			if( ((AreaItem) areaSpinner.getItemAtPosition(i)).getId().equals(areaId)) {
				areaSpinner.setSelection(i);
				break;
			}
		}
		// Disabling and unfocusing every input and hiding the button leaves the saved data
		// view-only. INVISIBLE keeps the button's space in the layout, so the form does not shift.
		userNameInput.setEnabled(false);
		userNameInput.setFocusable(false);
		addressInput.setEnabled(false);
		addressInput.setFocusable(false);
		areaSpinner.setEnabled(false);
		registerButton.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btn_register_layout_fragment_user_register) {
			submitRegister();
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View layoutView = inflater.inflate(R.layout.layout_fragment_user_register, null);
		userNameInput = (EditText) layoutView.findViewById(R.id.edt_user_name_layout_fragment_user_register);
		areaSpinner = (Spinner) layoutView.findViewById(R.id.spinner_area_layout_fragment_user_register);
		registerButton = (Button) layoutView.findViewById(R.id.btn_register_layout_fragment_user_register);
		addressInput = (EditText) layoutView.findViewById(R.id.edt_address_layout_fragment_user_register);
		registerButton.setOnKeyListener(leftKeyListener);
		userNameInput.setOnKeyListener(leftKeyListener);
		areaSpinner.setOnKeyListener(leftKeyListener);
		registerButton.setOnClickListener(this);
		// One toast is created here and reused through setText for every message, so a new message
		// replaces the text of the last one instead of queuing another toast.
		messageToast = CustomToast.makeText(getActivity(), "", Toast.LENGTH_SHORT);

		// The order matters: restoreSavedUser reads items from the adapter that fillAreaSpinner
		// installs.
		fillAreaSpinner();
		restoreSavedUser();
		return layoutView;
	}

	private void fillAreaSpinner() {
		Resources res = getResources();
		ArrayList<AreaItem> areaList = new ArrayList<>();
		// Area ids are the strings "0" to "4" in display order. These ids are what gets saved
		// under "area" and sent as AreaID.
		areaList.add(new AreaItem(res.getString(R.string.area_1), "0"));
		areaList.add(new AreaItem(res.getString(R.string.area_2), "1"));
		areaList.add(new AreaItem(res.getString(R.string.area_3), "2"));
		areaList.add(new AreaItem(res.getString(R.string.area_4), "3"));
		areaList.add(new AreaItem(res.getString(R.string.area_5), "4"));

		AreaAdapter areaAdapter = new AreaAdapter(getActivity(), areaList);
		areaSpinner.setAdapter(areaAdapter);
	}

	private void submitRegister() {
		final String userName = userNameInput.getText().toString().trim();
		final String address = addressInput.getText().toString().trim();
		final AreaItem selectedArea;
		// With no selection, getSelectedItem is not an AreaItem, so selectedArea stays null and
		// validation below rejects the form.
		if(areaSpinner.getSelectedItem() instanceof AreaItem) {
			selectedArea = (AreaItem) areaSpinner.getSelectedItem();
		} else {
			selectedArea = null;
		}

		// All three values are checked after trimming. For example, a name made only of spaces
		// becomes "" and fails here.
		if(TextUtils.isEmpty(userName) || selectedArea == null || TextUtils.isEmpty(address)) {
			messageToast.setText(R.string.tip_please_fill_info_register);
			messageToast.show();
			return;
		}
		// The fields are saved before the request is sent, so they stay stored even when
		// registration fails. Only "userId" waits for a successful reply.
		PrefsStore.putString(getActivity(), "userName", userName);
		PrefsStore.putString(getActivity(), "area", selectedArea.getId());
		PrefsStore.putString(getActivity(), "address", address);
		// The activity is captured now so the user id can still be stored in onPostExecute if the
		// fragment has been detached by then.
		final Activity activity = getActivity();

		new AsyncTask<Void, Integer, String>() {
			// message holds the server's "Msg" text when it rejects the request. status keeps
			// Integer.MIN_VALUE until a "Status" value has been parsed.
			public String message;
			public int status = Integer.MIN_VALUE;

			@Override
			public String doInBackground(Void... params) {
				String url = String.format(Locale.CHINA, "%sReg.aspx", ApiConfig.getUserBaseUrl());
				ArrayList<Pair<String, String>> dataList = new ArrayList<>();
				dataList.add(new Pair<>("RealName", userName));
				dataList.add(new Pair<>("AreaID", selectedArea.getId()));
				dataList.add(new Pair<>("Address", address));
				// The return value encodes the outcome. null means no successful response or a
				// parse error. An empty string means the server sent a Status other than 1.
				// Anything else is the "UserID" string.
				HttpResponse response = HttpClient.postForm(url, dataList);
				if(response == null || !response.isSuccessful()) {
					return null;
				}
				try {
					JSONObject responseJson = new JSONObject(response.readBody(null));
					status = responseJson.getInt("Status");
					if(status != 1) {
						message = responseJson.getString("Msg");
						return "";
					} else {
						return responseJson.getString("UserID");
					}
				} catch(Exception ignore) {
					ignore.printStackTrace();
				}
				return null;
			}

			@Override
			public void onPreExecute() {
				// The button stays disabled while the request runs, so repeated presses cannot
				// start parallel registrations. It is re-enabled in onPostExecute.
				registerButton.setEnabled(false);
			}

			@Override
			public void onPostExecute(String userId) {
				registerButton.setEnabled(true);
				// Picks the toast text in this order. The server's message comes first. If status
				// is still MIN_VALUE, no valid reply arrived and the generic failure text is
				// shown. Otherwise the code is appended: Status 3 with an empty Msg shows the
				// error-code text followed by "3".
				if(TextUtils.isEmpty(userId)) {
					if(!TextUtils.isEmpty(message)) {
						messageToast.setText(message);
					} else if(status == Integer.MIN_VALUE) {
						messageToast.setText(R.string.tip_register_failed);
					} else {
						messageToast.setText(ResourceTextHelper.getString(SettingUserRegisterFragment.this, R.string.tip_register_failed_with_error_code) + status);
					}
					messageToast.show();
					return;
				}
				PrefsStore.putString(activity, "userId", userId);
				// The id is already stored at this point. Navigation still needs a live activity,
				// so a detached fragment stops here.
				if(getActivity() == null) {
					return;
				}
				Intent intent = new Intent(getActivity(), HomeActivity.class);
				// MainApp.justRegistered is set before HomeActivity is started.
				MainApp.justRegistered = true;
				getActivity().startActivity(intent);
				getActivity().finish();
				getActivity().overridePendingTransition(R.anim.zoomin , R.anim.zoomout);
			}
		}.execute();
	}
}
