package app.account;

public enum SocialMediaLinkStatus {
    UNKNOWN(-1),
    OK(0),
    EMAIL_BUSY(1),              // 1 (e-mail busy)
    /**
     * Here 2 is a busy social id, while SocialRegistrationStatus uses 5 for it. The codes are
     * local to this response.
     */
    SOCIAL_MEDIA_ID_BUSY(2),    // 2 (социальный id занят)
    USER_ID_WRONG(3),           // 3 (нет такого пользователя)
    TOKEN_ERROR(4),             // 4 (некорректный токен)
    NO_EMAIL_ACCESS(5);         // 5 (доступ к email не был получен)

    private int status;

    SocialMediaLinkStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This overloads valueOf(String). Any code other than 0 to 5 gives UNKNOWN.
     */
    public static SocialMediaLinkStatus valueOf(int status) {
        for (SocialMediaLinkStatus socialMediaLinkStatus : values()) {
            if (socialMediaLinkStatus.getStatus() == status) return socialMediaLinkStatus;
        }

        return UNKNOWN;
    }
}
