/*
 * Holds one gold purchase order as a plain bean: who placed it, its record id, the amount paid,
 * the gold credited, when it was added, a sign name, an error text and a status string. Every
 * field is set and read only through its accessor pair, with no checks or conversions.
 */
package android.media.ViviTV.model;

public class BuyGoldOrder {

  /**
   * The status values are strings, so callers compare getStatus() with these constants through
   * equals(), not ==.
   */
  public static final String STATUS_NOT_PAY = "1";
  public static final String STATUS_PAY_SUCCEED = "2";
  public static final String STATUS_CLOSED= "3";

  private long userId;
  private long recordId;
  private double transAmount;
  private double goldCount;
  private String addTime;
  private String signName;
  private String error;
  private String status;

  public String getAddTime() {
    return addTime;
  }

  public String getError() {
    return error;
  }

  public double getGoldCount() {
    return goldCount;
  }

  public long getRecordId() {
    return recordId;
  }

  public String getSignName() {
    return signName;
  }

  public String getStatus() {
    return status;
  }

  public double getTransAmount() {
    return transAmount;
  }

  public long getUserId() {
    return userId;
  }

  public void setAddTime(String addTime) {
    this.addTime = addTime;
  }

  public void setError(String error) {
    this.error = error;
  }

  public void setGoldCount(double goldCount) {
    this.goldCount = goldCount;
  }

  public void setRecordId(long recordId) {
    this.recordId = recordId;
  }

  public void setSignName(String signName) {
    this.signName = signName;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setTransAmount(double transAmount) {
    this.transAmount = transAmount;
  }

  public void setUserId(long userId) {
    this.userId = userId;
  }
}
