/*
 * Holds a logged-in user's account data decoded from JSON, with most fields bound to capitalized
 * keys through SerializedName. The status and error fields carry no such annotation. The class is
 * Serializable, so the whole object can be passed or stored as one value.
 */
package android.media.ViviTV.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable{
	@SerializedName("UserID")
	private int userID;
	@SerializedName("UserName")
	private String userName;
	@SerializedName("NickName")
	private String nickName;
	@SerializedName("Mobile")
	private String mobile;
	@SerializedName("GoldNum")
	private int goldNum;
	@SerializedName("HeadImg")
	private String headImg;
	/**
	 * Kept as the raw string from the JSON. Nothing here parses it, so any comparison with the
	 * current time is left to the caller.
	 */
	@SerializedName("ExpireTime")
	private String expireTime;     //-- 到期时间
	@SerializedName("LoginSessionID")
	private String loginSessionID; // 登录后的标识
	@SerializedName("UserType")
	private int userType;
	/**
	 * Without SerializedName, these two are not bound to the capitalized keys the other fields
	 * use. As with every field here, a missing key leaves an int at 0 and a String at null.
	 */
	private int status;
	private String error;
	
	public String getError() {
		return error;
	}
	
	public String getExpireTime() {
		return expireTime;
	}
	
	public int getGoldNum() {
		return goldNum;
	}
	
	public String getHeadImg() {
		return headImg;
	}
	
	public String getLoginSessionID() {
		return loginSessionID;
	}
	
	public String getMobile() {
		return mobile;
	}
	
	public String getNickName() {
		return nickName;
	}
	
	public int getStatus() {
		return status;
	}
	
	public int getUserID() {
		return userID;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public int getUserType() {
		return userType;
	}
	
	public void setError(String error) {
		this.error = error;
	}
	
	public void setExpireTime(String expireTime) {
		this.expireTime = expireTime;
	}
	
	public void setGoldNum(int goldNum) {
		this.goldNum = goldNum;
	}
	
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	
	public void setLoginSessionID(String loginSessionID) {
		this.loginSessionID = loginSessionID;
	}
	
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}
	
	public void setUserID(int userID) {
		this.userID = userID;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public void setUserType(int userType) {
		this.userType = userType;
	}
}
