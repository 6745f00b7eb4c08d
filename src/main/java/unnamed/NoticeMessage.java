/*
 * Holds one notice's text and style and decides by the clock whether the notice is currently
 * shown. The defaults are white text, speed 1 and size 20.
 */
package unnamed;

/** One notice of the home notice board: its text, style and the time span it is shown in. */
public class NoticeMessage {
    private String id;
    private String text;
    private String textColor = "#FFFFFF";
    private int speed = 1;
    private float textSize = 20;
    /** Shown from this time on (epoch ms); 0 = from any time. */
    private long startTime;
    /** Shown until this time (epoch ms); 0 = with no end. */
    private long endTime;

    public String getId() {
        return id;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getTextColor() {
        return textColor;
    }

    public int getSpeed() {
        return speed;
    }

    public float getTextSize() {
        return textSize;
    }

    /** Whether now lies in the notice's time span. */
    public boolean isActive() {
        long now = System.currentTimeMillis();
        // The start is inclusive and the end exclusive. With startTime 1000 and endTime 2000, now
        // 1000 is active and now 2000 is not; with both set to 0 the notice is always active.
        return (startTime == 0 || now >= startTime) && (endTime == 0 || now < endTime);
    }
}
