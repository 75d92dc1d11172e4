package app.analytics.events

/**
 * This is a different event from ScreenEvents.OFFERS_VISITED, whose value lacks the second
 * segment.
 */
object OffersEvents {
    const val OFFERS_VISITED = "Offers_offers_visited"// Click on Promotions/Advertisements -> Promotions/All offers icons
    const val AD_VISITED = "Offers_ad_visited"// Click on Promotions/Advertisements -> Advertisements/All offers icons
}
