/*
 * Wraps one page of a company listing as Gson maps it from JSON: the paging counters maxpage,
 * zurpage, punpage and total, and the companys array read into a list of CompanyInfo.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyBaseInfo implements Serializable {
  /**
   * The counters are boxed Integer, so a key absent from the JSON leaves null, and unboxing it
   * into an int throws NullPointerException.
   */
  @SerializedName("maxpage")
  private Integer maxpage;
  @SerializedName("zurpage")
  private Integer zurpage;
  @SerializedName("punpage")
  private Integer punpage;
  @SerializedName("total")
  private Integer total;
  @SerializedName("companys")
  private ArrayList<CompanyInfo> companyInfos;

  public ArrayList<CompanyInfo> getCompanyInfos() {
    return companyInfos;
  }

  public Integer getMaxpage() {
    return maxpage;
  }

  public Integer getPunpage() {
    return punpage;
  }

  public Integer getTotal() {
    return total;
  }

  public Integer getZurpage() {
    return zurpage;
  }

  public void setCompanyInfos(ArrayList<CompanyInfo> companyInfos) {
    this.companyInfos = companyInfos;
  }

  public void setMaxpage(Integer maxpage) {
    this.maxpage = maxpage;
  }

  public void setPunpage(Integer punpage) {
    this.punpage = punpage;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  public void setZurpage(Integer zurpage) {
    this.zurpage = zurpage;
  }
}
