/*
 * Outcomes of a password-reminder attempt, as delivered to StatusCallback.
 */
package app.auth.login

enum class PasswordRemindStatus {OK, LOGIN_WRONG, USER_IS_SOCIAL, NETWORK_ERROR}
