/*
 * Base for fragments that move focus in response to keys. The up key moves focus into the stored
 * content view, and the left key asks the FocusNavigator callback to focus this fragment's tab.
 */
package android.media.ViviTV.fragmens;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.FocusNavigator;

public abstract class BaseSlaveFragment extends Fragment {
    public View.OnKeyListener leftKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // Acts only on key-down and only when a callback is set; otherwise it returns false so
            // the key goes on to normal handling.
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && keyEvent.getAction() == KeyEvent.ACTION_DOWN && callback != null) {
                callback.focusFragmentTab(BaseSlaveFragment.this);
                return true;
            }
            return false;
        }
    };
    public FocusNavigator callback;
    public View.OnKeyListener upKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            // The up key is consumed only when the content view actually took focus, so a null
            // content view or a refused focus lets default navigation run.
            return keyCode == KeyEvent.KEYCODE_DPAD_UP && keyEvent.getAction() == KeyEvent.ACTION_DOWN
                    && requestContentFocus();
        }
    };
    public View contentView;

    public View getContentView() {
        return contentView;
    }

    public void onPrepared() {

    }

    public boolean requestContentFocus() {
        if (contentView != null) {
            return contentView.requestFocus();
        }
        return false;
    }

    public abstract void loadData();

    public void attachKeyListener(View view) {
        if (view == null) {
            return;
        }
        view.setOnKeyListener(upKeyListener);
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public void setCallback(FocusNavigator callback) {
        this.callback = callback;
    }
}
