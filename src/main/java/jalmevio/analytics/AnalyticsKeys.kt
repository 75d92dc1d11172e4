/*
 * Collects string constants for analytics: payload argument keys, two source identifiers and
 * thirteen event names, each event value being its constant name without the EVENT_ prefix.
 */
package jalmevio.analytics

object AnalyticsKeys {
    /**
     * As const vals these are inlined at every use site, so a changed value takes effect only
     * where callers are recompiled.
     */
    const val OFFER_ID = "offerId"
    const val OFFER = "offer"
    const val OFFER_IDS = "offerIds"
    const val SEARCH_PARAMS = "searchParams"
    const val SAVED_FILTER = "savedFilter"
    const val VIEW = "view"
    const val HOST_APP_SOURCE = "PELNODEX_JALMEVIO_ANDROID"
    const val STANDALONE_APP_SOURCE = "JALMEVIO_ANDROID"

    // analytics events
    const val EVENT_ADD_TO_FAVORITES = "ADD_TO_FAVORITES"
    const val EVENT_OFFER_PHONE_CLICK = "OFFER_PHONE_CLICK"
    const val EVENT_OFFER_PHONE_SHOW = "OFFER_PHONE_SHOW"
    const val EVENT_OFFER_VIN_SHOW = "OFFER_VIN_SHOW"
    const val EVENT_OPEN_OFFER = "OPEN_OFFER"
    const val EVENT_FINANCING_CLICK = "FINANCING_CLICK"
    const val EVENT_APPRAISER_CLICK = "APPRAISER_CLICK"
    const val EVENT_VIN_REPORT_CLICK = "VIN_REPORT_CLICK"
    const val EVENT_AUCTION_PAGE_CLICK = "AUCTION_PAGE_CLICK"
    const val EVENT_OFFER_EMAIL_CLICK = "OFFER_EMAIL_CLICK"
    const val EVENT_OFFER_SEARCH = "OFFER_SEARCH"
    const val EVENT_SAVE_FILTER = "SAVE_FILTER"
    const val EVENT_OPEN_APP = "OPEN_APP"
}
