/*
 * Common base that lets callers tell a successful login result from a failed one.
 */
package login.oauth

abstract class AuthResult {
    abstract val isSuccess: Boolean
}
