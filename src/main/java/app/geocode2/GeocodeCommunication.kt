/*
 * Event posted on the EventBus to ask for a geocode search. The private constructor means
 * instances come only from the two factory methods, and each of them fixes the search type.
 */
package app.geocode2

class GeocodeCommunication private constructor(val type: GeocodeSearchType, val text: String? = null) {

    override fun toString(): String {
        return "GeocodeCommunication(type=$type, text=$text)"
    }

    companion object GeocodeCommunicationFactory {
        fun createLocalSearch(text: String) =
            GeocodeCommunication(GeocodeSearchType.LOCAL_SEARCH, text)

        fun createRequestSearch(text: String) =
            GeocodeCommunication(GeocodeSearchType.REQUEST_SEARCH, text)
    }
}
