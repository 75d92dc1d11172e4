/*
 * Sends batches of analytics events as JSON POST requests to one activity endpoint on the server.
 * Every public post method builds the same request: a JSON content type, an authorization header
 * picked fresh on each call by provideAuthHeader, a fixed Accept header and a browser id header.
 * It then serializes the given list with Gson and suspends until Fuel returns the response body or
 * a FuelError. The URL and browser id are read once, when the object is built. The methods send
 * identical URLs and headers, so only the body of the request tells one kind of event from
 * another.
 */
package jalmevio.analytics

import android.provider.Settings
import app.action2.FeaturesProvider
import app.config.build.UserAccountStore
import app.device.AppEnvironment
import app.offer.tracking.model.AnalyticsModel
import app.prefs.ServerEndpoint
import app.prefs.getPrivatePref
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.coroutines.awaitStringResult
import com.github.kittinunf.result.Result
import com.google.gson.Gson

/**
 * Holds no per-request state, so one instance can serve many posts; each call rebuilds the auth
 * header but reuses the URL and the two fixed headers.
 */
class JalmevioAnalyticsCommunication {
    /**
     * Read at construction from the private endpoint pref with the path appended, so later changes
     * to that pref do not reach an existing instance.
     */
    private val activityUrl = getPrivatePref<String>(ServerEndpoint.JALMEVIO_ACTIVITY_SERVER_ADDRESS) + "/user/activity"

    private val acceptHeader = Pair("Accept", "application/vnd.marketplace.example-3+json")
    /**
     * Reads the device's ANDROID_ID through AppEnvironment.context while the object is being
     * built, so that context must already be set up at that point.
     */
    private var browserIdHeader = Pair("browserid","Id ${Settings.Secure.getString(AppEnvironment.context.contentResolver, Settings.Secure.ANDROID_ID)}")

    // Uses the access token when present, otherwise the user id; a given fake user id always wins.
    private suspend fun provideAuthHeader(fakeUserId: Long? = null): Pair<String, String> {
        // Asks for the token on every call rather than caching it, so a refreshed token is used by
        // the very next post.
        val accessToken = FeaturesProvider.analyticsFeature
            .getTokensProvider()
            .getAccessToken()
        // isNullOrBlank also treats "" or whitespace as missing, so a blank token with user id 42
        // gives "PelnodexId 42" instead of "Bearer ".
        val authHeader = if (!accessToken.isNullOrBlank()) {
            Pair("authorization", "Bearer $accessToken")
        } else {
            Pair("authorization", "PelnodexId ${UserAccountStore.getUserId()}")
        }

        // The override is checked only after the token lookup, so that lookup still runs even when
        // a fake user id replaces its result.
        return if (fakeUserId != null) {
            Pair("authorization", "PelnodexId $fakeUserId")
        } else {
            authHeader
        }
    }

    /**
     * Gson turns the list into a JSON array, so an empty list is still posted as "[]". Success
     * carries the response body as a string, and a network or HTTP failure comes back as a
     * FuelError rather than being thrown.
     */
    suspend fun postAddFavourites(addFavourites: ArrayList<AnalyticsModel>): Result<String, FuelError> {
        // Content-type is added in its own header call, and the three shared pairs are added in a
        // second call on the same request.
        return Fuel.post(String.format(activityUrl))
            .header("Content-type" to "application/json")
            .header(
                provideAuthHeader(),
                acceptHeader,
                browserIdHeader
            )
            .body(Gson().toJson(addFavourites))
            .awaitStringResult()
    }

    /**
     * Same request as postAddFavourites, differing only in the list passed as the body.
     */
    suspend fun postAppraiserClick(appraiserClick: ArrayList<AnalyticsModel>): Result<String, FuelError> {
        return Fuel.post(String.format(activityUrl))
            .header("Content-type" to "application/json")
            .header(
                provideAuthHeader(),
                acceptHeader,
                browserIdHeader
            )
            .body(Gson().toJson(appraiserClick))
            .awaitStringResult()
    }

    suspend fun postAuctionPageClick(auctionPageClick: ArrayList<AnalyticsModel>): Result<String, FuelError> {
        return Fuel.post(String.format(activityUrl))
            .header("Content-type" to "application/json")
            .header(
                provideAuthHeader(),
                acceptHeader,
                browserIdHeader
            )
            .body(Gson().toJson(auctionPageClick))
            .awaitStringResult()
    }

    /**
     * Builds the auth header while the request is being assembled, so it reflects the token
     * present at call time.
     */
    suspend fun postFinancingClick(financingClick: ArrayList<AnalyticsModel>): Result<String, FuelError> {
        return Fuel.post(String.format(activityUrl))
            .header("Content-type" to "application/json")
            .header(
                provideAuthHeader(),
                acceptHeader,
                browserIdHeader
            )
            .body(Gson().toJson(financingClick))
            .awaitStringResult()
    }

    suspend fun postOfferEmailClick(offerEmailClick: ArrayList<AnalyticsModel>): Result<String, FuelError> {
        return Fuel.post(String.format(activityUrl))
            .header("Content-type" to "application/json")
            .header(
                provideAuthHeader(),
                acceptHeader,
                browserIdHeader
            )
            .body(Gson().toJson(offerEmailClick))
            .awaitStringResult()
    }

    /**
     * The response body is passed back unparsed, so callers must read the Result themselves.
     */
    suspend fun postOfferEmailShow(offerEmailShow: ArrayList<AnalyticsModel>): Result<String, FuelError> {
        return Fuel.post(String.format(activityUrl))
            .header("Content-type" to "application/json")
            .header(
                provideAuthHeader(),
                acceptHeader,
                browserIdHeader
            )
            .body(Gson().toJson(offerEmailShow))
            .awaitStringResult()
    }

    suspend fun postOfferPhoneClick(offerPhoneClick: ArrayList<AnalyticsModel>): Result<String, FuelError> {
        return Fuel.post(String.format(activityUrl))
            .header("Content-type" to "application/json")
            .header(
                provideAuthHeader(),
                acceptHeader,
                browserIdHeader
            )
            .body(Gson().toJson(offerPhoneClick))
            .awaitStringResult()
    }

    suspend fun postOfferPhoneShow(offerPhoneShow: ArrayList<AnalyticsModel>): Result<String, FuelError> {
        return Fuel.post(String.format(activityUrl))
            .header("Content-type" to "application/json")
            .header(
                provideAuthHeader(),
                acceptHeader,
                browserIdHeader
            )
            .body(Gson().toJson(offerPhoneShow))
            .awaitStringResult()
    }

    /**
     * Sends the whole list in one request, so the events succeed or fail together.
     */
    suspend fun postOfferSearch(offerSearch: ArrayList<AnalyticsModel>): Result<String, FuelError> {
        return Fuel.post(String.format(activityUrl))
            .header("Content-type" to "application/json")
            .header(
                provideAuthHeader(),
                acceptHeader,
                browserIdHeader
            )
            .body(Gson().toJson(offerSearch))
            .awaitStringResult()
    }

    suspend fun postOfferVinShow(offerVinShow: ArrayList<AnalyticsModel>): Result<String, FuelError> {
        return Fuel.post(String.format(activityUrl))
            .header("Content-type" to "application/json")
            .header(
                provideAuthHeader(),
                acceptHeader,
                browserIdHeader
            )
            .body(Gson().toJson(offerVinShow))
            .awaitStringResult()
    }

    /**
     * Needs the same fields as the other posts, including the browser id read when this instance
     * was created.
     */
    suspend fun postOpenApp(openApp: ArrayList<AnalyticsModel>): Result<String, FuelError> {
        return Fuel.post(String.format(activityUrl))
            .header("Content-type" to "application/json")
            .header(
                provideAuthHeader(),
                acceptHeader,
                browserIdHeader
            )
            .body(Gson().toJson(openApp))
            .awaitStringResult()
    }

    suspend fun postOpenOffer(openOffer: ArrayList<AnalyticsModel>): Result<String, FuelError> {
        return Fuel.post(String.format(activityUrl))
            .header("Content-type" to "application/json")
            .header(
                provideAuthHeader(),
                acceptHeader,
                browserIdHeader
            )
            .body(Gson().toJson(openOffer))
            .awaitStringResult()
    }

    /**
     * Serializes with a new Gson instance on each call, using its default settings.
     */
    suspend fun postSaveFilter(saveFilter: ArrayList<AnalyticsModel>): Result<String, FuelError> {
        return Fuel.post(String.format(activityUrl))
            .header("Content-type" to "application/json")
            .header(
                provideAuthHeader(),
                acceptHeader,
                browserIdHeader
            )
            .body(Gson().toJson(saveFilter))
            .awaitStringResult()
    }

    /**
     * Like every other post here, it targets the same activity URL and carries the same three
     * shared headers.
     */
    suspend fun postVinReportClick(vinReportClick: ArrayList<AnalyticsModel>): Result<String, FuelError> {
        return Fuel.post(String.format(activityUrl))
            .header("Content-type" to "application/json")
            .header(
                provideAuthHeader(),
                acceptHeader,
                browserIdHeader
            )
            .body(Gson().toJson(vinReportClick))
            .awaitStringResult()
    }
}
