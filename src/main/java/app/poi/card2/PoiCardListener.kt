package app.poi.card2

/**
 * Host of PoiCardSummaryFragment, told before the summary's navigate action runs. poiPosition is
 * the card's position in the host's list, null when it has none.
 */
interface PoiCardListener {
    fun startAppointment()
    val poiPosition: Int?
    fun shareLocation()
}
