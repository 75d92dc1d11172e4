package app.account;

public enum AccountUpdateStatus {
    UNKNOWN(-1),
    OK(0),
    /**
     * Email errors start at 1 here, while ProfileEditStatus uses 4 and 5 for them. Keep each
     * response decoded by its own enum.
     */
    EMAIL_BUSY(1),          // 1 (e-mail busy)
    EMAIL_WRONG(2),         // 2 (invalid e-mail characters)
    PASSWORD_WRONG(3),      // 3 (invalid password characters)
    USER_ID_WRONG(4),       // 4 (нет такого пользователя для изменения его данных)
    NICK_WRONG(5);          // 5 (nick имеет недопустимые символы)

    private final int status;

    AccountUpdateStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This overloads valueOf(String). Any code other than 0 to 5 gives UNKNOWN.
     */
    public static AccountUpdateStatus valueOf(int status) {
        for (AccountUpdateStatus accountUpdateStatus : values()) {
            if (accountUpdateStatus.getStatus() == status) return accountUpdateStatus;
        }

        return UNKNOWN;
    }
}
