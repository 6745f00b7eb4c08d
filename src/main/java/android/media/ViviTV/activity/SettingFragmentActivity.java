package android.media.ViviTV.activity;

import android.content.Context;
import android.content.Intent;

/** Placeholder until the settings issue lands: the settings host the start opens. */
public class SettingFragmentActivity extends BaseActivity {
    public static void open(Context context) {
        context.startActivity(new Intent(context, SettingFragmentActivity.class));
    }
}
