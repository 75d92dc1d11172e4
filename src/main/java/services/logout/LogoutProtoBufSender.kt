/*
 * Sends a logout request for the stored user token and reports success as a boolean.
 */
package services.logout

import app.autopay.messages.AutopayLogoutRequestMessage
import app.autopay.messages.AutopayLogoutResponse
import app.crashlog.feature.ConsoleFileTagLogger
import app.network.KotlinNetwork
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutProtoBufSender {

    private val logger = ConsoleFileTagLogger("LogoutSender", "pelnodex-log.txt")

    suspend fun sendLogout(): Boolean {
        return sendAutopayLogoutRequest()
    }

    suspend fun sendAutopayLogoutRequest(): Boolean {
        logger.write("sendLogoutRequest")
        val token = AppPreferencesHolder.appPreferences.getStringPref(PreferenceKey2.AUTOPAY_USER_TOKEN)
        // An empty token returns true with no network call.
        if (token == "") {
            // User is not logged in
            return true
        } else {
            logger.write("sendLogoutRequest - sending")
            // The request runs on the IO dispatcher. Success means only that a response of the
            // expected type came back, and null from responseOrNull maps to false.
            val response = withContext(Dispatchers.IO) {
                KotlinNetwork.createReceiver(AutopayLogoutRequestMessage(token)).responseOrNull<AutopayLogoutResponse>()
            }
            return response != null
        }
    }
}
