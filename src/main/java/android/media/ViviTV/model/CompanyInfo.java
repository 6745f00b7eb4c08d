/*
 * Carries one company's registration and contact record as Gson reads it from JSON, each field
 * named by its @SerializedName key: identity and logo, contact details, legal and registration
 * numbers, capital, type, industry, status and location down to district. Dates and codes are kept
 * as the raw strings received, with no parsing or validation. The class is Serializable, which
 * lets a CompanyBaseInfo holding a list of these be written with Java serialization as a whole.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompanyInfo implements Serializable {
  /**
   * id and registeredCapital are the only boxed numbers here; either is null when its key is
   * missing, so unboxing them to int needs a null check first.
   */
  @SerializedName("id")
  private Integer id;
  @SerializedName("logo")
  private String logo;
  @SerializedName("phone")
  private String phone;
  @SerializedName("legalRepresentative")
  private String legalRepresentative;
  @SerializedName("businessScope")
  private String businessScope;
  @SerializedName("companyType")
  private String companyType;
  /**
   * Gson reads this as an integer, so a fractional JSON value such as 100.5 fails the whole parse
   * rather than being rounded.
   */
  @SerializedName("registeredCapital")
  private Integer registeredCapital;
  @SerializedName("companyName")
  private String companyName;
  @SerializedName("email")
  private String email;
  @SerializedName("city")
  private String city;
  /**
   * establishmentDate, businessTerm and approvalDate stay in whatever text format the server
   * sends; ordering them by comparing these strings works only if that format sorts lexically.
   */
  @SerializedName("establishmentDate")
  private String establishmentDate;
  @SerializedName("businessTerm")
  private String businessTerm;
  @SerializedName("industry")
  private String industry;
  @SerializedName("province")
  private String province;
  @SerializedName("operationalStatus")
  private String operationalStatus;
  @SerializedName("district")
  private String district;
  @SerializedName("approvalDate")
  private String approvalDate;
  @SerializedName("registeredAddress")
  private String registeredAddress;

  public String getApprovalDate() {
    return approvalDate;
  }

  public String getBusinessScope() {
    return businessScope;
  }

  public String getBusinessTerm() {
    return businessTerm;
  }

  public String getCity() {
    return city;
  }

  /**
   * Reads one of the four fields declared at the bottom of the class; Java resolves fields
   * regardless of declaration order, so this getter works the same as the others.
   */
  public String getCommercialRegistrationNumber() {
    return commercialRegistrationNumber;
  }

  public String getCompanyName() {
    return companyName;
  }

  public String getCompanyType() {
    return companyType;
  }

  public String getDistrict() {
    return district;
  }

  public String getEmail() {
    return email;
  }

  public String getEstablishmentDate() {
    return establishmentDate;
  }

  public Integer getId() {
    return id;
  }

  public String getIndustry() {
    return industry;
  }

  public String getLegalRepresentative() {
    return legalRepresentative;
  }

  public String getLogo() {
    return logo;
  }

  public String getOperationalStatus() {
    return operationalStatus;
  }

  public String getOrganizationCode() {
    return organizationCode;
  }

  public String getPhone() {
    return phone;
  }

  public String getProvince() {
    return province;
  }

  public String getRegisteredAddress() {
    return registeredAddress;
  }

  public Integer getRegisteredCapital() {
    return registeredCapital;
  }

  public String getTaxpayerIdentificationNumber() {
    return taxpayerIdentificationNumber;
  }

  public String getUnifiedSocialCreditCode() {
    return unifiedSocialCreditCode;
  }

  /**
   * Setters overwrite without checks, so passing null clears a value that came from JSON.
   */
  public void setApprovalDate(String approvalDate) {
    this.approvalDate = approvalDate;
  }

  public void setBusinessScope(String businessScope) {
    this.businessScope = businessScope;
  }

  public void setBusinessTerm(String businessTerm) {
    this.businessTerm = businessTerm;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setCommercialRegistrationNumber(String commercialRegistrationNumber) {
    this.commercialRegistrationNumber = commercialRegistrationNumber;
  }

  public void setCompanyName(String companyName) {
    this.companyName = companyName;
  }

  public void setCompanyType(String companyType) {
    this.companyType = companyType;
  }

  public void setDistrict(String district) {
    this.district = district;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setEstablishmentDate(String establishmentDate) {
    this.establishmentDate = establishmentDate;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setIndustry(String industry) {
    this.industry = industry;
  }

  public void setLegalRepresentative(String legalRepresentative) {
    this.legalRepresentative = legalRepresentative;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public void setOperationalStatus(String operationalStatus) {
    this.operationalStatus = operationalStatus;
  }

  public void setOrganizationCode(String organizationCode) {
    this.organizationCode = organizationCode;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  public void setRegisteredAddress(String registeredAddress) {
    this.registeredAddress = registeredAddress;
  }

  public void setRegisteredCapital(Integer registeredCapital) {
    this.registeredCapital = registeredCapital;
  }

  public void setTaxpayerIdentificationNumber(String taxpayerIdentificationNumber) {
    this.taxpayerIdentificationNumber = taxpayerIdentificationNumber;
  }

  public void setUnifiedSocialCreditCode(String unifiedSocialCreditCode) {
    this.unifiedSocialCreditCode = unifiedSocialCreditCode;
  }

  @SerializedName("commercialRegistrationNumber")
  private String commercialRegistrationNumber;
  @SerializedName("organizationCode")
  private String organizationCode;
  @SerializedName("taxpayerIdentificationNumber")
  private String taxpayerIdentificationNumber;
  @SerializedName("unifiedSocialCreditCode")
  private String unifiedSocialCreditCode;
}
