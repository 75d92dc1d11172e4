/*
 * Statuses a LoginSocialModel can carry; OK is set when built from a user alone.
 */
package app.login4

enum class LoginSocialStatus {
    OK,
    SOCIAL_USER_WRONG,
    TOKEN_ERROR,
    NOT_SOCIAL_MEDIA_USER,
    NO_EMAIL_ACCESS,
    TOKEN_REFRESH_ERROR,
    NETWORK_ERROR
}
