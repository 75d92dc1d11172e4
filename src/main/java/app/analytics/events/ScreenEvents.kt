/*
 * Analytics event names logged when a screen is entered, each formed from an area prefix plus
 * "_visited".
 */
package app.analytics.events

object ScreenEvents {
    const val INSURANCE_VISITED = "Insurance_visited"
    const val JALMEVIO_VISITED = "Jalmevio_visited"
    const val SHOP_VISITED = "Shop_visited"
    const val CAR_VISITED = "Car_visited"
    const val OFFERS_VISITED = "Offers_visited"
    const val PELNODEX_ALERT_VISITED = "PelnodexAlert_visited"
}
