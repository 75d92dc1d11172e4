/*
 * Wraps the account HTTP calls as suspend functions on Fuel: posting and reading user agreements,
 * checking account details and registering through social media. Each request joins a path onto
 * ApiUrls.baseUrl, sends a JSON content type with the fixed Accept pair, and returns a Result that
 * carries either the body or a FuelError instead of throwing. All calls except social-media
 * registration first build an authorization header through provideAuthHeader.
 */
package app.jalmevio.account

import app.agreement.UserAgreementWriteDto
import app.agreement.UserAgreementWriteListType
import app.login.AccessTokenRequest
import app.login.RegisteredModel
import app.login.RegisteredModelType
import offer.model.ApiUrls
import app.action2.FeaturesProvider
import app.config.build.UserAccountStore
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.coroutines.awaitObjectResult
import com.github.kittinunf.fuel.coroutines.awaitStringResult
import com.github.kittinunf.result.Result
import com.google.gson.Gson

class UserCommunication {

    /**
     * One media type shared by every request, passed next to the content type in header.
     */
    private val headers = "Accept" to "application/vnd.carmarket.example-3+json"

    // Bearer token when one is available, otherwise the user id; a given fakeUserId always wins.
    private suspend fun provideAuthHeader(fakeUserId: Long? = null): Pair<String, String> {
        // Read afresh on each request, so a new token or user id applies to the next call.
        val token = FeaturesProvider.analyticsFeature.getTokensProvider().getAccessToken()
        val header = if (token.isNullOrBlank()) {
            "authorization" to "PelnodexId ${UserAccountStore.getUserId()}"
        } else {
            "authorization" to "Bearer $token"
        }
        // No caller in this class passes fakeUserId, so they all get the token-or-id header.
        return fakeUserId?.let {
            "authorization" to "PelnodexId $it"
        } ?: header
    }

    /**
     * An empty list is sent as [], and the reply is returned as a raw string.
     */
    suspend fun addAgreements(agreements: List<UserAgreementWriteDto>): Result<String, FuelError> =
        Fuel
            .post("${ApiUrls.baseUrl}/agreements/add")
            .header("Content-type" to "application/json", headers)
            .header(provideAuthHeader())
            .body(Gson().toJson(agreements))
            .awaitStringResult()

    /**
     * HTTP and parse errors both come back as a Failure, not an exception.
     */
    suspend fun getUserAgreements(): Result<ArrayList<UserAgreementWriteDto>, FuelError> =
        Fuel
            .get("${ApiUrls.baseUrl}/agreements/user")
            .header("Content-type" to "application/json", headers)
            .header(provideAuthHeader())
            .awaitObjectResult(UserAgreementWriteListType())

    suspend fun isRegistered(): Result<RegisteredModel, FuelError> =
        Fuel
            .get("${ApiUrls.baseUrl}/user/accountdetails")
            .header("Content-type" to "application/json", headers)
            .header(provideAuthHeader())
            .awaitObjectResult(RegisteredModelType())

    /**
     * Unlike the other calls, this one adds no authorization header.
     */
    suspend fun registerSocialMedia(user: AccessTokenRequest): Result<String, FuelError> =
        Fuel
            .post("${ApiUrls.baseUrl}/user/socialmedia/register")
            .header("Content-type" to "application/json", headers)
            .body(Gson().toJson(user))
            .awaitStringResult()
}
