/*
 * Where a POI search started. PoiSearchEvent sends it by name.
 */
package app.analytics.poi

enum class PoiEntranceSource {
    DEFAULT, MAP, PUSH, GEOCODE
}
