package unnamed;

import android.widget.RadioButton;

/** Checks the tab it was given if the tab still has focus when it runs. */
public class FocusCheckRunnable implements Runnable {
    private RadioButton button;

    public void setButton(RadioButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        if (button != null && button.hasFocus() && !button.isChecked()) {
            button.setChecked(true);
        }
    }
}
