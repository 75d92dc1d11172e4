/*
 * Contract through which social registration reports its RegisterSocialModel result.
 */
package app.auth.register

interface SocialCallback {

    fun onResult(model: RegisterSocialModel)
}
