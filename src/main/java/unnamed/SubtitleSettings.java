/*
 * A plain bean of five public fields, each with a getter, and no field has its range checked.
 */
package unnamed;

/** A video's own subtitle style (size in px, colour scheme, position, timing offset in ms), used instead of the app's when custom. */
public class SubtitleSettings {
    public boolean custom;
    public int textSize;
    public int colorIndex;
    public int position;
    /**
     * The timing offset in milliseconds, with no range enforced.
     */
    public int offset;

    public boolean isCustom() {
        return custom;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getColorIndex() {
        return colorIndex;
    }

    public int getPosition() {
        return position;
    }

    public int getOffset() {
        return offset;
    }
}
