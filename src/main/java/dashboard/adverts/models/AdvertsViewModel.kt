/*
 * Loads banner campaigns and opens the advert a user picks. A request goes out through the
 * protobuf downloader with the last known location. Its reply is posted to the event bus, and this
 * class's own subscription stores it in the LiveData and records its creation time. A click checks
 * the stored token and, if it is not valid, signs in again with the saved account before the URL
 * opens. The URL opens in the in-app web view with user details added, or in an external handler.
 * A main-thread handler timer reloads the list once the refresh interval has passed.
 */
package dashboard.adverts.models

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action2.AppIntents
import app.config.build.UserAccountStore
import app.dashboard.messages.AdCampaignsRequest
import app.dashboard.messages.BannerCampaignsResponse
import app.events2.EventBus
import app.events2.LastLocationStore
import app.log2.AppLogger
import app.login2.AuthType
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import kotlin.time.Duration.Companion.minutes
import app.util4.toLocationData
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.oauth.Auth
import login.oauth.GrantType
import pl.lorletix.libraries.login.auth.OAuth2User
import app.events2.EventReceiver
import java.net.URI
import java.net.URISyntaxException

/**
 * Acts as its own downloader listener, so network results come back through onSuccess and
 * onNetworkFail.
 */
class AdvertsViewModel : ViewModel(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    /**
     * Builds the downloader on first use, decoding replies as BannerCampaignsResponse and
     * delivering callbacks on the main dispatcher.
     */
    private inner class DownloaderProvider :
        () -> Downloader<ProtobufRequest, ProtobufMessage> {
        override fun invoke(): Downloader<ProtobufRequest, ProtobufMessage> =
            Downloader.Builder(this@AdvertsViewModel)
                .withResponseClasses(BannerCampaignsResponse::class.java)
                .withDispatcher(Dispatchers.Main)
                .build()
    }

    private val downloader: Downloader<ProtobufRequest, ProtobufMessage> by lazy(
        DownloaderProvider()
    )

    private object MainHandlerProvider : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }

    /**
     * Bound to the main looper, so every scheduleRefresh run happens on the main thread.
     */
    private val mainHandler: Handler by lazy(MainHandlerProvider)
    /**
     * Starts at construction time, so the first timer check does not reload until a full interval
     * has passed.
     */
    private var lastRequestTime = System.currentTimeMillis()

    /**
     * Retained events are skipped, so only replies posted after this subscription is made reach
     * the LiveData.
     */
    private val receiver = EventReceiver(this)
        .subscribeSuspendTo<BannerCampaignsResponse>(skipRetained = true) {
            lastRequestTime = it.createTime
            adverts.value = it
        }

    val adverts = MutableLiveData<BannerCampaignsResponse>()

    /**
     * Any account type other than Facebook, Huawei or either Google variant falls back to the
     * password grant with the stored email. The sign-in runs on IO, and the result is handled back
     * in viewModelScope, so clearing the ViewModel cancels both the sign-in and the pending open.
     */
    private fun authenticateOAuth2(context: Context, url: String) {

        viewModelScope.launch {
            val outcome = withContext(Dispatchers.IO) {
                val accountType = AuthType.fromOrdinal(UserAccountStore.getAccountType())
                val user = when (accountType) {
                    AuthType.FACEBOOK -> OAuth2User(
                        grantType = GrantType.FACEBOOK.value,
                        token = UserAccountStore.getSocialToken()
                    )

                    AuthType.HUAWEI_ID -> OAuth2User(
                        grantType = GrantType.HUAWEI.value,
                        token = UserAccountStore.getSocialToken()
                    )

                    AuthType.GOOGLE_OLD, AuthType.GOOGLE_SIGN_IN -> OAuth2User(
                        grantType = GrantType.GOOGLE.value,
                        token = UserAccountStore.getSocialToken()
                    )

                    else -> OAuth2User(
                        grantType = GrantType.PASSWORD.value,
                        username = UserAccountStore.getEmail(),
                        password = UserAccountStore.getPassword()
                    )
                }

                Auth.authenticate(user)
            }

            // The advert is opened whether or not the token refresh succeeded
            when (outcome) {
                is Result.Success -> {
                    // Storing the new token lets the next click pass hasValidToken and skip this
                    // sign-in.
                    UserAccountStore.saveAccessToken(outcome.value.idToken, outcome.value.expiresIn)
                    openAdvertUrl(context, url)
                }

                is Result.Failure -> {
                    outcome.error
                    openAdvertUrl(context, url)
                }
            }
        }
    }

    private fun buildUserParams(): HashMap<String, String> {
        return hashMapOf<String, String>(
            "email" to UserAccountStore.getEmail(),
            "telephone" to UserAccountStore.getPhoneNumber(),
            "accessToken" to UserAccountStore.getAccessToken()
        )
    }

    /**
     * Opens the URL at once when the stored token is valid; otherwise the open waits for
     * authenticateOAuth2.
     */
    private fun handleAdvertClick(context: Context, url: String) {
        if (UserAccountStore.hasValidToken()) {
            openAdvertUrl(context, url)
        } else {
            authenticateOAuth2(context, url)
        }
    }

    /**
     * An empty URL does nothing. A portal-host URL gets the email, phone and access token added
     * and opens in the web view, unless it contains "shop.portal". Any other URL goes to the
     * external handler.
     */
    private fun openAdvertUrl(context: Context, url: String) {
        if (url.isNotEmpty()) {
            val shouldAppendParams = isPortalHost(url) && !url.contains("shop.portal")

            if (shouldAppendParams) {
                val params = buildUserParams()
                val finalUrl = appendParams(url, params)
                AppLogger.logDebug(" advertUrl (finalUrl): $url")
                val intent = AppIntents.webViewIntent(context, finalUrl, "", false, true)
                context.startActivity(intent)
            } else {
                AppIntents.openExternalUrl(url, context)
            }
        }
    }

    private fun isPortalHost(url: String): Boolean {
        val host = try {
            URI(url).host
        } catch (e: URISyntaxException) {
            null
        }?.lowercase() ?: return false
        return host == "portal.example" || host.endsWith(".portal.example")
    }

    private fun appendParams(url: String, params: HashMap<String, String>): String {
        if (params.isNotEmpty()) {
            val parmsString = params.map { it.key + "=" + android.net.Uri.encode(it.value) }.joinToString("&")
            val questionMark = if (url.contains("?")) {
                ""
            } else {
                "?"
            }
            return url + questionMark + "&" + parmsString
        } else {
            return url
        }
    }

    /**
     * Unsubscribing stops the event bus from calling into this cleared ViewModel.
     */
    override fun onCleared() {
        receiver.unsubscribeAll()
        super.onCleared()
    }

    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
        super.onCustomError(request, response)
    }

    /**
     * A failure counts as a request, so the timer waits a full interval before trying again.
     */
    override fun onNetworkFail(request: ProtobufRequest) {
        lastRequestTime = System.currentTimeMillis()
    }

    /**
     * The reply is not written directly; it reaches the LiveData through the event bus
     * subscription above.
     */
    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        if (response is BannerCampaignsResponse) {
            EventBus.postEvent(response, true)
        }
    }

    fun loadAdverts() {
        val request = AdCampaignsRequest()
        request.gpsPosition = LastLocationStore.bestLocation.toLocationData()

        downloader.send(request)
    }

    /**
     * Returns null while no reply has arrived yet.
     */
    fun getAdvertIdAt(itemPosition: Int): Long? {
        return adverts.value?.banners?.get(itemPosition)?.bannerId
    }

    fun getAdvertNameAt(itemPosition: Int): String? {
        return adverts.value?.banners?.get(itemPosition)?.bannerUrl
    }

    fun openAdvert(context: Context, url: String) {
        handleAdvertClick(context, url)
    }

    companion object {
        /**
         * Works out to 120000 ms.
         */
        private val REFRESH_INTERVAL_MS = 2.minutes.inWholeMilliseconds
        fun getRefreshInterval(): Long = REFRESH_INTERVAL_MS
    }

    // Reloads the adverts once the interval has passed and schedules the next check
    private fun scheduleRefresh() {
        // Removing every pending callback first keeps a single timer chain. If lastRequestTime is
        // 0, a check at 119000 ms skips the load and the next one at 239000 ms reloads.
        mainHandler.removeCallbacksAndMessages(null)
        val current = System.currentTimeMillis()

        if (current >= (lastRequestTime + REFRESH_INTERVAL_MS)) {
            loadAdverts()
        }

        mainHandler.postDelayed(::scheduleRefresh, REFRESH_INTERVAL_MS)
    }
}
