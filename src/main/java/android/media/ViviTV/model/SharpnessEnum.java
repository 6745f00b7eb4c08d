/*
 * Three sharpness levels, SD 0 through FHD 2; compare levels by getIndex, which rises with
 * sharpness.
 */
package android.media.ViviTV.model;

/**
 * The sharpness of a play URL (key "Quality"), from the lowest; getIndex orders them.
 */
public enum SharpnessEnum {
    SD(0), HD(1), FHD(2);

    private final int index;

    SharpnessEnum(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
