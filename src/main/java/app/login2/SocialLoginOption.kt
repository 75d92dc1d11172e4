/*
 * Contract for one social sign-in provider. It supplies a layout and button id, starts sign-in
 * through requestToken or silentRequestToken, and takes results through onActivityResult. It
 * reports to listener either a token with an email or an AuthError.
 */
package app.login2

import android.content.Context
import android.content.Intent

interface SocialLoginOption {
    val authType: AuthType

    var listener: SocialLoginListener?

    fun provideLayout(): Int

    fun provideButtonId(): Int

    fun provideAnalyticsId(): Int

    fun isTokenDisposable(): Boolean = false

    fun hasAccount(context: Context): Boolean = false

    fun requestToken()

    fun silentRequestToken()

    fun logOut()

    suspend fun getCurrentToken(context: Context): String?

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    interface SocialLoginListener {
        fun onSuccessToken(token: String, email: String, authType: AuthType)
        fun onFailToken(status: AuthError, authType: AuthType, msg: String = "")
    }
}
