/*
 * Hosts the VOD playback fragment in a full-screen activity. The fragment is created in onCreate,
 * result callbacks are passed on to it, and phone mode is reported whenever the app is not running
 * on a TV device.
 */
package android.media.ViviTV.player;

import android.content.Intent;
import android.media.ViviTV.MainApp;
import android.media.ViviTV.R;
import android.media.ViviTV.activity.BaseActivity;
import android.media.ViviTV.fragmens.VodPlayFragment;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

public class VodPlayer  extends BaseActivity implements VodPlayFragment.PlayCheck {
    public VodPlayFragment playFragment;
    public FrameLayout mainLayout;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // playFragment is assigned in onCreate, so it is set before any result can arrive.
        playFragment.onActivityResult(requestCode,resultCode,data);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.layout_activity_vod_player_new);
        mainLayout=(FrameLayout)findViewById(R.id.fl_main_layout_activity_vod_player_new);
        // The value 2 is View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, which hides the navigation bar over
        // the player.
        mainLayout.setSystemUiVisibility(2);
        playFragment=new VodPlayFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_main_layout_activity_vod_player_new, playFragment);
        try {
            // If commit throws, the exception is swallowed and the activity continues without the
            // fragment.
            transaction.commit();
        } catch (Exception e) {
        }
        initActivity(this);
    }
    @Override
    public boolean isPhoneMode() {
        return !MainApp.isTvDevice;
    }
    @Override
    public boolean check() {
        return false;
    }
}
