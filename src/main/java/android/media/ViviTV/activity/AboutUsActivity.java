/*
 * Shows SettingAboutUsFragment as the whole screen by adding it straight to the window's content
 * view, with no layout of its own.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.fragmens.SettingAboutUsFragment;
import android.os.Bundle;

/** The about page opened from the user centre: the settings' about page on its own screen. */
public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SettingAboutUsFragment()).commit();
        }
    }
}
