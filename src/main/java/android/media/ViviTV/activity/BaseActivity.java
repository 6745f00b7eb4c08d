/*
 * Tracks the resumed state through onResume and onPause, creates a centred spinner on the first
 * showLoading and reuses it afterwards, and copies titles into the optional title bar.
 * initBaseViews must run after setContentView; otherwise titleView stays null and setTitleText
 * only sets the window title. initActivity hands the screen to MainApp.
 */
package android.media.ViviTV.activity;

import android.media.ViviTV.R;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's screens: whether the screen is in the foreground, a loading spinner over the
 * content, and the title of the screens that have a title bar (a view with id tv_title).
 */
public class BaseActivity extends FragmentActivity {
    /** True while the screen is resumed; work that finishes later does not navigate from a hidden screen. */
    public boolean isActive = false;
    public TextView titleView;
    public ProgressBar loadingView;

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onPause() {
        // Cleared before the superclass call, so the flag is already false while the pause runs.
        isActive = false;
        super.onPause();
    }

    /** Finds the title bar of the layout set by setContentView. */
    public void initBaseViews() {
        titleView = findViewById(R.id.tv_title);
    }

    public void setTitleText(String text) {
        setTitle(text);
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public void showLoading() {
        // Built once and added to android.R.id.content, a FrameLayout, so Gravity.CENTER centres
        // it over the content; later calls only make it visible again.
        if (loadingView == null) {
            loadingView = new ProgressBar(this);
            ViewGroup content = findViewById(android.R.id.content);
            content.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    /** Makes activity the one MainApp knows as on screen; called once its content is set. */
    public void initActivity(android.app.Activity activity) {
        android.media.ViviTV.MainApp.attachActivity(activity);
    }
}
