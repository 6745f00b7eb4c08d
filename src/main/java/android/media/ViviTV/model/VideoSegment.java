package android.media.ViviTV.model;

import java.io.Serializable;

/**
 * One segment (key "seg") of a locally parsed video; the app only counts them.
 */
public class VideoSegment implements Serializable {
}
