/*
 * Looks up a dealer by alias over HTTP. getDealerFromUrl takes the first host label of a URL and
 * fills it into the API address, adds JSON, auth and versioned Accept headers, then suspends until
 * Fuel parses the body with DealerModelConverter.
 */
package app.message.dealer

import app.action2.FeaturesProvider
import app.device.AppEnvironment
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.awaitResult
import com.github.kittinunf.result.Result
import java.net.URI

class DealerCommunication {
    private val apiUrl = "https://api.dealers.example/dealer/alias/%s"
    private val defaultHeaders = Pair("Accept", "application/vnd.dealers.example-3+json")

    /**
     * A given fakeUserId overrides everything; otherwise a non-blank access token gives a Bearer
     * header, else the user id is used.
     */
    private suspend fun provideAuthHeader(fakeUserId: Long? = null): Pair<String, String> {
        // The access token is fetched on every call, even when fakeUserId later replaces the
        // result.
        val feature = FeaturesProvider.analyticsFeature

        val accessToken = feature.getTokensProvider().getAccessToken()
        val authorizationHeader = if (!accessToken.isNullOrBlank()) {
            "authorization" to "Bearer $accessToken"
        } else {
            "authorization" to "PelnodexId ${AppEnvironment.activation.userId}"
        }

        return if (fakeUserId != null) {
            Pair("authorization", "PelnodexId ${fakeUserId}")
        } else {
            authorizationHeader
        }
    }

    suspend fun getDealerFromUrl(url: String): Result<DealerModel, FuelError> {
        // URI.create throws IllegalArgumentException for a malformed url, so that case fails
        // before any request is built.
        val host = URI.create(url).host
        // The dealer alias is the first label of the host name
        val dealerName = host.split('.').first()
        // For a host x.y.z the alias is x, so the GET path ends in /dealer/alias/x.
        val request = Fuel.get(apiUrl.format(dealerName))
            .header("Content-type" to "application/json")
            .header(provideAuthHeader(), defaultHeaders)

        return request.awaitResult(DealerModelConverter())
    }

}
