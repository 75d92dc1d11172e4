/*
 * Maps an authentication type to the matching SilentLoginException subtype carrying the message.
 * Both Google types share one subtype, and null or any unlisted type yields LoginUnknownException.
 */
package app.login.silent

import app.login2.AuthType
import pl.lorletix.features.login.silentlogin.SilentLoginException

object SilentLoginExceptionFactory {

    fun createException(authType: AuthType?, message: String): SilentLoginException {
        return when (authType) {
            AuthType.EMAIL -> SilentLoginException.LoginEmailException(message)
            AuthType.FACEBOOK -> SilentLoginException.LoginFacebookException(message)
            AuthType.GOOGLE_OLD, AuthType.GOOGLE_SIGN_IN -> SilentLoginException.LoginGoogleException(message)
            AuthType.HUAWEI_ID -> SilentLoginException.LoginHuaweiException(message)
            else -> SilentLoginException.LoginUnknownException(message)
        }
    }
}
