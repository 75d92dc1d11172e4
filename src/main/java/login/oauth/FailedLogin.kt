/*
 * Failed login result that carries an integer reason code and always reports isSuccess as false.
 */
package login.oauth

class FailedLogin(val reason: Int) : AuthResult() {
    override val isSuccess: Boolean
        get() = false
}
