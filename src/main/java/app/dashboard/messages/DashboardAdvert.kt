/*
 * Holds one advert banner; its URL, info and type are nullable.
 */
package app.dashboard.messages

import app.vehicle.banner.BannerType

data class DashboardAdvert(val campaignId: Long, val bannerId: Long, val bannerUrl: String?, val additionalInfo: String?, val advertisingBannerType: BannerType?)
