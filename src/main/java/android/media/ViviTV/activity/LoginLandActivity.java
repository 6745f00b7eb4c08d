/*
 * Puts a single SettingAuthorizationFragment, switched to nexus mode, into the screen's container
 * and sends every key press through it before the activity's own handling.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.R;
import android.media.ViviTV.databinding.ActivityLoginLandBinding;
import android.media.ViviTV.fragmens.SettingAuthorizationFragment;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The landscape login of the builds that ask for it: the account page alone, in its login
 * (nexus) form, which enters the home by itself once the login is accepted. Extras as
 * SettingFragmentActivity's account page: needToHome, statusMsg, typelist.
 */
public class LoginLandActivity extends BaseActivity {
    public ActivityLoginLandBinding binding;
    public SettingAuthorizationFragment loginFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginLandBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loginFragment = new SettingAuthorizationFragment();
        // Set before the fragment is added, so the fragment carries the mode from its first
        // lifecycle call.
        loginFragment.setNexusMode(true);
        // commitNow attaches the fragment synchronously, which is why loadData can be called on
        // the very next line.
        getSupportFragmentManager().beginTransaction().replace(R.id.login_fragment_container, loginFragment).commitNow();
        loginFragment.loadData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment sees each key first, and a key it consumes never reaches the activity's
        // default handling.
        if (loginFragment.handleKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
