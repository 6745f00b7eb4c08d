/*
 * Supplies SearchKeyboard with 36 keys laid out in 6 columns, which makes 6 rows.
 */
package unnamed;

/** The search keyboard for pinyin initials: the letters in alphabetical order, digits last. */
public class PinyinKeyboardFragment extends SearchKeyboard {
    @Override
    public String getKeys() {
        return "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
    }

    @Override
    public int getColumnCount() {
        return 6;
    }
}
