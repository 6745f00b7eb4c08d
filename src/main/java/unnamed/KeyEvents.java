/*
 * Answers whether a key code or key event is one of the remote keys the screens handle: OK,
 * select, menu, seek, or a single D-pad direction. The OK test is the base that the select test
 * and the event overloads build on. The direction tests add a rule: only the key-down half of a
 * press counts.
 */
package unnamed;

import android.view.KeyEvent;

/** Tests for the remote-control keys the screens react to. */
public final class KeyEvents {
    private KeyEvents() {
    }

    /** The remote's OK keys: centre, Enter and the keypad Enter. */
    public static boolean isConfirmKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER;
    }

    /**
     * Looks only at the key code, so it is true for both the down and the up event of an OK press;
     * isConfirm adds the down test.
     */
    public static boolean isConfirmKey(KeyEvent event) {
        return isConfirmKey(event.getKeyCode());
    }

    /** An OK key going down. */
    public static boolean isConfirm(KeyEvent event) {
        return event.getAction() == KeyEvent.ACTION_DOWN && isConfirmKey(event.getKeyCode());
    }

    /** The keys that pick a grid item: the OK keys and Space. */
    public static boolean isSelectKey(int keyCode) {
        // Space counts for picking a grid item but not as an OK key, so isConfirmKey stays false
        // for it.
        return isConfirmKey(keyCode) || keyCode == KeyEvent.KEYCODE_SPACE;
    }

    public static boolean isMenuKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_MENU;
    }

    /** Left/right and the rewind/fast-forward media keys. */
    public static boolean isSeekKey(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_MEDIA_REWIND
                || keyCode == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD;
    }

    /**
     * keyCode is the code the caller received with the event, as in onKeyDown; the event is read
     * only for its action.
     */
    public static boolean isDpadUp(int keyCode, KeyEvent event) {
        return isKeyDown(KeyEvent.KEYCODE_DPAD_UP, keyCode, event);
    }

    public static boolean isDpadDown(int keyCode, KeyEvent event) {
        return isKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, keyCode, event);
    }

    public static boolean isDpadLeft(int keyCode, KeyEvent event) {
        return isKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, keyCode, event);
    }

    public static boolean isDpadRight(int keyCode, KeyEvent event) {
        return isKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, keyCode, event);
    }

    /** The key is the wanted one and is going down, so one press acts once. */
    private static boolean isKeyDown(int wanted, int keyCode, KeyEvent event) {
        return keyCode == wanted && event.getAction() == KeyEvent.ACTION_DOWN;
    }
}
