/*
 * Separates silent sign-in failures by provider. Because the constructor is private, only the
 * nested subclasses can extend it, so a when over these cases can be exhaustive.
 */
package pl.lorletix.features.login.silentlogin

sealed class SilentLoginException private constructor(message: String) : Exception(message) {

    class LoginEmailException(message: String) : SilentLoginException(message)

    class LoginFacebookException(message: String) : SilentLoginException(message)

    class LoginGoogleException(message: String) : SilentLoginException(message)

    class LoginHuaweiException(message: String) : SilentLoginException(message)

    class LoginUnknownException(message: String) : SilentLoginException(message)
}
