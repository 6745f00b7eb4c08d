/*
 * Builds a lock-code keypad entirely in code: a text line with one mask character per entered
 * digit, then rows 1-3, 4-6 and 7-9, a row of cancel, 0 and delete, and a last row with OK alone.
 * Button clicks and the remote's number and delete keys all go through append or deleteLast. These
 * edit the one StringBuilder and call changed, which refreshes the display and passes the plain
 * code to the input listener. Cancel and OK only notify their listeners; checking the code is left
 * to them.
 */
package android.media.ViviTV.view;

import android.content.Context;
import android.media.ViviTV.R;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A number pad for a lock code: digits (buttons or the remote's number keys), delete, cancel and OK; the code shows masked. */
public class NumLockPanel extends LinearLayout {

    public interface InputListener {
        void onInputChanged(String input);
    }

    public interface CancelListener {
        void onInputCancelled();
    }

    public interface ConfirmListener {
        void onInputConfirmed();
    }

    /**
     * The entered digits, unmasked; only append, deleteLast and clear change it.
     */
    private final StringBuilder input = new StringBuilder();
    private final TextView codeView;
    /**
     * The 1 key, which activate focuses; the constructor always sets it.
     */
    private Button firstKey;
    private InputListener inputListener;
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    public NumLockPanel(Context context) {
        this(context, null);
    }

    public NumLockPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        codeView = new TextView(context);
        codeView.setGravity(Gravity.CENTER);
        codeView.setTextSize(28);
        addView(codeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (int row = 0; row < 3; row++) {
            LinearLayout line = addRow();
            for (int col = 1; col <= 3; col++) {
                // row*3+col numbers the keys 1 to 9: row 0 gives 1, 2, 3 and row 2 gives 7, 8, 9.
                Button key = addDigit(line, row * 3 + col);
                if (firstKey == null) {
                    firstKey = key;
                }
            }
        }
        LinearLayout last = addRow();
        addKey(last, context.getString(R.string.cancel), v -> {
            // With no listener set, the key does nothing.
            if (cancelListener != null) {
                cancelListener.onInputCancelled();
            }
        });
        addDigit(last, 0);
        addKey(last, context.getString(R.string.delete), v -> deleteLast());
        addKey(addRow(), context.getString(R.string.ok), v -> {
            if (confirmListener != null) {
                confirmListener.onInputConfirmed();
            }
        });
    }

    private LinearLayout addRow() {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(HORIZONTAL);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return line;
    }

    private Button addDigit(LinearLayout line, final int digit) {
        // The digit becomes its character: 7 gives '0'+7, that is '7'.
        return addKey(line, String.valueOf(digit), v -> append((char) ('0' + digit)));
    }

    private Button addKey(LinearLayout line, String text, View.OnClickListener listener) {
        Button key = new Button(getContext());
        key.setText(text);
        key.setOnClickListener(listener);
        // Width 0 with weight 1 makes the keys of a row share its width equally; the lone OK key
        // fills its row.
        line.addView(key, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return key;
    }

    public void setInputListener(InputListener listener) {
        this.inputListener = listener;
    }

    public void setCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    /** Empties the code. */
    public void clear() {
        input.setLength(0);
        changed();
    }

    /** Readies the pad for a new code: empties it and takes the focus to the keys. */
    public void activate() {
        clear();
        firstKey.requestFocus();
    }

    private void append(char digit) {
        input.append(digit);
        changed();
    }

    private void deleteLast() {
        // Delete on an empty code does nothing and does not notify the listener.
        if (input.length() > 0) {
            input.setLength(input.length() - 1);
            changed();
        }
    }

    private void changed() {
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            // The display shows only the length; the listener still gets the real digits.
            masked.append('\u25CF');
        }
        codeView.setText(masked);
        if (inputListener != null) {
            inputListener.onInputChanged(input.toString());
        }
    }

    /** The remote's number keys type digits and its delete key removes the last one, wherever the focus is in the pad. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        // Digit keys are consumed on both down and up so they never reach the focused button, but
        // only a down event adds a digit; each repeated down of a held key adds one more.
        if (code >= KeyEvent.KEYCODE_0 && code <= KeyEvent.KEYCODE_9) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // KEYCODE_0 to KEYCODE_9 are consecutive, so KEYCODE_4 minus KEYCODE_0 gives 4 and
                // the character '4'.
                append((char) ('0' + code - KeyEvent.KEYCODE_0));
            }
            return true;
        }
        if (code == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                deleteLast();
            }
            return true;
        }
        // Other keys, such as the D-pad, move the focus between the buttons as usual.
        return super.dispatchKeyEvent(event);
    }
}
