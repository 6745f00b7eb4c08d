package android.media.ViviTV.model;

import java.io.Serializable;

/**
 * The common base of the server answers that Gson reads into models (LiveDataInfo).
 */
public class BaseResponseInfo implements Serializable {
}
