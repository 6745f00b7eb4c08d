/*
 * A fixed table of colour pairs, picked by row index.
 */
package unnamed;

import android.graphics.Color;

/** The subtitle colour schemes the settings offer: {text colour, shadow colour}. */
public final class SubtitleStyles {
    /**
     * Column 0 is the text colour and column 1 the shadow colour; row 2 reverses the usual pair,
     * giving black text over a white shadow.
     */
    public static final int[][] COLOR_SCHEMES = {
            {Color.WHITE, Color.BLACK},
            {Color.YELLOW, Color.BLACK},
            {Color.BLACK, Color.WHITE},
            {Color.CYAN, Color.BLACK},
    };

    private SubtitleStyles() {
    }
}
