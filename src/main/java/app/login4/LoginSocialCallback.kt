/*
 * Receives a LoginSocialModel carrying a social login status and optional user.
 */
package app.login4

interface LoginSocialCallback {
    fun onNewLoginSocial(model: LoginSocialModel)
}
