package app.events.navigation

/**
 * Informs ads about a new poi
 *
 * isFirstPoiNotNull = whether there is a new first poi
 *
 */
data class NewPoiInformAdsEvent(val isFirstPoiNotNull: Boolean)
