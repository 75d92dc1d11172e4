/*
 * Selects whether a GeocodeCommunication asks for a local or a request search.
 */
package app.geocode2

enum class GeocodeSearchType {
    LOCAL_SEARCH, REQUEST_SEARCH
}
