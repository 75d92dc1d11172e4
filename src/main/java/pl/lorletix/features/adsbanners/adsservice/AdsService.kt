/*
 * Requests banner campaigns for the current location through a Downloader, sending one request on
 * async creation and restarting a timer job that sends more until destruction. Results come back
 * through the listener callbacks. A successful response is posted whole, and each dashboard
 * external banner may post a view PoiEvent and an AdsEvent built from the shared adsInfo. Any
 * failure posts an empty AdsEvent instead.
 */
package pl.lorletix.features.adsbanners.adsservice

import android.content.Context
import androidx.annotation.Keep
import app.ui.content.SpanUtils.toLocationSnapshot
import app.ui.content.info.campaign.CampaignFilter
import x.c.c.d.e.urlparams.UrlBuilder
import app.coroutine.lifecycle.timerJob
import app.events2.EventBus
import app.events2.LastLocationStore
import app.ads.campaign.AdsEvent
import app.ads.campaign.AdvertInfo
import app.ads.campaign.CampaignType
import app.action2.FeaturesProvider
import app.log2.AppLogger
import app.log2.CompositeLogger
import app.crashlog.feature.ConsoleFileTagLogger
import app.net.message.ProtobufMessage
import app.advert.AdvertAction
import app.advert.AdvertScreen
import app.network.downloader.Downloader
import app.dashboard.messages.AdCampaignsRequest
import app.dashboard.messages.BannerCampaignsResponse
import app.dashboard.messages.DashboardAdvert
import app.vehicle.banner.BannerType
import app.gps.model.PoiEvent
import app.rules.TermsStatementsHelper
import app.service2.BaseService
import kotlinx.coroutines.Job
import pl.lorletix.features.adsbanners.advertstatistics.AdvertStatisticsRoom
import app.time.minutes

@Keep
class AdsService(context : Context) : BaseService(context), Downloader.Listener<AdCampaignsRequest, BannerCampaignsResponse>{

    override val logger: CompositeLogger = ConsoleFileTagLogger("AdsService", "pelnodex-log.txt")

    /**
     * This service is the listener, so each response reaches onSuccess, onCustomError or
     * onNetworkFail.
     */
    private val downloader = Downloader.Builder(listener = this)
        .withDelays(5, 5)
        .withTag(TAG)
        .build()

    /**
     * Last banner taken from a response; its campaign id decides whether an allowed campaign is
     * new, and it is passed into every AdsEvent that createAdsEvent builds.
     */
    private val adsInfo = AdvertInfo()
    /**
     * Null when no timer runs.
     */
    private var job: Job? = null

    /**
     * The event type is CUSTOM when CampaignFilter allows the stored campaign, otherwise PELNODEX.
     */
    private fun createAdsEvent(isScheduleUpdate: Boolean = false): AdsEvent {
        logger.write("Get id ${adsInfo.bannerId}")

        val type = when (CampaignFilter.isAllowed(adsInfo.campaignId)) {
            true -> AdsEvent.AdsEventType.CUSTOM
            false -> AdsEvent.AdsEventType.PELNODEX
        }

        // Every call in this class uses the default, so isScheduleUpdate is always false here.
        return AdsEvent(
            adsEventType = type,
            campaignType = CampaignFilter.resolveCampaign(adsInfo.campaignId),
            bannerId = adsInfo.bannerId,
            adsInfo = adsInfo,
            isScheduleUpdate = isScheduleUpdate
        )
    }

    /**
     * True only for ADDAPPTR or O_ADDAPPTR campaigns when new ads are enabled, marketing terms are
     * accepted and AddApptr is present; any other campaign type gives false.
     */
    private fun isAddApptr(campaignId: Long): Boolean {
        return when (CampaignFilter.resolveCampaign(campaignId)) {
            CampaignType.ADDAPPTR, CampaignType.O_ADDAPPTR ->
                FeaturesProvider.paymentFeature.isNewAdsEnabled() &&
                        TermsStatementsHelper.areMarketingAccepted() &&
                        FeaturesProvider.paymentFeature.isAddapptrPresent()
            else -> false
        }
    }

    private fun sendAdsRequest() {
        downloader.send(
                AdCampaignsRequest().also {
                    it.gpsPosition = LastLocationStore.bestLocation.toLocationSnapshot()
                }
        )
    }

    private fun sendAndStartTimer() {
        sendAdsRequest()

        logger.write("Restarting timer")

        // Cancelling the old job first keeps a single timer alive across repeated calls.
        job?.cancel()
        job = timerJob(SKIN_UPDATE_TIME) {
            sendAdsRequest()
        }
    }

    private fun stopTimer() {
        logger.write("Stopping timer")

        job?.cancel()
        job = null
    }

    /**
     * Overwrites the URL, banner id, campaign id and extra info, replacing the previous banner
     * entirely.
     */
    private fun update(advertInfo: AdvertInfo, dashboardAdvert: DashboardAdvert) {

        advertInfo.setAdsInfo(
            dashboardAdvert.bannerUrl,
            dashboardAdvert.bannerId,
            dashboardAdvert.campaignId,
            dashboardAdvert.additionalInfo
        )
    }

    override fun onCreateAsync() {
        super.onCreateAsync()

        sendAndStartTimer()
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()

        // Stopping the timer first means no new request is scheduled against the downloader
        // released next.
        stopTimer()
        downloader.uninitialize()
    }

    override fun onLogout() {
        super.onLogout()
        AdvertStatisticsRoom.dropDatabase(context)
    }

    /**
     * onNetworkFail routes here too, so both failure kinds post the same default AdsEvent.
     */
    override fun onCustomError(request: AdCampaignsRequest, response: ProtobufMessage?) {
        logger.write("networkFailReceiver")

        EventBus.postEvent(AdsEvent(), true)
    }

    override fun onNetworkFail(request: AdCampaignsRequest) {
        onCustomError(request, null)
    }

    /**
     * The whole response is posted before any banner is looked at; only DASHBOARD_EXTERNAL_BANNER
     * entries are handled further.
     */
    override fun onSuccess(request: AdCampaignsRequest, response: BannerCampaignsResponse) {
        EventBus.postEvent(response)
        response.banners.forEach {
            when (it.advertisingBannerType) {
                BannerType.DASHBOARD_EXTERNAL_BANNER -> {
                    // No view event is posted for a campaign that isAddApptr accepts.
                    if (!isAddApptr(it.campaignId)) {
                        EventBus.postEvent(
                            event = PoiEvent(
                                it.bannerId,
                                AdvertScreen.UNKNOWN,
                                AdvertAction.BANNER_VIEW,
                                it.campaignId
                            )
                        )

                    }

                    when (CampaignFilter.isAllowed(it.campaignId)) {
                        true -> {
                            // A stored id of 0 means no banner was stored yet. For example, with
                            // 12 stored, an incoming 12 posts nothing, while 15 replaces it and
                            // posts an event.
                            if (it.campaignId != adsInfo.campaignId || adsInfo.campaignId == 0L) {
                                update(adsInfo, it)
                                EventBus.postEvent(createAdsEvent(), true)
                            }
                            // This returns from onSuccess, so the banners after an allowed one are
                            // skipped even when nothing changed.
                            return
                        }
                        false -> {
                            // A campaign that is not allowed is always stored and posted. A later
                            // banner in the same response overwrites adsInfo again.
                            update(adsInfo, it)

                            val urlBuilder = UrlBuilder(context, adsInfo.advertUrl)
                            // The stored URL is replaced by the one UrlBuilder builds from it and
                            // the context.
                            adsInfo.advertUrl = urlBuilder.build()

                            AppLogger.logDebug("Ads URL output -> ${adsInfo.advertUrl}")
                            EventBus.postEvent(createAdsEvent(), true)
                        }
                    }
                }
                else -> {}
            }
        }
    }

    override fun provideUniqueServiceTag() = TAG

    override fun shouldRunOnUiThread(): Boolean = false

    companion object {
        private const val TAG = "AdsService"
        /**
         * Three minutes in milliseconds, the timer job's period.
         */
        private val SKIN_UPDATE_TIME = 3.minutes().milliseconds
    }

}
