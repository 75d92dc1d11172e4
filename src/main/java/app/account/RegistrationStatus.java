package app.account;

/**
 * Account server status response for usual registration
 */
public enum RegistrationStatus {
    UNKNOWN(-1),
    OK(0),
    /**
     * The nick codes here run dirty, busy, wrong (1, 2, 3). NickStatus uses a different order, so
     * a code cannot be carried across these enums.
     */
    NICK_DIRTY(1),          // 1 ('dirty' nick names etc)
    NICK_BUSY(2),           // 2 (nick busy)
    NICK_WRONG(3),          // (nick have 'space' or binding symbol or etc.)
    EMAIL_BUSY(4),          // 4 (e-mail busy)
    EMAIL_WRONG(5),         // (invalid e-mail characters)
    FB_ID_BUSY(6);          // 6 (facebook busy)

    private final int status;

    RegistrationStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This overloads valueOf(String). Any code other than 0 to 6 gives UNKNOWN.
     */
    public static RegistrationStatus valueOf(int status) {
        for (RegistrationStatus registrationStatus : values()) {
            if (registrationStatus.getStatus() == status) return registrationStatus;
        }

        return UNKNOWN;
    }
}
