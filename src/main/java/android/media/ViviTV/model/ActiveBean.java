/*
 * Holds an account's activation record as mapped by fastjson, plus device and check fields that
 * carry no JSON name. IsValid ties the parts together: checkInfo first recomputes GetXCode from
 * the joined fields of ToRawString and requires it to equal xorCode, then the ID, start date, user
 * type and state are range-checked, and the stored mac and cpu codes must match what DeviceCodes
 * returns now. IsActive adds state 4 on top of IsValid, while allowUseApp looks at state alone.
 * The numeric getters parse string fields and fall back to 0 on bad input.
 */
package android.media.ViviTV.model;

import android.media.ViviTV.MainApp;
import android.media.ViviTV.model.persistent.RechargeCardInfo;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;
import unnamed.DeviceCodes;

// 注册信息
public class ActiveBean {

    @JSONField(name = "HashID")
    private String hashID;
    @JSONField(name = "AccountType")
    private String accountType;
    @JSONField(name = "EndDate")
    private String endDate;
    @JSONField(name = "StartDate")
    private String startDate;
    /**
     * Defaults to "0", so ToRawString and the check value built from it contain 0 rather than null
     * when the JSON omits AdType.
     */
    @JSONField(name = "AdType")
    private String adType = "0";
    @JSONField(name = "Nickname")
    private String nickname;
    @JSONField(name = "Avatar")
    private String avatar;
    @JSONField(name = "MacType")
    private String macType = "0";
    @JSONField(name = "UserType")
    private String type;
    @JSONField(name = "EncStr")
    private String hcode;
    @JSONField(name = "LoginSessionId")
    private String loginSessionId;
    @JSONField(name = "MqttGroup")
    private String mqttGroup;
    @JSONField(name = "Record")
    private String record;


    /**
     * Default "1" makes getChineseLimitIntValue return 1 unless the JSON supplies another value.
     */
    @JSONField(name = "ChineseLandIPLimit")
    private String chineseLandIPLimit = "1";

    @JSONField(name = "UserName")
    private String userName = "";
    @JSONField(name = "UserPwd")
    private String userPwd = "";

    /**
     * Stays Integer.MIN_VALUE when RemainDays is absent, which keeps that case apart from a sent
     * 0.
     */
    @JSONField(name = "RemainDays")
    private int validity = Integer.MIN_VALUE;
    @JSONField(name = "isLogin")
    private boolean needLogin;
    @JSONField(name = "isOperator")
    private boolean isOperator;

    /**
     * Excluded from fastjson in both directions, so the RechargeCard key is ignored on parse and
     * never written; the list comes only from setRechargeCardList and may be null.
     */
    @JSONField(deserialize = false, serialize = false, name = "RechargeCard")
    private List<RechargeCardInfo> rechargeCardList;

    /**
     * These five fields have no JSONField name, so fastjson binds them by its default naming;
     * macCode, cpuCode, state and xorCode feed IsValid and checkInfo.
     */
    private String macCode;
    private String cpuCode;
    private String msg;
    private String xorCode;
    private int state;

    /**
     * Passes the ToRawString text to MainApp.a and returns its result; checkInfo compares that
     * with xorCode, so changing ToRawString's fields or order changes this value.
     */
    public String GetXCode() {
        return MainApp.a(ToRawString());
    }

    /**
     * True only when IsValid passes and state is exactly 4; a valid record in state 6 or 7 returns
     * false here although allowUseApp accepts it.
     */
    public boolean IsActive() {
        if (!IsValid() ) {
            return false;
        }
        return state == 4;
    }

    public boolean IsValid() {
        if (!checkInfo()) {
            return false;
        }
        // startDate needs at least 5 characters, so "S" fails here; a non-numeric or empty type
        // parses to 0 in getUserTypeIntValue and so passes the 0..5 range.
        if (hashID==null || hashID.length() < 1
                || startDate == null || startDate.length() < 5 || getUserTypeIntValue() > 5 || getUserTypeIntValue() < 0) {
            return false;
        }

        // Accepts -3 through 8 inclusive; state 9 or -4 makes the record invalid even when the
        // check value matches.
        boolean hasValidateState = state >= -3 && state <= 8;

        // equals is called on macCode and cpuCode, so both must be non-null at this point.
        return hasValidateState && macCode.equals(DeviceCodes.macAddress())
                && cpuCode.equals(DeviceCodes.cpuId());
    }

    /**
     * Joins nine fields with ";" in fixed order, and null fields print as "null". Example: hashID
     * "A", macCode "M", cpuCode "C", startDate "S", endDate null, type "1", state 4, record "R",
     * adType "0" gives "A;M;C;S;null;1;4;R;0".
     */
    public String ToRawString() {
        return hashID + ";" + macCode + ";" + cpuCode + ";" + startDate
                + ";" + endDate + ";" + type + ";" + state + ";" + record + ";"
                + adType;
    }

    /**
     * Checks state alone, without IsValid, so states 4, 6 and 7 pass even when the check value or
     * device codes do not match.
     */
    public boolean allowUseApp() {
        return 4 == state || 6 == state || 7 == state;
    }

    public boolean checkInfo() {
        String xcode = GetXCode();
        // Needs a non-null result longer than two characters; xorCode is then dereferenced, so it
        // must be set by the time the result passes the length test.
        return xcode != null && xcode.length() > 2 && xorCode.equals(xcode);
    }

    public String getAccountType() {
        return accountType;
    }

    public String getAdType() {
        return adType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getChineseLandIPLimit() {
        return chineseLandIPLimit;
    }

    /**
     * Returns 0 after printing the stack trace when the text is null or not an integer; "12" gives
     * 12.
     */
    public int getChineseLimitIntValue() {
        try {
            return Integer.parseInt(chineseLandIPLimit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String getCpuCode() {
        return cpuCode;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getHashID() {
        return hashID;
    }

    public String getHcode() {
        return hcode;
    }

    public String getLoginSessionId() {
        return loginSessionId == null ? "" : loginSessionId;
    }

    public String getMacCode() {
        return macCode;
    }

    public String getMacType() {
        return macType;
    }

    /**
     * Falls back to 0 on a null or non-numeric macType, printing the stack trace.
     */
    public int getMacTypeIntValue() {
        int macTypeVal = 0;
        try {
            macTypeVal = Integer.parseInt(macType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macTypeVal;
    }

    public String getMqttGroup() {
        return mqttGroup;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public List<RechargeCardInfo> getRechargeCardList() {
        return rechargeCardList;
    }

    public String getRecord() {
        return record;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    /**
     * A null or empty type skips parsing and yields 0; "3" yields 3; "x" throws inside, is
     * printed, and also yields 0.
     */
    public int getUserTypeIntValue() {
        int userTypeVal = 0;
        if (type != null && !type.isEmpty()) {
            try {
                userTypeVal = Integer.parseInt(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return userTypeVal;
    }

    public int getValidity() {
        return validity;
    }

    public String getXorCode() {
        return xorCode;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public boolean isOperator() {
        return isOperator;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChineseLandIPLimit(String chineseLandIPLimit) {
        this.chineseLandIPLimit = chineseLandIPLimit;
    }

    public void setCpuCode(String cpuCode) {
        this.cpuCode = cpuCode;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setHashID(String hashID) {
        this.hashID = hashID;
    }

    public void setHcode(String hcode) {
        this.hcode = hcode;
    }

    public void setLoginSessionId(String loginSessionId) {
        this.loginSessionId = loginSessionId;
    }

    public void setMacCode(String macCode) {
        this.macCode = macCode;
    }

    public void setMacType(String macType) {
        this.macType = macType;
    }

    public void setMqttGroup(String mqttGroup) {
        this.mqttGroup = mqttGroup;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOperator(boolean isOperator) {
        this.isOperator = isOperator;
    }

    public void setRechargeCardList(List<RechargeCardInfo> rechargeCardList) {
        this.rechargeCardList = rechargeCardList;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public void setXorCode(String xorCode) {
        this.xorCode = xorCode;
    }
}
