package app.account;

/**
 * Status for server when login in social media
 */
public enum SocialLoginStatus {
    UNKNOWN(-1),
    OK(0),
    SOCIAL_USER_WRONG(1),           // неправильный пользователь соцсети
    TOKEN_ERROR(2),                 // неправильный токен
    NOT_SOCIAL_MEDIA_USER(3),       // пользователь из прямой регистрации, а не из соц. сети
    NO_EMAIL_ACCESS(4),             // нет прав доступа к email
    /**
     * This code jumps to 46. Codes 5 to 45 match nothing and give UNKNOWN.
     */
    TOKEN_REFRESH_ERROR(46);        // ошибка обновления токена

    private final int status;

    SocialLoginStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This overloads valueOf(String). Any code outside 0 to 4 and 46 gives UNKNOWN.
     */
    public static SocialLoginStatus valueOf(int status) {
        for (SocialLoginStatus socialLoginStatus : values()) {
            if (socialLoginStatus.getStatus() == status) return socialLoginStatus;
        }

        return SocialLoginStatus.UNKNOWN;
    }
}
