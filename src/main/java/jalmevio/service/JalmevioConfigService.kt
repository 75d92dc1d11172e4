/*
 * Once the service is created in the background, it requests the remote configuration once and
 * saves the response body as raw text in app preferences. The URL joins JalmevioUrls.serverAddress
 * with the query template, which is filled with the user id and version code. The Fuel callback
 * passes a successful body to onConfigLoaded, which overwrites JALMEVIO_CONFIGURATION_TEXTS.
 */
package jalmevio.service

import android.content.Context
import app.config.build.UserAccountStore
import app.device.AppEnvironment
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.service2.BaseService
import jalmevio.service.fetch.JalmevioUrls
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result

class JalmevioConfigService(context: Context) : BaseService(context) {

    /**
     * Sent as a second header beside Content-type, asking the server to answer in this vendor JSON
     * media type.
     */
    private val headers = "Accept" to "application/vnd.jalmevio.pl-3+json"

    override fun onCreateAsync() {
        // Base setup runs before the request is started.
        super.onCreateAsync()
        fetchConfig()
    }

    private fun fetchConfig() {
        // Fills the template's two %s slots in order: the "PelnodexId "-prefixed user id as
        // userFingerprint, then the version code as appVersion.
        val url = JalmevioUrls.serverAddress + String.format(JalmevioUrls.URL_TEMPLATE, "PelnodexId " + UserAccountStore.getUserId(), AppEnvironment.appVersion.versionCode)
        Fuel.get(url, null)
                .header("Content-type" to "application/json", this.headers)
                .responseString { request: Request, response: Response, result: Result<String, FuelError> ->
                    if (result is Result.Success) {
                        // Only a success is stored, so a failed request writes nothing and any
                        // earlier saved text stays in place.
                        onConfigLoaded(result.value)
                    }
                }
    }

    private fun onConfigLoaded(resultString: String) {
        AppPreferencesHolder.appPreferences.putStringPref(PreferenceKey2.JALMEVIO_CONFIGURATION_TEXTS, resultString)
    }

    companion object {
        private const val TAG = "JalmevioService"
    }

    override fun provideUniqueServiceTag(): String {
        return TAG
    }

}
