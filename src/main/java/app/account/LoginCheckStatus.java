/*
 * Converts integer login-check result codes to constants and back. getStatus gives a constant's
 * code, and valueOf(int) looks a code up.
 */
package app.account;

public enum LoginCheckStatus {
    UNKNOWN(-1),
    OK(0),
    LOGIN_WRONG(1),             // 1 (нет такого пользователя)
    USER_IS_FB(2);              // 2 (пользователь регистрировался с помощью соцсети)

    private final int status;

    LoginCheckStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Does a linear scan over values(). A code outside -1..2, such as 3, yields UNKNOWN instead of
     * throwing the way valueOf(String) does.
     */
    public static LoginCheckStatus valueOf(int status) {
        for (LoginCheckStatus loginCheckStatus : values()) {
            if (loginCheckStatus.getStatus() == status) return loginCheckStatus;
        }

        return UNKNOWN;
    }
}
