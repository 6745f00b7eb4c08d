/*
 * Gives SearchKeyboard its key string and a ten-column layout.
 */
package unnamed;

/** The search keyboard with the keys in QWERTY rows, digits last. */
public class QwertyKeyboardFragment extends SearchKeyboard {
    @Override
    public String getKeys() {
        return "QWERTYUIOPASDFGHJKLZXCVBNM1234567890";
    }

    @Override
    public int getColumnCount() {
        // Rows fill by count, not by keyboard row: QWERTYUIOP first, then ASDFGHJKLZ.
        return 10;
    }
}
