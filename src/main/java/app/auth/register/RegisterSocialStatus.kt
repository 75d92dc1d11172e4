/*
 * Social registration outcomes; NETWORK_ERROR also covers unknown statuses and failed requests.
 */
package app.auth.register

enum class RegisterSocialStatus {
    OK,
    NICK_DIRTY,
    NICK_BUSY,
    NICK_WRONG,
    EMAIL_BUSY,
    SOCIAL_MEDIA_ID_BUSY,
    TOKEN_ERROR,
    NO_EMAIL_ACCESS,
    NETWORK_ERROR
}
