package app.events.navigation

/**
 * Switches the POI analysis between the raw and the road-adjusted location.
 */
class PoiAnalyzerEvent(val mode: PoiLocationType) {

    enum class PoiLocationType {
        NORMAL, ADJUSTED
    }
}
