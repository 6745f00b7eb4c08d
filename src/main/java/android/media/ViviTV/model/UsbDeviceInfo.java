/*
 * Pairs a display name with an arbitrary attached object, which getExtraModel hands back cast to
 * whatever type the caller expects.
 */
package android.media.ViviTV.model;

/**
 * USB Device 文件
 */
public class UsbDeviceInfo {
    private String name;
    private Object extra;

    public UsbDeviceInfo(String name, Object extra) {
        this.name = name;
        this.extra = extra;
    }

    public Object getExtra() {
        return extra;
    }

    /**
     * The cast is unchecked because of type erasure, so a wrong type shows up as a
     * ClassCastException at the point where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    public <T> T getExtraModel() {
        try {
            return (T) getExtra();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setName(String name) {
        this.name = name;
    }
}
