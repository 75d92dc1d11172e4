/*
 * Holds campaign and banner ids with a nullable banner url and info.
 */
package app.network.dashboard

internal data class AdvertCampaignListItem(
    val campaignId: Long,
    val bannerId: Long,
    val bannerUrl: String?,
    val additionalInfo: String?
)
