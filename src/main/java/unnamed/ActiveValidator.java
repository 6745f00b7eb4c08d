/*
 * Null-safe, so a failed request (null answer) counts as not activated.
 */
package unnamed;

/** Whether an activation answer lets the device in. */
public final class ActiveValidator {
    private ActiveValidator() {
    }

    public static boolean isActive(ActiveInfo info) {
        return info != null && info.isActivated();
    }
}
