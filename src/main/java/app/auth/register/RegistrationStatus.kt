/*
 * Registration outcomes: success, per-field rejections for nick, email and password, or network
 * error.
 */
package app.auth.register

enum class RegistrationStatus {
    OK, NICK_DIRTY, NICK_BUSY, NICK_WRONG, EMAIL_BUSY, EMAIL_WRONG, PASSWORD_WRONG, NETWORK_ERROR
}
