package android.media.ViviTV.ad.model;

/** The logo ad that floats over the video at its location with its transparency. */
public class FloatingAdInfo extends BaseAdInfo {
}
