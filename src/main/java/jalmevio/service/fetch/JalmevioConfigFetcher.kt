package jalmevio.service.fetch

import app.config.build.UserAccountStore
import app.device.AppEnvironment
import jalmevio.service.fetch.model.JalmevioConfigType
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.awaitResult
import com.github.kittinunf.result.Result
import pl.lorletix.pelnodex.mobi.android.common.services.newdashboard.jalmevio.network.model.JalmevioConfigModel

class JalmevioConfigFetcher {

    private val headers = "Accept" to "application/vnd.jalmevio.pl-3+json"

    suspend fun fetch(): Result<JalmevioConfigModel, FuelError> {
        // Builds the same URL as the service: fingerprint first, then version code.
        val url = JalmevioUrls.serverAddress + String.format(
                JalmevioUrls.URL_TEMPLATE,
                "PelnodexId " + UserAccountStore.getUserId(),
                AppEnvironment.appVersion.versionCode
        )
        val request = Fuel.get(url).header("Content-type" to "application/json", headers)

        // Suspends until the response arrives and decodes the body through JalmevioConfigType;
        // request errors come back as the failure side of the Result.
        return request.awaitResult(JalmevioConfigType())
    }

}
