/*
 * Registration result; outside OK only status is set, the rest keep 0 or empty defaults.
 */
package app.auth.register

data class RegisterModel (
        val status: RegistrationStatus,

        val userId: Long = 0,
        val activationId: Long = 0,
        val nick: String = "",
        val password: String = "",
        val email: String = "",
        val installReferrer: String = ""
)
