/*
 * Converts between integer status codes and Facebook login outcomes. getStatus reads a constant's
 * code, and valueOf(int) maps a code back to its constant.
 */
package app.account;

public enum FacebookLoginStatus {
    UNKNOWN(-1),
    OK(0),
    EMAIL_OR_FACEBOOK_WRONG(1),     // 1 (e-mail or facebook not user)
    NOT_FACEBOOK_USER(2);           // 2 (not facebook user)

    private final int status;

    FacebookLoginStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Overloads the built-in valueOf(String) and scans the constants in declaration order. A code
     * with no match, such as 7, returns UNKNOWN rather than throwing.
     */
    public static FacebookLoginStatus valueOf(int status) {
        for (FacebookLoginStatus facebookLoginStatus : values()) {
            if (facebookLoginStatus.getStatus() == status) return facebookLoginStatus;
        }

        return UNKNOWN;
    }
}
