/*
 * Null-safe, so a failed login never enters home.
 */
package unnamed;

/** Whether a login result lets the user into the home screen. */
public final class AccountValidator {
    private AccountValidator() {
    }

    /** An authorised account that is neither logged out nor barred from this area. */
    public static boolean canEnterHome(ActiveInfo info) {
        // areaAccess defaults to 1 when the answer omits it, so only an explicit 0 bars the area.
        return info != null && info.isValid() && !info.isLoggedOut() && info.getAreaAccess() != 0;
    }
}
