/*
 * Two styles, each pairing the config code string with whether it is the full keyboard.
 */
package unnamed;

/** Search keyboard style named by the global config (searchKeyboardStyle): the lite keypad or the full keyboard. */
public enum SearchKeyboardStyle {
    LITE("lite", false),
    FULL("full", true);

    private final String code;
    private final boolean isFull;

    SearchKeyboardStyle(String code, boolean isFull) {
        this.code = code;
        this.isFull = isFull;
    }

    public String getCode() {
        return code;
    }

    public boolean getIsFull() {
        return isFull;
    }
}
