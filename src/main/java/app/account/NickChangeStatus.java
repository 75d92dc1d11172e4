package app.account;

/*
 * Status for nick change settings
 */
public enum NickChangeStatus {
    UNKNOWN(-1),
    OK(0),
    /**
     * Codes 1 to 3 follow RegistrationStatus (dirty, busy, wrong), not NickStatus, where 1 means
     * busy.
     */
    NICK_DIRTY(1),      // 1 ('dirty' nick names etc)
    NICK_BUSY(2),       // 2 (nick busy)
    NICK_WRONG(3);      //  3 (nick have 'space' or binding symbol or etc)

    private final int status;

    NickChangeStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This overloads valueOf(String). Any code other than 0 to 3 gives UNKNOWN.
     */
    public static NickChangeStatus valueOf(int status) {
        for (NickChangeStatus nickChangeStatus : values()) {
            if (nickChangeStatus.getStatus() == status) return nickChangeStatus;
        }

        return UNKNOWN;
    }
}
