/*
 * Each constant carries a code string, returned by getCode, spelled as in the config.
 */
package unnamed;

/** Account mechanism named by the global config (accountMechanism): no accounts, accounts optional, or an account required. */
public enum AccountMechanism {
    NO_ACCOUNT("no_account"),
    ALLOW_NO_ACCOUNT("allow_no_account"),
    NEED_ACCOUNT("need_account");

    private final String code;

    AccountMechanism(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
