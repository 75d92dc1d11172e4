/*
 * Translates integer sign-up result codes into constants and back via getStatus. It separates an
 * e-mail already taken by an ordinary account from one taken by a social account.
 */
package app.account;

public enum SignUpStatus {
    UNKNOWN(-1),
    OK(0),
    BUSY_NORMAL_USER(1),            // 1 (email to the registered user-ordinary)
    BUSY_SOCIAL_MEDIA_USER(2),      // 2 (email to the registered user-social)
    EMAIL_WRONG(3);                 // 3 (invalid email)

    private final int status;

    SignUpStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the constant whose code equals status. Any other value, for example 9, returns
     * UNKNOWN instead of null.
     */
    public static SignUpStatus valueOf(int status) {
        for (SignUpStatus signUpStatus : values()) {
            if (signUpStatus.getStatus() == status) return signUpStatus;
        }

        return SignUpStatus.UNKNOWN;
    }
}
