package login.oauth

/**
 * Failure result holding an integer reason code; isSuccess is always false.
 */
class FailedLogin(private val reason: Int) : AuthResult() {
    /** @noinspection unused*/
    fun getReason(): Int = reason
    override val isSuccess: Boolean
        get() = false
}
