/*
 * Holds the player and playback configuration that Gson builds from one JSON object: lists of
 * DecodeConfigItem rules for live and vod decoding, URL suffixes, JWT checks, optimisation,
 * acceleration, analyze durations and stream server mappings, plus flags and numeric tuning
 * values. Many values have field defaults that apply when the key is missing, and a few getters
 * substitute fallbacks for non-positive or too-small numbers. Each getter reads a single field.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DecodeConfig {
  /**
   * The eight rule lists stay null when their keys are absent from the JSON, so callers must
   * null-check before iterating; an empty JSON array gives an empty list instead.
   */
  @SerializedName("live")
  private List<DecodeConfigItem> liveConfigList;
  @SerializedName("vod")
  private List<DecodeConfigItem> vodConfigList;
  @SerializedName("liveUrlSuffix")
  private List<DecodeConfigItem> liveUrlSuffixList;
  @SerializedName("vodJwtVerify")
  private List<DecodeConfigItem> vodJwtVerifyList;
  @SerializedName("vodOptimize")
  private List<DecodeConfigItem> vodOptimizeList;
  @SerializedName("liveAccelerate")
  private List<DecodeConfigItem> liveAccelerateList;
  /**
   * The JSON key anaDurList differs from the field name analyzeDurationList, so renaming the field
   * is harmless but changing this annotation breaks the mapping; the same holds for
   * streamSrvMapList, pkgName, ppvdEnabled and the other shortened keys.
   */
  @SerializedName("anaDurList")
  private List<DecodeConfigItem> analyzeDurationList;
  @SerializedName("streamSrvMapList")
  private List<DecodeConfigItem> streamSrvList;
  @SerializedName("pkgName")
  private String packageName;
  @SerializedName("reportLogUsers")
  private String reportLogUsers;
  @SerializedName("ppvdEnabled")
  private boolean p2pVodEnabled;
  @SerializedName("pvEnabled")
  private boolean parallelVodEnabled;
  /**
   * The initializers 2, 5 and 7 survive only for missing keys, because Gson runs the no-arg
   * constructor and then writes each key it finds; an explicit 0 in the JSON overwrites them.
   */
  @SerializedName("ppvdSessionCountPerHttp")
  private int ppvdSessionCountPerHttp = 2;
  @SerializedName("ppvdMaxHttpCount")
  private int ppvdMaxHttpCount = 5;
  /**
   * cdnByeLiveEnabled is mapped from cnbyLiveEnabled, while its vod sibling keeps the name
   * cnbyVodEnabled; both start false.
   */
  @SerializedName("cnbyLiveEnabled")
  private boolean cdnByeLiveEnabled = false;
  @SerializedName("cnbyVodEnabled")
  private boolean cnbyVodEnabled = false;
  @SerializedName("ppvdExtraWait")
  private int ppvdExtraWait = 7;
  /**
   * The eight Exo millisecond values default to 0 and their getters return them unchanged, so 0
   * reaches the caller as is and any fallback must happen there.
   */
  @SerializedName("configLiveExoMinMs")
  private int configLiveExoMinMs = 0;
  @SerializedName("configLiveExoMaxMs")
  private int configLiveExoMaxMs = 0;
  @SerializedName("configLiveExoForPlayBackMs")
  private int configLiveExoForPlayBackMs = 0;
  @SerializedName("configLiveExoForPlayBackAfterReBufferMs")
  private int configLiveExoForPlayBackAfterReBufferMs = 0;
  @SerializedName("configVodExoMinMs")
  private int configVodExoMinMs = 0;
  @SerializedName("configVodExoMaxMs")
  private int configVodExoMaxMs = 0;
  @SerializedName("configVodExoForPlayBackMs")
  private int configVodExoForPlayBackMs = 0;
  @SerializedName("configVodExoForPlayBackAfterReBufferMs")
  private int configVodExoForPlayBackAfterReBufferMs = 0;
  /**
   * Starts as the string "off" and has a getter but no setter, so apart from Gson's reflective
   * mapping nothing in this class changes it.
   */
  @SerializedName("exoExtRenderModeVod")
  private String exoExtRenderModeVod = "off";

  @SerializedName("intervalUpdateHomeDataMs")
  private int intervalUpdateHomeDataMs = 0;

  @SerializedName("intervalCheckLoginStatusMs")
  private int intervalCheckLoginStatusMs = 0;

  /**
   * Defaults to 0 and is returned without bounds, so a negative value from JSON passes through.
   */
  @SerializedName("reviewDayCount")
  private int reviewDayCount = 0;

  /**
   * Gson instantiates through this constructor; without a no-arg constructor Gson would allocate
   * the object without running the field initializers above.
   */
  public DecodeConfig() {
  }

  public List<DecodeConfigItem> getAnalyzeDurationList() {
    return analyzeDurationList;
  }

  public List<DecodeConfigItem> getLiveAccelerateList() {
    return liveAccelerateList;
  }

  public List<DecodeConfigItem> getLiveConfigList() {
    return liveConfigList;
  }

  public List<DecodeConfigItem> getLiveUrlSuffixList() {
    return liveUrlSuffixList;
  }

  public List<DecodeConfigItem> getVodJwtVerifyList() {
    return vodJwtVerifyList;
  }

  public List<DecodeConfigItem> getVodOptimizeList() {
    return vodOptimizeList;
  }

  public List<DecodeConfigItem> getStreamSrvList() {
    return streamSrvList;
  }

  public List<DecodeConfigItem> getVodConfigList() {
    return vodConfigList;
  }

  public String getPackageName() {
    return packageName;
  }

  public String getReportLogUsers() {
    return reportLogUsers;
  }

  public boolean isP2pVodEnabled() {
    return p2pVodEnabled;
  }

  public void setPackageName(String packageName) {
    this.packageName = packageName;
  }

  public void setP2pVodEnabled(boolean p2pVodEnabled) {
    this.p2pVodEnabled = p2pVodEnabled;
  }

  public void setParallelVodEnabled(boolean parallelVodEnabled) {
    this.parallelVodEnabled = parallelVodEnabled;
  }

  public boolean isParallelVodEnabled() {
    return parallelVodEnabled;
  }

  public void setReportLogUsers(String reportLogUsers) {
    this.reportLogUsers = reportLogUsers;
  }

  public int getPpvdSessionCountPerHttp() {
    // Any value at or below 0 gives 2: with 0 from JSON this returns 2, with 3 it returns 3. The
    // field itself still holds 0, and the setter stores whatever it is given.
    return ppvdSessionCountPerHttp <= 0 ? 2 : ppvdSessionCountPerHttp;
  }

  public void setPpvdSessionCountPerHttp(int ppvdSessionCountPerHttp) {
    this.ppvdSessionCountPerHttp = ppvdSessionCountPerHttp;
  }

  public int getPpvdMaxHttpCount() {
    // Same fallback with 5: -1 or 0 reads back as 5, while 8 reads back as 8.
    return ppvdMaxHttpCount <= 0 ? 5 : ppvdMaxHttpCount;
  }

  public void setPpvdMaxHttpCount(int ppvdMaxHttpCount) {
    this.ppvdMaxHttpCount = ppvdMaxHttpCount;
  }

  public boolean isCdnByeLiveEnabled() {
    return cdnByeLiveEnabled;
  }

  public void setCdnByeLiveEnabled(boolean cdnByeLiveEnabled) {
    this.cdnByeLiveEnabled = cdnByeLiveEnabled;
  }

  public boolean isCnbyVodEnabled() {
    return cnbyVodEnabled;
  }

  public void setCnbyVodEnabled(boolean cnbyVodEnabled) {
    this.cnbyVodEnabled = cnbyVodEnabled;
  }

  public int getPpvdExtraWait() {
    // Unlike the two getters above, this one has no fallback, so a JSON 0 or a negative number is
    // returned as is.
    return ppvdExtraWait;
  }

  public void setPpvdExtraWait(int ppvdExtraWait) {
    this.ppvdExtraWait = ppvdExtraWait;
  }

  public void setAnalyzeDurationList(List<DecodeConfigItem> analyzeDurationList) {
    this.analyzeDurationList = analyzeDurationList;
  }

  public void setLiveAccelerateList(List<DecodeConfigItem> liveAccelerateList) {
    this.liveAccelerateList = liveAccelerateList;
  }

  public void setLiveConfigList(List<DecodeConfigItem> liveConfigList) {
    this.liveConfigList = liveConfigList;
  }

  public void setLiveUrlSuffixList(List<DecodeConfigItem> liveUrlSuffixList) {
    this.liveUrlSuffixList = liveUrlSuffixList;
  }

  public void setStreamSrvList(List<DecodeConfigItem> streamSrvList) {
    this.streamSrvList = streamSrvList;
  }

  public void setVodConfigList(List<DecodeConfigItem> vodConfigList) {
    this.vodConfigList = vodConfigList;
  }

  public void setVodJwtVerifyList(List<DecodeConfigItem> vodJwtVerifyList) {
    this.vodJwtVerifyList = vodJwtVerifyList;
  }

  public void setVodOptimizeList(List<DecodeConfigItem> vodOptimizeList) {
    this.vodOptimizeList = vodOptimizeList;
  }

  public int getConfigLiveExoForPlayBackAfterReBufferMs() {
    return configLiveExoForPlayBackAfterReBufferMs;
  }

  public int getConfigLiveExoForPlayBackMs() {
    return configLiveExoForPlayBackMs;
  }

  public int getConfigLiveExoMaxMs() {
    return configLiveExoMaxMs;
  }

  public int getConfigLiveExoMinMs() {
    return configLiveExoMinMs;
  }

  public int getConfigVodExoForPlayBackAfterReBufferMs() {
    return configVodExoForPlayBackAfterReBufferMs;
  }

  public int getConfigVodExoForPlayBackMs() {
    return configVodExoForPlayBackMs;
  }

  public int getConfigVodExoMaxMs() {
    return configVodExoMaxMs;
  }

  public int getConfigVodExoMinMs() {
    return configVodExoMinMs;
  }

  public void setConfigLiveExoForPlayBackAfterReBufferMs(int configLiveExoForPlayBackAfterReBufferMs) {
    this.configLiveExoForPlayBackAfterReBufferMs = configLiveExoForPlayBackAfterReBufferMs;
  }

  public void setConfigLiveExoForPlayBackMs(int configLiveExoForPlayBackMs) {
    this.configLiveExoForPlayBackMs = configLiveExoForPlayBackMs;
  }

  public void setConfigLiveExoMaxMs(int configLiveExoMaxMs) {
    this.configLiveExoMaxMs = configLiveExoMaxMs;
  }

  public void setConfigLiveExoMinMs(int configLiveExoMinMs) {
    this.configLiveExoMinMs = configLiveExoMinMs;
  }

  public void setConfigVodExoForPlayBackAfterReBufferMs(int configVodExoForPlayBackAfterReBufferMs) {
    this.configVodExoForPlayBackAfterReBufferMs = configVodExoForPlayBackAfterReBufferMs;
  }

  public void setConfigVodExoForPlayBackMs(int configVodExoForPlayBackMs) {
    this.configVodExoForPlayBackMs = configVodExoForPlayBackMs;
  }

  public void setConfigVodExoMaxMs(int configVodExoMaxMs) {
    this.configVodExoMaxMs = configVodExoMaxMs;
  }

  public void setConfigVodExoMinMs(int configVodExoMinMs) {
    this.configVodExoMinMs = configVodExoMinMs;
  }

  public String getExoExtRenderModeVod() {
    return exoExtRenderModeVod;
  }

  public int getIntervalUpdateHomeDataMs() {
    // Raw value, 0 by default; getIntervalUpdateHomeDataSafely below applies the minimum.
    return intervalUpdateHomeDataMs;
  }

  /**
  * 返回 至少 60 * 1000 的更新间隔
  */
  public int getIntervalUpdateHomeDataSafely() {
    // Anything under 60000 ms, including the default 0, yields 300000 (five minutes); 60000 or
    // more is returned unchanged, so 30000 gives 300000 while 90000 gives 90000.
    return intervalUpdateHomeDataMs < 1000 * 60 ? 60 * 1000 * 5 : intervalUpdateHomeDataMs;
  }

  public int getIntervalCheckLoginStatusMs() {
    // Returned without any minimum; default 0.
    return intervalCheckLoginStatusMs;
  }

  public void setIntervalUpdateHomeDataMs(int intervalUpdateHomeDataMs) {
    this.intervalUpdateHomeDataMs = intervalUpdateHomeDataMs;
  }

  public void setIntervalCheckLoginStatusMs(int intervalCheckLoginStatusMs) {
    this.intervalCheckLoginStatusMs = intervalCheckLoginStatusMs;
  }

  public int getReviewDayCount() {
    return reviewDayCount;
  }

  public void setReviewDayCount(int reviewDayCount) {
    this.reviewDayCount = reviewDayCount;
  }
}
