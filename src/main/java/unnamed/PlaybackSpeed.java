/*
 * Lists four speeds as decimal strings; the string is shown as it is and parsed for the player.
 */
package unnamed;

/** The playback speeds the speed chooser offers, with the text shown and the rate given to the player. */
public enum PlaybackSpeed {
    SPEED_ONE("1.0"),
    SPEED_ONE_POINT_FIVE("1.5"),
    SPEED_ONE_POINT_SEVEN_FIVE("1.75"),
    SPEED_TWO("2.0");

    private final String value;

    PlaybackSpeed(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public float getFloatValue() {
        // Parses on each call, e.g. "1.75" gives 1.75f.
        return Float.parseFloat(value);
    }
}
