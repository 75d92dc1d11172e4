/*
 * Logs a silent-login failure to CrashReporter as the factory's exception for that auth type.
 */
package app.login.silent

import app.log2.CrashReporter
import app.login2.AuthType

object SilentLoginReporter {
    fun reportSilentLoginFailure(authType: AuthType?, message: String) {
        CrashReporter.logException(SilentLoginExceptionFactory.createException(authType, message))
    }
}
