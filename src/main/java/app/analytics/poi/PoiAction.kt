/*
 * Actions on a point of interest. PoiActionEvent sends them by constant name.
 */
package app.analytics.poi

enum class PoiAction {
    UNKNOWN, NAVIGATE, SHARE_POI, CALL, CORRECT_PRICES, APPOINTMENT, SHORTCUT, SHARE_USER_LOCATION, FAVOURITE
}
