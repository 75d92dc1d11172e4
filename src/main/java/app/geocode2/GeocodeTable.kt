/*
 * Pairs each kind of geocode list with its stored table name.
 */
package app.geocode2

enum class GeocodeTable(val tableName: String) {
    HISTORY("HistoryGeocodes"),
    FAVOURITE("FavoriteGeocodes"),
    YOUR_PLACES("YourPlacesGeocodes")
}
