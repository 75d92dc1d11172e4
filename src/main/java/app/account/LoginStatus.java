/*
 * Pairs each login outcome with an integer state code. getState reads the code, and valueOf(int)
 * maps a code back, defaulting to UNKNOWN.
 */
package app.account;

public enum  LoginStatus {
    UNKNOWN(-1),
    OK(0),
    LOGIN_WRONG(1),             // 1 (нет такого пользователя)
    PASSWORD_WRONG(2),          // 2 (не верный пароль)
    ACTIVATION_ID_WRONG(3);     // 3 (ошибка активации)

    private final int state;

    LoginStatus(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    /**
     * The codes are unique, so the first match is the only one. Values such as 4 or -5 fall
     * through to UNKNOWN.
     */
    public static LoginStatus valueOf(int state) {
        for (LoginStatus loginStatus : values()) {
            if (loginStatus.getState() == state) return loginStatus;
        }

        return UNKNOWN;
    }
}
