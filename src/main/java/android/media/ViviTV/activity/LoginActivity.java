/*
 * Checks the two fields, then calls ActiveBiz.login on MainApp.executor with the button disabled,
 * so a second press cannot start a second request. Back on the main thread, a null or invalid
 * result shows the server's message or a generic failure. A valid result saves the account, stores
 * the result as both login and active info in MainApp and calls onLoginSucceeded, then may open
 * the home and closes. Register and forgot-password open their own screens, the latter with the
 * typed account name.
 */
package android.media.ViviTV.activity;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityLoginBinding;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import unnamed.ActiveBiz;
import unnamed.ActiveInfo;
import unnamed.ApiConfig;
import unnamed.CustomToast;

/**
 * The login of the builds that require an account: the account and password go to the licence
 * endpoint (ActiveBiz.login); an authorised account is saved and, with the extra needToHome, the
 * home opens; a refusal shows the server's reason. Links to user registration and to the password reset.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    public ActivityLoginBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The saved account name is filled in, so a returning user only types the password.
        binding.edtUserName.setText(MainApp.getUserName());
        binding.btnLogin.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.tvForgetPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves three views, which are told apart by identity.
        if (v == binding.btnLogin) {
            login();
        } else if (v == binding.tvRegister) {
            startActivity(new Intent(this, UserRegisterActivity.class));
        } else if (v == binding.tvForgetPwd) {
            startActivity(new Intent(this, ForgetPwdActivity.class)
                    .putExtra("userName", binding.edtUserName.getText().toString().trim()));
        }
    }

    public final void login() {
        final String userName = binding.edtUserName.getText().toString().trim();
        // Unlike on the password reset screen, the password is trimmed here, so leading and
        // trailing spaces are dropped before sending and saving.
        final String password = binding.edtPwd.getText().toString().trim();
        if (userName.isEmpty()) {
            CustomToast.makeText(this, R.string.user_accountNameHint, Toast.LENGTH_SHORT).show();
            return;
        } else if (password.isEmpty()) {
            CustomToast.makeText(this, R.string.user_accountPasswordHint, Toast.LENGTH_SHORT).show();
            return;
        }
        binding.btnLogin.setEnabled(false);
        new AsyncTask<Void, Void, ActiveInfo>() {
            @Override
            protected ActiveInfo doInBackground(Void... voids) {
                return ActiveBiz.login(LoginActivity.this, ApiConfig.getBaseUrl(), true, userName, password);
            }

            @Override
            protected void onPostExecute(ActiveInfo info) {
                // Enabled again on every outcome so that a failed login can be retried.
                binding.btnLogin.setEnabled(true);
                if (info == null || !info.isValid()) {
                    // An invalid answer with an empty message falls back to the generic
                    // certification failure text.
                    String reason = info == null || TextUtils.isEmpty(info.getMessage())
                            ? getString(R.string.certification_fail) : info.getMessage();
                    CustomToast.makeText(LoginActivity.this, reason, Toast.LENGTH_LONG).show();
                    return;
                }
                // Stored with the trimmed password, the same value that was sent.
                MainApp.saveAccount(userName, password);
                MainApp.setLoginInfo(info);
                MainApp.setActiveInfo(info);
                MainApp.getInstance().onLoginSucceeded();
                if (getIntent().getBooleanExtra("needToHome", false)) {
                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                }
                finish();
            }
        }.executeOnExecutor(MainApp.executor);
    }
}
