/*
 * Receives the single outcome status of one password-reminder request.
 */
package app.auth.login

interface StatusCallback {
    fun onStatus(passwordRemindStatus: PasswordRemindStatus)
}
