/*
 * The closed set of argument shapes: a banner id, a campaign type with extra text, or one of three
 * argument-less markers.
 */
package app.advert.ui

import app.ads.campaign.CampaignType

sealed class AdvertArgs {
    class BannerArgs(val bannerId: Long) : AdvertArgs()
    class CampaignArgs(
        val campaignType: CampaignType,
        val extraInfo: String
    ) : AdvertArgs()

    object NoArgs : AdvertArgs()

    object UnknownArgs : AdvertArgs()

    object ErrorArgs : AdvertArgs()
}
