/*
 * Hosts the account-authorization screen, where the user enters credentials, signs in, and then
 * goes on to the home screen, switches account or restarts the app. A click on the activate button
 * checks the input and queues loginRunnable on the shared executor. performLogin then posts state
 * codes to handler, which updates the status text, publishes a valid result to MainApp and saves
 * the account. On first draw, initViews fills the fields from MainApp. It then calls
 * updateLoginUi, adjustNexusLayout and setupUpdateButton in that order. The flags needToHome,
 * restartPending, focusPending and statusMsg are shared between the click handlers, the back-key
 * handler and the UI refresh.
 */
package android.media.ViviTV.fragmens;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.HomeActivity;
import android.media.ViviTV.activity.SettingFragmentActivity;
import android.media.ViviTV.broadcast.UpdateButtonClickReceiver;
import android.media.ViviTV.databinding.SettingLoginBinding;
import android.media.ViviTV.model.VideoTypeInfo;
import android.media.ViviTV.model.persistent.RechargeCardInfo;
import android.media.ViviTV.utils.AppUtils;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import unnamed.AccountDebugTask;
import unnamed.AccountValidator;
import unnamed.ActiveBiz;
import unnamed.ActiveInfo;
import unnamed.ApiConfig;
import unnamed.AppConfig;
import unnamed.AppInfo;
import unnamed.ConfirmDialog;
import unnamed.CustomToast;
import unnamed.DataCache;
import unnamed.DebugLog;
import unnamed.DeviceInfo;
import unnamed.HttpClient;
import unnamed.HttpResponse;
import unnamed.LoginInfoStore;
import unnamed.PrefsStore;
import unnamed.RecommendData;
import unnamed.RecordManager;
import unnamed.ResourceTextHelper;
import unnamed.SystemSettingHelper;
import unnamed.TrialAccount;
import unnamed.UpdateChecker;

public class SettingAuthorizationFragment extends BaseSlaveFragment implements View.OnClickListener {
    /**
     * These three codes are the messages handler understands; onClick sends STATE_PREPARE, and
     * performLogin sends the other two in order from the worker thread.
     */
    public static final int STATE_PREPARE = 0;
    public static final int STATE_CERTIFYING = 1;
    public static final int STATE_DONE = 2;

    /**
     * Set true only in switching mode, where it lets loadContactWay fetch the contact text from
     * the server when none is cached.
     */
    public boolean contactWayLoaded = false;
    /**
     * Static, so the text fetched or read from config by one instance is shown by any later
     * instance without another fetch.
     */
    public static String contactWay;
    public boolean showContactWay = true;
    public ArrayList<VideoTypeInfo> typeList;
    public RecommendData tjList;

    public SettingLoginBinding binding;
    /**
     * Copied from the edit fields just before login; the handler later saves these same values as
     * the account once the login is valid.
     */
    public String userName;
    public String password;
    /**
     * Read from the launching intent. When true, the return and back actions open HomeActivity;
     * when false, the activate button reads as a change-account button and return just closes the
     * screen.
     */
    public boolean needToHome = false;

    public RecordManager progressHelper;
    /**
     * Result of the last login run by this fragment, written on the worker thread and read by
     * handler once STATE_DONE arrives; it stays null until then.
     */
    public ActiveInfo loginInfo;
    public ExecutorService executor = MainApp.executor;
    public UpdateButtonClickReceiver updateReceiver;//更新按钮的点击广播接受器

    /**
     * Raised when a login finishes so that updateLoginUi moves focus to the return button once,
     * and is cleared there after use.
     */
    public boolean focusPending = false;
    /**
     * Message passed in by the launching intent; while non-empty it overrides the computed status
     * text in updateLoginUi, and an activate click clears it.
     */
    public String statusMsg = "";
    //需要重启
    public boolean restartPending = false;

    /**
     * Must be set through setNexusMode before onCreateView runs, because it picks the layout and
     * the login button text.
     */
    public boolean nexusMode = false;


    /**
     * Runs on the executor. Any exception is printed and swallowed, so in that case STATE_DONE is
     * never posted and the activate button stays disabled.
     */
    public Runnable loginRunnable = new Runnable() {
        @Override
        public void run() {

            try {
                performLogin();
            } catch (Exception ex) {

                ex.printStackTrace();
            }

        }
    };
    /**
     * Receives the state codes posted from the worker thread and does all view updates for the
     * login flow on the thread the handler was created on.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case STATE_PREPARE: {//准备登录
                    setStatusText(R.string.prepare_certification);
                    break;
                }
                case STATE_CERTIFYING: {//认证中
                    setStatusText(R.string.certification);
                    break;
                }
                case STATE_DONE:    //登录完毕
                {
                    // Set before updateLoginUi so that a valid result moves focus to the return
                    // button.
                    focusPending = true;
                    // Re-enables the button that onClick disabled when it queued the login.
                    binding.btnActive.setEnabled(true);
                    String statusMsg = describeLoginResult(loginInfo);
                    setStatusMessage(statusMsg);
                    updateLoginUi(loginInfo);

                    // Only a valid result is published: MainApp gets the login info and recharge
                    // cards, and the typed credentials are saved as the account.
                    if (loginInfo != null && loginInfo.isValid()) {
                        MainApp.getInstance().onLoginSucceeded();

                        List<RechargeCardInfo> cardInfoList = loginInfo.getRechargeCards();
                        MainApp.loginInfo = loginInfo;
                        if (cardInfoList != null) {
                            MainApp.setRechargeCards(cardInfoList);
                        }

                        MainApp.saveAccount(userName, password);

                        // In nexus mode, a valid login triggers the return action right away,
                        // which goes home when needToHome is set.
                        if (nexusMode){
                            onClick(binding.btnReturn); // 自動幫忙登出進入
                        }

                    }

                    break;
                }
            }
        }
    };

    // 文本变化后刷新认证状态背景
    public TextWatcher stateTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Uses the fragment's own loginInfo, so before any login finishes here the call
            // returns without touching the background.
            updateStateBackground(loginInfo, binding);
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        }
    };


    @Override
    public void loadData() {
        // Gives the user-name field the initial focus when the base class asks this slave fragment
        // to load.
        if (binding != null && binding.edtAuthUserName != null) {
            binding.edtAuthUserName.requestFocus();
        }
    }
    /**
     * Refreshes the dates, buttons and status line from a login result; it is called from
     * initViews with MainApp.loginInfo and from handler with a fresh result.
     */
    public final void updateLoginUi(ActiveInfo loginInfo) {

        if (loginInfo != null) {
            binding.tvStartDate.setText(loginInfo.getStartDate());
            binding.tvEndDate.setText(loginInfo.getEndDate());

            if (loginInfo.isValid() && focusPending) {
                focusPending = false;
                binding.btnReturn.requestFocus();
            }

            // The return button appears only for state 4, the same state that describeLoginResult
            // reports as certified or effective.
            binding.btnReturn.setVisibility(loginInfo.getState() == 4 ? View.VISIBLE : View.GONE);
        }


        if (MainApp.compactSettingLayout){

            updateStateBackground(loginInfo, binding);
        }

        String activeButtonText = ResourceTextHelper.getString(this, R.string.access_authentication_information);
        if (nexusMode){
            activeButtonText = ResourceTextHelper.getString(this, R.string.login);
        }
        // The button reads as change-account unless needToHome is set; then it reads as the
        // authentication label, or as login in nexus mode.
        binding.btnActive.setText(!needToHome ? ResourceTextHelper.getString(this, R.string.change_account) : activeButtonText);


        // The status line is written in up to two steps and the last one wins. The computed result
        // text comes first, and then any statusMsg taken from the intent.
        if (!TextUtils.isEmpty(MainApp.getUserName())) {
            setStatusMessage(describeLoginResult(loginInfo));
        }

        if (null != statusMsg && !statusMsg.isEmpty()) {

            setStatusMessage(statusMsg);
        }

        //此处主要是为了将授权码页面改变为未登陆的样子
        if (loginInfo == null || !loginInfo.isValid()) {
            binding.btnActive.setVisibility(View.VISIBLE);
            binding.btnReturn.setVisibility(View.GONE);
        }
        // An area-access value of 0 adds a long toast with the area-restriction text, even for an
        // otherwise valid login.
        if (loginInfo != null && loginInfo.getAreaAccess() == 0) {

            String msg = getString(R.string.limitChineseLandIPAccess);
            CustomToast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Maps a login result's state code to a status string. A null result falls back to
     * getCertificationFailMessage, which carries the last ActiveBiz error. Most listed codes
     * return their own resource text at once. For example, 14 fills the configured maximum device
     * count into the in-use text, and 4 picks the certified or effective text depending on a
     * MainApp flag.
     */
    public final String describeLoginResult(ActiveInfo playerState) {
        String statusMsg = null;

        if (playerState == null) {
            return getCertificationFailMessage();
        } else {

            String errorMessage = getString(R.string.loginValid_unknownError);
            int stateCertifyingResult = playerState.getState();
            switch (stateCertifyingResult) {
                case 14: {
                    errorMessage = String.format(Locale.CHINA, getString(R.string.account_using_now),
                            AppConfig.getInstance().getMaxLoginDevices());
                    return errorMessage;
                }
                case 4: {
                    if (MainApp.showCertifiedText) {
                        errorMessage = getString(R.string.certified);
                    } else {
                        errorMessage = getString(R.string.effective);
                    }

                    return errorMessage;

                }
                case 5: {
                    errorMessage = getString(R.string.loginValid_userNameUsedInOtherDevice);
                    return errorMessage;
                }
                case 0: {
                    errorMessage = getString(R.string.loginValid_userNameNoExist);
                    return errorMessage;
                }
                case 1: {
                    errorMessage = getString(R.string.loginValid_passwordError);
                    return errorMessage;
                }
                case 3: {
                    errorMessage = getString(R.string.loginValid_expired);
                    return errorMessage;
                }
                case 8:
                    if (MainApp.showNoPayedText) {
                        errorMessage = getString(R.string.loginValid_noPayed);

                    } else {
                        errorMessage = getString(R.string.not_certified);
                    }

                    return errorMessage;

                case -3:
                case 2: {
                    errorMessage = getString(R.string.loginValid_serverError);
                    return errorMessage;
                }
                case 6: {
                    errorMessage = getString(R.string.loginValid_serverOperateFail);
                    return errorMessage;
                }
                case 7: {
                    errorMessage = getString(R.string.loginValid_noUserNameOrNoPassword);
                    return errorMessage;
                }
                case 9: {
                    errorMessage = getString(R.string.loginValid_branchVersionNotMatch);
                    return errorMessage;
                }

                case -2:
                case -1: {
                    errorMessage = getString(R.string.loginValid_localError);
                    return errorMessage;
                }

                case 11: {

                    errorMessage = getString(R.string.account_forbidden);
                    return errorMessage;
                }
                case 10: {

                    // Case 10, and any state not listed, reaches the shared tail below. There a
                    // non-empty server message replaces the chosen text; otherwise the
                    // unknown-error text or the device-limit text is kept.
                    errorMessage = getString(R.string.device_login_at_same_time_exceed);

                }


            }

            statusMsg = playerState.getMessage();

            if (!TextUtils.isEmpty(statusMsg)) {
                errorMessage = statusMsg;
            }


            return errorMessage;

        }

    }

    /**
     * Reflows the screen into a single centred column, but only when the compact setting layout is
     * on and the host is SettingFragmentActivity. The left panel is hidden and the button column
     * is centred. Each row then becomes vertical, with a left-aligned label over a field of fixed
     * width.
     */
    public final void adjustNexusLayout(){

        if(MainApp.compactSettingLayout && getActivity() instanceof SettingFragmentActivity){
            if(MainApp.simpleMode){
                binding.llMacAddress.setVisibility(View.GONE);
            }

            //取消调平板的视图
            int btnWidth = getResources().getDimensionPixelSize(R.dimen.dimen_186dp_sw_320_dp);
            binding.llLeftWrapper.setVisibility(View.GONE);
            ViewGroup.LayoutParams activeBtnParams = binding.llButtonWrapper.getLayoutParams();
            // The button column is 20dp of dimension wider than the fields, so the fields sit
            // inside it.
            activeBtnParams.width = btnWidth + getResources().getDimensionPixelSize(R.dimen.dimen_20dp_sw_320_dp);
            if (activeBtnParams instanceof RelativeLayout.LayoutParams){
                ((RelativeLayout.LayoutParams)activeBtnParams).addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            }
            binding.llButtonWrapper.setLayoutParams(activeBtnParams);


            //恢复左对齐
            LinearLayout.LayoutParams frontLayoutParams = binding.llDeviceNumberWrapper.getLayoutParams() instanceof  LinearLayout.LayoutParams
                    ? (LinearLayout.LayoutParams)binding.llDeviceNumberWrapper.getLayoutParams() : null;
            if (frontLayoutParams != null){
                frontLayoutParams.gravity = Gravity.LEFT;
                frontLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_9dp_sw_320_dp);
                binding.llDeviceNumberWrapper.setLayoutParams(frontLayoutParams);
            }

            //调整边距
            LinearLayout[] linearLayouts = {binding.llAccountWrapper, binding.llPasswordWrapper, binding.llHotelNum, binding.rlCurrentStatusWrapper,
            binding.llActiveTime, binding.llExpireWrapper, binding.rlConnectWay, binding.llMacAddress};
            for(LinearLayout linearLayout : linearLayouts) {
                ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                if(layoutParams instanceof LinearLayout.LayoutParams){
                    ((LinearLayout.LayoutParams)layoutParams).topMargin = getResources().
                            getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp);
                }
                linearLayout.setLayoutParams(layoutParams);

                // The current-status row keeps its orientation; every other listed row stacks its
                // label above its value.
                if (linearLayout.getId() != R.id.rl_current_status_wrapper) {
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                }

                if (linearLayout.getChildCount() > 0){
                    // Only the first child is treated as the label, and only when it is a
                    // TextView.
                    alignTextLeft(linearLayout.getChildAt(0) instanceof TextView ? (TextView)linearLayout.getChildAt(0) : null);
                }

                if (linearLayout.getChildCount() >= 2){
                    // The second child is the value; adjustLayoutWidth gives it the shared field
                    // width, or wrap-content when it is the status text.
                    adjustLayoutWidth(linearLayout.getChildAt(1), btnWidth);
                }
            }

        }
    }

    public final void alignTextLeft(TextView textView){
        if (textView == null) {
            return;
        }

        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

    }

    /**
     * Clears the left margin of a value view inside a LinearLayout row. The status view then wraps
     * its content, while any other view gets the given width and a 6dp top margin. A null view, or
     * one whose params are not LinearLayout params, is left unchanged.
     */
    public final void adjustLayoutWidth(View view, int width){
        if (view == null){
            return;
        }
        LinearLayout.LayoutParams layoutParams = view.getLayoutParams() instanceof LinearLayout.LayoutParams
                ? (LinearLayout.LayoutParams)view.getLayoutParams() : null;

        if (layoutParams != null){
            layoutParams.leftMargin = 0;
            if (view.getId() == R.id.tv_state) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.width = width;
                layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dimen_6dp_sw_320_dp);
            }

            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows the update button only when MainApp enables it and the host is
     * SettingFragmentActivity. It registers the receiver that onDestroy later unregisters and
     * moves the bottom-right wrapper closer to the corner. In any other case the button is hidden.
     */
    public final void setupUpdateButton(){
        if (MainApp.showUpdateButton && getActivity() instanceof  SettingFragmentActivity) {
            binding.btnCheckUpdate.setOnClickListener(this);
            updateReceiver = new UpdateButtonClickReceiver(getActivity());
            UpdateButtonClickReceiver.register(getActivity(), updateReceiver);

            binding.llRightBottomWrapper.setVerticalGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams layoutParams = (binding.llRightBottomWrapper.getLayoutParams() instanceof  RelativeLayout.LayoutParams)
                    ? (RelativeLayout.LayoutParams)binding.llRightBottomWrapper.getLayoutParams() : null;
            if (layoutParams != null){
                layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_8dp_sw_320_dp);
                layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_4dp_sw_320_dp);
                binding.llRightBottomWrapper.setLayoutParams(layoutParams);
            }
            
            binding.btnCheckUpdate.setVisibility(View.VISIBLE);
        } else {
            binding.btnCheckUpdate.setVisibility(View.GONE);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // In switching mode, the contact text does not come from config and is fetched from the
        // server instead, through loadContactWay.
        if (MainApp.switchingMode) {
            contactWayLoaded = true;
            showContactWay = false;
        }

        View view = inflater.inflate(R.layout.setting_login, null);

        // Nexus mode replaces the inflated default layout, so setNexusMode must run before this;
        // the binding is taken from whichever view is kept.
        if (nexusMode){
            view = inflater.inflate(R.layout.setting_login_nexus, null);
        }
        binding = SettingLoginBinding.bind(view);


        // The intent extras are read before initViews because the button text and the status
        // override depend on them.
        needToHome = getActivity().getIntent().getBooleanExtra("needToHome", false);
        statusMsg = getActivity().getIntent().getStringExtra("statusMsg");


        initViews(view);
        loadContactWay();
        setupLongClickDebug();
        return view;
    }


    /**
     * Fetches the contact text file from under the API base URL on the executor, but only when
     * switching mode asked for it and nothing is cached. A missing response gives null, and a
     * non-200 status or empty body gives an empty string. Either way onPostExecute leaves the view
     * and the cache as they are.
     */
    public final void loadContactWay() {
        if (contactWayLoaded && TextUtils.isEmpty(contactWay)) {
            final String contactWayFilePath = String.format(Locale.CHINA, "%sfiles/contact_way.txt", ApiConfig.getBaseUrl());
            new AsyncTask<Void, Integer, String>() {
                @Override
                protected String doInBackground(Void... voids) {
                    String content = null;

                    HttpResponse result = HttpClient.request(contactWayFilePath, null);
                    if (result != null) {
                        content = result.getBody();
                        if (result.getStatusCode() != 200
                                || content.isEmpty()) {
                            content = "";
                        }
                    }


                    return content;
                }

                @Override
                protected void onPostExecute(String content) {
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    contactWay = content;

                    binding.tvContactWay.setText(content);


                }
            }.executeOnExecutor(executor);

        }
    }


    /**
     * Fills the fields from the stored account and device data, wires the listeners and applies
     * the config-driven visibility. It then calls updateLoginUi, adjustNexusLayout and
     * setupUpdateButton, which depend on the state set here.
     */
    public final void initViews(View view) {
        String activeButtonText = ResourceTextHelper.getString(this, R.string.access_authentication_information);
        if (nexusMode){
            activeButtonText = ResourceTextHelper.getString(this, R.string.login);
        }
        binding.btnActive.setText(!needToHome ? ResourceTextHelper.getString(this, R.string.change_account) : activeButtonText);

        progressHelper = RecordManager.getInstance(getActivity());
        binding.btnActive.setOnClickListener(this);
        binding.btnReturn.setOnClickListener(this);
        binding.edtAuthUserName.setText(MainApp.getUserName());
        binding.edtAuthPassword.setText(MainApp.getPassword());

        binding.btnTrial.setVisibility(View.GONE);

        binding.tvContactWay.setClickable(true);
        binding.tvContactWay.setOnClickListener(this);

        // Contact text is taken from config unless switching mode turned this off; a missing
        // config instance gives an empty string.
        if (showContactWay) {
            contactWay = AppConfig.getInstance() == null ? "" : AppConfig.getInstance().getContactWay();
        }

        if (!TextUtils.isEmpty(contactWay)) {
            binding.tvContactWay.setText(contactWay);
        }

        //设置设备号等信息
        binding.tvMacHashId.setText(MainApp.deviceId);

        MainApp applicationContext = (MainApp) getActivity().getApplicationContext();
        // This second call overwrites the device id set just above, so the device code is what is
        // shown.
        binding.tvMacHashId.setText(applicationContext.getDeviceCode());

        binding.tvMacAddress.setText(DeviceInfo.getSerialNumber());


        if (MainApp.simpleMode) {
            // INVISIBLE keeps the row's space; in the compact layout adjustNexusLayout later hides
            // it completely.
            binding.llMacAddress.setVisibility(View.INVISIBLE);
        }


        updateLoginUi(MainApp.loginInfo);

        binding.btnActive.setOnKeyListener(leftKeyListener);
        binding.edtAuthUserName.setOnKeyListener(leftKeyListener);
        binding.edtAuthPassword.setOnKeyListener(leftKeyListener);

        binding.llExpireWrapper.setVisibility(AppConfig.getInstance().isEndDateVisible() ? View.VISIBLE : View.GONE);
        binding.llActiveTime.setVisibility(AppConfig.getInstance().isStartDateVisible() ? View.VISIBLE : View.GONE);
        // The stored hotel id is shown even when the hotel row is hidden, and onClick saves the
        // field back on every activate click.
        binding.edtHotelId.setText(PrefsStore.getString(getActivity(), "hotelId"));
        binding.llHotelNum.setVisibility(MainApp.hotelMode ? View.VISIBLE : View.GONE);


        //获取版本号等信息
        String versionCodeLine = getString(R.string.aboutus_version) + AppInfo.getVersionName(getActivity());
        binding.tvVersion.setText(versionCodeLine);

        binding.tvDeviceInfo.setText(buildDeviceInfo());

        binding.btnSystemSetting.setVisibility(MainApp.showSystemSettingButton ? View.VISIBLE : View.GONE);
        binding.btnSystemSetting.setOnClickListener(this);

        updateRoomAccountHint();
        adjustNexusLayout();
        setupUpdateButton();
    }

    /**
     * Adds a hidden debug action to the activate button. The counter lives in the listener, so
     * long presses one and two are consumed, and the third runs AccountDebugTask with the trimmed
     * field values and resets the count to zero.
     */
    public final void setupLongClickDebug() {
        if (binding.btnActive == null) {
            return;
        }
        binding.btnActive.setOnLongClickListener(new View.OnLongClickListener() {
            int count = 0;

            @Override
            public boolean onLongClick(View v) {
                count++;
                if (count < 3) {
                    return true;
                }
                count = 0;
                String username = binding.edtAuthUserName.getText().toString().trim();
                String password = binding.edtAuthPassword.getText().toString().trim();
                new AccountDebugTask(getActivity(), username, password).executeOnExecutor(MainApp.executor);

                return true;
            }
        });
    }

    /**
     * Builds the fallback status for a missing result. When ActiveBiz reports a non-zero last
     * error, its message and code are appended in parentheses, for example code 12 gives the fail
     * text followed by "(message 12)".
     */
    public final String getCertificationFailMessage() {
        String failMessage = getString(R.string.certification_fail);
        if (ActiveBiz.getLastErrorCode() != 0) {
            int errorCode = ActiveBiz.errorCode;
            failMessage = String.format(Locale.CHINA, "%s(%s %d)", failMessage,
                    ActiveBiz.getErrorMessage(errorCode, getActivity()), errorCode);
        }
        return failMessage;

    }

    /**
     * Relabels the user-name field as a room account, but only for user type 3 and only when room
     * accounts are not disabled.
     */
    public final void updateRoomAccountHint() {
        if (MainApp.getUserType() != 3) {
            return;
        }

        if (MainApp.disableRoomAccount) {
            return;
        }

        binding.tvLblUserName.setText(R.string.room_account);

        binding.edtAuthUserName.setHint(R.string.hint_room_account);
    }


    // 收集设备信息
    public final String buildDeviceInfo() {
        try {
            StringBuilder deviceInfo = new StringBuilder();
            String ip = DeviceInfo.isEthernet() ? DeviceInfo.getEthernetIp(false) : DeviceInfo.getWifiIp(false);
            if ( !TextUtils.isEmpty(ip) ){
                deviceInfo.append(String.format(Locale.CHINA, "IP: %s ", ip));
            }

            String mac0 = DeviceInfo.getEthernetMac();
            String mac1 = DeviceInfo.getWifiMac();
            // Both MAC values are printed once either is non-empty, so an empty one still takes
            // its slot in the line.
            if (!TextUtils.isEmpty(mac0) || !TextUtils.isEmpty(mac1)){
                deviceInfo.append( String.format(Locale.CHINA, "MAC: %s %s ", mac0, mac1) );
            }

            deviceInfo.append(String.format(Locale.CHINA, "SDK: %d ", Build.VERSION.SDK_INT));

            return deviceInfo.toString();
        }catch (Exception e){
        }
        return "";
    }


    /**
     * Asks ActiveBiz for a trial account on the executor. A null result shows the failure text
     * followed by -1000. Codes other than 0 and -8 show the server message followed by the code.
     * On success it fills both fields and clicks activate, which runs the normal login path.
     */
    public final void requestTrialAccount() {
        new AsyncTask<Void, Integer, TrialAccount>() {
            @Override
            protected void onPreExecute() {
                setStatusText(R.string.getting_trial_account);
                binding.btnTrial.setEnabled(false);
            }

            @Override
            protected TrialAccount doInBackground(Void... voids) {

                TrialAccount trialAccount = ActiveBiz.fetchTrialAccount(getActivity());
                return trialAccount;
            }

            @Override
            protected void onPostExecute(TrialAccount trialAccount) {
                binding.btnTrial.setEnabled(true);
                if (trialAccount == null) {
                    String statusMsg = ResourceTextHelper.getString(SettingAuthorizationFragment.this,
                            R.string.get_trial_account_failed) + "-1000";

                    setStatusMessage(statusMsg);
                } else if (trialAccount.getCode() != 0 && trialAccount.getCode() != -8) {
                    String statusMsg = trialAccount.getMessage() + trialAccount.getCode();
                    setStatusMessage(statusMsg);
                } else {
                    binding.edtAuthUserName.setText(trialAccount.getUserName());
                    binding.edtAuthPassword.setText(trialAccount.getPassword());

                    binding.btnActive.performClick();

                }
            }
        }.executeOnExecutor(executor);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.btn_active) {
            this.statusMsg = "";
            // If the stored login is logged out and this is not a go-home launch, the activate
            // button clears the saved account and records and then asks the app to restart instead
            // of logging in.
            if (!needToHome && MainApp.loginInfo != null && MainApp.loginInfo.isLoggedOut()) {
                MainApp.loginInfo = null;
                MainApp.setRechargeCards(null);
                MainApp.saveAccount("", "");
                resetAuthStatus();
                Intent intent = new Intent("cn.tordarel.ott.RESTART_APP");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);

                return;

            }
            // When switching accounts requires a restart, an existing login first needs
            // confirmation in the dialog; no new login starts from this click.
            if (!needToHome && MainApp.loginInfo != null && MainApp.restartOnAccountSwitch) {
                showSwitchAccountDialog();
                return;
            }

            userName = binding.edtAuthUserName.getText().toString().trim();
            password = binding.edtAuthPassword.getText().toString().trim();

            String hotelId = binding.edtHotelId.getText().toString().trim();
            if (MainApp.hotelMode) {
                if (TextUtils.isEmpty(hotelId)) {
                    CustomToast.makeTextById(getActivity(), R.string.hint_hotel_id, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            final String originHotelId = PrefsStore.getString(getActivity(), "hotelId");
            // A changed, previously non-empty hotel id is flagged in preferences before the new
            // value is saved; this saving happens before the credentials are checked.
            if (!TextUtils.isEmpty(originHotelId) && !originHotelId.equals(hotelId)) {
                PrefsStore.putString(getActivity(), "hotel_id_changed", "1");
            }
            PrefsStore.putString(getActivity(), "hotelId", hotelId);
            MainApp.hotelId = hotelId;

            //此接口是用于处理用户点击登录的
            if (userName.isEmpty()) {
                String msg = ResourceTextHelper.getString(this, R.string.user_accountNameHint);
                CustomToast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                return;
            } else if (password.isEmpty()) {
                String msg = ResourceTextHelper.getString(this, R.string.user_accountPasswordHint);
                CustomToast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                return;
            }
            // Shows the preparing text, queues the blocking login off the UI thread and disables
            // the button so that a second login cannot be queued; handler re-enables it on
            // STATE_DONE.
            handler.sendEmptyMessage(0);
            executor.execute(loginRunnable);
            binding.btnActive.setEnabled(false);
        } else if (id == R.id.btn_return) {

            // Going home needs a go-home launch and a valid stored login; the area restriction
            // blocks it with a toast.
            if (needToHome && MainApp.loginInfo != null && MainApp.loginInfo.isValid()) {

                if (MainApp.loginInfo.getAreaAccess() == 0) {

                    String msg = getString(R.string.limitChineseLandIPAccess);
                    CustomToast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                    return;

                }


                // A logged-out login or the force-restart flag clears the records and restarts the
                // app instead of opening home.
                if (MainApp.loginInfo.isLoggedOut() || MainApp.forceRestart) {
                    resetAuthStatus();
                    DebugLog.log("K8");
                    AppUtils.restartApp(true);
                    return;
                } else {

                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                    // Recommendation data goes through DataCache and the type list through an
                    // extra, and both are forwarded only when recommendation data was found in
                    // onActivityCreated.
                    if (tjList != null) {
                        DataCache.getInstance().put("tjlist", tjList);
                        intent.putExtra("typelist", typeList);
                    }
                    needToHome = false;
                    MainApp.returnedFromAuthorization = true;
                    startActivity(intent);
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                }
            }

            // After a confirmed account switch, return sends the restart broadcast instead of
            // closing the screen.
            if (MainApp.restartOnAccountSwitch && restartPending) {
                Intent intent = new Intent("cn.tordarel.ott.RESTART_APP");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                return;
            }
            //界面跳转
            if (!needToHome) {
                getActivity().finish();
            }


        } else if (id == R.id.btn_trial) {
            requestTrialAccount();
        } else if (id == R.id.tv_contact_way) {
            // 点击联系方式不做处理
        } else if (id == R.id.btn_system_setting) {
            showOpenSystemSettingDialog();
        }else if(id == binding.btnCheckUpdate.getId()){
            //检测更新
            UpdateChecker.check(getActivity(), true);
        }
    }


    /**
     * Deletes the five RecordManager entries under these keys. It is used by every path that drops
     * the current account: logout, forced restart and switch confirmation.
     */
    public final void resetAuthStatus() {
        progressHelper.remove(1);
        progressHelper.remove(5);
        progressHelper.remove(2);
        progressHelper.remove(3);
        progressHelper.remove(4);
    }


    /**
     * Runs on the executor. The certifying state is posted before the blocking login call, and the
     * result is stored before STATE_DONE is posted, so handler always reads the new loginInfo.
     */
    public final void performLogin() {
        handler.sendEmptyMessage(STATE_CERTIFYING);
        loginInfo = ActiveBiz.login(getActivity(), ApiConfig.getBaseUrl(), true, userName, password);
        saveLoginInfo();
        handler.sendEmptyMessage(STATE_DONE);
    }


    public final void setStatusText(@StringRes int resId) {
        binding.tvState.setText(resId);
    }

    public final void setStatusMessage(String message) {
        binding.tvState.setText(message);
    }


    /**
     * On confirmation, clears the stored login, the cards, the saved account and the records, and
     * resets the form to its signed-out look. needToHome then becomes false and restartPending
     * true, so return and back now send the restart broadcast.
     */
    public final void showSwitchAccountDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity())
                .setTitle(R.string.title_dialog_default)
                .setMessage(R.string.switch_account_tip)
                .setPositiveButton(R.string.ok)
                .setNegativeButton(R.string.cancel);
        builder.setOnPositiveListener(new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onClick(ConfirmDialog dialog, View view) {
                MainApp.setLoginInfo(null);
                MainApp.setRechargeCards(null);

                MainApp.saveAccount("", "");
                resetAuthStatus();

                binding.edtAuthUserName.setText("");
                binding.edtAuthPassword.setText("");
                setStatusMessage("");
                binding.btnActive.setText(ResourceTextHelper.getString(SettingAuthorizationFragment.this,
                        R.string.access_authentication_information));
                if (nexusMode){
                    binding.btnActive.setText(ResourceTextHelper.getString(SettingAuthorizationFragment.this, R.string.login));
                }



                binding.btnReturn.setVisibility(View.GONE);

                needToHome = false;
                //需要重新进行一次应用启动初始化
                restartPending = true;
            }
        });
        ConfirmDialog dialog = builder.create();
        dialog.show();
    }

    public final void showOpenSystemSettingDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(getActivity())
                .setMessageText(ResourceTextHelper.getString(this, R.string.need_open_system_setting))
                .setPositiveButton(R.string.ok)
                .setNegativeButton(R.string.cancel);
        builder.setOnPositiveListener(new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onClick(ConfirmDialog dialog, View view) {
                SystemSettingHelper.open(getActivity(), null);
            }
        });
        builder.setOnNegativeListener(new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onClick(ConfirmDialog dialog, View view) {
            }
        });

        builder.create().show();
    }

    /**
     * Saves the new login info only when the app has no saved login yet, so an existing saved
     * login is never replaced here.
     */
    public final void saveLoginInfo() {
        if (MainApp.getInstance().getSavedLogin() != null) {
            return;
        }

        LoginInfoStore.save(loginInfo, true);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Picks up the type list and the recommendation data that this screen forwards to
        // HomeActivity when it leaves for home.
        typeList = (ArrayList<VideoTypeInfo>) getActivity().getIntent().getSerializableExtra("typelist");
        Object tjListObject = DataCache.getInstance().get("tjlist");
        tjList = tjListObject instanceof RecommendData ? (RecommendData)tjListObject : null;
    }

    @Override
    public void onDestroy() {
        UpdateButtonClickReceiver.unregister(getActivity(), updateReceiver);
        super.onDestroy();
    }


    /**
     * Back goes home only when needToHome is set and AccountValidator accepts the stored login,
     * and it returns true only in that case. Otherwise it may send the restart broadcast after a
     * confirmed switch, and it returns false so the caller still handles the key.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (needToHome && MainApp.loginInfo != null && AccountValidator.canEnterHome(MainApp.loginInfo) ) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                if (tjList != null) {
                    DataCache.getInstance().put("tjlist", tjList);
                    intent.putExtra("typelist", typeList);
                }
                needToHome = false;
                MainApp.returnedFromAuthorization = true;
                startActivity(intent);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                return true;
            }

            if (MainApp.restartOnAccountSwitch && restartPending) {
                Intent intent = new Intent("cn.tordarel.ott.RESTART_APP");
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
            }
        }
        return false;

    }

    public void setNexusMode(boolean nexusMode) {
        this.nexusMode = nexusMode;
    }


    /**
     * Static so that it can be called with any binding. State 4 gets the active background and
     * every other state the inactive one, while a null result leaves the background unchanged.
     */
    public static void updateStateBackground(ActiveInfo loginInfo, SettingLoginBinding binding) {

        if (loginInfo == null) {
            return;
        }

        //已认证显示激活背景，否则显示未激活背景
        if (loginInfo.getState() == 4) {

            binding.tvState.setBackgroundResource(R.drawable.bg_account_state_active);

        } else {

            binding.tvState.setBackgroundResource(R.drawable.bg_account_state_active_not);
        }
    }
}
