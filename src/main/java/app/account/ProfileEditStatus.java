package app.account;

public enum ProfileEditStatus {
    UNKNOWN(-1),
    OK(0),
    NICK_DIRTY(1),          // 1 ('dirty' nick names etc)
    NICK_BUSY(2),           // 2 (nick busy)
    NICK_WRONG(3),          // 3 (nick have 'space' or binding symbol or etc.)
    EMAIL_BUSY(4),          // 4 (e-mail busy)
    EMAIL_WRONG(5),         // 5 (invalid e-mail characters)
    /**
     * Codes 0 to 5 match RegistrationStatus. Code 6 differs: here it means a password error, not a
     * busy Facebook id.
     */
    PASSWORD_WRONG(6);      // 6 (invalid password characters)

    private final int status;

    ProfileEditStatus(final int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This overloads valueOf(String). Any code other than 0 to 6 gives UNKNOWN.
     */
    public static ProfileEditStatus valueOf(int status) {
        for (ProfileEditStatus profileEditStatus : values()) {
            if (profileEditStatus.getStatus() == status) return profileEditStatus;
        }

        return UNKNOWN;
    }
}
