/*
 * Both buttons go through send, which always posts user_name, code and password to the user base
 * URL followed by an action name. The request runs on MainApp.executor and the server's message is
 * shown as a toast. Only a successful reset_pwd closes the screen; send_code keeps it open so the
 * user can type the code. The submit button checks the two password fields locally before sending.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityForgetPwdBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiConfig;
import unnamed.CustomToast;
import unnamed.HttpClient;
import unnamed.HttpResponse;

/**
 * Changes the account password: a verification code is sent for the user name, then the code and
 * the new password (typed twice) are submitted. Extra isLogin: opened by a logged-in user, whose
 * name is filled in; extra userName: the account typed on the login screen.
 */
public class ForgetPwdActivity extends BaseActivity {
    public ActivityForgetPwdBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityForgetPwdBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.rootView);
        if (getIntent().getBooleanExtra("isLogin", false)) {
            binding.edtUserName.setText(MainApp.getUserName());
        } else if (getIntent().hasExtra("userName")) {
            binding.edtUserName.setText(getIntent().getStringExtra("userName"));
        }
        binding.btnGetCode.setOnClickListener(v -> send("send_code"));
        binding.btnSubmit.setOnClickListener(v -> {
            String pwd = binding.edtPwd.getText().toString();
            // An empty password or two different entries, for example abc and abd, stop here with
            // a toast and no request.
            if (TextUtils.isEmpty(pwd) || !pwd.equals(binding.edtPwdAgain.getText().toString())) {
                CustomToast.makeText(this, getString(R.string.tip_password_not_same), Toast.LENGTH_SHORT).show();
                return;
            }
            send("reset_pwd");
        });
    }

    /** Posts the form to the account server and shows its answer. */
    private void send(String action) {
        List<Pair<String, String>> params = new ArrayList<>();
        // The user name and code are trimmed, but the password is sent as typed, so spaces in it
        // count.
        params.add(new Pair<>("user_name", binding.edtUserName.getText().toString().trim()));
        params.add(new Pair<>("code", binding.edtVerifyCode.getText().toString().trim()));
        params.add(new Pair<>("password", binding.edtPwd.getText().toString()));
        // onPostExecute runs on the main thread, where the toast and finish are allowed.
        new AsyncTask<Void, Void, HttpResponse>() {
            @Override
            protected HttpResponse doInBackground(Void... voids) {
                // The action is appended as the last part of the URL, for example send_code or
                // reset_pwd.
                return HttpClient.post(ApiConfig.getUserBaseUrl() + action, params);
            }

            @Override
            protected void onPostExecute(HttpResponse response) {
                // A missing response is shown as the connect-failure text formatted with -1.
                String message = response == null ? getString(R.string.tip_can_not_connect_to_server, -1) : response.getMessage();
                CustomToast.makeText(ForgetPwdActivity.this, message, Toast.LENGTH_SHORT).show();
                if (response != null && response.isSuccess() && "reset_pwd".equals(action)) {
                    finish();
                }
            }
        }.executeOnExecutor(MainApp.executor);
    }
}
