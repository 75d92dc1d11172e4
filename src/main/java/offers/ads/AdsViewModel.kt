/*
 * Loads a list of advert campaigns for the user's last known location, exposes it through LiveData
 * and handles taps on adverts. Construction sends one request through the downloader, and its
 * callbacks either publish response.ads into offersLiveData or show a toast. A tap goes through
 * routeAdvertUrl. With a valid stored token the advert opens at once; otherwise the user is first
 * authenticated again with the grant that matches the stored account type. Portal-host adverts
 * open in an in-app WebView with email, phone and access token appended as query parameters, and
 * other URLs go to the external handler.
 */
package offers.ads

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action2.AppIntents
import app.login2.AuthType
import app.config.build.UserAccountStore
import app.device.AppEnvironment
import app.events2.LastLocationStore
import app.log2.AppLogger
import login.oauth.Auth
import login.oauth.GrantType
import app.net.message.ProtobufMessage
import app.network.dashboard.AdvertCampaignListItem
import app.network.dashboard.AdvertsResponse
import app.network.dashboard.AdvertsViewRequest
import app.network.downloader.Downloader
import app.util4.toCoordinates
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.lorletix.libraries.login.auth.OAuth2User
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * Klasa wykorzystująca elementy Viewmodel, odpowiada ze pobieranie po wysłaniu żąda ze właściwymi
 * parametrami i umieszczenie danych w liveData, aby obserwując zmiany przeliczać i odświezać listę.
 * Zawierać wyłuskiwanie poszczególnych elementów na podstawie indexu obiektu w liście, aby mieć dostęp
 * do danych elementu z listy.
 */
class AdsViewModel : ViewModel(), Downloader.Listener<AdvertsViewRequest, AdvertsResponse> {

    /**
     * Written only from onSuccess, so the index lookups below return null until the first response
     * arrives.
     */
    internal val offersLiveData = MutableLiveData<List<AdvertCampaignListItem>>()

    /**
     * Built with this view model as listener. The Main dispatcher makes onSuccess and the error
     * callbacks run on the main thread, which the direct LiveData value assignment relies on.
     */
    private val downloader by lazy {
        Downloader.Builder<AdvertsViewRequest, AdvertsResponse>(this)
                .withResponseClasses(AdvertsResponse::class.java)
                .withDispatcher(Dispatchers.Main)
                .build()
    }

    /**
     * Evaluated once, on its first access from init. When no location is stored, the request
     * carries null coordinates.
     */
    private val locationRequest by lazy {
        val location = LastLocationStore.bestLocation
        AdvertsViewRequest(location?.toCoordinates())
    }

    init {
        // Fires the only download at construction, and no method in this class sends it again.
        downloader.send(locationRequest)
    }

    private fun loginThenOpenAdvert(context: Context, advertUrl: String) {
            viewModelScope.launch {
                // Authentication runs on IO. The coroutine then resumes on viewModelScope's main
                // dispatcher, so startActivity is called on the main thread.
                val authResponse = withContext(Dispatchers.IO) {
                    // Picks the grant from the stored account type ordinal. Facebook, both Google
                    // variants and Huawei reuse the saved social token, and any other type falls
                    // back to an email and password grant.
                    val grant = when (AuthType.fromOrdinal(UserAccountStore.getAccountType())) {
                        AuthType.FACEBOOK -> OAuth2User(
                            grantType = GrantType.FACEBOOK.value,
                            token = UserAccountStore.getSocialToken()
                        )

                        AuthType.GOOGLE_OLD, AuthType.GOOGLE_SIGN_IN -> OAuth2User(
                            grantType = GrantType.GOOGLE.value,
                            token = UserAccountStore.getSocialToken()
                        )

                        AuthType.HUAWEI_ID -> OAuth2User(
                            grantType = GrantType.HUAWEI.value,
                            token = UserAccountStore.getSocialToken()
                        )

                        else -> OAuth2User(
                            grantType = GrantType.PASSWORD.value,
                            username = UserAccountStore.getEmail(),
                            password = UserAccountStore.getPassword()
                        )
                    }
                    Auth.authenticate(grant)
                }

                when (authResponse) {
                    is Result.Success -> {
                        // Stores the returned idToken as the access token, which getAuthParams
                        // then reads when building the portal URL.
                        UserAccountStore.saveAccessToken(
                            authResponse.value.idToken,
                            authResponse.value.expiresIn
                        )
                        openAdvertInBrowser(context, advertUrl)
                    }
                    is Result.Failure -> {
                        // Błąd logowania jest pomijany – reklama jest otwierana mimo to.
                        openAdvertInBrowser(context, advertUrl)
                    }
                }
            }
        }


    /**
     * Reads the stored values at call time, so after a successful login the token just saved is
     * the one sent.
     */
    private fun getAuthParams(): HashMap<String, String> {
        val params = HashMap<String, String>()
        params["email"] = UserAccountStore.getEmail()
        params["telephone"] = UserAccountStore.getPhoneNumber()
        params["accessToken"] = UserAccountStore.getAccessToken()
        return params
    }


    /**
     * A valid stored token skips the login round trip, and a missing or expired one triggers
     * loginThenOpenAdvert first.
     */
    private fun routeAdvertUrl(context: Context, advertUrl: String) {
        if (UserAccountStore.hasValidToken()) {
            openAdvertInBrowser(context, advertUrl)
        } else {
            loginThenOpenAdvert(context, advertUrl)
        }
    }


    /*
    * Metoda sprawdza, czy host URL to "portal.example" lub jego subdomena. Jeśli tak, to doklejamy parametry do URL, otwierając go w WebView,
    * W przeciwnym przypadku adres URL otwiera się w przeglądarce.
    *
    * Parametry są przekazywane jako HashMap<String, String>, a metoda dynamicznie łączy je w jeden ciąg zapytania (query string)
    * przy użyciu joinToString(), co sprawia, że nie musimy ręcznie tworzyć StringBuilder.
    * */
    private fun openAdvertInBrowser(context: Context, advertUrl: String) {
        if (advertUrl.isNotEmpty()) {
            // An empty URL does nothing. Any URL containing "sklep.portal" goes to the external
            // handler even on a portal host, the same as every non-portal URL.
            if (isPortalHost(advertUrl) && !advertUrl.contains("sklep.portal")) {
                val finalUrl = advertUrl.appendParams(getAuthParams())
                // Logs the URL as received, before the auth parameters are appended.
                AppLogger.logDebug(" advertUrl: $advertUrl")
                val intent = AppIntents.webViewIntent(
                    context,
                    finalUrl,
                    "",
                    false,
                    true
                )

                context.startActivity(intent)
            } else AppIntents.openExternalUrl(advertUrl, context)
        }
    }

    /**
     * Matches the host exactly or as a subdomain, ignoring case. For example, shop.portal.example
     * and PORTAL.EXAMPLE pass, but notportal.example fails because the suffix check needs the
     * leading dot. Unparsable URLs and URLs without a host, such as relative paths, return false.
     */
    private fun isPortalHost(url: String): Boolean {
        val host = try {
            java.net.URI(url).host
        } catch (e: java.net.URISyntaxException) {
            null
        } ?: return false
        return host.equals("portal.example", ignoreCase = true) ||
                host.endsWith(".portal.example", ignoreCase = true)
    }

    private fun String.appendParams(params: HashMap<String, String>): String {
        if (params.isNullOrEmpty()) return this
        // Each value is percent-encoded with Uri.encode, keys are used as given, and the pairs are
        // joined with "&".
        val queryString = params.entries.map { "${it.key}=${android.net.Uri.encode(it.value)}" }.joinToString("&")
        val separator = if (this.contains("?")) "" else "?"
        return "$this$separator&$queryString"
    }

    private fun showNoInternetMessage() {
        // Uses the app-wide context from AppEnvironment, so the download callbacks need no caller
        // context to show the toast.
        val context = AppEnvironment.context
        val message =
                context.getString(R.string.no_internet_or_location_message)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onCleared() {
        // Shuts down the downloader this view model listens to before the base class clears the
        // view model.
        downloader.uninitialize()
        super.onCleared()
    }

    /**
     * Returns null while no list has loaded. A position outside the loaded list throws from
     * List.get rather than returning null.
     */
    fun getOfferIdAt(itemPosition: Int): Long? {
        return offersLiveData.value?.get(itemPosition)?.bannerId
    }

    /**
     * Returns the item's bannerUrl, with the same null and range rules as getOfferIdAt.
     */
    fun getOfferNameAt(itemPosition: Int) = offersLiveData.value?.get(itemPosition)?.bannerUrl

    /**
     * The server-side error and the network failure both show the same toast and leave
     * offersLiveData unchanged.
     */
    override fun onCustomError(request: AdvertsViewRequest, response: ProtobufMessage?) {
        showNoInternetMessage()
    }

    override fun onNetworkFail(request: AdvertsViewRequest) {
        showNoInternetMessage()
    }

    /**
     * Wrzucamy treść listy reklam do liveData
     *
     */
    override fun onSuccess(request: AdvertsViewRequest, response: AdvertsResponse) {
        offersLiveData.value = response.ads
    }

    /**
     * Public entry point for taps, and it needs a context that can start activities.
     */
    fun onAdvertClick(context: Context, advertUrl: String) {
        routeAdvertUrl(context, advertUrl)
    }
}
