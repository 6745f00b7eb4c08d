/*
 * Hosts a SettingUserRegisterFragment directly in the window's content view.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.fragmens.SettingUserRegisterFragment;
import android.os.Bundle;

/** The user registration on its own screen: the settings' register page. */
public class UserRegisterActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it only on
        // first creation avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SettingUserRegisterFragment()).commit();
        }
    }
}
