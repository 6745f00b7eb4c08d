/*
 * Describes one configuration rule read by Gson: an optional srv, a match type and value, the
 * decode type to use, an analyze duration and a local proxy flag. DecodeConfig holds lists of
 * these for each setting kind.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

public final class DecodeConfigItem {
  /**
   * The only match type named here; other matchType strings arrive from JSON as is.
   */
  public static final String MATCH_REGEX = "regex";

  public static final String DECODE_TYPE_SOFT = "soft";
  public static final String DECODE_TYPE_HARD = "hard";
  public static final String DECODE_TYPE_UNKNOWN = "unknown";

  @SerializedName("srv")
  private String srv;
  @SerializedName("type")
  private String matchType;
  @SerializedName("value")
  private String value;
  /**
   * Stays DECODE_TYPE_UNKNOWN when the decode key is missing.
   */
  @SerializedName("decode")
  private String decodeType = DECODE_TYPE_UNKNOWN;
  @SerializedName("anDrt")
  private long analyzeDuration;
  @SerializedName("localProxyEnabled")
  private boolean localProxyEnabled = false;

  public DecodeConfigItem() {
  }

  /**
   * Leaves srv null, analyzeDuration 0 and localProxyEnabled false, and stores decodeType as
   * passed, so a null argument replaces the unknown default with null.
   */
  public DecodeConfigItem(String matchType, String value, String decodeType) {
    this.matchType = matchType;
    this.value = value;
    this.decodeType = decodeType;
  }

  public long getAnalyzeDuration() {
    return analyzeDuration;
  }

  public String getDecodeType() {
    return decodeType;
  }

  public String getMatchType() {
    return matchType;
  }

  public String getSrv() {
    return srv;
  }

  public String getValue() {
    return value;
  }

  public boolean isLocalProxyEnabled() {
    return localProxyEnabled;
  }

  public void setAnalyzeDuration(long analyzeDuration) {
    this.analyzeDuration = analyzeDuration;
  }

  public void setDecodeType(String decodeType) {
    this.decodeType = decodeType;
  }

  public void setLocalProxyEnabled(boolean localProxyEnabled) {
    this.localProxyEnabled = localProxyEnabled;
  }

  public void setMatchType(String matchType) {
    this.matchType = matchType;
  }

  public void setSrv(String srv) {
    this.srv = srv;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
