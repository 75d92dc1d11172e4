/*
 * Drives one screen's advert banner by listening on the event bus for ad, visibility and
 * campaign-response events and turning each ad event into an AdvertArgs value in bannerState.
 * fetchBannerData sends a campaigns request through a lazily built downloader, and a successful
 * BannerCampaignsResponse is reposted on the bus. The init subscription then delivers that
 * response to bannerEvents. onBannerShown and trackBannerImpression both read the retained
 * AdsEvent from the bus and branch on the current bannerState. A tap on the link may first refresh
 * the OAuth token, then opens the link and reports the click to the server.
 */
package app.advert.ui

import android.content.Context
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.action2.AppIntents
import app.action2.FeaturesProvider
import app.addcar.AnalyticsEvent
import app.advert.AdvertAction
import app.advert.AdvertScreen
import app.ads.campaign.AdsEvent
import app.ads.campaign.CampaignType
import app.analytics.model.EventSource
import app.config.build.UserAccountStore
import app.dashboard.messages.AdCampaignsRequest
import app.dashboard.messages.BannerCampaignsResponse
import app.events.navigation.NewPoiInformAdsEvent
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.LastLocationStore
import app.gps.model.PoiEvent
import app.gps.model.UserActionEvent
import app.log2.AppLogger
import app.login2.AuthType
import app.message.ReportEventRequestMessage
import app.network.KotlinNetwork
import app.network.downloader.Downloader
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.roadservice.model.BannerClickEvent
import app.rules.TermsStatementsHelper
import app.ui.content.info.AdditionalInfoParser
import app.ui.content.info.AdditionalInfoType
import app.ui.content.SpanUtils.toLocationSnapshot
import app.util2.StateLiveData
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.oauth.Auth
import login.oauth.GrantType
import pl.lorletix.libraries.login.auth.OAuth2User
import quiz.entry.QuizNavigation

class BannerViewModel(private val screenType: AdvertScreen) : ViewModel(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {
    private val eventBus: EventReceiver
    private val downloaderLazy: Lazy<Downloader<ProtobufRequest, ProtobufMessage>>
    val visibility: StateLiveData<Boolean>
    val bannerState: StateLiveData<AdvertArgs>
    val bannerEvents: MutableLiveData<BannerCampaignsResponse>
    /**
     * Banner id last counted by trackBannerImpression. It starts at 0 and is compared with each
     * retained event to stop repeated map-screen views from being counted.
     */
    var lastEventId: Long = 0

    /**
     * Reading this property runs the lazy builder from init, so the downloader is created on the
     * first fetchBannerData call and not with the view model.
     */
    private val downloader: Downloader<ProtobufRequest, ProtobufMessage>
        get() = downloaderLazy.value

    /**
     * Maps the event to a banner state, with the cases checked in order. SPICY_MOBILE gives NoArgs
     * and additional info of kind YU gives CampaignArgs. The ADDAPPTR types give UnknownArgs when
     * both payment flags and marketing consent hold. GOOGLE_AD_MANAGER gives ErrorArgs when Google
     * ads are enabled. Every other case gives BannerArgs with the event's banner id.
     */
    private fun onAdsEvent(adsEvent: AdsEvent) {
        // A banner id of 0 is still mapped below; it only adds one extra analytics event.
        if (adsEvent.bannerId == 0L) {
            AnalyticsEvent.newBuilder(1307).send()
        }
        val additionalInfo = adsEvent.adsInfo.additionalInfo
        val parseAdditionalInfoType = AdditionalInfoParser.parseAdditionalInfoType(additionalInfo)
        val advertArgs = if (adsEvent.campaignType == CampaignType.SPICY_MOBILE) {
            AdvertArgs.NoArgs
        } else if (parseAdditionalInfoType?.type == AdditionalInfoType.Kind.YU.type) {
            AdvertArgs.CampaignArgs(adsEvent.campaignType, adsEvent.adsInfo.additionalInfo)
        } else if (adsEvent.campaignType === CampaignType.ADDAPPTR || adsEvent.campaignType === CampaignType.O_ADDAPPTR) {
            if (FeaturesProvider.paymentFeature.isAddapptrPresent()
                    && TermsStatementsHelper.areMarketingAccepted() && FeaturesProvider.paymentFeature.isNewAdsEnabled()
            ) {
                // The early return keeps the final postValue from overwriting this state.
                bannerState.postValue(AdvertArgs.UnknownArgs)
                return
            }
            AdvertArgs.BannerArgs(adsEvent.bannerId)
        } else if (adsEvent.campaignType === CampaignType.GOOGLE_AD_MANAGER) {
            if (FeaturesProvider.paymentFeature.isGoogleAdsEnabled()) {
                bannerState.postValue(AdvertArgs.ErrorArgs)
                return
            }
            AdvertArgs.BannerArgs(adsEvent.bannerId)
        } else {
            AdvertArgs.BannerArgs(adsEvent.bannerId)
        }
        bannerState.postValue(advertArgs)
    }

    /**
     * The banner is shown only while the event reports a non-null first POI.
     */
    private fun onVisibilityChanged(newPoiInformAdsEvent: NewPoiInformAdsEvent) {
        visibility.postValue(newPoiInformAdsEvent.isFirstPoiNotNull)
    }

    /**
     * A URL containing the app's own download path is replaced by its store page. Otherwise a
     * store web prefix is rewritten to the market: scheme, and any other URL passes through
     * unchanged.
     */
    private fun resolveStoreUrl(url: String): String {
        return if (url.contains("http://drivingapp.example/pobierz")) {
            "https://play.google.com/store/apps/details?id=com.example.drivingapp"
        } else url.replace("https://play.google.com/store/apps/details?id=", "market://details?id=")
    }

    /**
     * Posts a PoiEvent tagged with this screen and the click action; trackBannerView differs only
     * in the action.
     */
    private fun trackBannerClick(adsEvent: AdsEvent) {
        EventBus.postEvent(
            PoiEvent(
                adsEvent.bannerId,
                screenType,
                AdvertAction.BANNER_CLICK,
                adsEvent.adsInfo.campaignId
            )
        )
    }

    private fun trackBannerView(adsEvent: AdsEvent) {
        EventBus.postEvent(
            PoiEvent(
                adsEvent.bannerId,
                screenType,
                AdvertAction.BANNER_VIEW,
                adsEvent.adsInfo.campaignId
            )
        )
    }

    // Refreshes the OAuth token first; the link is opened whether or not that succeeds.
    private fun requestOAuthToken(context: Context, adsEvent: AdsEvent) {
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                // The social sign-ins send the stored social token. Any other type, including a
                // null authType, falls back to the stored email and password.
                val authType: AuthType? = AuthType.fromOrdinal(UserAccountStore.getAccountType())
                var user: OAuth2User
                user = when (authType) {
                    AuthType.FACEBOOK -> {
                        OAuth2User(grantType = GrantType.FACEBOOK.value, token = UserAccountStore.getSocialToken())
                    }
                    AuthType.GOOGLE_SIGN_IN -> {
                        OAuth2User(grantType = GrantType.GOOGLE.value, token = UserAccountStore.getSocialToken())
                    }
                    AuthType.HUAWEI_ID -> {
                        OAuth2User(grantType = GrantType.HUAWEI.value, token = UserAccountStore.getSocialToken())
                    }
                    AuthType.GOOGLE_OLD -> {
                        OAuth2User(grantType = GrantType.GOOGLE.value, token = UserAccountStore.getSocialToken())
                    }
                    else -> {
                        OAuth2User(grantType = GrantType.PASSWORD.value, username = UserAccountStore.getEmail(), password = UserAccountStore.getPassword())
                    }
                }
                // Runs on the IO dispatcher, and the result is handled back in viewModelScope,
                // where openBannerLink starts an activity.
                Auth.authenticate(user)
            }
            if (apiResult is Result.Success) {
                val tokenResponse = apiResult.value
                // Only a success stores the new token, which buildUserParams then reads inside the
                // openBannerLink call that follows.
                UserAccountStore.saveAccessToken(tokenResponse.idToken, tokenResponse.expiresIn)
                openBannerLink(context, adsEvent)
            } else if (apiResult is Result.Failure) {
                val error = apiResult.error
                openBannerLink(context, adsEvent)
            }
        }
    }

    /**
     * Collects the stored email, phone number and access token that appendParams adds to
     * app-domain links.
     */
    private fun buildUserParams(): HashMap<String?, String?> {
        return hashMapOf<String?, String?>(
            "email" to UserAccountStore.getEmail(),
            "telephone" to UserAccountStore.getPhoneNumber(),
            "accessToken" to UserAccountStore.getAccessToken()
        )
    }

    /**
     * With a valid token the link opens at once. Otherwise it opens only after the coroutine in
     * requestOAuthToken completes, which may be after this method returns.
     */
    private fun handleCpaClick(context: Context, adsEvent: AdsEvent) {
        if (UserAccountStore.hasValidToken()) {
            openBannerLink(context, adsEvent)
        } else {
            requestOAuthToken(context, adsEvent)
        }
    }

    /**
     * The link is opened only when the banner name or resolved URL is non-empty, but the click
     * report below is sent either way.
     */
    private fun openBannerLink(context: Context, adsEvent: AdsEvent) {
        val adsInfo = adsEvent.adsInfo
        val bannerMessage = adsInfo.bannerName
        val advertUrl = adsInfo.advertUrl
        AppLogger.logDebug(" advertMessage: $bannerMessage")
        AppLogger.logDebug(" advertUrl: $advertUrl")
        val resolveStoreUrl = resolveStoreUrl(advertUrl)
        if (bannerMessage != "" || resolveStoreUrl != "") {
            if (resolveStoreUrl.contains("y_mobile_view=34")) {
                QuizNavigation.getQuizAnalytics().onEnterFromBanner()
            }
            // App-domain hosts get the user parameters and open in the in-app web view. Shop
            // addresses and all other hosts go to the external opener.
            if (isAppHost(resolveStoreUrl) && !advertUrl.contains("shop.drivingapp")) {
                val url = appendParams(resolveStoreUrl, buildUserParams())
                // The user parameters carry credentials, so only the base address is logged.
                AppLogger.logDebug(" advertUrl (finalUrl): $resolveStoreUrl")
                context.startActivity(
                    AppIntents.webViewIntent(
                        context,
                        url,
                        "",
                        false,
                        true
                    )
                )
            } else {
                AppIntents.openExternalUrl(resolveStoreUrl, context)
            }
        }
        // Any exception while building or launching the report is logged and not thrown to the
        // caller.
        try {
            // Campaign id and banner id are joined by a semicolon, so campaign 12 with banner 34
            // gives 12;34.
            val description: String = adsInfo.campaignId.toString() + ";" + adsInfo.bannerId
            val userActionEvent = UserActionEvent()
            val bannerClickEvent: BannerClickEvent
            // Screens without a dedicated click type are reported as UNKNOWN.
            bannerClickEvent = when (screenType) {
                AdvertScreen.MAIN_SCREEN -> {
                    BannerClickEvent.CLICK_MAIN_BANNER
                }
                AdvertScreen.MAP_SCREEN -> {
                    BannerClickEvent.CLICK_MAP_BANNER
                }
                AdvertScreen.MAP_SEARCH_SCREEN -> {
                    BannerClickEvent.CLICK_MAP_SEARCH_BANNER
                }
                AdvertScreen.COUPONS_SCREEN -> {
                    BannerClickEvent.CLICK_COUPONS_BANNER
                }
                else -> {
                    BannerClickEvent.UNKNOWN
                }
            }
            userActionEvent.setUserActionType(bannerClickEvent)
            userActionEvent.setDescription(description)
            val reportEventRequestMessage = ReportEventRequestMessage()
            reportEventRequestMessage.userActionEvent = userActionEvent
            // Runs on the IO dispatcher, and the response is not read.
            viewModelScope.launch(Dispatchers.IO) {
                KotlinNetwork.createReceiver(reportEventRequestMessage).receive<ProtobufMessage>()
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    /**
     * Matches the domain itself or any subdomain after lowercasing the host. A URL without a
     * parseable host returns false.
     */
    private fun isAppHost(url: String): Boolean {
        val host = Uri.parse(url).host?.lowercase() ?: return false
        return host == "drivingapp.example" || host.endsWith(".drivingapp.example")
    }

    /**
     * Each value is URI-encoded but keys are not, and the pairs are joined with & in the HashMap's
     * iteration order. A question mark is added only when the URL has none, and an & always
     * follows, so a bare URL with a=1 becomes the URL plus ?&a=1. An empty map returns the URL
     * unchanged.
     */
    private fun appendParams(url: String, map: HashMap<String?, String?>): String {
        if (map.size <= 0) {
            return url
        }
        val outputParams: MutableList<String> = ArrayList(map.size)
        for ((key, value) in map) {
            outputParams.add(key + "=" + Uri.encode(value))
        }
        val paramsString = outputParams.joinToString("&")
        return url + (if (url.contains("?")) "" else "?") + "&" + paramsString
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the bus subscriptions made in init so the bus stops calling into this cleared view
        // model.
        eventBus.unsubscribeAll()
    }

    override fun onNetworkFail(request: ProtobufRequest) {}
    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
        super.onCustomError(request, response)
    }

    /**
     * The response is reposted on the bus with the flag set, and the subscription in init forwards
     * it to bannerEvents.
     */
    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        if (response is BannerCampaignsResponse) {
            EventBus.postEvent(response, true)
        }
    }

    fun fetchBannerData() {
        val adCampaignsRequest = AdCampaignsRequest()
        // The request carries a snapshot of the best last-known location.
        adCampaignsRequest.gpsPosition = LastLocationStore.bestLocation.toLocationSnapshot()
        downloader.send(adCampaignsRequest)
    }

    /**
     * Does nothing without a retained AdsEvent, then branches on the current state. BannerArgs
     * opens the ad link, and CampaignArgs posts the advert source and opens the dashboard. NoArgs
     * only records the click. UnknownArgs and ErrorArgs get just the final analytics event, which
     * every branch sends.
     */
    fun onBannerShown(context: Context) {
        val adsEvent = EventBus.getRetainedOfType(AdsEvent::class.java)
        if (adsEvent == null) return
        val advertArgs = bannerState.value
        if (advertArgs is AdvertArgs.BannerArgs) {
            handleCpaClick(context, adsEvent)
            trackBannerClick(adsEvent)
        } else if (advertArgs is AdvertArgs.CampaignArgs) {
            EventBus.postEvent(EventSource.ADVERT_SOURCE)
            context.startActivity(AppIntents.dashboardIntent(context, 0, true))
            trackBannerClick(adsEvent)
        } else if (advertArgs is AdvertArgs.NoArgs) {
            trackBannerClick(adsEvent)
        }
        AnalyticsEvent.newBuilder(1302)
            .putString("content", adsEvent.bannerId.toString()).send()
    }

    /**
     * With lastEventId 5 and a retained event for banner 7 flagged as a scheduled update, the flag
     * is cleared, lastEventId becomes 7 and a view is tracked. A second call for banner 7 on the
     * map screen then returns early. Screens other than the map are counted on every call.
     */
    fun trackBannerImpression() {
        val adsEvent = EventBus.getRetainedOfType(AdsEvent::class.java)
        if (adsEvent == null) return
        if (lastEventId != adsEvent.bannerId) {
            // This mutates the retained event itself, so later readers of it see the cleared flag.
            adsEvent.isScheduleUpdate = false
        }
        if (screenType === AdvertScreen.MAP_SCREEN && (adsEvent.isScheduleUpdate || lastEventId == adsEvent.bannerId)) {
            adsEvent.isScheduleUpdate = false
            AppLogger.logDebug("BigData map analytics banned")
            return
        }
        // The id is updated before the state check, so a banner held as UnknownArgs or ErrorArgs
        // still counts as seen.
        lastEventId = adsEvent.bannerId
        if (bannerState.value != AdvertArgs.UnknownArgs && bannerState.value != AdvertArgs.ErrorArgs) {
            trackBannerView(adsEvent)
        }
    }

    /**
     * Needed because the view model takes a constructor argument; a BannerViewModel is built
     * whatever class is requested.
     */
    class BannerViewModelFactory(private val screenType: AdvertScreen) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BannerViewModel(screenType) as T
        }
    }

    /**
     * Subscribes to the three event types with the flag false and defers building the downloader.
     * That downloader delivers results on the main dispatcher, with this view model as its
     * listener.
     */
    init {
        eventBus = EventReceiver(this)
            .subscribeSuspendTo(
                AdsEvent::class.java,
                false
            ) { x: AdsEvent -> this.onAdsEvent(x) }
            .subscribeSuspendTo(NewPoiInformAdsEvent::class.java, false) { x: NewPoiInformAdsEvent ->
                this.onVisibilityChanged(x)
            }
            .subscribeSuspendTo(
                BannerCampaignsResponse::class.java,
                false
            ) { response: BannerCampaignsResponse ->
                bannerEvents.postValue(response)
            }
        // Only BannerCampaignsResponse is registered as a response class, so that is the type
        // onSuccess forwards.
        downloaderLazy = lazy<Downloader<ProtobufRequest, ProtobufMessage>> {
            Downloader.Builder(this)
                .withResponseClasses(BannerCampaignsResponse::class.java)
                .withDispatcher(Dispatchers.Main)
                .build()
        }
        visibility = StateLiveData(true)
        // Until the first AdsEvent arrives the state is BannerArgs with id 0, so a tap in that
        // window takes the link-opening branch.
        bannerState = StateLiveData(AdvertArgs.BannerArgs(0L))
        bannerEvents = MutableLiveData()
    }
}
