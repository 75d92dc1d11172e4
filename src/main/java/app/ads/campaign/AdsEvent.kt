/*
 * Bundles event type, campaign type, banner id and advert info, each with a default; only
 * isScheduleUpdate can change after construction.
 */
package app.ads.campaign

class AdsEvent(
        val adsEventType: AdsEventType = AdsEventType.PELNODEX,
        val campaignType: CampaignType = CampaignType.UNKNOWN,
        val bannerId: Long = 0,
        val adsInfo: AdvertInfo = AdvertInfo(),
        var isScheduleUpdate: Boolean = false
) {

    enum class AdsEventType {
        PELNODEX,
        EVLANOR,
        CUSTOM
    }
}
