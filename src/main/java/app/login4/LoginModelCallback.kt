/*
 * Receives the LoginResult2 produced when a login attempt completes.
 */
package app.login4

interface LoginModelCallback {
    fun onNewLoginModel(model: LoginResult2)
}
