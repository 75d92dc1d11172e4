package app.account;

public enum NickStatus {
    UNKNOWN(-1),
    OK(0),
    /**
     * Here 1 means busy and 3 means dirty. In RegistrationStatus and NickChangeStatus these two
     * codes are swapped.
     */
    BUSY(1),                // 1 (nick busy)
    NICK_WRONG(2),          // 2 (nick have 'space' or binding symbol or etc.)
    NICK_DIRTY(3);          // 3 ('dirty' nick names etc)

    private final int status;

    NickStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This overloads valueOf(String). Any code other than 0 to 3 gives UNKNOWN.
     */
    public static NickStatus valueOf(int status) {
        for (NickStatus nickStatus : values()) {
            if (nickStatus.getStatus() == status) return nickStatus;
        }

        return UNKNOWN;
    }
}
