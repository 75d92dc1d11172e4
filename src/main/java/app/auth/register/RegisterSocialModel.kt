/*
 * Social registration result; token, ids and nick are filled only on OK.
 */
package app.auth.register

data class RegisterSocialModel(
        val status: RegisterSocialStatus,
        val token: String = "",
        val userId: Long = 0,
        val activationId: Long = 0,
        val nick: String = "",
        val email: String = ""
)
