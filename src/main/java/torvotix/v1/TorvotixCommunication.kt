/*
 * Requests the appraiser price list with Fuel, adds an authorization header from the access token
 * or user id, and parses the JSON reply into TorvotixModel items through TorvotixListParser.
 */
package torvotix.v1

import app.action2.FeaturesProvider
import app.device.AppEnvironment
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.awaitResult

class TorvotixCommunication() {

    private val priceListUrl: String =  "https://api.marketplace.example/categories/appraiser-price-list"
    private val defaultHeaders = "Accept" to "application/vnd.marketplace.example-3+json"

    private suspend fun provideAuthHeader(
        fakeUserId: Long? = null
    ): Pair<String, String> {
        val token = FeaturesProvider.analyticsFeature.getTokensProvider().getAccessToken()
        val authHeader = when {
            // A null or blank token falls back to a PelnodexId header with the activation user id.
            token.isNullOrBlank() -> "authorization" to "PelnodexId ${AppEnvironment.activation.userId}"
            else -> "authorization" to "Bearer ${token}"
        }

        // An explicit user id overrides the token-based header
        fakeUserId?.let {
            return "authorization" to "PelnodexId $fakeUserId"
        }

        return authHeader
    }

    /**
     * No fakeUserId is passed, so the token check decides the header; failures come back as
     * FuelError.
     */
    suspend fun getTorvotixFromUrl(): com.github.kittinunf.result.Result<ArrayList<TorvotixModel>, FuelError> = Fuel.get(String.format(priceListUrl))
        .header("Content-type" to "application/json")
            .header(provideAuthHeader(), defaultHeaders)
        .awaitResult(TorvotixListParser())
}
