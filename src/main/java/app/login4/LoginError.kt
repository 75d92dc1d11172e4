/*
 * Outcome codes the login paths wrap in LoginResult2 for callbacks.
 */
package app.login4

enum class LoginError {
    OK,
    LOGIN_WRONG,
    PASSWORD_WRONG,
    ACTIVATION_ID_WRONG,
    NETWORK_ERROR
}
