package app.account;

/**
 * Status for server when registration in social media
 */
public enum SocialRegistrationStatus {
    UNKNOWN(-1),
    OK(0),
    NICK_DIRTY(1),              // 1 ('dirty' nick names etc)
    NICK_BUSY(2),               // 2 (nick busy)
    NICK_WRONG(3),              // 3 (nick have 'space' or binding symbol or etc.)
    EMAIL_BUSY(4),              // 4 (e-mail busy)
    /**
     * From code 5 on, meanings differ from RegistrationStatus, where 5 is EMAIL_WRONG and 6 is
     * FB_ID_BUSY.
     */
    SOCIAL_MEDIA_ID_BUSY(5),    // 5 (social media id busy)
    TOKEN_ERROR(6),             // 6 (token invalid)
    NO_EMAIL_ACCESS(7);         // 7 (no access to email)

    private final int status;

    SocialRegistrationStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * This overloads valueOf(String). Any code other than 0 to 7 gives UNKNOWN.
     */
    public static SocialRegistrationStatus valueOf(int status) {
        for (SocialRegistrationStatus socialRegistrationStatus : values()) {
            if (socialRegistrationStatus.getStatus() == status) return socialRegistrationStatus;
        }

        return UNKNOWN;
    }
}
