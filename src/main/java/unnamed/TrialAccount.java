/*
 * Gson fills the fields from the response keys named in @SerializedName. The constructor builds a
 * local answer with only a code and a message, which leaves account and password null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/** The server's answer to a trial-account request: code 0 with an account, or a refusal. */
public class TrialAccount {
    @SerializedName("code")
    private int code;
    @SerializedName("msg")
    private String message;
    @SerializedName("account")
    private String account;
    @SerializedName("password")
    private String password;

    public TrialAccount(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getAccount() {
        return account;
    }

    /**
     * Returns the same value as getAccount, so the account string also serves as the user name.
     */
    public String getUserName() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Validity needs code 0 and a non-empty account, so a code-0 answer without an account still
     * counts as refused.
     */
    public boolean isValid() {
        return code == 0 && account != null && !account.isEmpty();
    }
}
