package unnamed;

import android.media.ViviTV.model.persistent.RechargeCardInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The activation answer for this device: the account's state (4 = activated) and its details. */
public class ActiveInfo {
    public static final int STATE_ACTIVATED = 4;

    @SerializedName("state")
    private int state = -1;
    @SerializedName("msg")
    private String message;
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

    public int getState() {
        return state;
    }

    public boolean isActivated() {
        return state == STATE_ACTIVATED;
    }

    public String getMessage() {
        return message;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPassword() {
        return password;
    }

    public boolean isLogReportEnabled() {
        return logReportEnabled;
    }

    public List<RechargeCardInfo> getRechargeCards() {
        return rechargeCards;
    }
}
