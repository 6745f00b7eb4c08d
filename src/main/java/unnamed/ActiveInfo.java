/*
 * Filled by Gson from the activation and login answer; every field is read-only except avatarUrl.
 */
package unnamed;

import android.media.ViviTV.model.persistent.RechargeCardInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The activation answer for this device: the account's state (4 = activated) and its details. */
public class ActiveInfo {
    public static final int STATE_ACTIVATED = 4;

    /**
     * Gson builds this class through its no-argument constructor, so a field missing from the
     * answer keeps its initializer: state -1 (not activated), areaAccess 1 (allowed).
     */
    @SerializedName("state")
    private int state = -1;
    @SerializedName("msg")
    private String message;
    @SerializedName("userName")
    private String userName;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("avatarUrl")
    private String avatarUrl;
    @SerializedName("password")
    private String password;
    @SerializedName("logReport")
    private boolean logReportEnabled;
    @SerializedName("rechargeCards")
    private List<RechargeCardInfo> rechargeCards;
    @SerializedName("startDate")
    private String startDate;
    @SerializedName("endDate")
    private String endDate;
    /** 0 when the account may not be used from the area the request came from. */
    @SerializedName("areaAccess")
    private int areaAccess = 1;
    /**
     * False when absent, so AccountValidator lets such an account in.
     */
    @SerializedName("loggedOut")
    private boolean loggedOut;

    public int getState() {
        return state;
    }

    public boolean isActivated() {
        return state == STATE_ACTIVATED;
    }

    /** A login result that authorises the account (the same state as an activated device). */
    public boolean isValid() {
        // Login and activation answers use the same state code 4, so this only names the login
        // meaning.
        return isActivated();
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getAreaAccess() {
        return areaAccess;
    }

    public boolean isLoggedOut() {
        return loggedOut;
    }

    public String getMessage() {
        return message;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /** The account's new avatar, once uploaded. */
    public void setAvatarUrl(String avatarUrl) {
        // The only mutator: lets the held answer show a new avatar without another request.
        this.avatarUrl = avatarUrl;
    }

    public String getPassword() {
        return password;
    }

    public boolean isLogReportEnabled() {
        return logReportEnabled;
    }

    /**
     * May be null when the answer has no rechargeCards.
     */
    public List<RechargeCardInfo> getRechargeCards() {
        return rechargeCards;
    }
}
